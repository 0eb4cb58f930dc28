/*
 * Runs XSL, XSL-FO and XQuery transformations and a Word import through SpyApplication and SpyDoc,
 * each test with its own application and input files written into a temporary folder. Outcomes are
 * read from the document count, the active document's XML text and the warning number and text. A
 * transformation is expected to open its result as a new, active document; a failure is expected
 * to open nothing and leave a warning.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TransformTest {
    @TempDir
    Path dir;

    /**
     * Wraps body in an XSLT 1.0 stylesheet whose only template matches the root node, so the body
     * alone makes up the output: stylesheet("<total/>") turns any input into <total/>.
     */
    static String stylesheet(String body) {
        return "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
            + "<xsl:template match='/'>" + body + "</xsl:template></xsl:stylesheet>";
    }

    @Test
    void xslAndXslFo() throws Exception {
        SpyApplication app = new SpyApplication();
        // count(//i) counts every i element in the source, so <l><i>a</i><i>b</i></l> becomes
        // <out>2</out>.
        Path xsl = Files.writeString(dir.resolve("t.xsl"), stylesheet("<out><xsl:value-of select='count(//i)'/></out>"));
        // In XSLT 1.0, value-of over the node set /l/i takes only the first node's string, so this
        // gives a, which the last check looks for as >a</fo:root>.
        Path fo = Files.writeString(dir.resolve("fo.xsl"), stylesheet(
            "<fo:root xmlns:fo='http://www.w3.org/1999/XSL/Format'><xsl:value-of select='/l/i'/></fo:root>"));
        SpyDoc doc = app.GetDocuments().NewFileFromText("<l><i>a</i><i>b</i></l>", "xml");
        doc.AssignXSL(xsl.toString(), false);
        // AssignXSL without a dialog is expected to write an xml-stylesheet instruction whose href
        // is the path as given.
        assertTrue(doc.GetAsXMLString().contains("<?xml-stylesheet type=\"text/xsl\" href=\"" + xsl + "\"?>"));
        doc.TransformXSL();
        // The result is reached as the active document, since the transformation is expected to
        // open it as the second document.
        SpyDoc result = app.GetActiveDocument();
        assertEquals(2, app.GetDocuments().Count());
        assertTrue(result.GetAsXMLString().endsWith("<out>2</out>"), result.GetAsXMLString());
        // With the dialog cancelled no result opens, so the count stays 2; confirming it opens a
        // third.
        doc.TransformXSLEx(SPYDialogAction.spyDialogCancel);
        assertEquals(2, app.GetDocuments().Count());
        doc.TransformXSLEx(SPYDialogAction.spyDialogOK);
        assertEquals(3, app.GetDocuments().Count());
        doc.AssignXSLFO(fo.toString(), false);
        doc.TransformXSLFO();
        assertTrue(app.GetActiveDocument().GetAsXMLString().contains(">a</fo:root>"));
    }

    @Test
    void aStylesheetInstructionIsNoDeclaration() throws Exception {
        SpyApplication app = new SpyApplication();
        Path first = Files.writeString(dir.resolve("a.xsl"), stylesheet("<sum><xsl:value-of select='sum(//v)'/></sum>"));
        Path second = Files.writeString(dir.resolve("b.xsl"), stylesheet("<total/>"));
        SpyDoc doc = app.GetDocuments().NewFileFromText("<?xml-stylesheet type=\"text/xsl\" href=\"" + first + "\"?><r><v>1</v></r>", "xml");
        doc.GetDataRoot().GetFirstChild(1).SetTextValue("2");
        // Splitting on xml-stylesheet gives one more piece than there are occurrences, so length 2
        // means exactly one instruction survived the edit: "<?" and the rest.
        assertEquals(2, doc.GetAsXMLString().split("xml-stylesheet").length, doc.GetAsXMLString());
        doc.AssignXSL(second.toString(), false);
        // Assigning b.xsl replaces the a.xsl instruction instead of adding a second one.
        assertFalse(doc.GetAsXMLString().contains(first.toString()));
        assertTrue(doc.UpdateXMLData());
        doc.TransformXSL();
        assertTrue(app.GetActiveDocument().GetAsXMLString().endsWith("<total/>"));
    }

    @Test
    void missingOrFailingStylesheetGivesAWarning() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<l/>", "xml");
        doc.TransformXSL();
        assertNotEquals(0, app.GetWarningNumber());
        doc.AssignXSL(dir.resolve("none.xsl").toString(), false);
        doc.TransformXSL();
        assertTrue(app.GetWarningText().contains("none.xsl"));
        // The XPath 1+ lacks its right operand, so this stylesheet is written but can't be
        // compiled.
        doc.AssignXSL(Files.writeString(dir.resolve("bad.xsl"), stylesheet("<xsl:value-of select='1+'/>")).toString(), false);
        doc.TransformXSL();
        assertTrue(app.GetWarningText().contains("bad.xsl"));
        assertEquals(1, app.GetDocuments().Count());
    }

    @Test
    void xquery() throws Exception {
        SpyApplication app = new SpyApplication();
        Path source = Files.writeString(dir.resolve("s.xml"), "<l><i>3</i><i>4</i></l>");
        SpyDoc query = app.GetDocuments().NewFileFromText("<sum>{sum(//i)}</sum>", "xq");
        query.ExecuteXQuery(source.toString());
        assertTrue(app.GetActiveDocument().GetAsXMLString().endsWith("<sum>7</sum>"));
        // The enclosed expression is never closed, so this query can't run: the count stays at the
        // query plus its first result, and a warning is set.
        query.SetAsXMLString("<sum>{</sum>");
        query.ExecuteXQuery(source.toString());
        assertEquals(2, app.GetDocuments().Count());
        assertNotEquals(0, app.GetWarningNumber());
    }

    @Test
    void wordImport() throws Exception {
        SpyApplication app = new SpyApplication();
        Path docx = dir.resolve("w.docx");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write("<w:document xmlns:w='urn:w'><w:body>Hi</w:body></w:document>".getBytes());
        }
        assertEquals("Hi", app.ImportFromWord(docx.toString()).GetDataRoot().GetFirstChild(1).GetTextValue());
        // A plain text file is no zip, so the import gives null; warning 6 matches BAD_INPUT in
        // host.App.
        assertNull(app.ImportFromWord(Files.writeString(dir.resolve("plain.docx"), "text").toString()));
        assertTrue(app.GetWarningText().contains("plain.docx"));
        assertEquals(6, app.GetWarningNumber());
        // A file that doesn't exist gives null with warning 1, MISSING_FILE in host.App, which
        // replaces the earlier warning.
        assertNull(app.ImportFromWord(dir.resolve("none.docx").toString()));
        assertEquals(1, app.GetWarningNumber());
    }
}
