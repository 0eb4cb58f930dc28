/*
 * Exercises the document views through JUnit: which view modes each file type accepts, how the
 * grid view focuses and marks nodes, and the text view's character-position API. Every test builds
 * its own application and document from a string, so tests share no state. The text view checks
 * rely on zero-based character positions, one-based line numbers, and edits through the view
 * reparsing the XML tree.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ViewsTest {
    @Test
    void viewModes() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a/>", "xml");
        assertEquals(SPYViewModes.spyViewText, doc.GetCurrentViewMode());
        assertTrue(doc.SwitchViewMode(SPYViewModes.spyViewGrid));
        // Schema, WSDL and ZIP views are refused for an xml document, and a refused switch leaves
        // grid mode set, as the next assertion checks.
        for (long mode : new long[] {SPYViewModes.spyViewSchema, SPYViewModes.spyViewWSDL, SPYViewModes.spyViewZIP})
            assertFalse(doc.SwitchViewMode(mode));
        assertEquals(SPYViewModes.spyViewGrid, doc.GetCurrentViewMode());
        // Each special view is accepted only by a document of matching type, and a zip document
        // accepts it even when its text is empty.
        SpyDoc xsd = app.GetDocuments().NewFileFromText("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'/>", "xsd");
        assertTrue(xsd.SwitchViewMode(SPYViewModes.spyViewSchema));
        SpyDoc wsdl = app.GetDocuments().NewFileFromText("<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'/>", "wsdl");
        assertTrue(wsdl.SwitchViewMode(SPYViewModes.spyViewWSDL));
        assertTrue(app.GetDocuments().NewFileFromText("", "zip").SwitchViewMode(SPYViewModes.spyViewZIP));
    }

    @Test
    void gridViewFocusSelectionAndMarkedText() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a><b>1</b><c k='v'/><d>2</d></a>", "xml");
        SpyGridView grid = doc.GetGridView();
        // Repeated GetGridView calls return the same native pointer, and the grid reports itself
        // visible only after the switch to grid mode.
        assertEquals(grid.m_nGridViewPtr, doc.GetGridView().m_nGridViewPtr);
        assertFalse(grid.GetIsVisible());
        doc.SwitchViewMode(SPYViewModes.spyViewGrid);
        assertTrue(grid.GetIsVisible());
        SpyXMLData root = doc.GetDataRoot();
        // GetNextChild continues from the cursor that GetFirstChild set, keeping kind filter 1, so
        // the three calls walk b, c and d in order.
        SpyXMLData b = root.GetFirstChild(1), c = root.GetNextChild(), d = root.GetNextChild();
        grid.SetFocus(c);
        assertTrue(grid.GetCurrentFocus().IsSameNode(c));
        grid.Select(d);
        grid.Select(b);
        grid.Select(c.GetFirstChild(2));
        // Marked output follows document order, not Select order: d was marked before b yet prints
        // last, and c's marked attribute prints alone as k="v".
        assertEquals("<b>1</b>k=\"v\"<d>2</d>", doc.SaveInString(root, true));
        grid.Deselect(b);
        assertEquals("<d>2</d>", doc.SaveInString(d, true));
        // A deselected node yields an empty string in marked mode, while passing false below
        // ignores marks and serializes the whole node.
        assertEquals("", doc.SaveInString(b, true));
        assertEquals("<c k=\"v\"/>", doc.SaveInString(c, false));
        grid.ReleaseInstance();
        assertEquals(0, grid.m_nGridViewPtr);
    }

    @Test
    void textViewReadsAndEditsTheText() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a>\n<b>x</b>\n</a>", "xml");
        SpyTextView view = doc.GetTextView();
        assertEquals(view.m_nTextViewPtr, doc.GetTextView().m_nTextViewPtr);
        assertEquals(doc.m_nDocPtr, view.GetParent().m_nDocPtr);
        assertEquals(app.m_nApplicationPtr, view.GetApplication().m_nApplicationPtr);
        // Seventeen characters: "<a>" and its newline fill 0 to 3, "<b>x</b>" fills 4 to 11, the
        // second newline is 12 and "</a>" is 13 to 16.
        assertEquals(17, view.Length());
        assertEquals(3, view.LineCount());
        assertEquals(1, view.LineFromPosition(3));
        assertEquals(2, view.LineFromPosition(4));
        assertEquals(3, view.LineFromPosition(99));
        assertEquals(4, view.PositionFromLine(2));
        assertEquals(17, view.PositionFromLine(9));
        // LineLength excludes the newline and gives 0 past the last line; GetRangeText treats its
        // end as exclusive and clamps it to the length.
        assertEquals(8, view.LineLength(2));
        assertEquals(0, view.LineLength(4));
        assertEquals("<b>x</b>", view.GetRangeText(4, 12));
        assertEquals("</a>", view.GetRangeText(13, 99));
        // Position 7 is the x inside b, so replacing 7 to 8 yields yz; the edit marks the document
        // modified and reparses the tree.
        view.ReplaceText(7, 8, "yz");
        assertEquals("<a>\n<b>yz</b>\n</a>", doc.GetAsXMLString());
        assertTrue(doc.IsModified());
        assertEquals("yz", doc.GetDataRoot().GetFirstChild(1).GetTextValue());
        view.SetText("<r>abc</r>");
        assertEquals("<r>abc</r>", view.GetText());
        assertEquals("r", doc.GetDataRoot().GetName());
        view.ReleaseInstance();
        assertEquals(0, view.m_nTextViewPtr);
    }

    @Test
    void selectionCaretAndSuggestions() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<r>abc</r>\n<!---->", "xml");
        SpyTextView view = doc.GetTextView();
        view.SelectText(3, 6);
        assertEquals("abc", view.GetSelText());
        view.SetSelText("Q");
        assertEquals("<r>Q</r>\n<!---->", doc.GetAsXMLString());
        // Replacing the selection collapses it to a caret after the inserted text: 3 plus the
        // length 1 of Q gives 4.
        assertEquals(4, view.GetSelectionStart());
        assertEquals(4, view.GetSelectionEnd());
        view.MoveCaret(-99);
        assertEquals(0, view.GetSelectionEnd());
        view.MoveCaret(99);
        assertEquals(view.Length(), view.GetSelectionStart());
        view.GoToLineChar(2, 2);
        assertEquals(11, view.GetSelectionStart());
        view.SetSelectionStart(3);
        view.SetSelectionEnd(4);
        assertEquals("Q", view.GetSelText());
        String[] suggestions = {"one", "two"};
        doc.SetSuggestions(suggestions);
        // Both setter and getter copy, so writing to either array never changes the stored
        // suggestions.
        suggestions[0] = "changed";
        assertArrayEquals(new String[] {"one", "two"}, doc.GetSuggestions());
        doc.GetSuggestions()[0] = "changed";
        assertEquals("one", doc.GetSuggestions()[0]);
        // SetSelection replaces the selected Q at 3 to 4 with two; app.Selection below replaces
        // the reselected range 3 to 6 in this document the same way.
        doc.SetSelection("two");
        assertEquals("<r>two</r>", doc.GetAsXMLString().substring(0, 10));
        view.SelectText(3, 6);
        app.Selection("one");
        assertEquals("<r>one</r>", doc.GetAsXMLString().substring(0, 10));
    }
}
