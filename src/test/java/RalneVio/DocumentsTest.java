/*
 * Tests of the document collection and single documents: creating them, opening them from files,
 * file URLs and a loopback HTTP server, naming, saving in several encodings, closing, and URL
 * helpers. serve() runs a small HTTP server backed by a map. A test can therefore check that
 * saving issued a PUT by reading the map, and can let a document resolve relative schema and
 * stylesheet references against its URL. Every test makes its own SpyApplication and writes only
 * inside the JUnit temporary folder.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocumentsTest {
    /**
     * JUnit creates a fresh temporary folder for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    @Test
    void newOpenAndListDocuments() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDocuments docs = app.GetDocuments();
        assertEquals(docs.m_nDocumentsPtr, app.GetDocuments().m_nDocumentsPtr);
        assertNull(app.GetActiveDocument());
        SpyDoc empty = docs.NewFile(dir.resolve("new.xml").toString(), "xml");
        // NewFile only names the document; nothing is written until it is saved.
        assertFalse(Files.exists(dir.resolve("new.xml")));
        SpyDoc fromText = docs.NewFileFromText("<a/>", "xml");
        Path file = Files.writeString(dir.resolve("read.xml"), "<read/>");
        SpyDoc opened = docs.OpenFile(file.toString(), false);
        // A file: URI goes through OpenURL, giving a second document with the same content as the
        // file.
        SpyDoc url = docs.OpenURL(file.toUri().toString(), 0, 0, "", "");
        assertEquals(4, docs.Count());
        assertEquals(empty.m_nDocPtr, docs.GetItem(1).m_nDocPtr);
        assertEquals(fromText.m_nDocPtr, docs.GetItem(2).m_nDocPtr);
        // Items are numbered from 1 to Count; 0 and Count+1 give null.
        assertNull(docs.GetItem(0));
        assertNull(docs.GetItem(5));
        assertEquals("<read/>", opened.GetAsXMLString());
        assertEquals("<read/>", url.GetAsXMLString());
        // The document opened last becomes the active one until SetActiveDocument picks another.
        assertEquals(url.m_nDocPtr, app.GetActiveDocument().m_nDocPtr);
        fromText.SetActiveDocument();
        assertEquals(fromText.m_nDocPtr, app.GetActiveDocument().m_nDocPtr);
        assertEquals(docs.m_nDocumentsPtr, fromText.GetParent().m_nDocumentsPtr);
        assertEquals(app.m_nApplicationPtr, fromText.GetApplication().m_nApplicationPtr);
        // A document made by NewFile has no content, so its XML string is empty.
        assertEquals("", empty.GetAsXMLString());
        empty.ReleaseInstance();
        assertEquals(0, empty.m_nDocPtr);
        docs.ReleaseInstance();
        assertEquals(0, docs.m_nDocumentsPtr);
    }

    @Test
    void dialogFlagsAnswerThroughTheFileSelectionDialog() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyFileSelectionDlg files = app.GetDialogs().GetFileSelectionDlg();
        Path given = Files.writeString(dir.resolve("given.xml"), "<given/>");
        Path chosen = Files.writeString(dir.resolve("chosen.xml"), "<chosen/>");
        files.SetDialogAction(SPYDialogAction.spyDialogOK);
        // With the dialog flag set, OpenFile asks the file selection dialog. OK with no name
        // chosen keeps the given path; once a full name is set, that file opens instead.
        assertEquals("<given/>", app.GetDocuments().OpenFile(given.toString(), true).GetAsXMLString());
        files.SetFullName(chosen.toString());
        assertEquals("<chosen/>", app.GetDocuments().OpenFile(given.toString(), true).GetAsXMLString());
        // With the flag false, the dialog's name is ignored.
        assertEquals("<given/>", app.GetDocuments().OpenFile(given.toString(), false).GetAsXMLString());
        files.SetFullName(chosen.toUri().toString());
        assertEquals("<chosen/>", app.GetDocuments().OpenURLDialog(given.toUri().toString(), 0, 0, "", "").GetAsXMLString());
        files.SetDialogAction(SPYDialogAction.spyDialogCancel);
        // A cancelled dialog opens nothing, returns null and leaves this warning number. Only the
        // four opens before it count in Count.
        assertNull(app.GetDocuments().OpenFile(given.toString(), true));
        assertEquals(2, app.GetWarningNumber());
        assertEquals(4, app.GetDocuments().Count());
    }

    @Test
    void namesSavingAndEncoding() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><a>\u00e9</a>", "xml");
        assertEquals("", doc.GetPathName());
        // An unsaved document has no path name yet, but its title still carries the xml extension.
        assertTrue(doc.GetTitle().endsWith(".xml"));
        assertEquals("ISO-8859-1", doc.GetEncoding());
        assertFalse(doc.IsModified());
        Path file = dir.resolve("out.xml");
        doc.SetPathName(file.toString());
        // SetPathName renames the document without writing the file.
        assertFalse(Files.exists(file));
        assertEquals(file.toString(), doc.GetFullName());
        assertEquals("out.xml", doc.GetName());
        assertEquals("out.xml", doc.GetTitle());
        assertEquals(dir.toString(), doc.GetPath());
        doc.Save();
        // Save writes in the encoding the declaration names, so é becomes a single ISO-8859-1
        // byte.
        assertArrayEquals("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><a>\u00e9</a>".getBytes(StandardCharsets.ISO_8859_1),
            Files.readAllBytes(file));
        doc.SetEncoding("UTF-16");
        doc.SetAsXMLString("<b/>");
        assertTrue(doc.IsModified());
        assertFalse(doc.GetSaved());
        doc.SaveAs(dir.resolve("copy.xml").toString());
        // SaveAs in UTF-16 writes a declaration naming that encoding plus a newline before the
        // content. It also moves the document's name to the new file.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-16\"?>\n<b/>",
            Files.readString(dir.resolve("copy.xml"), StandardCharsets.UTF_16));
        assertEquals(dir.resolve("copy.xml").toString(), doc.GetFullName());
        assertTrue(doc.GetSaved());
        doc.SetFullName(dir.resolve("other.xml").toString());
        assertEquals("other.xml", doc.GetName());
    }

    @Test
    void aNewEncodingIsDeclaredInTheSavedFile() throws Exception {
        SpyApplication app = new SpyApplication();
        // Two sources, one declaring UTF-8 and one with no declaration. In both cases the saved
        // file must reopen as ISO-8859-1 with é decoded correctly, so the new encoding has to be
        // declared in the file.
        for (String text : new String[] {"<?xml version=\"1.0\" encoding=\"UTF-8\"?><w>caf\u00e9</w>", "<w>caf\u00e9</w>"}) {
            SpyDoc doc = app.GetDocuments().NewFileFromText(text, "xml");
            doc.SetEncoding("ISO-8859-1");
            doc.SaveAs(dir.resolve("latin.xml").toString());
            SpyDoc back = app.GetDocuments().OpenFile(dir.resolve("latin.xml").toString(), false);
            assertEquals("ISO-8859-1", back.GetEncoding());
            assertEquals("caf\u00e9", back.GetDataRoot().GetTextValue());
        }
        // The euro sign has no ISO-8859-1 byte, so these round trips exercise the wide encodings.
        // Each must be reported back by its own name on reopening.
        for (String encoding : new String[] {"UTF-16", "UTF-16LE", "UTF-16BE"}) {
            SpyDoc doc = app.GetDocuments().NewFileFromText("<?xml version=\"1.0\" encoding=\"UTF-8\"?><w>caf\u00e9 \u20ac</w>", "xml");
            doc.SetEncoding(encoding);
            doc.SaveAs(dir.resolve("wide.xml").toString());
            SpyDoc back = app.GetDocuments().OpenFile(dir.resolve("wide.xml").toString(), false);
            assertEquals(encoding, back.GetEncoding());
            assertEquals("caf\u00e9 \u20ac", back.GetDataRoot().GetTextValue());
        }
        Path marked = Files.write(dir.resolve("bom.xml"), ("\uFEFF<?xml version=\"1.0\" encoding=\"UTF-8\"?><w>caf\u00e9</w>")
            .getBytes(StandardCharsets.UTF_8));
        SpyDoc back = app.GetDocuments().OpenFile(marked.toString(), false);
        // The byte-order mark at the start of the file is not part of the document's text, which
        // begins with the declaration.
        assertTrue(back.GetAsXMLString().startsWith("<?xml"));
        assertEquals("caf\u00e9", back.GetDataRoot().GetTextValue());
    }

    /** A server on this machine that gives the files on GET and keeps them on PUT. */
    static HttpServer serve(Map<String, String> files) throws Exception {
        // Binding to port 0 on the loopback address lets the system pick a free port, which base()
        // reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            String path = x.getRequestURI().getPath();
            // A PUT gets no body back; a GET gets the stored text, or nothing for an unknown path.
            byte[] body = x.getRequestMethod().equals("PUT") ? new byte[0] : files.getOrDefault(path, "").getBytes();
            if (x.getRequestMethod().equals("PUT"))
                files.put(path, new String(x.getRequestBody().readAllBytes()));
            // A length of -1 tells HttpExchange that no body follows, as for the 204 reply to a
            // PUT.
            x.sendResponseHeaders(x.getRequestMethod().equals("PUT") ? 204 : 200, body.length == 0 ? -1 : body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        return server;
    }

    static String base(HttpServer server) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @Test
    void httpDocumentsAreSavedWithPut() throws Exception {
        Map<String, String> files = new ConcurrentHashMap<>(Map.of("/d/a.xml", "<a/>"));
        HttpServer server = serve(files);
        try {
            String base = base(server) + "/d";
            SpyApplication app = new SpyApplication();
            SpyDoc doc = app.GetDocuments().OpenURL(base + "/a.xml", 0, 0, "", "");
            // The document's path is its URL without the last segment, which for /d/a.xml is base.
            assertEquals(base, doc.GetPath());
            doc.SetAsXMLString("<b/>");
            doc.Save();
            assertEquals(0, app.GetWarningNumber());
            // Save on a document opened over HTTP sends a PUT, which the server stores under the
            // same path.
            assertEquals("<b/>", files.get("/d/a.xml"));
            assertTrue(doc.GetSaved());
            doc.SaveToURL(base + "/c.xml", "", "");
            assertEquals("<b/>", files.get("/d/c.xml"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void relativeReferencesInAnHttpDocumentResolveAgainstItsUrl() throws Exception {
        HttpServer server = serve(new ConcurrentHashMap<>(Map.of(
            "/s/n.xsd", "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='n' type='xs:integer'/></xs:schema>",
            "/s/ok.xml", "<n xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:noNamespaceSchemaLocation='n.xsd'>5</n>",
            "/s/t.xsl", "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:template match='/'>"
                + "<out><xsl:value-of select='sum(//v)'/></out></xsl:template></xsl:stylesheet>",
            "/s/v.xml", "<?xml-stylesheet type=\"text/xsl\" href=\"t.xsl\"?><r><v>1</v><v>2</v></r>")));
        try {
            String base = base(server) + "/s/";
            SpyApplication app = new SpyApplication();
            SpyDoc ok = app.GetDocuments().OpenURL(base + "ok.xml", 0, 0, "", "");
            // ok.xml names its schema by the relative n.xsd, which must be fetched from the same
            // server folder for validation to succeed.
            assertTrue(ok.IsValid(), ok.GetErrorString());
            app.GetDocuments().OpenURL(base + "v.xml", 0, 0, "", "").TransformXSL();
            // The stylesheet instruction in v.xml points at t.xsl. Summing the v values 1 and 2
            // gives out 3 in the new active document.
            assertTrue(app.GetActiveDocument().GetAsXMLString().endsWith("<out>3</out>"), app.GetWarningText());
            SpyGenerateSampleXMLDlg dlg = app.GetDialogs().GetGenerateSampleXMLDlg();
            dlg.SetSchemaOrDTDAssignment(SPYSampleXMLGenerationSchemaOrDTDAssignment.spySampleXMLGen_AssignAbsolutely);
            SpyDoc sample = app.GetDocuments().OpenURL(base + "n.xsd", 0, 0, "", "").GenerateSampleXML(dlg);
            // With absolute assignment, the sample refers to the schema by its full URL rather
            // than by a relative name.
            assertTrue(sample.GetAsXMLString().contains("xsi:noNamespaceSchemaLocation=\"" + base + "n.xsd\""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void closeSavesUnlessDiscarding() throws Exception {
        SpyApplication app = new SpyApplication();
        Path kept = Files.writeString(dir.resolve("kept.xml"), "<old/>");
        Path dropped = Files.writeString(dir.resolve("dropped.xml"), "<old/>");
        SpyDoc a = app.GetDocuments().OpenFile(kept.toString(), false);
        SpyDoc b = app.GetDocuments().OpenFile(dropped.toString(), false);
        a.SetAsXMLString("<new/>");
        b.SetAsXMLString("<new/>");
        // Closing with true discards the change, so the file keeps its old content and the other
        // document becomes active.
        b.Close(true);
        assertEquals("<old/>", Files.readString(dropped));
        assertEquals(a.m_nDocPtr, app.GetActiveDocument().m_nDocPtr);
        // Closing with false saves the change before closing.
        a.Close(false);
        assertEquals("<new/>", Files.readString(kept));
        assertEquals(0, app.GetDocuments().Count());
        assertNull(app.GetActiveDocument());
    }

    @Test
    void textAndUrls() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<a/>", "xml");
        doc.StartChanges();
        doc.SetAsXMLString("<a><b/></a>");
        doc.EndChanges();
        doc.UpdateViews();
        assertEquals("<a><b/></a>", doc.GetAsXMLString());
        // UpdateXMLData accepts the well-formed text and rejects the unclosed b element below.
        assertTrue(doc.UpdateXMLData());
        doc.SetAsXMLString("<a><b></a>");
        assertFalse(doc.UpdateXMLData());
        String folder = dir.resolve("sub").toUri().toString();
        app.URLMakeDirectory(folder, "", "");
        assertTrue(Files.isDirectory(dir.resolve("sub")));
        doc.SaveToURL(dir.resolve("sub/saved.xml").toUri().toString(), "", "");
        // SaveToURL writes the text as it stands, even though it is not well-formed.
        assertEquals("<a><b></a>", Files.readString(dir.resolve("sub/saved.xml")));
        app.URLDelete(folder, "", "");
        // Deleting a folder that still holds a file fails with a warning naming the folder. Once
        // the file is deleted, the folder can be deleted too.
        assertTrue(app.GetWarningText().contains(folder));
        app.URLDelete(dir.resolve("sub/saved.xml").toUri().toString(), "", "");
        app.URLDelete(folder, "", "");
        assertFalse(Files.exists(dir.resolve("sub")));
    }
}
