// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Path;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The checks behind IsValid and IsWellFormed, done with the JDK's parsers and javax.xml.validation.
 * An error is reported on the calling SpyDoc.
 */
class Check {
    static final String XSI = XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI;

    /** Keeps the first error a parser or validator reports, and stops it there. */
    static class First extends DefaultHandler {
        SAXParseException error;

        @Override
        public void error(SAXParseException e) throws SAXParseException {
            if (error == null)
                error = e;
            throw e;
        }

        @Override
        public void fatalError(SAXParseException e) throws SAXParseException {
            error(e);
        }
    }

    /** Sets the calling SpyDoc's error fields and gives false. */
    static boolean report(String message, long position, Data bad) throws ReflectiveOperationException {
        set("m_sErrorString", message);
        set("m_nErrorPos", (int) position);
        set("m_nErrorDataPtr", Host.handle(bad));
        return false;
    }

    static void set(String name, Object value) throws ReflectiveOperationException {
        Field f = Host.caller.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(Host.caller, value);
    }

    static boolean report(SAXParseException e, String text, Data bad) throws ReflectiveOperationException {
        int at = 0;
        for (int line = 1; line < e.getLineNumber() && text.indexOf('\n', at) >= 0; line++)
            at = text.indexOf('\n', at) + 1;
        return report(e.getMessage(), at + Math.max(e.getColumnNumber() - 1, 0), bad);
    }

    /** The URI that relative locations in the document are resolved against. */
    static URI base(Doc doc) {
        if (doc.path != null && Doc.http(doc.path))
            return URI.create(doc.path);
        return (doc.path != null ? Path.of(doc.path) : Path.of(doc.title).toAbsolutePath()).toUri();
    }

    /** Parses text, validating against its DTD when asked; gives the first error, or null. */
    static SAXParseException parse(String text, URI base, boolean validating) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setValidating(validating);
        DocumentBuilder b = f.newDocumentBuilder();
        First first = new First();
        b.setErrorHandler(first);
        InputSource in = new InputSource(new StringReader(text));
        in.setSystemId(base.toString());
        try {
            b.parse(in);
        } catch (SAXParseException e) {
            return first.error;
        } catch (IOException e) {
            return new SAXParseException(e.toString(), null);
        }
        return null;
    }

    static boolean isValid(Doc doc) throws Exception {
        URI base = base(doc);
        SAXParseException error = parse(doc.text, base, false);
        if (error != null)
            return report(error, doc.text, null);
        Document tree = Doc.parse(doc.text);
        Element root = tree.getDocumentElement();
        String location = root.getAttributeNS(XSI, "noNamespaceSchemaLocation");
        String[] pairs = root.getAttributeNS(XSI, "schemaLocation").trim().split("\\s+");
        if (location.isEmpty() && pairs.length > 1)
            location = pairs[1];
        if (!location.isEmpty())
            return schema(doc, base.resolve(location));
        if (tree.getDoctype() == null)
            return report("No DTD or schema is assigned to the document", 0, null);
        error = parse(doc.text, base, true);
        return error == null || report(error, doc.text, null);
    }

    static boolean schema(Doc doc, URI location) throws Exception {
        Schema schema;
        try {
            schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(location.toURL());
        } catch (Exception e) {
            return report("The schema can't be read: " + e.getMessage(), 0, null);
        }
        First first = new First();
        Validator stream = schema.newValidator();
        stream.setErrorHandler(first);
        try {
            stream.validate(new StreamSource(new StringReader(doc.text), base(doc).toString()));
            return true;
        } catch (SAXParseException e) {
            // The same check over the document's tree tells the element at fault.
            Node[] bad = {null};
            Validator dom = schema.newValidator();
            dom.setErrorHandler(new First() {
                @Override
                public void error(SAXParseException e) throws SAXParseException {
                    try {
                        bad[0] = (Node) dom.getProperty("http://apache.org/xml/properties/dom/current-element-node");
                    } catch (Exception ignored) {
                    }
                    throw e;
                }
            });
            try {
                if (doc.tree != null)
                    dom.validate(new DOMSource(doc.tree, base(doc).toString()));
            } catch (SAXParseException ignored) {
            }
            return report(first.error, doc.text, doc.data(bad[0]));
        }
    }

    static boolean isWellFormed(Doc doc, Data data, boolean withChildren) throws Exception {
        String text = doc.text;
        if (!(data.node instanceof Document)) {
            Document scratch = Doc.empty();
            scratch.setStrictErrorChecking(false);
            Element holder = scratch.createElement("holder");
            scratch.appendChild(holder);
            Node copy = scratch.importNode(data.node, withChildren);
            if (copy instanceof Attr)
                holder.setAttributeNodeNS((Attr) copy);
            else
                holder.appendChild(copy);
            text = Doc.serialize(scratch);
        }
        SAXParseException error = parse(text, base(doc), false);
        return error == null || report(error, text, data);
    }
}
