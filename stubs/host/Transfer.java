// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Import from delimited text files, and the record elements that a text or database export writes.
 */
class Transfer {
    /** The charset the settings name: UTF-8 when empty, UTF-16 in the byte order they pick. */
    static Charset charset(HostObject settings) {
        String name = settings.str("Encoding").isEmpty() ? "UTF-8" : settings.str("Encoding");
        if (name.equalsIgnoreCase("UTF-16"))
            name = settings.num("EncodingByteOrder") == 0 ? "UTF-16LE" : "UTF-16BE";
        return Charset.forName(name);
    }

    /**
     * A file, table or column name as an element name: each character that can't stand in an XML
     * name becomes _, and a name that can't start one gets a leading _.
     */
    static String xmlName(String name) {
        String n = name.replaceAll("[^\\p{L}\\p{M}\\p{Nd}._-]", "_");
        return n.matches("[\\p{L}_].*") ? n : "_" + n;
    }

    /** The rows of a delimited text, each a list of fields. */
    static List<List<String>> rows(String text, HostObject settings) {
        char delimiter = (char) settings.num("FieldDelimiter"), enclosing = (char) settings.num("EnclosingCharacter");
        List<List<String>> rows = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            if (line.isEmpty())
                continue;
            List<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            boolean enclosed = false;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (enclosing != 0 && c == enclosing && enclosed && i + 1 < line.length() && line.charAt(i + 1) == enclosing)
                    field.append(line.charAt(i++));
                else if (enclosing != 0 && c == enclosing)
                    enclosed = !enclosed;
                else if (c == delimiter && !enclosed) {
                    fields.add(field.toString());
                    field.setLength(0);
                } else
                    field.append(c);
            }
            fields.add(field.toString());
            rows.add(fields);
        }
        return rows;
    }

    static List<List<String>> rows(Path file, HostObject settings) throws IOException {
        return rows(new String(Files.readAllBytes(file), charset(settings)), settings);
    }

    /** One item per file: ImportFile, or the files of that folder matching FileExtension. */
    static ElementList textList(App app, HostObject settings) {
        Path from = Path.of(settings.str("ImportFile"));
        ElementList list = new ElementList();
        try {
            for (Path f : Files.isDirectory(from) ? Search.files(from, settings.str("FileExtension"), false) : List.of(from)) {
                List<List<String>> rows = rows(f, settings);
                String name = f.getFileName().toString().replaceFirst("\\.[^.]*$", "");
                list.items.add(new ElementList.Item(name, f.toString(), rows.isEmpty() ? 0 : rows.get(0).size(),
                    Math.max(0, rows.size() - (settings.flag("HeaderRow") ? 1 : 0))));
            }
            return list;
        } catch (IOException e) {
            return app.warn(App.MISSING_FILE, "Can't read " + from + ": " + e);
        }
    }

    static Doc importText(App app, HostObject settings, ElementList list) {
        Document d = Doc.empty();
        Element root = (Element) d.appendChild(d.createElement("Import"));
        try {
            for (ElementList.Item item : list.items) {
                List<List<String>> rows = rows(Path.of(item.source), settings);
                List<String> header = settings.flag("HeaderRow") && !rows.isEmpty() ? rows.remove(0) : List.of();
                for (List<String> row : rows) {
                    Element record = (Element) root.appendChild(d.createElement(xmlName(item.name)));
                    for (int i = 0; i < row.size(); i++)
                        record.appendChild(d.createElement(i < header.size() ? xmlName(header.get(i)) : "Field" + (i + 1)))
                            .setTextContent(row.get(i));
                }
            }
        } catch (IOException e) {
            return app.warn(App.MISSING_FILE, "Can't read " + e.getMessage());
        }
        return app.documents.add(new Doc(app, Doc.serialize(d), "xml"));
    }

    /**
     * The record elements under a node by name, each a map of its fields: the sub-elements that
     * hold only text (followed down SubLevelLimit levels), its attributes and its own text, as the
     * export settings say; limited to the settings' element list unless ExportAllElements.
     */
    static Map<String, List<Map<String, String>>> records(Node from, HostObject settings, boolean limit) {
        Map<String, List<Map<String, String>>> records = new LinkedHashMap<>();
        for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) {
                Element e = (Element) n;
                Map<String, String> fields = new LinkedHashMap<>();
                NamedNodeMap attributes = e.getAttributes();
                for (int i = 0; settings.flag("FromAttributes") && i < attributes.getLength(); i++)
                    fields.put(((Attr) attributes.item(i)).getName(), ((Attr) attributes.item(i)).getValue());
                if (settings.flag("FromSingleSubElements"))
                    subElements(e, fields, settings.num("SubLevelLimit"));
                String own = Data.text(e).trim();
                if (settings.flag("FromTextValues") && !own.isEmpty())
                    fields.put(e.getTagName(), own);
                records.computeIfAbsent(e.getTagName(), k -> new ArrayList<>()).add(fields);
            }
        ElementList list = (ElementList) Host.object(settings.num("ElementList"));
        if (limit && list != null && !settings.flag("ExportAllElements"))
            records.keySet().removeIf(name -> list.items.stream().noneMatch(item -> item.name.equals(name)));
        return records;
    }

    static void subElements(Element e, Map<String, String> fields, long levels) {
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element && ((Element) c).getElementsByTagName("*").getLength() == 0)
                fields.put(c.getNodeName(), c.getTextContent());
            else if (c instanceof Element && levels > 0)
                subElements((Element) c, fields, levels - 1);
    }

    /** The names of the fields that any of the records has. */
    static List<String> fields(List<Map<String, String>> records) {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, String> r : records)
            names.addAll(r.keySet());
        return new ArrayList<>(names);
    }

    static ElementList exportList(Node from, HostObject settings) {
        ElementList list = new ElementList();
        records(from, settings, false).forEach((name, records) ->
            list.items.add(new ElementList.Item(name, name, fields(records).size(), records.size())));
        return list;
    }

    static String line(List<String> fields, HostObject settings) {
        String enclosing = settings.num("EnclosingCharacter") == 0 ? "" : String.valueOf((char) settings.num("EnclosingCharacter"));
        List<String> out = new ArrayList<>();
        for (String f : fields)
            out.add(enclosing.isEmpty() ? f : enclosing + f.replace(enclosing, enclosing + enclosing) + enclosing);
        return String.join(String.valueOf((char) settings.num("FieldDelimiter")), out) + "\n";
    }

    static void exportText(App app, Node from, HostObject export, HostObject text) {
        String extension = text.str("FileExtension").replaceFirst("^\\*?\\.?", ".");
        records(from, export, true).forEach((name, records) -> {
            List<String> fields = fields(records);
            StringBuilder out = new StringBuilder();
            boolean keys = export.flag("CreateKeys");
            List<String> header = new ArrayList<>(fields);
            if (keys)
                header.add(0, "Key");
            if (text.flag("HeaderRow"))
                out.append(line(header, text));
            for (int i = 0; i < records.size(); i++) {
                List<String> values = new ArrayList<>();
                if (keys)
                    values.add(String.valueOf(i + 1));
                for (String f : fields)
                    values.add(records.get(i).getOrDefault(f, ""));
                out.append(line(values, text));
            }
            Path file = Path.of(text.str("DestinationFolder"), name + extension);
            app.writeFile(file.toString(), out.toString().getBytes(charset(text)));
        });
    }
}
