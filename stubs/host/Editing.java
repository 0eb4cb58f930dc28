// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

/**
 * What both editing views share. A selection of two positions in the document's text content, the
 * application's clipboard of text, undo and redo of the view's own changes, and rows: repeated
 * sibling elements of one name. Units and actions are the stand-in's own numbers (see the README).
 */
class Editing extends HostObject {
    static final int CHARACTER = 0, WORD = 1, NODE = 2, DOCUMENT = 3;
    static final int INSERT = 0, APPEND = 1, WRAP = 2, REMOVE = 3;
    static final int ROW_APPEND = 0, ROW_INSERT = 1, ROW_DUPLICATE = 2, ROW_DELETE = 3, ROW_UP = 4, ROW_DOWN = 5;

    final Doc doc;
    long first, last;
    final Deque<String> undo = new ArrayDeque<>(), redo = new ArrayDeque<>();

    Editing(Doc doc) {
        this.doc = doc;
    }

    Content content() {
        return new Content(doc.tree);
    }

    /** Runs a change of the tree as one step that can be undone; the document's text follows. */
    boolean change(Runnable edit) {
        undo.push(doc.text);
        redo.clear();
        edit.run();
        doc.treeChanged();
        return true;
    }

    boolean step(Deque<String> from, Deque<String> to) {
        if (from.isEmpty())
            return false;
        to.push(doc.text);
        doc.setText(from.pop());
        return true;
    }

    String text(long from, long till) {
        return content().text(from, till);
    }

    boolean replace(long from, long till, String s) {
        Content c = content();
        return change(() -> c.replace(c.inside(from), Math.max(c.inside(from), c.inside(till)), s));
    }

    boolean copy(long from, long till) {
        if (from >= till)
            return false;
        doc.app.clipboard = text(from, till);
        return true;
    }

    boolean cut(long from, long till) {
        return copy(from, till) && replace(from, till, "");
    }

    boolean paste(long from, long till) {
        return doc.app.clipboard != null && replace(from, till, doc.app.clipboard);
    }

    /** The text node holding a position (as a span's end, the node whose text it ends). */
    Data textNode(long position, boolean asEnd) {
        Content c = content();
        int at = c.at(position, asEnd);
        return at < 0 ? null : doc.data(c.texts.get(at));
    }

    /** A position's offset within the text node holding it. */
    long textOffset(long position, boolean asEnd) {
        Content c = content();
        int at = c.at(position, asEnd);
        return at < 0 ? 0 : position - c.offsets.get(at);
    }

    /** The element holding a position. */
    Element element(long position) {
        Node n = content().node(position);
        return n == null ? doc.tree.getDocumentElement() : (Element) n.getParentNode();
    }

    /** The nearest element of a name around a position, or null. */
    Element around(long position, String name) {
        for (Node n = element(position); n instanceof Element; n = n.getParentNode())
            if (n.getNodeName().equals(name))
                return (Element) n;
        return null;
    }

    boolean inOneNode(long from, long till) {
        Content c = content();
        int i = c.at(from);
        return i >= 0 && from <= till && till <= c.offsets.get(i) + c.texts.get(i).getLength();
    }

    /** Wraps the text between two positions of one text node in a new element. */
    boolean wrap(long from, long till, String name) {
        if (from >= till || !inOneNode(from, till))
            return false;
        Content c = content();
        Text t = c.texts.get(c.at(from));
        int offset = c.offsets.get(c.at(from));
        return change(() -> {
            Text middle = t.splitText((int) (from - offset));
            middle.splitText((int) (till - from));
            Element e = doc.tree.createElementNS(null, name);
            t.getParentNode().replaceChild(e, middle);
            e.appendChild(middle);
        });
    }

    static Element sibling(Node n, boolean next) {
        for (Node s = next ? n.getNextSibling() : n.getPreviousSibling(); s != null;
                s = next ? s.getNextSibling() : s.getPreviousSibling())
            if (s.getNodeName().equals(n.getNodeName()))
                return (Element) s;
        return null;
    }

    /** The row at a position: the nearest element around it that has a same-named sibling. */
    Element row(long position) {
        for (Node n = element(position); n instanceof Element && n != doc.tree.getDocumentElement(); n = n.getParentNode())
            if (sibling(n, true) != null || sibling(n, false) != null)
                return (Element) n;
        return null;
    }

    boolean canRow(long position, int op) {
        Element r = row(position);
        return r != null && (op == ROW_UP ? sibling(r, false) != null : op != ROW_DOWN || sibling(r, true) != null);
    }

    boolean row(long position, int op) {
        if (!canRow(position, op))
            return false;
        Element r = row(position);
        Node parent = r.getParentNode();
        return change(() -> {
            Element last = r;
            while (sibling(last, true) != null)
                last = sibling(last, true);
            if (op == ROW_APPEND)
                parent.insertBefore(empty(r), last.getNextSibling());
            else if (op == ROW_INSERT)
                parent.insertBefore(empty(r), r);
            else if (op == ROW_DUPLICATE)
                parent.insertBefore(r.cloneNode(true), r.getNextSibling());
            else if (op == ROW_DELETE)
                parent.removeChild(r);
            else if (op == ROW_UP)
                parent.insertBefore(r, sibling(r, false));
            else
                parent.insertBefore(sibling(r, true), r);
        });
    }

    /** A copy of a row with its texts emptied. */
    static Node empty(Element row) {
        Element copy = (Element) row.cloneNode(true);
        NodeList all = copy.getElementsByTagName("*");
        for (int i = -1; i < all.getLength(); i++)
            for (Node c = (i < 0 ? copy : all.item(i)).getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Text)
                    ((Text) c).setData("");
        return copy;
    }

    /** The element names the document uses. */
    TreeSet<String> names() {
        TreeSet<String> names = new TreeSet<>();
        NodeList all = doc.tree.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++)
            names.add(all.item(i).getNodeName());
        return names;
    }

    boolean canAct(long from, long till, long action, String name) {
        if (!names().contains(name))
            return false;
        Element root = doc.tree.getDocumentElement(), around = around(from, name);
        return action == INSERT || action == APPEND ? element(from) != root
            : action == WRAP ? from < till && inOneNode(from, till)
            : action == REMOVE && around != null && around != root;
    }

    /** Inserts a new element before the one at a position, appends one after its siblings, wraps or removes one. */
    boolean act(long from, long till, long action, String name) {
        if (!canAct(from, till, action, name))
            return false;
        if (action == WRAP)
            return wrap(from, till, name);
        Element e = action == REMOVE ? around(from, name) : element(from);
        return change(() -> {
            if (action == REMOVE)
                e.getParentNode().removeChild(e);
            else
                e.getParentNode().insertBefore(doc.tree.createElementNS(null, name), action == INSERT ? e : null);
        });
    }

    /** The next or previous element in document order, or null. */
    Element next(Node from, boolean forward) {
        TreeWalker w = ((DocumentTraversal) doc.tree).createTreeWalker(doc.tree, NodeFilter.SHOW_ELEMENT, null, true);
        w.setCurrentNode(from);
        return (Element) (forward ? w.nextNode() : w.previousNode());
    }

    /** The spans of a unit over the text content, in order. */
    List<long[]> spans(long unit) {
        Content c = content();
        List<long[]> spans = new ArrayList<>();
        if (unit == CHARACTER)
            for (int i = 0; i < c.length(); i++)
                spans.add(new long[] {i, i + 1});
        else if (unit == WORD)
            for (Matcher m = Pattern.compile("\\w+").matcher(c.string); m.find();)
                spans.add(new long[] {m.start(), m.end()});
        else if (unit == NODE)
            for (int i = 0; i < c.texts.size(); i++) {
                if (c.texts.get(i).getLength() > 0)
                    spans.add(new long[] {c.offsets.get(i), c.offsets.get(i) + c.texts.get(i).getLength()});
            }
        else
            spans.add(new long[] {0, c.length()});
        return spans;
    }

    /** The position count units away from a position (back when negative): a unit's start or the end; -1 past them. */
    long go(long unit, long count, long from) {
        TreeSet<Long> stops = new TreeSet<>();
        for (long[] s : spans(unit))
            stops.add(s[0]);
        stops.add((long) content().length());
        Long p = from;
        for (long n = 0; n < Math.abs(count) && p != null; n++)
            p = count > 0 ? stops.higher(p) : stops.lower(p);
        return p == null ? -1 : p;
    }
}
