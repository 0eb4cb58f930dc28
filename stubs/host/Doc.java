// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import RalneVio.SPYDialogAction;
import RalneVio.SPYViewModes;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * One document. Its text and its tree (org.w3c.dom) are kept in step: new well-formed text rebuilds
 * the tree, a tree change rewrites the text.
 */
public class Doc extends HostObject {
    static final String XMLNS = "http://www.w3.org/2000/xmlns/";
    static final Pattern DECLARATION = Pattern.compile("^\\s*<\\?xml\\s[^>]*?encoding\\s*=\\s*[\"']([^\"']+)[\"']"),
        XML_DECLARATION = Pattern.compile("^\\s*<\\?xml\\s[^>]*\\?>");

    final App app;
    final String type;
    final String title;
    String text;
    String path;
    String encoding;
    boolean modified;
    Document tree;
    final Map<Node, Data> nodes = new IdentityHashMap<>();
    long viewMode = SPYViewModes.spyViewText;
    final GridView grid = new GridView(this);
    final TextView textView = new TextView(this);
    final DocEditView docEditView = new DocEditView(this);
    final AuthenticView authenticView = new AuthenticView(this);
    String[] suggestions = {};
    Boolean externalValid;
    String xslfo;

    Doc(App app, String text, String type) {
        this.app = app;
        this.type = type;
        this.title = "Untitled" + ++app.untitled + "." + type;
        setText(text);
        modified = false;
    }

    static String readOrEmpty(String file) {
        try {
            return decode(Files.readAllBytes(Path.of(file)));
        } catch (IOException e) {
            return "";
        }
    }

    static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * Decodes a file's bytes: UTF-16 or UTF-8 when a byte order mark or the first character's bytes say
     * so, else in the encoding its XML declaration names, else UTF-8. A byte order mark is no part of the
     * text.
     */
    static String decode(byte[] bytes) {
        String probe = new String(bytes, StandardCharsets.ISO_8859_1);
        Charset c = probe.startsWith("\u00FE\u00FF") || probe.startsWith("\0<") ? StandardCharsets.UTF_16BE
            : probe.startsWith("\u00FF\u00FE") || probe.startsWith("<\0") ? StandardCharsets.UTF_16LE
            : probe.startsWith("\u00EF\u00BB\u00BF") ? StandardCharsets.UTF_8 : charset(probe);
        String text = new String(bytes, c);
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /** The encoding a text's XML declaration names, else UTF-8. */
    static Charset charset(String text) {
        Matcher m = DECLARATION.matcher(text);
        return m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8;
    }

    static Document empty() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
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
            Document d = b.parse(new InputSource(new StringReader(text)));
            d.setStrictErrorChecking(false);
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    /** New text: marks the document modified; the tree follows when the text is well-formed. */
    void setText(String t) {
        text = t;
        modified = true;
        Matcher m = DECLARATION.matcher(t);
        if (m.find())
            encoding = m.group(1);
        else if (encoding == null)
            encoding = "UTF-8";
        follow();
    }

    /** The tree follows the text when the text is well-formed; gives whether it is. */
    boolean follow() {
        Document d = parse(text);
        if (d != null) {
            tree = d;
            nodes.clear();
        }
        return d != null;
    }

    /** The one stand-in object of a node of this document (null for none). */
    Data data(Node n) {
        return n == null ? null : nodes.computeIfAbsent(n, k -> new Data(this, k));
    }

    /** A tree change: rewrites the text from the tree, keeping the XML declaration. */
    void treeChanged() {
        Matcher m = XML_DECLARATION.matcher(text);
        text = (m.find() ? m.group() + "\n" : "") + serialize(tree);
        modified = true;
    }

    /** The XML text of a node, without an XML declaration and with names as they are. */
    static String serialize(Node n) {
        if (n instanceof Attr)
            return ((Attr) n).getName() + "=\"" + ((Attr) n).getValue().replace("&", "&amp;").replace("\"", "&quot;")
                .replace("<", "&lt;") + "\"";
        Document owner = n instanceof Document ? (Document) n : n.getOwnerDocument();
        LSSerializer s = ((DOMImplementationLS) owner.getImplementation()).createLSSerializer();
        s.getDomConfig().setParameter("xml-declaration", false);
        s.getDomConfig().setParameter("well-formed", false);
        return s.writeToString(n);
    }

    /**
     * The text in the document's encoding, so that it reads back the same: its XML declaration names
     * that encoding, and one is added where the text has none and the encoding isn't UTF-8.
     */
    byte[] bytes() {
        Charset charset = Charset.forName(encoding);
        Matcher m = XML_DECLARATION.matcher(text);
        boolean declared = m.find();
        if (!declared && charset.equals(StandardCharsets.UTF_8))
            return text.getBytes(charset);
        String head = (declared ? m.group() : "<?xml version=\"1.0\"?>\n").replaceFirst("\\s+encoding\\s*=\\s*[\"'][^\"']*[\"']", "")
            .replaceFirst("version\\s*=\\s*[\"'][^\"']*[\"']", "$0 encoding=\"" + encoding + "\"");
        return (head + text.substring(declared ? m.end() : 0)).getBytes(charset);
    }

    /** Whether a URL or path is an http or https URL. */
    static boolean http(String url) {
        return url.matches("(?i)https?://.*");
    }

    /** Writes the text to an http URL with PUT, as OpenURL reads one with GET; gives whether the server took it. */
    boolean put(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(bytes());
            }
            if (c.getResponseCode() / 100 != 2)
                throw new IOException("HTTP status " + c.getResponseCode());
            return true;
        } catch (IOException e) {
            app.warn(App.URL_FAILED, "Can't write " + url + ": " + e);
            return false;
        }
    }

    void write(Path p) {
        try {
            Files.write(p, bytes());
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
        return path == null ? "" : http(path) ? path.substring(0, path.lastIndexOf('/')) : Path.of(path).getParent().toString();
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
        else if (http(path)) {
            if (put(path))
                modified = false;
        } else
            write(Path.of(path));
    }

    public void ISaveAs(String p) {
        write(Path.of(p));
    }

    public void ISaveToURL(String url, String user, String password) {
        if (http(url)) {
            put(url);
            return;
        }
        Path p = app.file(url);
        if (p != null)
            try {
                Files.write(p, bytes());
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

    public Data IGetRootElement() {
        return data(tree);
    }

    public Data IGetDataRoot() {
        return tree == null ? null : data(tree.getDocumentElement());
    }

    public Data ICreateChild(long kind) {
        Node n = kind == Node.ELEMENT_NODE ? tree.createElementNS(null, "element")
            : kind == Node.ATTRIBUTE_NODE ? tree.createAttributeNS(null, "attribute")
            : kind == Node.TEXT_NODE ? tree.createTextNode("")
            : kind == Node.CDATA_SECTION_NODE ? tree.createCDATASection("")
            : kind == Node.PROCESSING_INSTRUCTION_NODE ? tree.createProcessingInstruction("pi", "")
            : kind == Node.COMMENT_NODE ? tree.createComment("") : null;
        return data(n);
    }

    public void IAssignSchema(String file, boolean dialog) {
        file = app.answer(dialog, file);
        if (file == null || tree == null)
            return;
        Document schema = parse(readOrEmpty(file));
        String namespace = schema == null ? "" : schema.getDocumentElement().getAttribute("targetNamespace");
        Element root = tree.getDocumentElement();
        root.setAttributeNS(XMLNS, "xmlns:xsi", Check.XSI);
        if (namespace.isEmpty())
            root.setAttributeNS(Check.XSI, "xsi:noNamespaceSchemaLocation", file);
        else
            root.setAttributeNS(Check.XSI, "xsi:schemaLocation", namespace + " " + file);
        treeChanged();
    }

    public void IAssignDTD(String file, boolean dialog) {
        file = app.answer(dialog, file);
        if (file == null || tree == null)
            return;
        String root = tree.getDocumentElement().getTagName();
        String t = text.replaceFirst("<!DOCTYPE[^\\[>]*(\\[[\\s\\S]*?\\])?\\s*>\\s*", "");
        Matcher m = Pattern.compile("<" + Pattern.quote(root) + "[\\s/>]").matcher(t);
        m.find();
        setText(t.substring(0, m.start()) + "<!DOCTYPE " + root + " SYSTEM \"" + file + "\">\n" + t.substring(m.start()));
    }

    public boolean IIsValid() throws Exception {
        if (externalValid != null) {
            boolean valid = externalValid;
            externalValid = null;
            return valid;
        }
        return Check.isValid(this);
    }

    public boolean IIsWellFormed(Data data, boolean withChildren) throws Exception {
        return Check.isWellFormed(this, data, withChildren);
    }

    public void ISetExternalIsValid(boolean valid) {
        externalValid = valid;
    }

    public void IAssignXSL(String file, boolean dialog) {
        file = app.answer(dialog, file);
        if (file != null && tree != null)
            Transform.assignXSL(this, file);
    }

    public void IAssignXSLFO(String file, boolean dialog) {
        file = app.answer(dialog, file);
        if (file != null)
            xslfo = file;
    }

    public void ITransformXSL() {
        Transform.xsl(this);
    }

    public void ITransformXSLEx(long action) {
        if (action == SPYDialogAction.spyDialogCancel)
            app.warn(App.CANCELLED, "The transformation was cancelled");
        else
            Transform.xsl(this);
    }

    public void ITransformXSLFO() {
        if (xslfo == null)
            app.warn(App.BAD_INPUT, "No XSL-FO stylesheet is assigned to " + IGetTitle());
        else
            Transform.xsl(this, xslfo, "fo");
    }

    public void IExecuteXQuery(String source) {
        Transform.xquery(this, source);
    }

    public boolean IUpdateXMLData() {
        return follow();
    }

    public long IGetCurrentViewMode() {
        return viewMode;
    }

    /** Switches the view, except to a schema, WSDL or ZIP view of a document that isn't one. */
    public boolean ISwitchViewMode(long mode) {
        String namespace = tree == null ? "" : String.valueOf(tree.getDocumentElement().getNamespaceURI());
        if (mode < SPYViewModes.spyViewGrid || mode > SPYViewModes.spyViewEditionInfo
                || mode == SPYViewModes.spyViewSchema && !namespace.equals(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                || mode == SPYViewModes.spyViewWSDL && !namespace.equals("http://schemas.xmlsoap.org/wsdl/")
                || mode == SPYViewModes.spyViewZIP && !type.equalsIgnoreCase("zip"))
            return false;
        viewMode = mode;
        return true;
    }

    public GridView IGetGridView() {
        return grid;
    }

    public DocEditView IGetDocEditView() {
        return docEditView;
    }

    public AuthenticView IGetAuthenticView() {
        return authenticView;
    }

    public TextView IGetTextView() {
        return textView;
    }

    public ElementList IGetExportElementList(Data from, HostObject settings) {
        return Transfer.exportList(from.node, settings);
    }

    public void IExportToText(Data from, HostObject export, HostObject text) {
        Transfer.exportText(app, from.node, export, text);
    }

    public void IExportToDatabase(Data from, HostObject export, HostObject db) {
        Database.export(app, from.node, export, db);
    }

    /** Opens a generated text as a new document, written to a path when one is given. */
    Doc opened(String generated, String kind, String to) {
        Doc d = app.documents.add(new Doc(app, generated, kind));
        if (to != null && !to.isEmpty())
            d.write(Path.of(to));
        return d;
    }

    Doc generate(long format, long valuesList, long detection, Dialog dlg, String to) {
        if (tree == null || Schemas.isSchema(this))
            return app.warn(App.BAD_INPUT, IGetTitle() + " is not an XML instance");
        return opened(Schemas.generate(tree, format, valuesList, detection, dlg), format == Schemas.DTD ? "dtd" : "xsd", to);
    }

    public void IGenerateDTDOrSchema(long format, int valuesList, long detection, long frequentElements) {
        generate(format, valuesList, detection, null, null);
    }

    public Doc IGenerateDTDOrSchemaEx(Dialog dlg) {
        if (Documentation.cancelled(app, dlg, "OutputPathDialogAction"))
            return null;
        return generate(dlg.num("DTDSchemaFormat"), dlg.num("ValueList"), dlg.num("TypeDetection"), dlg, dlg.str("OutputPath"));
    }

    /** Turns this XML Schema into a DTD, or this DTD into an XML Schema. */
    Doc convert(long format, String to) {
        if (format == Schemas.DTD && Schemas.isSchema(this))
            return opened(Schemas.schemaToDtd(tree), "dtd", to);
        if (format == Schemas.XSD && tree == null && text.contains("<!ELEMENT"))
            return opened(Schemas.dtdToSchema(text), "xsd", to);
        return app.warn(App.BAD_INPUT, IGetTitle() + " can't be converted to format " + format);
    }

    public void IConvertDTDOrSchema(long format, long frequentElements) {
        convert(format, null);
    }

    public Doc IConvertDTDOrSchemaEx(long format, long frequentElements, String outputPath, long action) {
        if (action == SPYDialogAction.spyDialogCancel)
            return app.warn(App.CANCELLED, "The conversion was cancelled");
        return convert(format, outputPath);
    }

    public Doc IGenerateSampleXML(Dialog dlg) {
        if (!Schemas.isSchema(this))
            return app.warn(App.BAD_INPUT, IGetTitle() + " is not an XML Schema");
        if (Documentation.cancelled(app, dlg, "OptionsDialogAction"))
            return null;
        Document sample = Schemas.sample(this, dlg);
        if (sample == null)
            return app.warn(App.BAD_INPUT, "The schema declares no element " + dlg.str("LocalNameOfRootElement"));
        return opened(serialize(sample), "xml", null);
    }

    public void IGenerateSchemaDocumentation(Dialog dlg) throws IOException {
        Documentation.schema(this, dlg);
    }

    public void IGenerateWSDLDocumentation(Dialog dlg) {
        Documentation.wsdl(this, dlg);
    }

    public void ICreateSchemaDiagram(long kind, String name, String file) throws IOException {
        Documentation.createDiagram(this, kind, name, file);
    }

    public void IGenerateProgramCode(Dialog dlg) {
        CodeGenerator.generate(this, dlg);
    }

    public String ISaveInString(Data data, boolean marked) {
        return marked ? grid.marked(data.node) : serialize(data.node);
    }

    public String[] IGetSuggestions() {
        return suggestions == null ? null : suggestions.clone();
    }

    public void ISetSuggestions(String[] list) {
        suggestions = list == null ? null : list.clone();
    }

    public void ISetSelection(String value) {
        textView.ISetSelText(value);
    }

    public void IStartChanges() {
    }

    public void IEndChanges() {
    }

    public void IUpdateViews() {
    }
}
