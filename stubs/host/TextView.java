// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

/**
 * A view over a document's text, character positions from 0 and lines from 1. Its edits are the
 * document's.
 */
public class TextView extends HostObject {
    final Doc doc;
    long start, end;

    TextView(Doc doc) {
        this.doc = doc;
    }

    /** A position kept inside the text. */
    long inside(long position) {
        return Math.max(0, Math.min(position, doc.text.length()));
    }

    void replace(long from, long till, String s) {
        from = inside(from);
        till = Math.max(from, inside(till));
        doc.setText(doc.text.substring(0, (int) from) + s + doc.text.substring((int) till));
    }

    public Doc IGetParent() {
        return doc;
    }

    public App IGetApplication() {
        return doc.app;
    }

    public long ILength() {
        return doc.text.length();
    }

    public long ILineCount() {
        return doc.text.split("\n", -1).length;
    }

    public long ILineFromPosition(long position) {
        return doc.text.substring(0, (int) inside(position)).split("\n", -1).length;
    }

    /** The position where a line starts; past the last line, the end of the text. */
    public long IPositionFromLine(long line) {
        int at = 0;
        for (long l = 1; l < line; l++) {
            at = doc.text.indexOf('\n', at) + 1;
            if (at == 0)
                return doc.text.length();
        }
        return at;
    }

    /** A line's length without its line break; 0 for a line that isn't there. */
    public long ILineLength(long line) {
        String[] lines = doc.text.split("\n", -1);
        return line >= 1 && line <= lines.length ? lines[(int) line - 1].length() : 0;
    }

    public String IGetText() {
        return doc.text;
    }

    public void ISetText(String text) {
        doc.setText(text);
    }

    public String IGetRangeText(long from, long till) {
        from = inside(from);
        return doc.text.substring((int) from, (int) Math.max(from, inside(till)));
    }

    public void IReplaceText(long from, long till, String text) {
        replace(from, till, text);
    }

    public void ISelectText(long from, long till) {
        start = inside(from);
        end = Math.max(start, inside(till));
    }

    public long IGetSelectionStart() {
        return inside(start);
    }

    public void ISetSelectionStart(long position) {
        ISelectText(position, end);
    }

    public long IGetSelectionEnd() {
        return inside(end);
    }

    public void ISetSelectionEnd(long position) {
        ISelectText(start, position);
    }

    public String IGetSelText() {
        return IGetRangeText(start, end);
    }

    /** Replaces the selection; the caret follows the new text. */
    public void ISetSelText(String text) {
        replace(start, end, text);
        start = end = inside(start) + text.length();
    }

    public void IMoveCaret(long diff) {
        start = end = inside(IGetSelectionEnd() + diff);
    }

    public void IGoToLineChar(long line, long character) {
        start = end = inside(IPositionFromLine(line) + character);
    }
}
