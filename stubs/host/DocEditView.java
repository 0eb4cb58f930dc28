// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.LinkedHashSet;
import java.util.Set;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** A document's editor view. */
public class DocEditView extends Editing {
    DocEditView(Doc doc) {
        super(doc);
    }

    /** Here a row is the element holding the position, among its same-named siblings. */
    @Override
    Element row(long position) {
        Element e = element(position);
        return e == doc.tree.getDocumentElement() ? null : e;
    }

    void select(Node n) {
        Content c = content();
        first = c.offset(n);
        last = first + n.getTextContent().length();
    }

    public void ILoadXML(String xml) {
        if (Doc.parse(xml) == null)
            doc.app.warn(App.BAD_INPUT, "LoadXML: the text is not well-formed");
        else
            doc.setText(xml);
    }

    public String ISaveXML() {
        return doc.text;
    }

    public Data IGetXMLRoot() {
        return doc.IGetDataRoot();
    }

    public boolean ISelectionSet(Data start, long startPos, Data end, long endPos) {
        if (start == null || end == null || !start.attached() || !end.attached())
            return false;
        Content c = content();
        first = c.inside(c.offset(start.node) + startPos);
        last = c.inside(c.offset(end.node) + endPos);
        return true;
    }

    public Selection IGetCurrentSelection() {
        return new Selection(this);
    }

    public void IEditSelectAll() {
        first = 0;
        last = content().length();
    }

    public void ISelectionMoveTabOrder(boolean forward, boolean tag) {
        Element e = next(element(first), forward);
        if (e != null)
            select(e);
    }

    public Data IGetNextVisible(Data element) {
        return doc.data(next(element.node, true));
    }

    public Data IGetPreviousVisible(Data element) {
        return doc.data(next(element.node, false));
    }

    public void IEditCopy() {
        copy(first, last);
    }

    public void IEditCut() {
        if (cut(first, last))
            last = first;
    }

    public void IEditPaste() {
        if (paste(first, last))
            last = first += doc.app.clipboard.length();
    }

    public void IEditClear() {
        if (first < last && replace(first, last, ""))
            last = first;
    }

    public void IEditUndo() {
        step(undo, redo);
    }

    public void IEditRedo() {
        step(redo, undo);
    }

    public boolean IGetIsEditClearEnabled() {
        return first < last;
    }

    public boolean IGetIsEditCopyEnabled() {
        return first < last;
    }

    public boolean IGetIsEditCutEnabled() {
        return first < last;
    }

    public boolean IGetIsEditPasteEnabled() {
        return doc.app.clipboard != null;
    }

    public boolean IGetIsEditUndoEnabled() {
        return !undo.isEmpty();
    }

    public boolean IGetIsEditRedoEnabled() {
        return !redo.isEmpty();
    }

    public boolean IGetIsRowAppendEnabled() {
        return canRow(first, ROW_APPEND);
    }

    public boolean IGetIsRowInsertEnabled() {
        return canRow(first, ROW_INSERT);
    }

    public boolean IGetIsRowDuplicateEnabled() {
        return canRow(first, ROW_DUPLICATE);
    }

    public boolean IGetIsRowDeleteEnabled() {
        return canRow(first, ROW_DELETE);
    }

    public boolean IGetIsRowMoveUpEnabled() {
        return canRow(first, ROW_UP);
    }

    public boolean IGetIsRowMoveDownEnabled() {
        return canRow(first, ROW_DOWN);
    }

    public void IRowAppend() {
        row(first, ROW_APPEND);
    }

    public void IRowInsert() {
        row(first, ROW_INSERT);
    }

    public void IRowDuplicate() {
        row(first, ROW_DUPLICATE);
    }

    public void IRowDelete() {
        row(first, ROW_DELETE);
    }

    public void IRowMoveUp() {
        row(first, ROW_UP);
    }

    public void IRowMoveDown() {
        row(first, ROW_DOWN);
    }

    public void IApplyTextState(String name) {
        wrap(first, last, name);
    }

    public boolean IIsTextStateApplied(String name) {
        return around(first, name) != null;
    }

    public boolean IIsTextStateEnabled(String name) {
        return inOneNode(first, last);
    }

    /** The distinct names of the start element's siblings (itself among them). */
    public String[] IGetAllowedElements(long action, Data start, Data end) {
        Set<String> names = new LinkedHashSet<>();
        for (Node n = start.node.getParentNode().getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                names.add(n.getNodeName());
        return names.toArray(new String[0]);
    }

    public void IMarkUpView(long kind) {
        props.put("MarkUpView", kind);
    }
}
