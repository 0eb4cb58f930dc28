// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

/** An editor view's selection, as text nodes and positions in them. */
public class Selection extends HostObject {
    final Data start, end;
    final long startPosition, endPosition;

    Selection(Doc doc, Content c, long first, long last) {
        start = doc.data(c.node(first));
        int at = c.at(last, true);
        end = at < 0 ? null : doc.data(c.texts.get(at));
        startPosition = start == null ? 0 : first - c.offsets.get(c.at(first));
        endPosition = end == null ? 0 : last - c.offsets.get(at);
    }

    public Data IGetStart() {
        return start;
    }

    public long IGetStartTextPosition() {
        return startPosition;
    }

    public Data IGetEnd() {
        return end;
    }

    public long IGetEndTextPosition() {
        return endPosition;
    }
}
