/*
 * Tests of importing database tables, SQL queries and schema-shaped data into XML, and of
 * exporting an XML tree into tables, all against in-memory H2 databases. connection() seeds a
 * fresh database and points the application's shared database settings at it. Settings changed in
 * one step therefore carry into the next import or export in the same test. query() reads results
 * back through a separate JDBC connection to the URL those settings hold.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.jupiter.api.Test;

class DatabaseTest {
    /**
     * Counter that gives every call of connection() its own database name, so tests never see each
     * other's tables.
     */
    static int databases;

    static SpyDatabaseConnection connection(SpyApplication app) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes,
        // which the imports and query() depend on.
        String url = "jdbc:h2:mem:db" + ++databases + ";DB_CLOSE_DELAY=-1";
        try (Connection c = DriverManager.getConnection(url)) {
            // Row 1 has a NULL NOTE and row 2 has a value, so the imports below can show how null
            // columns are rendered.
            c.createStatement().execute("CREATE TABLE ITEM (ID INT, NAME VARCHAR(20), NOTE VARCHAR(20));"
                + "INSERT INTO ITEM VALUES (1, 'a', NULL), (2, 'b', 'x')");
        }
        SpyDatabaseConnection conn = app.GetDatabaseSettings();
        conn.SetADOConnection(url);
        return conn;
    }

    @Test
    void importTablesAndQueries() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDatabaseConnection conn = connection(app);
        assertEquals(conn.m_nDatabaseConnectionPtr, app.GetDatabaseSettings().m_nDatabaseConnectionPtr);
        SpyElementList tables = app.GetDatabaseTables(conn);
        assertEquals(1, tables.GetCount());
        assertEquals("ITEM", tables.GetItem(1).GetName());
        assertEquals(3, tables.GetItem(1).GetFieldCount());
        assertEquals(2, tables.GetItem(1).GetRecordCount());
        // With the default settings a null column produces no element, so the first ITEM has no
        // NOTE.
        assertEquals("<Import><ITEM><ID>1</ID><NAME>a</NAME></ITEM><ITEM><ID>2</ID><NAME>b</NAME><NOTE>x</NOTE></ITEM></Import>",
            app.ImportFromDatabase(conn, app.GetDatabaseImportElementList(conn)).GetAsXMLString());
        conn.SetIncludeEmptyElements(true);
        // Once empty elements are included, the null column appears as an empty NOTE element.
        assertTrue(app.ImportFromDatabase(conn, tables).GetAsXMLString().contains("<NAME>a</NAME><NOTE/>"));
        conn.SetNullReplacement("none");
        conn.SetAsAttributes(true);
        conn.SetCommentIncluded(true);
        conn.SetSQLSelect("SELECT NAME, NOTE FROM ITEM WHERE ID = 1");
        SpyElementList query = app.GetDatabaseImportElementList(conn);
        assertEquals(2, query.GetItem(1).GetFieldCount());
        assertEquals(1, query.GetItem(1).GetRecordCount());
        // The null replacement fills the NOTE attribute, and the included comment carries the SQL
        // text of the query.
        assertEquals("<Import><!-- SELECT NAME, NOTE FROM ITEM WHERE ID = 1 --><ITEM NAME=\"a\" NOTE=\"none\"/></Import>",
            app.ImportFromDatabase(conn, query).GetAsXMLString());
        conn.SetSQLSelect("SELECT NAME AS \"first name\" FROM ITEM WHERE ID = 1");
        assertTrue(app.ImportFromDatabase(conn, app.GetDatabaseImportElementList(conn)).GetAsXMLString()
            .contains("<ITEM first_name=\"a\"/>"));
        conn.SetDatabaseSchema("NOSUCH");
        assertEquals(0, app.GetDatabaseTables(conn).GetCount());
        conn.ReleaseInstance();
        assertEquals(0, conn.m_nDatabaseConnectionPtr);
    }

    @Test
    void importShapedByASchema() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDatabaseConnection conn = connection(app);
        SpyDoc schema = app.GetDocuments().NewFileFromText("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
            + "<xs:element name='Item'><xs:complexType><xs:sequence><xs:element name='Name'/><xs:element name='Id'/>"
            + "</xs:sequence></xs:complexType></xs:element></xs:schema>", "xsd");
        assertEquals("<Import><Item><Id>1</Id><Name>a</Name></Item><Item><Id>2</Id><Name>b</Name></Item></Import>",
            app.ImportFromSchema(conn, "item", schema).GetAsXMLString());
        // The table name "item" matches ITEM; a name with no matching table gives null.
        assertNull(app.ImportFromSchema(conn, "other", schema));
    }

    @Test
    void exportIntoExistingAndMissingTables() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDatabaseConnection conn = connection(app);
        SpyDoc doc = app.GetDocuments().NewFileFromText(
            "<r><item><name>c</name><id>3</id></item><row><v>1</v></row><row><v>O'Neil</v></row></r>", "xml");
        SpyExportSettings export = app.GetExportSettings();
        export.SetFromSingleSubElements(true);
        export.SetCreateKeys(true);
        doc.ExportToDatabase(doc.GetDataRoot(), export, conn);
        // Missing tables are not created yet, so the row elements cannot be exported and the
        // warning names row. The item element still lands in ITEM.
        assertTrue(app.GetWarningText().contains("row"));
        assertEquals("3:c", query(conn, "SELECT ID || ':' || NAME FROM ITEM WHERE ID = 3"));
        conn.SetCreateMissingTables(true);
        conn.SetTextFieldLen(10);
        conn.SetExcludeKeys(true);
        doc.ExportToDatabase(doc.GetDataRoot(), export, conn);
        // The second export inserts the item again, so ID 3 now occurs twice.
        assertEquals("2", query(conn, "SELECT COUNT(*) FROM ITEM WHERE ID = 3"));
        // Descending order puts "O'Neil" before "1" because O sorts after the digit. This shows
        // the quote character was stored intact in the newly created row table.
        assertEquals("O'Neil", query(conn, "SELECT \"v\" FROM \"row\" ORDER BY \"v\" DESC"));
        conn.SetExcludeKeys(false);
        conn.SetADOConnection("jdbc:h2:mem:keys;DB_CLOSE_DELAY=-1");
        // A new empty database, with keys not excluded, gets a created Key column. The test
        // expects key 2 on the second row element.
        doc.ExportToDatabase(doc.GetDataRoot(), export, conn);
        assertEquals("2", query(conn, "SELECT \"Key\" FROM \"row\" WHERE \"v\" = 'O''Neil'"));
        conn.SetADOConnection("jdbc:nosuch:x");
        assertNull(app.GetDatabaseTables(conn));
        assertTrue(app.GetWarningText().contains("jdbc:nosuch:x"));
        doc.ExportToDatabase(doc.GetDataRoot(), export, conn);
        // The export through the unusable URL is expected to leave exactly this warning number.
        assertEquals(7, app.GetWarningNumber());
    }

    /**
     * Reads the first column of the first result row through its own connection, so it sees only
     * what the export has committed.
     */
    static String query(SpyDatabaseConnection conn, String sql) throws Exception {
        try (Connection c = DriverManager.getConnection(conn.GetADOConnection()); ResultSet r = c.createStatement().executeQuery(sql)) {
            r.next();
            return r.getString(1);
        }
    }
}
