// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import RalneVio.SPYAttributeTypeDefinition;
import RalneVio.SPYSampleXMLGenerationOptimization;
import RalneVio.SPYSampleXMLGenerationSchemaOrDTDAssignment;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.xml.XMLConstants;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A DTD or XML Schema from an instance, DTD and XML Schema conversion, and sample XML from a
 * schema, each in its plainest form. Formats are the stand-in's own numbers: 0 DTD, 1 XML Schema.
 */
class Schemas {
    static final long DTD = 0, XSD = 1;
    static final String XS = XMLConstants.W3C_XML_SCHEMA_NS_URI;

    static boolean isSchema(Doc doc) {
        return doc.tree != null && XS.equals(doc.tree.getDocumentElement().getNamespaceURI());
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    static String local(String qname) {
        return qname.substring(qname.indexOf(':') + 1);
    }

    /** The XML Schema element children of a node with one of some local names. */
    static List<Element> xs(Node parent, String... names) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && XS.equals(n.getNamespaceURI()) && List.of(names).contains(n.getLocalName()))
                out.add((Element) n);
        return out;
    }

    /** The global component of a kind and name, or null. */
    static Element global(Document schema, String kind, String name) {
        for (Element e : xs(schema.getDocumentElement(), kind))
            if (e.getAttribute("name").equals(local(name)))
                return e;
        return null;
    }

    /** An element declaration's complex type: inline or named; null for a simple one. */
    static Element complexType(Element decl) {
        List<Element> inline = xs(decl, "complexType");
        return !inline.isEmpty() ? inline.get(0) : global(decl.getOwnerDocument(), "complexType", decl.getAttribute("type"));
    }

    /** The parts of a complex type's content: its model groups and attributes, with those of an extended base. */
    static List<Element> content(Element type) {
        List<Element> out = new ArrayList<>();
        for (Element c : xs(type, "complexContent", "simpleContent"))
            for (Element x : xs(c, "extension", "restriction")) {
                Element base = global(type.getOwnerDocument(), "complexType", x.getAttribute("base"));
                if (base != null && x.getLocalName().equals("extension"))
                    out.addAll(content(base));
                out.addAll(xs(x, "sequence", "choice", "all", "attribute"));
            }
        out.addAll(xs(type, "sequence", "choice", "all", "attribute"));
        return out;
    }

    /** The child element declarations (named or referring) of an element declaration, down its model groups. */
    static List<Element> childElements(Element decl) {
        List<Element> out = new ArrayList<>();
        Element type = complexType(decl);
        if (type != null)
            for (Element part : content(type))
                particles(part, out);
        return out;
    }

    static void particles(Element group, List<Element> out) {
        if (group.getLocalName().equals("element"))
            out.add(group);
        else
            for (Element p : xs(group, "element", "sequence", "choice", "all"))
                particles(p, out);
    }

    static String name(Element decl) {
        return decl.hasAttribute("ref") ? local(decl.getAttribute("ref")) : decl.getAttribute("name");
    }

    // ---- A DTD or XML Schema from an instance

    /** What the instance shows of one element name. */
    static class Seen {
        int count;
        boolean text;
        final Set<String> children = new LinkedHashSet<>();
        final Map<String, List<String>> attributes = new LinkedHashMap<>();
    }

    static void see(Element e, Map<String, Seen> seen) {
        Seen s = seen.computeIfAbsent(e.getTagName(), k -> new Seen());
        s.count++;
        NamedNodeMap attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
            s.attributes.computeIfAbsent(((Attr) attributes.item(i)).getName(), k -> new ArrayList<>())
                .add(((Attr) attributes.item(i)).getValue());
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) {
                s.children.add(((Element) c).getTagName());
                see((Element) c, seen);
            } else if (c.getNodeType() == Node.TEXT_NODE && !c.getNodeValue().isBlank())
                s.text = true;
    }

    /** The type every value fits, with type detection; else string. */
    static String type(List<String> values, long detection) {
        for (String[] t : new String[][] {{"integer", "-?\\d+"}, {"decimal", "-?\\d*\\.?\\d+"}, {"boolean", "true|false"},
                {"date", "\\d{4}-\\d{2}-\\d{2}"}})
            if (detection != 0 && values.stream().allMatch(v -> v.matches(t[1])))
                return t[0];
        return "string";
    }

    /** The distinct values of an attribute as an enumeration, when the settings allow one; else null. */
    static Set<String> enumeration(List<String> values, long valuesList, long detection, Dialog dlg) {
        Set<String> distinct = new LinkedHashSet<>(values);
        long longest = dlg == null ? 0 : dlg.num("MaxEnumLength");
        if (valuesList <= 0 || distinct.size() > valuesList || longest > 0 && distinct.stream().anyMatch(v -> v.length() > longest)
                || dlg != null && dlg.flag("OnlyStringEnums") && !type(values, detection).equals("string"))
            return null;
        return distinct;
    }

    static String generate(Document tree, long format, long valuesList, long detection, Dialog dlg) {
        Map<String, Seen> seen = new LinkedHashMap<>();
        see(tree.getDocumentElement(), seen);
        StringBuilder out = new StringBuilder(format == DTD ? "" : "<xs:schema xmlns:xs=\"" + XS + "\">\n");
        boolean global = dlg != null && dlg.flag("GlobalAttributes");
        long definition = dlg == null ? SPYAttributeTypeDefinition.spyLocal : dlg.num("AttributeTypeDefinition");
        Map<String, List<String>> merged = new LinkedHashMap<>();
        seen.forEach((name, s) -> {
            s.attributes.forEach((a, values) -> merged.computeIfAbsent(a, k -> new ArrayList<>()).addAll(values));
            StringBuilder attributes = new StringBuilder();
            s.attributes.forEach((a, values) -> {
                Set<String> choices = enumeration(values, valuesList, detection, dlg);
                boolean required = values.size() == s.count;
                if (format == DTD)
                    attributes.append("<!ATTLIST " + name + " " + a + " " + (choices == null ? "CDATA" : "(" + String.join("|", choices) + ")")
                        + (required ? " #REQUIRED" : " #IMPLIED") + ">\n");
                else if (global && definition == SPYAttributeTypeDefinition.spyMergedGlobal)
                    attributes.append("<xs:attribute ref=\"" + a + "\"" + (required ? " use=\"required\"" : "") + "/>\n");
                else
                    attributes.append(attribute(a, values, choices, required, detection));
            });
            if (format == DTD) {
                String model = s.children.isEmpty() ? (s.text ? "(#PCDATA)" : "EMPTY")
                    : "(" + (s.text ? "#PCDATA|" : "") + String.join("|", s.children) + ")*";
                out.append("<!ELEMENT " + name + " " + model + ">\n").append(attributes);
                return;
            }
            if (s.children.isEmpty() && s.attributes.isEmpty()) {
                List<String> texts = new ArrayList<>();
                for (int i = 0; i < tree.getElementsByTagName(name).getLength(); i++)
                    texts.add(tree.getElementsByTagName(name).item(i).getTextContent());
                out.append("<xs:element name=\"" + name + "\" type=\"xs:" + type(texts, detection) + "\"/>\n");
                return;
            }
            if (global && definition == SPYAttributeTypeDefinition.spyDistinctGlobal && !s.attributes.isEmpty()) {
                out.append("<xs:attributeGroup name=\"" + name + ".attributes\">\n" + attributes + "</xs:attributeGroup>\n");
                attributes.setLength(0);
                attributes.append("<xs:attributeGroup ref=\"" + name + ".attributes\"/>\n");
            }
            out.append("<xs:element name=\"" + name + "\">\n<xs:complexType" + (s.text ? " mixed=\"true\"" : "") + ">\n");
            if (!s.children.isEmpty()) {
                out.append("<xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">\n");
                s.children.forEach(c -> out.append("<xs:element ref=\"" + c + "\"/>\n"));
                out.append("</xs:choice>\n");
            }
            out.append(attributes).append("</xs:complexType>\n</xs:element>\n");
        });
        if (format != DTD && global && definition == SPYAttributeTypeDefinition.spyMergedGlobal)
            merged.forEach((a, values) -> out.append(attribute(a, values, enumeration(values, valuesList, detection, dlg), false, detection)));
        return format == DTD ? out.toString() : out.append("</xs:schema>\n").toString();
    }

    static String attribute(String name, List<String> values, Set<String> choices, boolean required, long detection) {
        String use = required ? " use=\"required\"" : "";
        if (choices == null)
            return "<xs:attribute name=\"" + name + "\" type=\"xs:" + type(values, detection) + "\"" + use + "/>\n";
        StringBuilder s = new StringBuilder("<xs:attribute name=\"" + name + "\"" + use + ">\n<xs:simpleType>\n<xs:restriction base=\"xs:"
            + type(values, detection) + "\">\n");
        choices.forEach(v -> s.append("<xs:enumeration value=\"" + escape(v) + "\"/>\n"));
        return s.append("</xs:restriction>\n</xs:simpleType>\n</xs:attribute>\n").toString();
    }

    // ---- DTD and XML Schema conversion

    static final Pattern ELEMENT = Pattern.compile("<!ELEMENT\\s+(\\S+)\\s+([^>]*)>"),
        ATTLIST = Pattern.compile("<!ATTLIST\\s+(\\S+)\\s+([^>]*)>"),
        ATTRIBUTE = Pattern.compile("(\\S+)\\s+(\\([^)]*\\)|\\S+)\\s+(#REQUIRED|#IMPLIED|(#FIXED\\s+)?(\"[^\"]*\"|'[^']*'))");

    /** A DTD's declarations as an XML Schema. */
    static String dtdToSchema(String dtd) {
        StringBuilder out = new StringBuilder("<xs:schema xmlns:xs=\"" + XS + "\">\n");
        Map<String, StringBuilder> attributes = new LinkedHashMap<>();
        for (Matcher a = ATTLIST.matcher(dtd); a.find();)
            for (Matcher d = ATTRIBUTE.matcher(a.group(2)); d.find();) {
                StringBuilder s = attributes.computeIfAbsent(a.group(1), k -> new StringBuilder());
                String value = d.group(5) == null ? "" : escape(d.group(5).substring(1, d.group(5).length() - 1));
                String use = d.group(3).equals("#REQUIRED") ? " use=\"required\"" : d.group(4) != null ? " fixed=\"" + value + "\""
                    : d.group(5) != null ? " default=\"" + value + "\"" : "";
                if (d.group(2).startsWith("(")) {
                    s.append("<xs:attribute name=\"" + d.group(1) + "\"" + use + ">\n<xs:simpleType>\n<xs:restriction base=\"xs:NMTOKEN\">\n");
                    for (String v : d.group(2).replaceAll("[()\\s]", "").split("\\|"))
                        s.append("<xs:enumeration value=\"" + v + "\"/>\n");
                    s.append("</xs:restriction>\n</xs:simpleType>\n</xs:attribute>\n");
                } else
                    s.append("<xs:attribute name=\"" + d.group(1) + "\" type=\"xs:" + (d.group(2).equals("CDATA") ? "string" : d.group(2)) + "\"" + use + "/>\n");
            }
        for (Matcher e = ELEMENT.matcher(dtd); e.find();) {
            String model = e.group(2).trim(), attrs = attributes.getOrDefault(e.group(1), new StringBuilder()).toString();
            out.append("<xs:element name=\"" + e.group(1) + "\"");
            if (model.equals("(#PCDATA)") && attrs.isEmpty()) {
                out.append(" type=\"xs:string\"/>\n");
                continue;
            }
            out.append(">\n<xs:complexType" + (model.contains("#PCDATA") || model.equals("ANY") ? " mixed=\"true\"" : "") + ">\n");
            if (model.equals("ANY"))
                out.append("<xs:sequence><xs:any minOccurs=\"0\" maxOccurs=\"unbounded\" processContents=\"lax\"/></xs:sequence>\n");
            else if (model.contains("#PCDATA") && !model.equals("(#PCDATA)")) {
                out.append("<xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">\n");
                for (String name : model.replaceAll("[()*\\s]", "").split("\\|"))
                    if (!name.equals("#PCDATA"))
                        out.append("<xs:element ref=\"" + name + "\"/>\n");
                out.append("</xs:choice>\n");
            } else if (model.startsWith("(") && !model.contains("#PCDATA"))
                out.append(particle(model, new int[] {0})).append("\n");
            out.append(attrs).append("</xs:complexType>\n</xs:element>\n");
        }
        return out.append("</xs:schema>\n").toString();
    }

    /** A DTD content particle from a position on, as XML Schema. */
    static String particle(String s, int[] at) {
        while (Character.isWhitespace(s.charAt(at[0])))
            at[0]++;
        if (s.charAt(at[0]) != '(') {
            Matcher name = Pattern.compile("[^\\s,|()?*+]+").matcher(s).region(at[0], s.length());
            name.lookingAt();
            at[0] = name.end();
            return "<xs:element ref=\"" + name.group() + "\"" + occurs(s, at) + "/>";
        }
        at[0]++;
        List<String> items = new ArrayList<>();
        char separator = ',';
        while (true) {
            items.add(particle(s, at));
            while (Character.isWhitespace(s.charAt(at[0])))
                at[0]++;
            if (s.charAt(at[0]++) == ')')
                break;
            separator = s.charAt(at[0] - 1);
        }
        String group = separator == '|' ? "choice" : "sequence";
        return "<xs:" + group + occurs(s, at) + ">" + String.join("", items) + "</xs:" + group + ">";
    }

    static String occurs(String s, int[] at) {
        char c = at[0] < s.length() ? s.charAt(at[0]) : ' ';
        at[0] += "?*+".indexOf(c) >= 0 ? 1 : 0;
        return c == '?' ? " minOccurs=\"0\"" : c == '*' ? " minOccurs=\"0\" maxOccurs=\"unbounded\"" : c == '+' ? " maxOccurs=\"unbounded\"" : "";
    }

    /** An XML Schema's element declarations as a DTD. */
    static String schemaToDtd(Document schema) {
        StringBuilder out = new StringBuilder();
        Set<String> done = new LinkedHashSet<>();
        for (int i = 0; i < schema.getElementsByTagNameNS(XS, "element").getLength(); i++) {
            Element decl = (Element) schema.getElementsByTagNameNS(XS, "element").item(i);
            if (!decl.hasAttribute("name") || !done.add(decl.getAttribute("name")))
                continue;
            Element type = complexType(decl);
            List<Element> groups = new ArrayList<>(), attributes = new ArrayList<>();
            for (Element part : type == null ? List.<Element>of() : content(type))
                (part.getLocalName().equals("attribute") ? attributes : groups).add(part);
            List<String> names = new ArrayList<>();
            for (Element c : childElements(decl))
                names.add(name(c));
            String model = type == null || !xs(type, "simpleContent").isEmpty() ? "(#PCDATA)"
                : "true".equals(type.getAttribute("mixed")) ? (names.isEmpty() ? "(#PCDATA)" : "(#PCDATA|" + String.join("|", names) + ")*")
                : groups.isEmpty() ? "EMPTY" : groups.size() == 1 ? dtd(groups.get(0))
                : "(" + groups.stream().map(Schemas::dtd).collect(Collectors.joining(", ")) + ")";
            out.append("<!ELEMENT " + decl.getAttribute("name") + " " + model + ">\n");
            for (Element a : attributes) {
                List<String> values = new ArrayList<>();
                for (int j = 0; j < a.getElementsByTagNameNS(XS, "enumeration").getLength(); j++)
                    values.add(((Element) a.getElementsByTagNameNS(XS, "enumeration").item(j)).getAttribute("value"));
                out.append("<!ATTLIST " + decl.getAttribute("name") + " " + name(a) + " "
                    + (values.isEmpty() ? "CDATA" : "(" + String.join("|", values) + ")")
                    + (a.hasAttribute("fixed") ? " #FIXED \"" + a.getAttribute("fixed") + "\""
                        : a.hasAttribute("default") ? " \"" + a.getAttribute("default") + "\""
                        : "required".equals(a.getAttribute("use")) ? " #REQUIRED" : " #IMPLIED") + ">\n");
            }
        }
        return out.toString();
    }

    /** A model group or element particle as a DTD content particle. */
    static String dtd(Element particle) {
        String min = particle.getAttribute("minOccurs"), max = particle.getAttribute("maxOccurs");
        boolean many = !max.isEmpty() && !max.equals("1") && !max.equals("0");
        String occurs = min.equals("0") ? (many ? "*" : "?") : many ? "+" : "";
        if (particle.getLocalName().equals("element"))
            return name(particle) + occurs;
        List<String> items = new ArrayList<>();
        for (Element p : xs(particle, "element", "sequence", "choice", "all"))
            items.add(dtd(p));
        return "(" + String.join(particle.getLocalName().equals("choice") ? " | " : ", ", items) + ")" + occurs;
    }

    // ---- Sample XML

    /** A sample instance of a schema, as the sample XML dialog says. */
    static Document sample(Doc schema, Dialog dlg) {
        Document s = schema.tree;
        List<Element> globals = xs(s.getDocumentElement(), "element");
        String wanted = dlg.str("LocalNameOfRootElement");
        Element root = wanted.isEmpty() ? (globals.isEmpty() ? null : globals.get(0)) : global(s, "element", wanted);
        if (root == null)
            return null;
        Document out = Doc.empty();
        out.appendChild(instance(out, root, true, dlg, 0));
        String namespace = s.getDocumentElement().getAttribute("targetNamespace");
        long assignment = dlg.num("SchemaOrDTDAssignment");
        if (assignment != SPYSampleXMLGenerationSchemaOrDTDAssignment.spySampleXMLGen_DoNotAssign) {
            URI file = Check.base(schema);
            String location = assignment == SPYSampleXMLGenerationSchemaOrDTDAssignment.spySampleXMLGen_AssignAbsolutely
                ? file.toString() : Path.of(file.getPath()).getFileName().toString();
            Element r = out.getDocumentElement();
            r.setAttributeNS(Doc.XMLNS, "xmlns:xsi", Check.XSI);
            if (namespace.isEmpty())
                r.setAttributeNS(Check.XSI, "xsi:noNamespaceSchemaLocation", location);
            else
                r.setAttributeNS(Check.XSI, "xsi:schemaLocation", namespace + " " + location);
        }
        return out;
    }

    static Element instance(Document out, Element decl, boolean isGlobal, Dialog dlg, int depth) {
        if (decl.hasAttribute("ref")) {
            decl = global(decl.getOwnerDocument(), "element", decl.getAttribute("ref"));
            isGlobal = true;
        }
        Element schemaRoot = decl.getOwnerDocument().getDocumentElement();
        String namespace = isGlobal || "qualified".equals(schemaRoot.getAttribute("elementFormDefault"))
            ? schemaRoot.getAttribute("targetNamespace") : "";
        Element e = out.createElementNS(namespace.isEmpty() ? null : namespace, decl.getAttribute("name"));
        boolean fillElements = dlg.flag("FillWithSampleData") || dlg.flag("FillElementsWithSampleData");
        boolean fillAttributes = dlg.flag("FillWithSampleData") || dlg.flag("FillAttributesWithSampleData");
        Element type = complexType(decl);
        if (type == null) {
            if (fillElements)
                e.setTextContent(value(decl));
            return e;
        }
        for (Element part : content(type))
            if (part.getLocalName().equals("attribute")) {
                if ("required".equals(part.getAttribute("use")) || dlg.flag("NonMandatoryAttributes")
                        || dlg.num("Optimization") == SPYSampleXMLGenerationOptimization.spySampleXMLGen_Everything)
                    e.setAttribute(name(part), fillAttributes ? value(part) : "");
            } else if (depth < 8)
                fill(out, e, part, dlg, depth);
        if (fillElements && (!xs(type, "simpleContent").isEmpty() || "true".equals(type.getAttribute("mixed"))))
            e.appendChild(out.createTextNode("text"));
        return e;
    }

    /** Fills an element with the particles of a model group, as the dialog says. */
    static void fill(Document out, Element e, Element particle, Dialog dlg, int depth) {
        String min = particle.getAttribute("minOccurs"), max = particle.getAttribute("maxOccurs");
        boolean optional = dlg.flag("NonMandatoryElements")
            || dlg.num("Optimization") >= SPYSampleXMLGenerationOptimization.spySampleXMLGen_NonMandatoryElements;
        if (min.equals("0") && !optional)
            return;
        long repeat = max.isEmpty() || max.equals("1") ? 1 : Math.max(1, dlg.num("RepeatCount"));
        if (!max.isEmpty() && !max.equals("unbounded"))
            repeat = Math.min(repeat, Long.parseLong(max));
        repeat = Math.max(repeat, min.isEmpty() ? 1 : Long.parseLong(min));
        for (long n = 0; n < repeat; n++)
            if (particle.getLocalName().equals("element"))
                e.appendChild(instance(out, particle, false, dlg, depth + 1));
            else
                for (Element p : xs(particle, "element", "sequence", "choice", "all")) {
                    fill(out, e, p, dlg, depth);
                    if (particle.getLocalName().equals("choice") && dlg.flag("TakeFirstChoice"))
                        break;
                }
    }

    /** A sample value of a declaration's type: its first enumeration, or a value of its built-in base type. */
    static String value(Element decl) {
        Element simple = xs(decl, "simpleType").isEmpty() ? global(decl.getOwnerDocument(), "simpleType", decl.getAttribute("type"))
            : xs(decl, "simpleType").get(0);
        String type = local(decl.getAttribute("type"));
        if (simple != null) {
            List<Element> restriction = xs(simple, "restriction");
            List<Element> choices = restriction.isEmpty() ? List.of() : xs(restriction.get(0), "enumeration");
            if (!choices.isEmpty())
                return choices.get(0).getAttribute("value");
            type = restriction.isEmpty() ? "string" : local(restriction.get(0).getAttribute("base"));
        }
        return type.matches("(?i).*(int|integer|long|short|byte)") ? "1"
            : type.matches("decimal|double|float") ? "1.5" : type.equals("boolean") ? "true"
            : type.equals("date") ? "2001-01-01" : type.equals("dateTime") ? "2001-01-01T00:00:00" : "text";
    }
}
