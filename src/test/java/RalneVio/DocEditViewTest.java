/*
 * Tests of the document edit view: selections given as a node and a text position at each end,
 * clipboard with undo and redo, table-row commands and text states. Each test opens a fresh
 * document and checks results through SaveXML or the enabled flags. Those flags depend on the
 * current selection, so every command is preceded by the SelectionSet or EditSelectAll it acts on.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DocEditViewTest {
    @Test
    void loadSelectAndNavigate() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<list><item>one two</item><item>three</item></list>", "xml");
        SpyDocEditView view = doc.GetDocEditView();
        assertEquals(view.m_nDocEditViewPtr, doc.GetDocEditView().m_nDocEditViewPtr);
        // GetFirstChild starts an iteration over the root's items that GetNextChild continues. So
        // one is the "one two" item and three is the "three" item.
        SpyXMLData root = view.GetXMLRoot(), one = root.GetFirstChild(1), three = root.GetNextChild();
        assertTrue(view.SelectionSet(one, 4, three, 2));
        SpyDocEditSelection sel = view.GetCurrentSelection();
        assertTrue(sel.GetStart().GetParent().IsSameNode(one));
        assertEquals(4, sel.GetStartTextPosition());
        assertTrue(sel.GetEnd().GetParent().IsSameNode(three));
        assertEquals(2, sel.GetEndTextPosition());
        // A node made by CreateChild is not part of the shown tree, so the selection is refused.
        assertFalse(view.SelectionSet(doc.CreateChild(1), 0, three, 0));
        view.EditSelectAll();
        assertEquals(0, view.GetCurrentSelection().GetStartTextPosition());
        // Select all ends at position 5, the length of "three", in the last text node.
        assertEquals(5, view.GetCurrentSelection().GetEndTextPosition());
        view.SelectionSet(one, 0, one, 0);
        view.SelectionMoveTabOrder(true, false);
        assertTrue(view.GetCurrentSelection().GetStart().GetParent().IsSameNode(three));
        view.SelectionMoveTabOrder(false, false);
        assertTrue(view.GetCurrentSelection().GetEnd().GetParent().IsSameNode(one));
        // Visible navigation steps through items in document order; nothing follows three and
        // nothing precedes the root.
        assertTrue(view.GetNextVisible(root).IsSameNode(one));
        assertTrue(view.GetPreviousVisible(three).IsSameNode(one));
        assertNull(view.GetNextVisible(three));
        assertNull(view.GetPreviousVisible(root));
        view.MarkUpView(2);
        view.LoadXML("<a>");
        // The unclosed "<a>" fails to load with this warning number, and the view keeps its
        // previous content.
        assertEquals(6, app.GetWarningNumber());
        assertTrue(view.SaveXML().startsWith("<list>"));
        view.LoadXML("<a>x</a>");
        assertEquals("<a>x</a>", view.SaveXML());
        assertEquals("a", view.GetXMLRoot().GetName());
        sel.ReleaseInstance();
        assertEquals(0, sel.m_nDocEditSelectionPtr);
        view.ReleaseInstance();
        assertEquals(0, view.m_nDocEditViewPtr);
    }

    @Test
    void clipboardUndoAndRedo() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<p><b>hello</b> world</p>", "xml");
        SpyDocEditView view = doc.GetDocEditView();
        SpyXMLData b = view.GetXMLRoot().GetFirstChild(1);
        assertFalse(view.GetIsEditPasteEnabled());
        view.EditPaste();
        // Pasting with an empty clipboard changes nothing, so there is nothing to undo.
        assertFalse(view.GetIsEditUndoEnabled());
        view.SelectionSet(b, 0, b, 5);
        assertTrue(view.GetIsEditCutEnabled() && view.GetIsEditCopyEnabled() && view.GetIsEditClearEnabled());
        view.EditCut();
        assertEquals("<p><b/> world</p>", view.SaveXML());
        assertTrue(doc.IsModified());
        // The cut leaves an empty selection, so cut turns off while paste turns on.
        assertFalse(view.GetIsEditCutEnabled());
        assertTrue(view.GetIsEditPasteEnabled());
        view.EditUndo();
        assertEquals("<p><b>hello</b> world</p>", view.SaveXML());
        assertTrue(view.GetIsEditRedoEnabled());
        view.EditRedo();
        assertEquals("<p><b/> world</p>", view.SaveXML());
        assertFalse(view.GetIsEditRedoEnabled());
        view.EditSelectAll();
        view.EditPaste();
        // Select all covers the remaining " world", which the pasted "hello" replaces.
        assertEquals("<p><b/>hello</p>", view.SaveXML());
        view.SelectionSet(view.GetXMLRoot(), 0, view.GetXMLRoot(), 2);
        view.EditCopy();
        view.EditClear();
        // Positions 0 to 2 on the root cover "he". Copy then clear removes it, leaving "llo", and
        // the paste puts it back.
        assertEquals("<p><b/>llo</p>", view.SaveXML());
        view.EditPaste();
        assertEquals("<p><b/>hello</p>", view.SaveXML());
    }

    @Test
    void rowsAndTextState() {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<list><item>a</item><item>b</item><end>z</end></list>", "xml");
        SpyDocEditView view = doc.GetDocEditView();
        SpyXMLData a = view.GetXMLRoot().GetFirstChild(1);
        view.SelectionSet(a, 0, a, 1);
        assertFalse(view.GetIsRowMoveUpEnabled());
        // The first of the two item rows can move down but not up. The test later expects no move
        // past the last item, since end is a different element.
        assertTrue(view.GetIsRowMoveDownEnabled());
        view.RowMoveDown();
        // RowMoveDown swaps the selected row with the next item row.
        assertEquals("<list><item>b</item><item>a</item><end>z</end></list>", view.SaveXML());
        view.SelectionSet(view.GetXMLRoot(), 1, view.GetXMLRoot(), 1);
        assertTrue(view.GetIsRowMoveUpEnabled());
        assertFalse(view.GetIsRowMoveDownEnabled());
        assertTrue(view.GetIsRowInsertEnabled() && view.GetIsRowDuplicateEnabled() && view.GetIsRowDeleteEnabled());
        view.RowDuplicate();
        view.RowInsert();
        view.RowAppend();
        // Duplicate, insert and append leave a copy of "a", with one empty item inserted before
        // the pair and another appended after it.
        assertEquals("<list><item>b</item><item/><item>a</item><item>a</item><item/><end>z</end></list>", view.SaveXML());
        view.RowDelete();
        assertEquals("<list><item>b</item><item/><item>a</item><item/><end>z</end></list>", view.SaveXML());
        view.SelectionSet(view.GetXMLRoot(), 3, view.GetXMLRoot(), 3);
        assertFalse(view.GetIsRowMoveUpEnabled() || view.GetIsRowMoveDownEnabled());
        view.EditSelectAll();
        // With the whole document selected, the em state cannot be applied.
        assertFalse(view.IsTextStateEnabled("em"));
        SpyXMLData item = view.GetXMLRoot().GetFirstChild(1);
        view.SelectionSet(item, 0, item, 1);
        assertTrue(view.IsTextStateEnabled("em"));
        assertFalse(view.IsTextStateApplied("em"));
        view.ApplyTextState("em");
        // ApplyTextState wraps the selected "b" in an em element inside its item.
        assertEquals("<list><item><em>b</em></item><item/><item>a</item><item/><end>z</end></list>", view.SaveXML());
        assertTrue(view.IsTextStateApplied("em"));
        // The enclosing item also counts as an applied text state.
        assertTrue(view.IsTextStateApplied("item"));
        SpyXMLData first = view.GetXMLRoot().GetFirstChild(1);
        // With the list's first item as both ends, the allowed elements are expected to be item
        // and end.
        assertArrayEquals(new String[] {"item", "end"}, view.GetAllowedElements(0, first, first));
    }
}
