// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

/** An editor view's selection, as text nodes and positions in them. */
public class Selection extends HostObject {
    final Data start, end;
    final long startPosition, endPosition;

    Selection(Editing view) {
        start = view.textNode(view.first, false);
        startPosition = view.textOffset(view.first, false);
        end = view.textNode(view.last, true);
        endPosition = view.textOffset(view.last, true);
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
