/*
 * Tests of the authentic view, in which ranges are addressed by character positions over the
 * joined text of the document's nodes. They cover range navigation, editing, clipboard, node,
 * attribute, entity and table-row operations. Each test builds a fresh document, mostly through
 * view(), and checks results by reading range text or the view's XML string. An earlier step's
 * edit therefore shapes what the later assertions in the same test see.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Units: 0 character, 1 word, 2 the text of one node, 3 the whole document. Actions: 0 insert, 1 append, 2 wrap, 3 remove. */
class AuthenticTest {
    /**
     * Builds a document with an internal entity co and two item rows. The text nodes are "one two
     * " with its trailing space and "three", so the whole text "one two three" runs from position
     * 0 to 13.
     */
    static SpyAuthenticView view(SpyApplication app) {
        return app.GetDocuments().NewFileFromText("<!DOCTYPE list [<!ENTITY co \"ACME\">]>"
            + "<list><item k=\"1\">one two </item><item k=\"2\">three</item></list>", "xml").GetAuthenticView();
    }

    @Test
    void viewRangesSelectionAndUndo() {
        SpyApplication app = new SpyApplication();
        SpyAuthenticView view = view(app);
        SpyDoc doc = view.GetParent();
        assertEquals(view.m_nAuthenticViewPtr, doc.GetAuthenticView().m_nAuthenticViewPtr);
        assertEquals(0, view.GetDocumentBegin().GetFirstTextPosition());
        assertEquals(13, view.GetDocumentEnd().GetLastTextPosition());
        assertEquals("one two three", view.GetWholeDocument().GetText());
        // Worked positions: two words forward from 0 skip "one " and "two " to reach 8, the start
        // of "three". One word from 8 reaches the end at 13. From 13 there is nothing to move
        // over, so Goto returns null. Two characters back from 5 land on 3.
        assertEquals(8, view.Goto(1, 2, 0).GetFirstTextPosition());
        assertEquals(13, view.Goto(1, 1, 8).GetFirstTextPosition());
        assertNull(view.Goto(1, 1, 13));
        assertEquals(3, view.Goto(0, -2, 5).GetFirstTextPosition());
        // The word range at position 4, expanded to unit 1, covers exactly "two" at positions 4 to
        // 7.
        SpyAuthenticRange two = view.Goto(1, 1, 0).ExpandTo(1);
        two.Select();
        assertEquals("two", view.GetSelection().GetText());
        assertFalse(view.IsUndoEnabled());
        two.SetText("2");
        // The XML string keeps the node's trailing space, so replacing "two" shows up as "one 2
        // </item>".
        assertTrue(view.GetAsXMLString().contains("one 2 </item>"));
        assertTrue(doc.IsModified());
        assertTrue(view.Undo());
        assertTrue(view.GetAsXMLString().contains("one two </item>"));
        assertTrue(view.IsRedoEnabled());
        assertTrue(view.Redo());
        // Only one step was undone, so after one redo there is nothing left to redo.
        assertFalse(view.Redo());
        assertEquals("list", view.GetXMLDataRoot().GetName());
        view.SetMarkupVisibility(2);
        assertEquals(2, view.GetMarkupVisibility());
        view.Print(false, false);
        view.UpdateXMLInstanceEntities();
        // Replacing the XML string rebuilds the view, so the whole text is just the new root's
        // "x".
        view.SetAsXMLString("<a>x</a>");
        assertEquals("x", view.GetWholeDocument().GetText());
        assertEquals(app.m_nApplicationPtr, view.GetApplication().m_nApplicationPtr);
        two.ReleaseInstance();
        assertEquals(0, two.m_nAuthenticRangePtr);
        view.ReleaseInstance();
        assertEquals(0, view.m_nAuthenticViewPtr);
    }

    @Test
    void lastXmlDataEndsTheRangeInThatNode() {
        // Its text reads ann1bob2cy3, so "bob" sits at positions 4 to 7.
        SpyAuthenticView view = new SpyApplication().GetDocuments().NewFileFromText("<list><item><name>ann</name><qty>1</qty></item>"
            + "<item><name>bob</name><qty>2</qty></item><item><name>cy</name><qty>3</qty></item></list>", "xml").GetAuthenticView();
        SpyAuthenticRange bob = view.GetDocumentBegin();
        bob.SetFirstTextPosition(4);
        bob.SetLastTextPosition(7);
        assertEquals("bob", bob.GetText());
        SpyXMLData list = view.GetXMLDataRoot();
        // GetFirstChild starts an iteration over list's children that each GetNextChild advances.
        // The second GetNextChild therefore yields the third item, and cy is reached below that
        // item's name element.
        list.GetFirstChild(1);
        list.GetNextChild();
        SpyXMLData cy = list.GetNextChild().GetFirstChild(1).GetFirstChild(3);
        bob.SetLastXMLData(cy);
        assertTrue(bob.GetLastXMLData().IsSameNode(cy));
        // Ending the range one character into cy stretches it from 4 to 9, picking up "2" and "c"
        // after "bob".
        bob.SetLastXMLDataOffset(1);
        assertEquals("bob2c", bob.GetText());
    }

    @Test
    void rangeMovesAndComparisons() {
        SpyAuthenticView view = view(new SpyApplication());
        // The assertions below rely on these calls returning ranges while one keeps spanning "one"
        // at 0 to 3. SelectPrevious finds no word before it, MoveBegin by one character gives
        // "ne", and collapsing to the end lands on 3.
        SpyAuthenticRange one = view.GetDocumentBegin().SelectNext(1);
        assertEquals("one", one.GetText());
        assertEquals("two", one.SelectNext(1).GetText());
        assertNull(one.SelectPrevious(1));
        assertEquals("three", view.GetDocumentEnd().SelectPrevious(1).GetText());
        assertEquals("three", one.GotoNext(0).GetText());
        assertNull(one.GotoNext(0).GotoNext(0));
        assertEquals("one two ", view.GetDocumentEnd().GotoPrevious(0).GotoPrevious(0).GetText());
        // Two words forward move the end from 3 to 8, and one character back drops the space,
        // giving positions 0 to 7.
        assertEquals("one two", one.MoveEnd(1, 2).MoveEnd(0, -1).GetText());
        assertEquals("ne", one.MoveBegin(0, 1).GetText());
        assertNull(one.MoveBegin(1, -1));
        assertEquals("one two three", one.ExpandTo(3).GetText());
        assertEquals("one two ", one.ExpandTo(2).GetText());
        assertTrue(one.CollapsToEnd().IsEmpty());
        assertEquals(3, one.CollapsToEnd().GetFirstTextPosition());
        assertEquals(1, one.CollapsToBegin().GotoNextCursorPosition().GetLastTextPosition());
        assertNull(view.GetDocumentBegin().GotoPreviousCursorPosition());
        assertNull(view.GetDocumentEnd().GotoNextCursorPosition());
        SpyAuthenticRange copy = one.Clone();
        assertTrue(copy.IsEqual(one));
        assertFalse(copy.IsEqual(null));
        copy.SetLastTextPosition(7);
        assertFalse(copy.IsEqual(one));
        // SetFromRange takes the changed copy's bounds, so the result must equal copy again.
        assertTrue(one.SetFromRange(copy).IsEqual(copy));
        assertEquals(view.m_nAuthenticViewPtr, one.GetParent().m_nAuthenticViewPtr);
    }

    @Test
    void clipboardNodesAndAttributes() {
        SpyApplication app = new SpyApplication();
        SpyAuthenticView view = view(app);
        SpyAuthenticRange end = view.GetDocumentEnd();
        assertFalse(end.IsPasteEnabled());
        // Nothing has been copied yet, so paste is refused, and the empty end range allows no
        // copy, cut or delete.
        assertFalse(end.Paste());
        assertFalse(end.IsCopyEnabled() || end.IsCutEnabled() || end.IsDeleteEnabled());
        SpyAuthenticRange three = end.SelectPrevious(1);
        assertTrue(three.Copy());
        // Pasting the copied "three" at end position 13 appends it to the last node, whose text
        // becomes "threethree".
        assertTrue(end.Paste());
        assertEquals("one two threethree", view.GetWholeDocument().GetText());
        SpyAuthenticRange one = view.GetDocumentBegin().SelectNext(1);
        assertTrue(one.Cut());
        assertTrue(one.IsEmpty());
        assertEquals(" two threethree", view.GetWholeDocument().GetText());
        assertTrue(view.Undo());
        assertEquals("one two threethree", view.GetWholeDocument().GetText());
        assertTrue(view.GetDocumentBegin().SelectNext(1).Delete());
        assertEquals(" two threethree", view.GetWholeDocument().GetText());

        SpyAuthenticRange r = view.GetWholeDocument();
        assertEquals("item", r.GetFirstXMLData().GetParent().GetName());
        assertEquals("2", r.GetLastXMLData().GetParent().GetFirstChild(2).GetTextValue());
        // The last node now holds "threethree", so the whole-document range ends at offset 10 in
        // it.
        assertEquals(10, r.GetLastXMLDataOffset());
        r.SetFirstXMLData(r.GetLastXMLData());
        // Starting at offset 5 of the same node narrows the range to its second "three", offsets 5
        // to 10.
        r.SetFirstXMLDataOffset(5);
        assertEquals("three", r.GetText());
        assertArrayEquals(new String[] {"list", "item"}, r.GetElementHierarchy());
        assertArrayEquals(new String[] {"k"}, r.GetElementAttributeNames("item"));
        assertTrue(r.HasElementAttribute("item", "k"));
        assertFalse(r.HasElementAttribute("list", "k"));
        r.SetElementAttributeValue("item", "k", "9");
        assertEquals("9", r.GetElementAttributeValue("item", "k"));
        assertArrayEquals(new String[] {"co"}, r.GetEntityNames());
        // Inserting the entity replaces the selected second "three" with the entity's text ACME.
        r.InsertEntity("co");
        assertEquals(" two threeACME", view.GetWholeDocument().GetText());
    }

    @Test
    void actionsAndRows() {
        SpyAuthenticView view = view(new SpyApplication());
        SpyAuthenticRange two = view.GetDocumentBegin().SelectNext(1).SelectNext(1);
        // Action 2 is wrap, per the class comment; the range may be wrapped in item or list, but
        // not in b.
        assertArrayEquals(new String[] {"item", "list"}, two.CanPerformActionWith(2));
        assertFalse(two.CanPerformAction(2, "b"));
        assertTrue(two.PerformAction(2, "item"));
        assertTrue(view.GetAsXMLString().contains("one <item>two</item> </item>"));
        assertTrue(two.IsTextStateApplied("item"));
        // Action 3 removes the item just wrapped around "two", taking its text with it. The first
        // row's text therefore becomes "one  " with two spaces.
        assertTrue(two.PerformAction(3, "item"));
        assertArrayEquals(new String[] {"item"}, view.GetDocumentBegin().CanPerformActionWith(3));
        assertFalse(view.GetDocumentBegin().CanPerformAction(3, "list"));

        SpyAuthenticRange first = view.GetDocumentBegin();
        assertTrue(first.IsInDynamicTable());
        assertTrue(first.IsFirstRow());
        assertFalse(first.IsLastRow());
        assertFalse(first.MoveRowUp());
        // Moving the first row down swaps the two items, so the text becomes "three" followed by
        // "one  ".
        assertTrue(first.MoveRowDown());
        assertEquals("threeone  ", view.GetWholeDocument().GetText());
        assertTrue(view.GetDocumentEnd().IsLastRow());
        assertTrue(first.DuplicateRow());
        assertTrue(first.InsertRow());
        assertTrue(first.AppendRow());
        assertTrue(first.DeleteRow());
        assertEquals("<list><item k=\"2\"/><item k=\"2\">three</item><item k=\"1\">one  </item><item k=\"2\"/></list>",
            view.GetAsXMLString().substring(view.GetAsXMLString().indexOf("<list>")));
        // Action 0 inserts a new empty item at the range, between the first two rows.
        assertTrue(first.PerformAction(0, "item"));
        assertTrue(view.GetAsXMLString().contains("<item k=\"2\"/><item/><item k=\"2\">three"));
    }
}
