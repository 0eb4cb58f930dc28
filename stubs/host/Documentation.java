// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import RalneVio.SPYDialogAction;
import RalneVio.SPYImageKind;
import RalneVio.SPYSchemaDocumentationFormat;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Schema and WSDL documentation as an HTML page or a plain RTF file, and schema diagrams drawn as
 * labelled boxes with java.awt (headless), the stand-in of a renderer.
 */
class Documentation {
    static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";
    /** The global schema components: the Include flag, the component kind and its label. */
    static final String[][] KINDS = {{"IncludeGlobalElements", "element", "Element"}, {"IncludeComplexTypes", "complexType", "Complex type"},
        {"IncludeSimpleTypes", "simpleType", "Simple type"}, {"IncludeGroups", "group", "Group"},
        {"IncludeAttributeGroups", "attributeGroup", "Attribute group"}, {"IncludeGlobalAttributes", "attribute", "Attribute"},
        {"IncludeRedefines", "redefine", "Redefine"}};

    final boolean html;
    final StringBuilder out = new StringBuilder();

    Documentation(long format, String title) {
        html = format == SPYSchemaDocumentationFormat.spySchemaDoc_HTML;
        out.append(html ? "<html><head><title>" + text(title) + "</title></head><body>\n<h1>" + text(title) + "</h1>\n"
            : "{\\rtf1\\ansi {\\b\\fs32 " + text(title) + "}\\par\n");
    }

    String text(String s) {
        return html ? s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            : s.replace("\\", "\\\\").replace("{", "\\{").replace("}", "\\}").replace("\n", "\\line ");
    }

    void heading(String s) {
        out.append(html ? "<h2>" + text(s) + "</h2>\n" : "{\\b\\fs28 " + text(s) + "}\\par\n");
    }

    void detail(String label, String value) {
        out.append(html ? "<p><b>" + text(label) + ":</b> " + text(value) + "</p>\n" : "{\\b " + text(label) + ":} " + text(value) + "\\par\n");
    }

    void image(App app, byte[] png, String file, boolean embed) {
        if (!html)
            out.append("{\\pict\\pngblip " + HexFormat.of().formatHex(png) + "}\\par\n");
        else if (embed)
            out.append("<img src=\"data:image/png;base64," + Base64.getEncoder().encodeToString(png) + "\"/>\n");
        else {
            app.writeFile(file, png);
            out.append("<img src=\"" + Path.of(file).getFileName() + "\"/>\n");
        }
    }

    void write(App app, String file) {
        app.writeFile(file, out.append(html ? "</body></html>\n" : "}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static boolean cancelled(App app, Dialog dlg, String... actions) {
        for (String a : actions)
            if (dlg.num(a) == SPYDialogAction.spyDialogCancel) {
                app.warn(App.CANCELLED, "The dialog was cancelled");
                return true;
            }
        return false;
    }

    /** A global component of a schema by name, whatever its kind. */
    static Element component(Doc doc, String name) {
        for (Node n = doc.tree.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getAttribute("name").equals(name))
                return (Element) n;
        return null;
    }

    /** The names of a component's child elements. */
    static List<String> children(Element c) {
        List<Element> particles = new ArrayList<>();
        if (c.getLocalName().equals("element"))
            particles = Schemas.childElements(c);
        else
            for (Element part : c.getLocalName().equals("complexType") ? Schemas.content(c) : Schemas.xs(c, "sequence", "choice", "all"))
                if (!part.getLocalName().equals("attribute"))
                    Schemas.particles(part, particles);
        List<String> names = new ArrayList<>();
        for (Element p : particles)
            names.add(Schemas.name(p));
        return names;
    }

    /** A PNG of a component and its child elements as labelled boxes. */
    static byte[] diagram(String name, List<String> children) throws IOException {
        int height = Math.max(1, children.size()) * 40 + 20;
        BufferedImage image = new BufferedImage(420, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 420, height);
        g.setColor(Color.BLACK);
        g.drawRect(10, height / 2 - 15, 160, 30);
        g.drawString(name, 18, height / 2 + 5);
        for (int i = 0; i < children.size(); i++) {
            g.drawLine(170, height / 2, 250, 25 + i * 40);
            g.drawRect(250, 10 + i * 40, 160, 30);
            g.drawString(children.get(i), 258, 30 + i * 40);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static void createDiagram(Doc doc, long kind, String name, String file) throws IOException {
        Element c = Schemas.isSchema(doc) ? component(doc, name) : null;
        if (kind != SPYImageKind.spyImageType_PNG)
            doc.app.warn(App.BAD_INPUT, "The stand-in draws PNG diagrams only");
        else if (c == null)
            doc.app.warn(App.BAD_INPUT, "The schema declares no component " + name);
        else
            doc.app.writeFile(file, diagram(name, children(c)));
    }

    /** The values of the XML Schema elements of a kind within a node. */
    static List<String> values(Element c, String kind, String attribute) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < c.getElementsByTagNameNS(Schemas.XS, kind).getLength(); i++) {
            Element e = (Element) c.getElementsByTagNameNS(Schemas.XS, kind).item(i);
            values.add(attribute == null ? e.getTextContent().trim() : e.getAttribute(attribute));
        }
        return values;
    }

    static void schema(Doc doc, Dialog dlg) throws IOException {
        if (!Schemas.isSchema(doc)) {
            doc.app.warn(App.BAD_INPUT, doc.IGetTitle() + " is not an XML Schema");
            return;
        }
        if (cancelled(doc.app, dlg, "OptionsDialogAction", "OutputFileDialogAction"))
            return;
        Documentation d = new Documentation(dlg.num("OutputFormat"), "Schema " + doc.IGetTitle());
        boolean diagrams = dlg.flag("ShowDiagram") && dlg.num("DiagramFormat") == SPYImageKind.spyImageType_PNG;
        if (dlg.flag("ShowDiagram") && !diagrams)
            doc.app.warn(App.BAD_INPUT, "The stand-in draws PNG diagrams only");
        List<String[]> found = new ArrayList<>();
        for (String[] kind : KINDS)
            for (Element c : dlg.flag(kind[0]) ? Schemas.xs(doc.tree.getDocumentElement(), kind[1]) : List.<Element>of())
                found.add(new String[] {kind[2], c.getAttribute("name")});
        if (dlg.flag("IncludeIndex")) {
            d.heading("Index");
            for (String[] c : found)
                d.detail(c[0], c[1]);
        }
        for (String[] f : found) {
            Element c = component(doc, f[1]);
            d.heading(f[0] + " " + f[1]);
            if (dlg.flag("ShowType"))
                d.detail("Type", c.hasAttribute("type") ? c.getAttribute("type") : String.join(" ", values(c, "extension", "base")));
            if (dlg.flag("ShowChildren"))
                d.detail("Children", String.join(", ", children(c)));
            if (dlg.flag("ShowAttributes"))
                d.detail("Attributes", String.join(", ", values(c, "attribute", "name")));
            if (dlg.flag("ShowEnumerations"))
                d.detail("Enumerations", String.join(", ", values(c, "enumeration", "value")));
            if (dlg.flag("ShowPatterns"))
                d.detail("Patterns", String.join(", ", values(c, "pattern", "value")));
            if (dlg.flag("ShowAnnotations"))
                d.detail("Annotations", String.join(" ", values(c, "documentation", null)));
            if (dlg.flag("ShowUsedBy"))
                d.detail("Used by", String.join(", ", usedBy(doc, f[1])));
            if (dlg.flag("ShowSourceCode"))
                d.detail("Source", Doc.serialize(c));
            if (diagrams)
                d.image(doc.app, diagram(f[1], children(c)), dlg.str("OutputFile") + "." + f[1] + ".png", dlg.flag("EmbedDiagrams"));
        }
        d.write(doc.app, dlg.str("OutputFile"));
    }

    /** The global components that refer to a name by ref, type or base. */
    static List<String> usedBy(Doc doc, String name) {
        List<String> users = new ArrayList<>();
        for (Element c : Schemas.xs(doc.tree.getDocumentElement(), "element", "complexType", "simpleType", "group", "attributeGroup", "attribute")) {
            List<Element> all = new ArrayList<>(List.of(c));
            NodeList inner = c.getElementsByTagNameNS(Schemas.XS, "*");
            for (int i = 0; i < inner.getLength(); i++)
                all.add((Element) inner.item(i));
            if (all.stream().anyMatch(e -> Stream.of("ref", "type", "base").anyMatch(a -> Schemas.local(e.getAttribute(a)).equals(name))))
                users.add(c.getAttribute("name"));
        }
        return users;
    }

    static List<Element> wsdl(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && WSDL.equals(n.getNamespaceURI()) && n.getLocalName().equals(name))
                out.add((Element) n);
        return out;
    }

    static void wsdl(Doc doc, Dialog dlg) {
        Element root = doc.tree == null ? null : doc.tree.getDocumentElement();
        if (root == null || !WSDL.equals(root.getNamespaceURI())) {
            doc.app.warn(App.BAD_INPUT, doc.IGetTitle() + " is not a WSDL document");
            return;
        }
        if (cancelled(doc.app, dlg, "OptionsDialogAction", "OutputFileDialogAction"))
            return;
        Documentation d = new Documentation(dlg.num("OutputFormat"), "WSDL " + doc.IGetTitle());
        List<Element> types = new ArrayList<>();
        for (Element t : wsdl(root, "types"))
            for (Element schema : Schemas.xs(t, "schema"))
                types.addAll(Schemas.xs(schema, "element", "complexType", "simpleType"));
        String[][] kinds = {{"IncludeMessages", "message", "Message", "ShowMessageParts", "part", "Part"},
            {"IncludePortType", "portType", "Port type", "ShowPortTypeOperations", "operation", "Operation"},
            {"IncludeBinding", "binding", "Binding", "ShowExtensibility", "operation", "Operation"},
            {"IncludeService", "service", "Service", "ShowPort", "port", "Port"}};
        if (dlg.flag("IncludeOverview")) {
            d.heading("Overview");
            d.detail("Types", String.valueOf(types.size()));
            for (String[] k : kinds)
                d.detail(k[2] + "s", String.valueOf(wsdl(root, k[1]).size()));
        }
        for (Element t : dlg.flag("IncludeTypes") ? types : List.<Element>of()) {
            d.heading("Type " + t.getAttribute("name"));
            if (dlg.flag("ShowSourceCode"))
                d.detail("Source", Doc.serialize(t));
        }
        for (String[] k : kinds)
            for (Element c : dlg.flag(k[0]) ? wsdl(root, k[1]) : List.<Element>of()) {
                d.heading(k[2] + " " + c.getAttribute("name"));
                for (Element part : dlg.flag(k[3]) ? wsdl(c, k[4]) : List.<Element>of())
                    d.detail(k[5], (part.getAttribute("name") + " " + part.getAttribute("element") + part.getAttribute("type")
                        + part.getAttribute("binding")).trim());
                if (dlg.flag("ShowSourceCode"))
                    d.detail("Source", Doc.serialize(c));
            }
        d.write(doc.app, dlg.str("OutputFile"));
    }
}
