// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.xml.XMLConstants;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Database import and export with java.sql. ADOConnection, else ODBCConnection, is the JDBC URL.
 * New SQL takes values as parameters.
 */
class Database {
    static Connection connect(HostObject db) throws SQLException {
        return DriverManager.getConnection(db.str("ADOConnection").isEmpty() ? db.str("ODBCConnection") : db.str("ADOConnection"));
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /** The tables, in DatabaseSchema when set (else outside INFORMATION_SCHEMA), as schema and name pairs. */
    static List<String[]> tables(Connection c, HostObject db) throws SQLException {
        List<String[]> tables = new ArrayList<>();
        String schema = db.str("DatabaseSchema").isEmpty() ? null : db.str("DatabaseSchema");
        try (ResultSet r = c.getMetaData().getTables(null, schema, "%", new String[] {"TABLE", "BASE TABLE"})) {
            while (r.next())
                if (schema != null || !"INFORMATION_SCHEMA".equalsIgnoreCase(r.getString("TABLE_SCHEM")))
                    tables.add(new String[] {r.getString("TABLE_SCHEM"), r.getString("TABLE_NAME")});
        }
        return tables;
    }

    /** The table of a name, ignoring case, as a schema and name pair; null when there is none. */
    static String[] find(Connection c, HostObject db, String name) throws SQLException {
        for (String[] t : tables(c, db))
            if (t[1].equalsIgnoreCase(name))
                return t;
        return null;
    }

    static String name(String[] table) {
        return (table[0] == null ? "" : quote(table[0]) + ".") + quote(table[1]);
    }

    /** A query's item: its fields and records, named by its first column's table. */
    static ElementList.Item item(Connection c, String name, String sql) throws SQLException {
        try (Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
            long records = 0;
            while (r.next())
                records++;
            ResultSetMetaData m = r.getMetaData();
            String table = m.getColumnCount() > 0 && !m.getTableName(1).isEmpty() ? m.getTableName(1) : "Row";
            return new ElementList.Item(name != null ? name : table, sql, m.getColumnCount(), records);
        }
    }

    static ElementList list(App app, HostObject db, boolean query) {
        ElementList list = new ElementList();
        try (Connection c = connect(db)) {
            if (query && !db.str("SQLSelect").isEmpty())
                list.items.add(item(c, null, db.str("SQLSelect")));
            else
                for (String[] t : tables(c, db))
                    list.items.add(item(c, t[1], "SELECT * FROM " + name(t)));
            return list;
        } catch (SQLException e) {
            return app.warn(App.FAILED, "The database can't be read: " + e.getMessage());
        }
    }

    /** Writes a query's rows as elements of a name, each column named by a function (null leaves it out). */
    static void rows(Connection c, HostObject db, String sql, String name, Function<String, String> column, Element into)
            throws SQLException {
        Document d = into.getOwnerDocument();
        if (db.flag("CommentIncluded"))
            into.appendChild(d.createComment(" " + sql + " "));
        try (Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
            ResultSetMetaData m = r.getMetaData();
            while (r.next()) {
                Element row = (Element) into.appendChild(d.createElement(name));
                for (int i = 1; i <= m.getColumnCount(); i++) {
                    String field = column.apply(m.getColumnLabel(i));
                    String value = r.getString(i) == null ? db.str("NullReplacement") : r.getString(i);
                    if (field == null || value.isEmpty() && !db.flag("IncludeEmptyElements"))
                        continue;
                    if (db.flag("AsAttributes"))
                        row.setAttribute(field, value);
                    else
                        row.appendChild(d.createElement(field)).setTextContent(value);
                }
            }
        }
    }

    static Doc importRows(App app, HostObject db, ElementList list) {
        Document d = Doc.empty();
        Element root = (Element) d.appendChild(d.createElement("Import"));
        try (Connection c = connect(db)) {
            for (ElementList.Item item : list.items)
                rows(c, db, item.source, Transfer.xmlName(item.name), Transfer::xmlName, root);
        } catch (SQLException e) {
            return app.warn(App.FAILED, "The database import failed: " + e.getMessage());
        }
        return app.documents.add(new Doc(app, Doc.serialize(d), "xml"));
    }

    /** Imports a table shaped by a schema: its global element of the table's name and that element's child elements. */
    static Doc importSchema(App app, HostObject db, String table, Doc schema) {
        Element global = null;
        List<String> names = new ArrayList<>();
        for (Node n = schema.tree == null ? null : schema.tree.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getAttribute("name").equalsIgnoreCase(table))
                global = (Element) n;
        if (global == null)
            return app.warn(App.BAD_INPUT, "The schema declares no element " + table);
        NodeList children = global.getElementsByTagNameNS(XMLConstants.W3C_XML_SCHEMA_NS_URI, "element");
        for (int i = 0; i < children.getLength(); i++)
            names.add(((Element) children.item(i)).getAttribute("name"));
        Document d = Doc.empty();
        Element root = (Element) d.appendChild(d.createElement("Import"));
        try (Connection c = connect(db)) {
            String[] found = find(c, db, table);
            if (found == null)
                return app.warn(App.FAILED, "The database has no table " + table);
            rows(c, db, "SELECT * FROM " + name(found), global.getAttribute("name"),
                column -> names.stream().filter(column::equalsIgnoreCase).findFirst().orElse(null), root);
        } catch (SQLException e) {
            return app.warn(App.FAILED, "The database import failed: " + e.getMessage());
        }
        return app.documents.add(new Doc(app, Doc.serialize(d), "xml"));
    }

    /** Writes each exported record element as a row of the table of its name. */
    static void export(App app, Node from, HostObject export, HostObject db) {
        try (Connection c = connect(db)) {
            for (Map.Entry<String, List<Map<String, String>>> e : Transfer.records(from, export, true).entrySet()) {
                List<String> fields = Transfer.fields(e.getValue());
                boolean keys = export.flag("CreateKeys") && !db.flag("ExcludeKeys");
                if (keys)
                    fields.add(0, "Key");
                String[] table = find(c, db, e.getKey());
                if (table == null && !db.flag("CreateMissingTables")) {
                    app.warn(App.FAILED, "The database has no table " + e.getKey());
                    return;
                }
                if (table == null) {
                    table = new String[] {null, e.getKey()};
                    List<String> columns = new ArrayList<>();
                    long length = db.num("TextFieldLen") > 0 ? db.num("TextFieldLen") : 255;
                    for (String f : fields)
                        columns.add(quote(f) + " VARCHAR(" + length + ")");
                    try (Statement s = c.createStatement()) {
                        s.execute("CREATE TABLE " + name(table) + " (" + String.join(", ", columns) + ")");
                    }
                }
                insert(c, table, fields, e.getValue(), keys);
            }
        } catch (SQLException e) {
            app.warn(App.FAILED, "The database export failed: " + e.getMessage());
        }
    }

    /** Inserts the records into the table's columns that the fields name, ignoring case; the key column numbers them. */
    static void insert(Connection c, String[] table, List<String> fields, List<Map<String, String>> records, boolean keys)
            throws SQLException {
        List<String> used = new ArrayList<>(), columns = new ArrayList<>(), marks = new ArrayList<>();
        try (ResultSet r = c.getMetaData().getColumns(null, table[0], table[1], "%")) {
            while (r.next())
                for (String f : fields)
                    if (f.equalsIgnoreCase(r.getString("COLUMN_NAME")) && !used.contains(f)) {
                        used.add(f);
                        columns.add(quote(r.getString("COLUMN_NAME")));
                        marks.add("?");
                    }
        }
        String sql = "INSERT INTO " + name(table) + " (" + String.join(", ", columns) + ") VALUES (" + String.join(", ", marks) + ")";
        try (PreparedStatement s = c.prepareStatement(sql)) {
            for (int r = 0; r < records.size(); r++) {
                for (int i = 0; i < used.size(); i++)
                    s.setString(i + 1, keys && used.get(i).equals("Key") ? String.valueOf(r + 1) : records.get(r).get(used.get(i)));
                s.executeUpdate();
            }
        }
    }
}
