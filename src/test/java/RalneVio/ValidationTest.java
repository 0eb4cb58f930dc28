/*
 * Checks schema and DTD assignment by path, IsValid with its error string, position and offending
 * node, and IsWellFormed on single nodes. It also checks assignment through a cancelled file
 * dialog. Each test builds its own application and a document from text. Each test reads the error
 * details right after the check they describe, since a later check is expected to replace or clear
 * them.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValidationTest {
    @TempDir
    Path dir;

    /**
     * A list holding one or more n elements, each an xs:int, so <n>x</n> fails while <n>2</n>
     * passes.
     */
    static final String SCHEMA = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
        + "<xs:element name='list'><xs:complexType><xs:sequence>"
        + "<xs:element name='n' type='xs:int' maxOccurs='unbounded'/></xs:sequence></xs:complexType></xs:element></xs:schema>";

    @Test
    void schemaAssignedAndChecked() throws Exception {
        SpyApplication app = new SpyApplication();
        Path xsd = Files.writeString(dir.resolve("list.xsd"), SCHEMA);
        SpyDoc doc = app.GetDocuments().NewFileFromText("<list><n>1</n><n>x</n></list>", "xml");
        doc.AssignSchema(xsd.toString(), false);
        assertTrue(doc.GetAsXMLString().contains("xsi:noNamespaceSchemaLocation=\"" + xsd + "\""));
        assertFalse(doc.IsValid());
        assertTrue(doc.GetErrorString().contains("'x'"), doc.GetErrorString());
        String text = doc.GetAsXMLString();
        // The position is expected inside the offending element: after the start of <n>x and at
        // most just past its closing tag, as x</n> is 5 characters long.
        assertTrue(doc.GetErrorPos() > text.indexOf("<n>x") && doc.GetErrorPos() <= text.indexOf("x</n>") + 5);
        SpyXMLData bad = doc.GetBadData();
        assertEquals("n", bad.GetName());
        assertEquals("x", bad.GetTextValue());
        // Changing the offending node's value through its data makes the next IsValid pass and
        // clears the bad node and the error string.
        bad.SetTextValue("2");
        assertTrue(doc.IsValid());
        assertNull(doc.GetBadData());
        assertEquals("", doc.GetErrorString());
    }

    @Test
    void dtdAssignedAndChecked() throws Exception {
        SpyApplication app = new SpyApplication();
        Path dtd = Files.writeString(dir.resolve("list.dtd"), "<!ELEMENT list (n*)><!ELEMENT n (#PCDATA)>");
        SpyDoc doc = app.GetDocuments().NewFileFromText("<?xml version=\"1.0\"?>\n<list><n>1</n></list>", "xml");
        doc.AssignDTD(dtd.toString(), false);
        assertTrue(doc.GetAsXMLString().contains("<!DOCTYPE list SYSTEM \"" + dtd + "\">"));
        assertTrue(doc.IsValid());
        // m is undeclared and list may hold only n, so the DTD check fails; for this DTD error no
        // bad node is expected.
        doc.SetAsXMLString(doc.GetAsXMLString().replace("<n>1</n>", "<m/>"));
        assertFalse(doc.IsValid());
        assertTrue(doc.GetErrorString().contains("m"));
        assertNull(doc.GetBadData());
    }

    @Test
    void noGrammarNotWellFormedAndExternalVerdict() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a/>", "xml");
        assertFalse(doc.IsValid());
        assertTrue(doc.GetErrorString().contains("No DTD or schema"));
        // The external verdict is expected to hold for one IsValid call only, so the call after it
        // fails again.
        doc.SetExternalIsValid(true);
        assertTrue(doc.IsValid());
        assertFalse(doc.IsValid());
        doc.SetAsXMLString("<a>\n<b></a>");
        assertFalse(doc.IsValid());
        assertEquals(6, doc.GetErrorPos(), 3);
    }

    @Test
    void nodeMadeNotWellFormedBySetName() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a><b>t</b></a>", "xml");
        SpyXMLData b = doc.GetDataRoot().GetFirstChild(1);
        assertTrue(doc.IsWellFormed(b, true));
        // Element names can't start with a digit, so the name 1b makes the renamed node, checked
        // without its children, not well-formed.
        b.SetName("1b");
        assertFalse(doc.IsWellFormed(b, false));
        assertTrue(doc.GetBadData().IsSameNode(b));
        assertFalse(doc.GetErrorString().isEmpty());
        // A node below the renamed element, checked alone, is expected well-formed, while the root
        // checked with its children takes in 1b and fails.
        assertTrue(doc.IsWellFormed(doc.GetDataRoot().GetFirstChild(1).GetFirstChild(3), false));
        assertFalse(doc.IsWellFormed(doc.GetDataRoot(), true));
    }

    @Test
    void assignWithCancelledDialog() throws Exception {
        SpyApplication app = new SpyApplication();
        // The cancel answer is set before any assignment, so both calls below, which ask for the
        // dialog, are dropped and the text stays <a/>; warning 2 matches CANCELLED in host.App.
        app.GetDialogs().GetFileSelectionDlg().SetDialogAction(SPYDialogAction.spyDialogCancel);
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a/>", "xml");
        doc.AssignSchema("x.xsd", true);
        doc.AssignDTD("x.dtd", true);
        assertEquals("<a/>", doc.GetAsXMLString());
        assertEquals(2, app.GetWarningNumber());
    }
}
