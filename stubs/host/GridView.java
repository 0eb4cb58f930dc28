// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import RalneVio.SPYViewModes;
import java.util.LinkedHashSet;
import java.util.Set;
import org.w3c.dom.Node;

/** A document's grid view, its focus and selection. */
public class GridView extends HostObject {
    final Doc doc;
    final Set<Node> selected = new LinkedHashSet<>();
    Data focus;

    GridView(Doc doc) {
        this.doc = doc;
    }

    public boolean IGetIsVisible() {
        return doc.viewMode == SPYViewModes.spyViewGrid;
    }

    public void ISetFocus(Data data) {
        focus = data;
    }

    public Data IGetCurrentFocus() {
        return focus;
    }

    public void ISelect(Data data) {
        selected.add(data.node);
    }

    public void IDeselect(Data data) {
        selected.remove(data.node);
    }

    /** The text of the selected nodes within a node, in document order. */
    String marked(Node n) {
        if (selected.contains(n))
            return Doc.serialize(n);
        StringBuilder s = new StringBuilder();
        for (int i = 0; n.getAttributes() != null && i < n.getAttributes().getLength(); i++)
            s.append(marked(n.getAttributes().item(i)));
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            s.append(marked(c));
        return s.toString();
    }
}
