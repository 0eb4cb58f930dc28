// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * One node of a document's tree, with the current-child cursor of its child navigation. Kinds are
 * the org.w3c.dom node type numbers.
 */
public class Data extends HostObject {
    final Doc doc;
    Node node;
    List<Node> children = List.of();
    int next;
    Node current;

    Data(Doc doc, Node node) {
        this.doc = doc;
        this.node = node;
    }

    /** The node's children of a kind: attributes are the children of kind 2, kind 0 is every kind. */
    List<Node> children(long kind) {
        List<Node> all = new ArrayList<>();
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; attributes != null && i < attributes.getLength(); i++)
            all.add(attributes.item(i));
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
            all.add(c);
        all.removeIf(n -> kind != 0 && n.getNodeType() != kind);
        return all;
    }

    /** A change of the node: when it lies in the document's tree, the document's text follows. */
    void changed() {
        if (attached())
            doc.treeChanged();
    }

    /** Whether the node lies in its document's tree. */
    boolean attached() {
        Node n = node;
        while (n != null && n != doc.tree)
            n = n instanceof Attr ? ((Attr) n).getOwnerElement() : n.getParentNode();
        return n != null;
    }

    void add(Data child, Node before) {
        if (child.node instanceof Attr)
            ((Element) node).setAttributeNodeNS((Attr) child.node);
        else
            node.insertBefore(child.node, before);
        changed();
    }

    public void IAppendChild(Data child) {
        add(child, null);
    }

    public void IInsertChild(Data child) {
        add(child, current != null && !(current instanceof Attr) ? current : node.getFirstChild());
    }

    public Data IGetFirstChild(long kind) {
        children = children(kind);
        next = 0;
        return IGetNextChild();
    }

    public Data IGetNextChild() {
        current = next < children.size() ? children.get(next++) : null;
        return doc.data(current);
    }

    public Data IGetCurrentChild() {
        return doc.data(current);
    }

    public void IEraseCurrentChild() {
        if (current instanceof Attr)
            ((Attr) current).getOwnerElement().removeAttributeNode((Attr) current);
        else if (current != null)
            node.removeChild(current);
        current = null;
        changed();
    }

    public void IEraseAllChildren() {
        for (Node c : children(0))
            if (c instanceof Attr)
                ((Element) node).removeAttributeNode((Attr) c);
            else
                node.removeChild(c);
        current = null;
        changed();
    }

    public boolean IGetHasChildren() {
        return node.hasChildNodes() || node.hasAttributes();
    }

    public boolean IGetMayHaveChildren() {
        return node instanceof Element || node instanceof Document;
    }

    public boolean IIsSameNode(Data other) {
        return other != null && other.node == node;
    }

    public long IGetKind() {
        return node.getNodeType();
    }

    public String IGetName() {
        return node.getNodeName().startsWith("#") ? "" : node.getNodeName();
    }

    public void ISetName(String name) {
        if (node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) {
            Node renamed = node.getOwnerDocument().createProcessingInstruction(name, node.getNodeValue());
            if (node.getParentNode() != null)
                node.getParentNode().replaceChild(renamed, node);
            doc.nodes.remove(node);
            doc.nodes.put(renamed, this);
            node = renamed;
        } else if (node instanceof Element || node instanceof Attr)
            node.getOwnerDocument().renameNode(node, node.getNamespaceURI(), name);
        changed();
    }

    public Data IGetParent() {
        return doc.data(node instanceof Attr ? ((Attr) node).getOwnerElement() : node.getParentNode());
    }

    /** An element's own text (its text children), or another node's value. */
    static String text(Node n) {
        if (!(n instanceof Element))
            return n.getNodeValue() == null ? "" : n.getNodeValue();
        StringBuilder s = new StringBuilder();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == Node.TEXT_NODE)
                s.append(c.getNodeValue());
        return s.toString();
    }

    public String IGetTextValue() {
        return text(node);
    }

    public void ISetTextValue(String value) {
        if (node instanceof Element) {
            for (Node c : children(Node.TEXT_NODE))
                node.removeChild(c);
            node.appendChild(node.getOwnerDocument().createTextNode(value));
        } else
            node.setNodeValue(value);
        changed();
    }
}
