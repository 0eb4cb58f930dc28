// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * A document's text content, the text of its nodes in document order without markup. The editing
 * views count positions in it from 0.
 */
class Content {
    final List<Text> texts = new ArrayList<>();
    final List<Integer> offsets = new ArrayList<>();
    final StringBuilder string = new StringBuilder();
    final Element root;

    Content(Document tree) {
        root = tree.getDocumentElement();
        collect(root);
    }

    void collect(Node n) {
        if (n instanceof Text) {
            texts.add((Text) n);
            offsets.add(string.length());
            string.append(n.getNodeValue());
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            collect(c);
    }

    int length() {
        return string.length();
    }

    long inside(long position) {
        return Math.max(0, Math.min(position, length()));
    }

    /** Where a node's text begins: the length of the text that comes before it. */
    int offset(Node n) {
        int at = 0;
        for (Text t : texts)
            if (t != n && (t.compareDocumentPosition(n) & Node.DOCUMENT_POSITION_FOLLOWING) != 0
                    && (t.compareDocumentPosition(n) & Node.DOCUMENT_POSITION_CONTAINS) == 0)
                at += t.getLength();
        return at;
    }

    /** Where a node's text ends: the length of the text that comes before it or lies in it. */
    int end(Node n) {
        int at = 0;
        for (Text t : texts)
            if (t == n || (t.compareDocumentPosition(n) & (Node.DOCUMENT_POSITION_FOLLOWING | Node.DOCUMENT_POSITION_CONTAINS)) != 0)
                at += t.getLength();
        return at;
    }

    /** The index of the text node holding a position: the one it lies in, else one ending there. */
    int at(long position) {
        return at(position, false);
    }

    /** The same, or as the end of a span: the node whose text it ends, else one starting there. */
    int at(long position, boolean asEnd) {
        int found = -1;
        for (int i = 0; i < texts.size(); i++) {
            int start = offsets.get(i), end = start + texts.get(i).getLength();
            if (asEnd ? start < position && position <= end : start <= position && position < end)
                return i;
            if (start <= position && position <= end && (found < 0 || !asEnd))
                found = i;
        }
        return found;
    }

    Node node(long position) {
        int i = at(position);
        return i < 0 ? null : texts.get(i);
    }

    String text(long from, long till) {
        return string.substring((int) inside(from), (int) Math.max(inside(from), inside(till)));
    }

    /** Replaces the text between two positions: the first node touched takes the new text. */
    void replace(long from, long till, String s) {
        int first = at(from);
        if (first < 0) {
            root.appendChild(root.getOwnerDocument().createTextNode(s));
            return;
        }
        for (int i = first; i < texts.size() && (i == first || offsets.get(i) < till); i++) {
            Text t = texts.get(i);
            int o = offsets.get(i);
            String data = t.getData();
            String tail = till - o < data.length() ? data.substring((int) Math.max(0, till - o)) : "";
            t.setData(i == first ? data.substring(0, (int) (from - o)) + s + tail : tail);
        }
    }
}
