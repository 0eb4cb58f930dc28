/*
 * Exercises walking and editing a document's XML node tree. Child iteration is a cursor held by
 * the parent: GetFirstChild sets a kind filter and position, GetNextChild and GetCurrentChild read
 * it, and EraseCurrentChild acts on it. Nodes from CreateChild stay detached and leave the
 * document unmodified until appended or inserted.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class XMLDataTest {
    @Test
    void walkAndEditTheTree() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<?xml version=\"1.0\"?>\n<!--c--><root a=\"1\"><x>t</x></root>", "xml");
        SpyXMLData top = doc.GetRootElement();
        // Filter 0 lets the first child through whatever its kind, here kind 8, and GetNextChild
        // keeps that filter to reach the root element.
        assertEquals(9, top.GetKind());
        assertEquals(8, top.GetFirstChild(0).GetKind());
        SpyXMLData root = top.GetNextChild();
        assertTrue(root.IsSameNode(doc.GetDataRoot()));
        assertTrue(root.IsSameNode(top.GetCurrentChild()));
        assertEquals("root", root.GetName());
        assertNull(top.GetNextChild());
        SpyXMLData a = root.GetFirstChild(2);
        assertEquals("a", a.GetName());
        assertEquals("1", a.GetTextValue());
        assertTrue(a.GetParent().IsSameNode(root));
        // Filter 2 reached attribute a but element x is not of that kind, so iteration ends after
        // one child.
        assertNull(root.GetNextChild());

        SpyXMLData y = doc.CreateChild(1);
        y.SetName("y");
        y.SetTextValue("v");
        assertFalse(doc.IsModified());
        root.AppendChild(y);
        SpyXMLData b = doc.CreateChild(2);
        b.SetName("b");
        b.SetTextValue("2");
        // The appended kind 2 node lands after attribute a, while InsertChild below places w ahead
        // of x and the appended y.
        root.AppendChild(b);
        SpyXMLData x = root.GetFirstChild(1);
        SpyXMLData w = doc.CreateChild(1);
        w.SetName("w");
        root.InsertChild(w);
        assertTrue(doc.IsModified());
        // Whitespace between tags is collapsed so indentation is ignored, then the newline after
        // the declaration is restored.
        assertEquals("<?xml version=\"1.0\"?>\n<!--c--><root a=\"1\" b=\"2\"><w/><x>t</x><y>v</y></root>",
            doc.GetAsXMLString().replaceAll(">\\s+<", "><").replace("?><", "?>\n<"));
        x.SetTextValue("new");
        assertEquals("new", x.GetTextValue());
        assertTrue(doc.GetAsXMLString().contains("<x>new</x>"));

        assertTrue(root.GetFirstChild(1).IsSameNode(w));
        assertTrue(root.GetNextChild().IsSameNode(x));
        // The previous call left the cursor on x, so x is erased and no current child remains.
        root.EraseCurrentChild();
        assertNull(root.GetCurrentChild());
        assertFalse(doc.GetAsXMLString().contains("<x>"));
        assertTrue(root.GetHasChildren());
        assertFalse(root.GetFirstChild(3) != null);
        // Attributes are removed along with elements, which is why the root then prints as an
        // empty tag.
        root.EraseAllChildren();
        assertFalse(root.GetHasChildren());
        assertTrue(doc.GetAsXMLString().contains("<root/>"));
        assertTrue(root.GetMayHaveChildren());
        assertTrue(top.GetMayHaveChildren());
        assertFalse(top.GetFirstChild(8).GetMayHaveChildren());
        top.ReleaseInstance();
        assertEquals(0, top.m_nXMLDataPtr);
    }

    @Test
    void newTextRebuildsTheTreeWhenWellFormed() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a/>", "xml");
        doc.SetAsXMLString("<b><c/></b>");
        assertEquals("b", doc.GetDataRoot().GetName());
        assertEquals("c", doc.GetDataRoot().GetFirstChild(1).GetName());
        // For malformed text UpdateXMLData returns false and the tree keeps the root built from
        // the last well-formed text.
        doc.SetAsXMLString("<b>");
        assertFalse(doc.UpdateXMLData());
        assertEquals("b", doc.GetDataRoot().GetName());
    }
}
