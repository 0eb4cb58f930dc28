package host;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the host application (test code only): one document. Its text and its tree
 * (org.w3c.dom) are kept in step: new text rebuilds the tree, a tree change rewrites the text.
 */
public class Doc extends HostObject {
    static final Pattern DECLARATION = Pattern.compile("^\\s*<\\?xml[^>]*?encoding\\s*=\\s*[\"']([^\"']+)[\"']");

    final App app;
    final String type;
    final String title;
    String text;
    String path;
    String encoding;
    boolean modified;
    Document tree;

    Doc(App app, String text, String type) {
        this.app = app;
        this.type = type;
        this.title = "Untitled" + ++app.untitled + "." + type;
        setText(text);
        modified = false;
    }

    static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Decodes a file's bytes in the encoding its XML declaration names, else UTF-8. */
    static String decode(byte[] bytes) {
        Matcher m = DECLARATION.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        return new String(bytes, m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8);
    }

    static Document parse(String text) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder b = f.newDocumentBuilder();
            b.setErrorHandler(new DefaultHandler() {
                @Override
                public void fatalError(SAXParseException e) throws SAXParseException {
                    throw e;
                }
            });
            return b.parse(new InputSource(new StringReader(text)));
        } catch (Exception e) {
            return null;
        }
    }

    /** New text: marks the document modified and rebuilds the tree (null when not well-formed). */
    void setText(String t) {
        text = t;
        modified = true;
        Matcher m = DECLARATION.matcher(t);
        if (m.find())
            encoding = m.group(1);
        else if (encoding == null)
            encoding = "UTF-8";
        tree = parse(t);
    }

    /** A tree change: rewrites the text from the tree, keeping the XML declaration. */
    void treeChanged() {
        LSSerializer s = ((DOMImplementationLS) tree.getImplementation()).createLSSerializer();
        s.getDomConfig().setParameter("xml-declaration", false);
        Matcher m = Pattern.compile("^\\s*<\\?xml[^>]*\\?>").matcher(text);
        text = (m.find() ? m.group() + "\n" : "") + s.writeToString(tree);
        modified = true;
    }

    void write(Path p) {
        try {
            Files.write(p, text.getBytes(Charset.forName(encoding)));
            path = p.toAbsolutePath().toString();
            modified = false;
        } catch (IOException | RuntimeException e) {
            app.warn(App.WRITE_FAILED, "Can't write " + p + ": " + e);
        }
    }

    public App IGetApplication() {
        return app;
    }

    public Docs IGetParent() {
        return app.documents;
    }

    public String IGetPathName() {
        return path == null ? "" : path;
    }

    public void ISetPathName(String p) {
        path = Path.of(p).toAbsolutePath().toString();
    }

    public String IGetFullName() {
        return IGetPathName();
    }

    public void ISetFullName(String p) {
        ISetPathName(p);
    }

    public String IGetName() {
        return path == null ? "" : Path.of(path).getFileName().toString();
    }

    public String IGetPath() {
        return path == null ? "" : Path.of(path).getParent().toString();
    }

    public String IGetTitle() {
        return path == null ? title : IGetName();
    }

    public String IGetEncoding() {
        return encoding;
    }

    public void ISetEncoding(String e) {
        encoding = e;
    }

    public boolean IIsModified() {
        return modified;
    }

    public boolean IGetSaved() {
        return !modified;
    }

    public void ISave() {
        if (path == null)
            app.warn(App.WRITE_FAILED, "The document " + title + " has no path");
        else
            write(Path.of(path));
    }

    public void ISaveAs(String p) {
        write(Path.of(p));
    }

    public void ISaveToURL(String url, String user, String password) {
        Path p = app.file(url);
        if (p != null)
            try {
                Files.write(p, text.getBytes(Charset.forName(encoding)));
            } catch (IOException e) {
                app.warn(App.URL_FAILED, "Can't write " + url + ": " + e);
            }
    }

    public void IClose(boolean discard) {
        if (!discard && modified && path != null)
            ISave();
        app.documents.remove(this);
    }

    public void ISetActiveDocument() {
        app.documents.active = this;
    }

    public String IGetAsXMLString() {
        return text;
    }

    public void ISetAsXMLString(String t) {
        setText(t);
    }

    public boolean IUpdateXMLData() {
        tree = parse(text);
        return tree != null;
    }

    public void IStartChanges() {
    }

    public void IEndChanges() {
    }

    public void IUpdateViews() {
    }
}
