// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** A range of an Authentic view, two text content positions. */
public class Range extends HostObject {
    final AuthenticView view;
    long first, last;

    Range(AuthenticView view, long first, long last) {
        this.view = view;
        this.first = first;
        this.last = last;
    }

    Range at(long from, long till) {
        return from < 0 || till < 0 ? null : new Range(view, from, till);
    }

    public App IGetApplication() {
        return view.doc.app;
    }

    public AuthenticView IGetParent() {
        return view;
    }

    public void ISelect() {
        view.ISetSelection(this);
    }

    public long IGetFirstTextPosition() {
        return first;
    }

    public void ISetFirstTextPosition(long position) {
        first = view.content().inside(position);
    }

    public long IGetLastTextPosition() {
        return last;
    }

    public void ISetLastTextPosition(long position) {
        last = view.content().inside(position);
    }

    public String IGetText() {
        return view.text(first, last);
    }

    public void ISetText(String text) {
        view.replace(first, last, text);
        last = first + text.length();
    }

    public boolean IPerformAction(long action, String name) {
        return view.act(first, last, action, name);
    }

    public boolean ICanPerformAction(long action, String name) {
        return view.canAct(first, last, action, name);
    }

    public String[] ICanPerformActionWith(long action) {
        List<String> names = new ArrayList<>(view.names());
        names.removeIf(name -> !view.canAct(first, last, action, name));
        return names.toArray(new String[0]);
    }

    public Range IGoto(long unit, long count, long from) {
        return view.IGoto(unit, count, from);
    }

    /** The first unit that starts at or after the range's end. */
    public Range ISelectNext(long unit) {
        for (long[] s : view.spans(unit))
            if (s[0] >= last)
                return at(s[0], s[1]);
        return null;
    }

    /** The last unit that ends at or before the range's start. */
    public Range ISelectPrevious(long unit) {
        Range found = null;
        for (long[] s : view.spans(unit))
            if (s[1] <= first)
                found = at(s[0], s[1]);
        return found;
    }

    public Range IMoveBegin(long unit, long count) {
        long p = view.go(unit, count, first);
        return at(p, Math.max(p, last));
    }

    public Range IMoveEnd(long unit, long count) {
        long p = view.go(unit, count, last);
        return at(Math.min(first, p), p);
    }

    /** The whole units that the range touches. */
    public Range IExpandTo(long unit) {
        long from = -1, till = -1;
        for (long[] s : view.spans(unit))
            if (s[0] < last && s[1] > first || s[0] <= first && first < s[1]) {
                from = from < 0 ? s[0] : from;
                till = s[1];
            }
        return at(from, till);
    }

    public Range ICollapsToBegin() {
        return at(first, first);
    }

    public Range ICollapsToEnd() {
        return at(last, last);
    }

    public Range IGotoNextCursorPosition() {
        return last < view.content().length() ? at(last + 1, last + 1) : null;
    }

    public Range IGotoPreviousCursorPosition() {
        return first > 0 ? at(first - 1, first - 1) : null;
    }

    /** The next element's text, whatever the kind. */
    public Range IGotoNext(long kind) {
        return ISelectNext(Editing.NODE);
    }

    public Range IGotoPrevious(long kind) {
        return ISelectPrevious(Editing.NODE);
    }

    public boolean IIsEmpty() {
        return first == last;
    }

    public boolean IIsEqual(Range other) {
        return other != null && other.view == view && other.first == first && other.last == last;
    }

    public Range IClone() {
        return at(first, last);
    }

    public Range ISetFromRange(Range source) {
        if (source == null)
            return null;
        first = source.first;
        last = source.last;
        return this;
    }

    /** Collapses the range to its start after an edit that took its text out. */
    boolean collapse(boolean done) {
        if (done)
            last = first;
        return done;
    }

    public boolean IDelete() {
        return collapse(first < last && view.replace(first, last, ""));
    }

    public boolean ICut() {
        return collapse(view.cut(first, last));
    }

    public boolean ICopy() {
        return view.copy(first, last);
    }

    public boolean IPaste() {
        if (!view.paste(first, last))
            return false;
        last = first + view.doc.app.clipboard.length();
        return true;
    }

    public boolean IIsCopyEnabled() {
        return first < last;
    }

    public boolean IIsCutEnabled() {
        return first < last;
    }

    public boolean IIsDeleteEnabled() {
        return first < last;
    }

    public boolean IIsPasteEnabled() {
        return view.doc.app.clipboard != null;
    }

    public Data IGetFirstXMLData() {
        return view.textNode(first, false);
    }

    public void ISetFirstXMLData(Data data) {
        if (data != null)
            first = view.content().offset(data.node);
    }

    public long IGetFirstXMLDataOffset() {
        return view.textOffset(first, false);
    }

    public void ISetFirstXMLDataOffset(long offset) {
        first = first - view.textOffset(first, false) + offset;
    }

    public Data IGetLastXMLData() {
        return view.textNode(last, true);
    }

    public void ISetLastXMLData(Data data) {
        if (data != null)
            last = view.content().end(data.node);
    }

    public long IGetLastXMLDataOffset() {
        return view.textOffset(last, true);
    }

    public void ISetLastXMLDataOffset(long offset) {
        last = last - view.textOffset(last, true) + offset;
    }

    public String[] IGetElementHierarchy() {
        List<String> names = new ArrayList<>();
        for (Node n = view.element(first); n instanceof Element; n = n.getParentNode())
            names.add(0, n.getNodeName());
        return names.toArray(new String[0]);
    }

    public String[] IGetElementAttributeNames(String element) {
        Element e = view.around(first, element);
        NamedNodeMap attributes = e == null ? null : e.getAttributes();
        String[] names = new String[attributes == null ? 0 : attributes.getLength()];
        for (int i = 0; i < names.length; i++)
            names[i] = attributes.item(i).getNodeName();
        return names;
    }

    public boolean IHasElementAttribute(String element, String attribute) {
        Element e = view.around(first, element);
        return e != null && e.hasAttribute(attribute);
    }

    public String IGetElementAttributeValue(String element, String attribute) {
        Element e = view.around(first, element);
        return e == null ? "" : e.getAttribute(attribute);
    }

    public void ISetElementAttributeValue(String element, String attribute, String value) {
        Element e = view.around(first, element);
        if (e != null)
            view.change(() -> e.setAttribute(attribute, value));
    }

    public String[] IGetEntityNames() {
        NamedNodeMap entities = view.doc.tree.getDoctype() == null ? null : view.doc.tree.getDoctype().getEntities();
        String[] names = new String[entities == null ? 0 : entities.getLength()];
        for (int i = 0; i < names.length; i++)
            names[i] = entities.item(i).getNodeName();
        return names;
    }

    /** Puts the text of an entity that the document's internal DTD subset declares in place of the range. */
    public void IInsertEntity(String name) {
        String subset = view.doc.tree.getDoctype() == null ? null : view.doc.tree.getDoctype().getInternalSubset();
        Matcher m = Pattern.compile("<!ENTITY\\s+" + Pattern.quote(name) + "\\s+([\"'])(.*?)\\1").matcher(subset == null ? "" : subset);
        if (m.find())
            ISetText(m.group(2));
    }

    public boolean IIsInDynamicTable() {
        return view.row(first) != null;
    }

    public boolean IAppendRow() {
        return view.row(first, Editing.ROW_APPEND);
    }

    public boolean IInsertRow() {
        return view.row(first, Editing.ROW_INSERT);
    }

    public boolean IDuplicateRow() {
        return view.row(first, Editing.ROW_DUPLICATE);
    }

    public boolean IDeleteRow() {
        return view.row(first, Editing.ROW_DELETE);
    }

    public boolean IMoveRowUp() {
        return view.row(first, Editing.ROW_UP);
    }

    public boolean IMoveRowDown() {
        return view.row(first, Editing.ROW_DOWN);
    }

    public boolean IIsFirstRow() {
        return view.row(first) != null && Editing.sibling(view.row(first), false) == null;
    }

    public boolean IIsLastRow() {
        return view.row(first) != null && Editing.sibling(view.row(first), true) == null;
    }

    public boolean IIsTextStateApplied(String name) {
        return view.around(first, name) != null;
    }
}
