// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.XQueryEvaluator;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * XSLT with javax.xml.transform and XQuery with Saxon-HE. Each result opens as a new, active
 * document; a failure gives a warning and no document.
 */
class Transform {
    static final Pattern HREF = Pattern.compile("href\\s*=\\s*[\"']([^\"']*)[\"']");

    /** The stylesheet an xml-stylesheet processing instruction of the document names, or null. */
    static ProcessingInstruction stylesheet(Doc doc) {
        for (Node n = doc.tree == null ? null : doc.tree.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof ProcessingInstruction && n.getNodeName().equals("xml-stylesheet"))
                return (ProcessingInstruction) n;
        return null;
    }

    static void assignXSL(Doc doc, String file) {
        ProcessingInstruction old = stylesheet(doc);
        if (old != null)
            doc.tree.removeChild(old);
        doc.tree.insertBefore(doc.tree.createProcessingInstruction("xml-stylesheet",
            "type=\"text/xsl\" href=\"" + file + "\""), doc.tree.getDocumentElement());
        doc.treeChanged();
    }

    static void xsl(Doc doc) {
        ProcessingInstruction pi = stylesheet(doc);
        Matcher m = pi == null ? null : HREF.matcher(pi.getData());
        if (m == null || !m.find())
            doc.app.warn(App.BAD_INPUT, "No XSL stylesheet is assigned to " + doc.IGetTitle());
        else
            xsl(doc, m.group(1), null);
    }

    /** Transforms the document with a stylesheet; the result's type follows the output method. */
    static void xsl(Doc doc, String stylesheet, String type) {
        URI base = Check.base(doc);
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer(new StreamSource(base.resolve(stylesheet).toString()));
            StringWriter out = new StringWriter();
            t.transform(new StreamSource(new StringReader(doc.text), base.toString()), new StreamResult(out));
            String method = t.getOutputProperty(OutputKeys.METHOD);
            if (type == null)
                type = "html".equals(method) ? "html" : "text".equals(method) ? "txt" : "xml";
            doc.app.documents.add(new Doc(doc.app, out.toString(), type));
        } catch (Exception e) {
            doc.app.warn(App.FAILED, "The transformation with " + stylesheet + " failed: " + e.getMessage());
        }
    }

    /** Runs the document's text as an XQuery over a file. */
    static void xquery(Doc doc, String source) {
        try {
            Processor p = new Processor(false);
            XQueryEvaluator q = p.newXQueryCompiler().compile(doc.text).load();
            q.setContextItem(p.newDocumentBuilder().build(new File(source)));
            StringWriter out = new StringWriter();
            q.run(p.newSerializer(out));
            doc.app.documents.add(new Doc(doc.app, out.toString(), "xml"));
        } catch (Exception e) {
            doc.app.warn(App.FAILED, "The XQuery over " + source + " failed: " + e.getMessage());
        }
    }
}
