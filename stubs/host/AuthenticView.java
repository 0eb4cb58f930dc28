// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

/** A document's Authentic view over its text content. */
public class AuthenticView extends Editing {
    AuthenticView(Doc doc) {
        super(doc);
    }

    public Doc IGetParent() {
        return doc;
    }

    public App IGetApplication() {
        return doc.app;
    }

    public Range IGetSelection() {
        return new Range(this, first, last);
    }

    public void ISetSelection(Range range) {
        first = range.first;
        last = range.last;
    }

    public Range IGetDocumentBegin() {
        return new Range(this, 0, 0);
    }

    public Range IGetDocumentEnd() {
        long end = content().length();
        return new Range(this, end, end);
    }

    public Range IGetWholeDocument() {
        return new Range(this, 0, content().length());
    }

    public Range IGoto(long unit, long count, long from) {
        long p = go(unit, count, from);
        return p < 0 ? null : new Range(this, p, p);
    }

    /**
     * Prints nothing and ignores both flags, whereas the host application prints the document,
     * with a preview or a print dialog when they ask for one.
     */
    public void IPrint(boolean withPreview, boolean promptUser) {
    }

    public void IUpdateXMLInstanceEntities() {
    }

    public boolean IUndo() {
        return step(undo, redo);
    }

    public boolean IRedo() {
        return step(redo, undo);
    }

    public boolean IGetIsUndoEnabled() {
        return !undo.isEmpty();
    }

    public boolean IGetIsRedoEnabled() {
        return !redo.isEmpty();
    }

    public String IGetAsXMLString() {
        return doc.text;
    }

    public void ISetAsXMLString(String xml) {
        doc.setText(xml);
    }

    public Data IGetXMLDataRoot() {
        return doc.IGetDataRoot();
    }
}
