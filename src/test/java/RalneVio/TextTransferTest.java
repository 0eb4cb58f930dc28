/*
 * Tests moving data between delimited text files and XML. For import, GetTextImportElementList
 * scans a file, or a folder filtered by extension, into an element list with one entry per file,
 * and ImportFromText then builds an XML document under an Import root from the settings and the
 * list after it has been edited. For export, GetExportElementList describes the repeating elements
 * under a node, and ExportToText writes one delimited file per listed element. Both directions
 * read their delimiter, enclosing character, header-row and encoding options from a
 * SpyTextImportExportSettings object.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextTransferTest {
    @TempDir
    Path dir;

    @Test
    void importAFolderOfDelimitedFiles() throws Exception {
        SpyApplication app = new SpyApplication();
        Files.writeString(dir.resolve("people.csv"), "name,age\nAnn,30\n\"Bo, \"\"Jr\"\"\",4\n");
        Files.writeString(dir.resolve("pets.csv"), "Rex,dog\n");
        Files.writeString(dir.resolve("skip.txt"), "x");
        SpyTextImportExportSettings settings = app.GetTextImportExportSettings();
        // The application returns the same settings object each time, so options set on one
        // reference apply to every later call.
        assertEquals(settings.m_nTextImportExportSettingsPtr, app.GetTextImportExportSettings().m_nTextImportExportSettingsPtr);
        settings.SetImportFile(dir.toString());
        settings.SetFileExtension("csv");
        // 44 and 34 are the character codes of the comma and the double quote.
        settings.SetFieldDelimiter(44);
        settings.SetEnclosingCharacter(34);
        settings.SetHeaderRow(true);
        SpyElementList list = app.GetTextImportElementList(settings);
        assertEquals(2, list.GetCount());
        SpyElementListItem people = list.GetItem(1);
        assertEquals("people", people.GetName());
        assertEquals(2, people.GetFieldCount());
        // The header row is not counted, so people.csv has two records. The quoted field "Bo,
        // ""Jr""" has its comma kept and its doubled quotes collapsed to single quotes.
        assertEquals(2, people.GetRecordCount());
        people.SetElementKind(1);
        assertEquals(1, list.GetItem(1).GetElementKind());
        // pets.csv has only one line, which the header setting takes as column names, leaving 0
        // records.
        assertEquals(0, list.GetItem(2).GetRecordCount());
        // Removing entry 2 leaves only people, so the import holds no pets data.
        list.RemoveElement(2);
        assertEquals(1, list.GetCount());
        SpyDoc doc = app.ImportFromText(settings, list);
        assertEquals("<Import><people><name>Ann</name><age>30</age></people><people><name>Bo, \"Jr\"</name><age>4</age></people></Import>",
            doc.GetAsXMLString());
        settings.SetHeaderRow(false);
        settings.SetEnclosingCharacter(0);
        settings.SetImportFile(dir.resolve("pets.csv").toString());
        list = app.GetTextImportElementList(settings);
        assertEquals(1, list.GetItem(1).GetRecordCount());
        // Without a header row, fields are named Field1, Field2 and so on, and the file name gives
        // the element name.
        assertEquals("<Import><pets><Field1>Rex</Field1><Field2>dog</Field2></pets></Import>",
            app.ImportFromText(settings, list).GetAsXMLString());
        // The file is rewritten as UTF-16BE with no byte order mark, so the encoding and byte
        // order have to be set explicitly for the semicolon-delimited text to decode.
        Files.write(dir.resolve("pets.csv"), "Rex;cat\n".getBytes(StandardCharsets.UTF_16BE));
        settings.SetEncoding("UTF-16");
        settings.SetEncodingByteOrder(1);
        settings.SetFieldDelimiter(';');
        assertTrue(app.ImportFromText(settings, list).GetAsXMLString().contains("<Field2>cat</Field2>"));
        settings.SetImportFile(dir.resolve("none.csv").toString());
        // A missing import file gives null and a warning naming the file.
        assertNull(app.GetTextImportElementList(settings));
        assertTrue(app.GetWarningText().contains("none.csv"));
        settings.ReleaseInstance();
        assertEquals(0, settings.m_nTextImportExportSettingsPtr);
        list.ReleaseInstance();
        assertEquals(0, list.m_nElementListPtr);
        people.ReleaseInstance();
        assertEquals(0, people.m_nElementListItemPtr);
    }

    @Test
    void namesThatAreNoXmlNames() throws Exception {
        SpyApplication app = new SpyApplication();
        Files.writeString(dir.resolve("2024 sales.csv"), "first name,city\nAnn,Rome\n");
        SpyTextImportExportSettings settings = app.GetTextImportExportSettings();
        settings.SetImportFile(dir.toString());
        settings.SetFieldDelimiter(',');
        settings.SetHeaderRow(true);
        // Names that are not valid XML names are adjusted: spaces become underscores, and a
        // leading digit gets an underscore in front, so "2024 sales" becomes _2024_sales.
        assertEquals("<Import><_2024_sales><first_name>Ann</first_name><city>Rome</city></_2024_sales></Import>",
            app.ImportFromText(settings, app.GetTextImportElementList(settings)).GetAsXMLString());
    }

    @Test
    void exportRecordsToText() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText(
            "<r><p id=\"1\"><name>Ann</name><addr><city>X;Y</city></addr></p><p id=\"2\"><name>Bo</name></p><q>t</q></r>", "xml");
        SpyExportSettings export = app.GetExportSettings();
        export.SetFromAttributes(true);
        export.SetFromSingleSubElements(true);
        export.SetFromTextValues(true);
        SpyElementList list = doc.GetExportElementList(doc.GetDataRoot(), export);
        // The repeating p and the lone q under the data root become two entries.
        assertEquals(2, list.GetCount());
        assertEquals("p", list.GetItem(1).GetName());
        assertEquals(2, list.GetItem(1).GetRecordCount());
        // The id attribute and the single name child count as fields. The nested addr does not
        // count under the default sub-level limit, so p has 2 fields.
        assertEquals(2, list.GetItem(1).GetFieldCount());
        // q contributes only its text value.
        assertEquals(1, list.GetItem(2).GetFieldCount());
        export.SetSubLevelLimit(1);
        // A sub-level limit of 1 reaches into addr, adding city as a third field.
        assertEquals(3, doc.GetExportElementList(doc.GetDataRoot(), export).GetItem(1).GetFieldCount());
        list.RemoveElement(2);
        export.SetElementList(list);
        // With keys on, a Key column is added in front of the data fields, numbered 1 and 2 for
        // the two records.
        export.SetCreateKeys(true);
        SpyTextImportExportSettings text = app.GetTextImportExportSettings();
        text.SetDestinationFolder(dir.toString());
        text.SetFileExtension("csv");
        text.SetHeaderRow(true);
        text.SetFieldDelimiter(';');
        text.SetEnclosingCharacter('"');
        doc.ExportToText(doc.GetDataRoot(), export, text);
        // Every field is enclosed in quotes, so the semicolon in "X;Y" does not split the field.
        // Bo has no city, so that field is an empty quoted value.
        assertEquals("\"Key\";\"id\";\"name\";\"city\"\n\"1\";\"1\";\"Ann\";\"X;Y\"\n\"2\";\"2\";\"Bo\";\"\"\n",
            Files.readString(dir.resolve("p.csv")));
        // q was removed from the list, so no q.csv is written.
        assertFalse(Files.exists(dir.resolve("q.csv")));
        export.SetExportAllElements(true);
        export.SetCreateKeys(false);
        text.SetHeaderRow(false);
        text.SetEnclosingCharacter(0);
        doc.ExportToText(doc.GetDataRoot(), export, text);
        // Exporting all elements brings q back, with no header and no enclosing quotes, so its
        // file holds just its text.
        assertEquals("t\n", Files.readString(dir.resolve("q.csv")));
        export.ReleaseInstance();
        assertEquals(0, export.m_nExportSettingsPtr);
    }
}
