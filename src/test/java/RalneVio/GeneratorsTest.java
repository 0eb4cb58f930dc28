/*
 * Tests the generators that start from a document: DTDs or schemas made from an instance,
 * conversion between DTD and XML Schema, sample XML from a schema, schema diagrams, HTML or RTF
 * documentation for schemas and WSDL files, and program code from a schema. Each test builds a
 * SpyApplication, creates or opens a document, sets options either through method arguments or
 * through a dialog object from GetDialogs, and then checks the text or files produced. Failure
 * cases are checked through null returns, files that are missing, and the application's warning
 * number or warning text.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Formats: 0 DTD, 1 XML Schema. */
class GeneratorsTest {
    /**
     * Output files go into this per-test temporary folder, so the existence checks only see files
     * the test itself wrote.
     */
    @TempDir
    Path dir;

    /**
     * A shared schema for the order tests. It has a required id, an optional note, a repeating
     * line reference and a choice between a and b. The line element has a required int qty and an
     * optional code limited to the single enumeration X1.
     */
    static final String ORDER = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
        + "<xs:element name='order'><xs:annotation><xs:documentation>An order</xs:documentation></xs:annotation>"
        + "<xs:complexType><xs:sequence><xs:element name='id' type='xs:int'/>"
        + "<xs:element name='note' type='xs:string' minOccurs='0'/><xs:element ref='line' maxOccurs='unbounded'/>"
        + "<xs:choice><xs:element name='a' type='xs:string'/><xs:element name='b' type='xs:string'/></xs:choice>"
        + "</xs:sequence></xs:complexType></xs:element>"
        + "<xs:element name='line'><xs:complexType><xs:attribute name='qty' type='xs:int' use='required'/>"
        + "<xs:attribute name='code' type='Code'/></xs:complexType></xs:element>"
        + "<xs:simpleType name='Code'><xs:restriction base='xs:string'><xs:enumeration value='X1'/></xs:restriction></xs:simpleType>"
        + "</xs:schema>";

    @Test
    void dtdOrSchemaFromAnInstance() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText(
            "<list><item k=\"a\" n=\"1\">x</item><item k=\"b\" n=\"2\">y</item><item k=\"a\" n=\"3\"/></list>", "xml");
        // Format 0 makes a DTD, which becomes the active document rather than being returned.
        doc.GenerateDTDOrSchema(0, 2, 0, 0);
        String dtd = app.GetActiveDocument().GetAsXMLString();
        assertTrue(dtd.contains("<!ELEMENT list (item)*>") && dtd.contains("<!ELEMENT item (#PCDATA)>"), dtd);
        // k takes only the values a and b across the three items, so it becomes an enumerated
        // attribute. Every item has both attributes, so both are #REQUIRED.
        assertTrue(dtd.contains("<!ATTLIST item k (a|b) #REQUIRED>"));
        assertTrue(dtd.contains("<!ATTLIST item n CDATA #REQUIRED>"));
        doc.GenerateDTDOrSchema(1, 0, 1, 0);
        // Format 1 makes a schema instead, and with these arguments the numeric n values are typed
        // as xs:integer.
        assertTrue(app.GetActiveDocument().GetAsXMLString().contains("<xs:attribute name=\"n\" type=\"xs:integer\" use=\"required\"/>"));
        SpyDTDSchemaGeneratorDlg dlg = app.GetDialogs().GetDTDSchemaGeneratorDlg();
        dlg.SetDTDSchemaFormat(1);
        dlg.SetValueList((short) 3);
        dlg.SetTypeDetection(1);
        dlg.SetGlobalAttributes(true);
        dlg.SetAttributeTypeDefinition(SPYAttributeTypeDefinition.spyMergedGlobal);
        dlg.SetOutputPath(dir.resolve("list.xsd").toString());
        // The dialog version saves to the set output path and returns the new document. With
        // merged global attribute definitions, k is declared once and used by reference.
        SpyDoc xsd = doc.GenerateDTDOrSchemaEx(dlg);
        assertTrue(xsd.GetAsXMLString().contains("<xs:attribute ref=\"k\" use=\"required\"/>"));
        // n takes the three values 1, 2 and 3, and the assert checks that 3 is among the generated
        // enumerations.
        assertTrue(xsd.GetAsXMLString().contains("<xs:enumeration value=\"3\"/>"));
        doc.AssignSchema(dir.resolve("list.xsd").toString(), false);
        // The generated schema is saved at the output path, so assigning it to the source instance
        // must validate that instance; the error string is shown if it fails.
        assertTrue(doc.IsValid(), doc.GetErrorString());
        dlg.SetOutputPathDialogAction(SPYDialogAction.spyDialogCancel);
        // Cancelling the output-path dialog stops generation and returns null.
        assertNull(doc.GenerateDTDOrSchemaEx(dlg));
        int count = (int) app.GetDocuments().Count();
        xsd.GenerateDTDOrSchema(0, 0, 0, 0);
        // Generating a DTD from a schema document adds no new document.
        assertEquals(count, app.GetDocuments().Count());
        // The test expects this warning number to be set after the calls above.
        assertEquals(6, app.GetWarningNumber());
        // Releasing the dialog wrapper sets its pointer field to 0.
        dlg.ReleaseInstance();
        assertEquals(0, dlg.m_nDlgPtr);
    }

    @Test
    void convertDtdAndSchema() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc dtd = app.GetDocuments().NewFileFromText(
            "<!ELEMENT list (item+, end?)>\n<!ELEMENT item (#PCDATA)>\n<!ELEMENT end EMPTY>\n<!ATTLIST item k (a|b) #REQUIRED>", "dtd");
        dtd.ConvertDTDOrSchema(1, 0);
        SpyDoc xsd = app.GetActiveDocument();
        // The content model item+ becomes maxOccurs="unbounded" and end? becomes minOccurs="0"
        // inside one sequence.
        assertTrue(xsd.GetAsXMLString().contains(
            "<xs:sequence><xs:element ref=\"item\" maxOccurs=\"unbounded\"/><xs:element ref=\"end\" minOccurs=\"0\"/></xs:sequence>"));
        SpyDoc back = xsd.ConvertDTDOrSchemaEx(0, 0, dir.resolve("back.dtd").toString(), SPYDialogAction.spyDialogOK);
        // Converting back puts each ATTLIST directly after its own ELEMENT declaration, so the k
        // list moves ahead of end compared with the source DTD.
        assertEquals("<!ELEMENT list (item+, end?)>\n<!ELEMENT item (#PCDATA)>\n<!ATTLIST item k (a|b) #REQUIRED>\n<!ELEMENT end EMPTY>\n",
            Files.readString(dir.resolve("back.dtd")));
        // The returned document holds exactly the text written to the output path.
        assertEquals(back.GetAsXMLString(), Files.readString(dir.resolve("back.dtd")));
        // Cancelling with an empty path gives null.
        assertNull(xsd.ConvertDTDOrSchemaEx(0, 0, "", SPYDialogAction.spyDialogCancel));
        SpyDoc extension = app.GetDocuments().NewFileFromText("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
            + "<xs:complexType name='base'><xs:sequence><xs:element name='id' type='xs:string'/></xs:sequence></xs:complexType>"
            + "<xs:element name='special'><xs:complexType><xs:complexContent><xs:extension base='base'><xs:sequence>"
            + "<xs:element name='extra' type='xs:string'/></xs:sequence></xs:extension></xs:complexContent></xs:complexType></xs:element>"
            + "</xs:schema>", "xsd");
        // The extension of base is flattened into the DTD. The instance below therefore validates
        // with id taken from the base followed by extra.
        extension.ConvertDTDOrSchemaEx(0, 0, dir.resolve("special.dtd").toString(), SPYDialogAction.spyDialogOK);
        SpyDoc instance = app.GetDocuments().NewFileFromText(
            "<!DOCTYPE special SYSTEM \"" + dir.resolve("special.dtd") + "\"><special><id/><extra/></special>", "xml");
        assertTrue(instance.IsValid(), instance.GetErrorString());
        // Converting a DTD to format 0, the same format, returns null even when the dialog is
        // confirmed.
        assertNull(dtd.ConvertDTDOrSchemaEx(0, 0, "", SPYDialogAction.spyDialogOK));
    }

    @Test
    void sampleXml() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc schema = app.GetDocuments().OpenFile(Files.writeString(dir.resolve("order.xsd"), ORDER).toString(), false);
        SpyGenerateSampleXMLDlg dlg = app.GetDialogs().GetGenerateSampleXMLDlg();
        // The default sample holds only required content. note is left out, line appears once with
        // an empty required qty and no code, both choice branches a and b appear, and a
        // no-namespace schema location is added.
        assertEquals("<order xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"order.xsd\">"
            + "<id/><line qty=\"\"/><a/><b/></order>", schema.GenerateSampleXML(dlg).GetAsXMLString());
        dlg.SetNonMandatoryElements(true);
        dlg.SetNonMandatoryAttributes(true);
        dlg.SetTakeFirstChoice(true);
        dlg.SetRepeatCount(2);
        dlg.SetFillWithSampleData(true);
        dlg.SetSchemaOrDTDAssignment(SPYSampleXMLGenerationSchemaOrDTDAssignment.spySampleXMLGen_DoNotAssign);
        // With these options note and code are filled in, line repeats twice, only the first
        // choice branch a is used, and no schema is assigned. Sample data is "1" for the int
        // fields, "text" for strings and the enumeration value X1 for code.
        assertEquals("<order><id>1</id><note>text</note><line code=\"X1\" qty=\"1\"/><line code=\"X1\" qty=\"1\"/><a>text</a></order>",
            schema.GenerateSampleXML(dlg).GetAsXMLString());
        dlg.SetLocalNameOfRootElement("line");
        // Setting a local root name makes that global element the root of the sample.
        assertTrue(schema.GenerateSampleXML(dlg).GetAsXMLString().startsWith("<line"));
        dlg.SetLocalNameOfRootElement("number");
        assertEquals("<number>1</number>", app.GetDocuments().NewFileFromText("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
            + "<xs:element name='number' type='xs:integer'/></xs:schema>", "xsd").GenerateSampleXML(dlg).GetAsXMLString());
        dlg.SetLocalNameOfRootElement("none");
        // A root name with no global element of that name gives null and a warning that names it.
        assertNull(schema.GenerateSampleXML(dlg));
        assertTrue(app.GetWarningText().contains("none"));
        dlg.ReleaseInstance();
        assertEquals(0, dlg.m_nDlgPtr);
    }

    @Test
    void schemaDocumentationAndDiagrams() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc schema = app.GetDocuments().NewFileFromText(ORDER, "xsd");
        schema.CreateSchemaDiagram(SPYImageKind.spyImageType_PNG, "order", dir.resolve("order.png").toString());
        // The PNG diagram of order is written, and the test expects it to be 420 pixels wide.
        assertEquals(420, ImageIO.read(dir.resolve("order.png").toFile()).getWidth());
        schema.CreateSchemaDiagram(SPYImageKind.spyImageType_PNG, "nothing", dir.resolve("none.png").toString());
        // A diagram for an element the schema lacks writes no file and names the element in the
        // warning.
        assertFalse(Files.exists(dir.resolve("none.png")));
        assertTrue(app.GetWarningText().contains("nothing"));
        schema.CreateSchemaDiagram(SPYImageKind.spyImageType_EMF, "order", dir.resolve("order.emf").toString());
        // An EMF diagram request writes no file.
        assertFalse(Files.exists(dir.resolve("order.emf")));

        SpySchemaDocumentationDlg dlg = app.GetDialogs().GetSchemaDocumentationDlg();
        dlg.SetOutputFile(dir.resolve("doc.html").toString());
        dlg.IncludeAll(true);
        dlg.AllDetails(true);
        // The result is not shown by default.
        assertFalse(dlg.GetShowResult());
        dlg.SetEmbedDiagrams(true);
        schema.GenerateSchemaDocumentation(dlg);
        String html = Files.readString(dir.resolve("doc.html"));
        // Each fragment is checked on its own so that a failure names the missing part; the last
        // one checks that embedded diagrams are inlined as base64 PNG data.
        for (String part : new String[] {"<h2>Index</h2>", "<h2>Element order</h2>", "<b>Children:</b> id, note, line, a, b",
                "<b>Annotations:</b> An order", "<b>Used by:</b> order", "<b>Enumerations:</b> X1", "<h2>Simple type Code</h2>",
                "data:image/png;base64,"})
            assertTrue(html.contains(part), part);
        dlg.IncludeAll(false);
        dlg.SetIncludeSimpleTypes(true);
        dlg.AllDetails(false);
        dlg.SetOutputFormat(SPYSchemaDocumentationFormat.spySchemaDoc_RTF);
        schema.GenerateSchemaDocumentation(dlg);
        // The output file keeps its .html name while its contents switch to RTF. With only simple
        // types included and no details, the file holds just the schema title, which uses the
        // untitled name the new document received, and the Code section.
        assertEquals("{\\rtf1\\ansi {\\b\\fs32 Schema Untitled1.xsd}\\par\n{\\b\\fs28 Simple type Code}\\par\n}\n",
            Files.readString(dir.resolve("doc.html")));
        dlg.SetOutputFileDialogAction(SPYDialogAction.spyDialogCancel);
        // The file is deleted first, so the check after a cancelled run shows that nothing was
        // written.
        Files.delete(dir.resolve("doc.html"));
        schema.GenerateSchemaDocumentation(dlg);
        assertFalse(Files.exists(dir.resolve("doc.html")));
        dlg.ReleaseInstance();
        // This dialog's pointer field is m_nSchemaDocumentationDlgPtr, not m_nDlgPtr.
        assertEquals(0, dlg.m_nSchemaDocumentationDlgPtr);
    }

    @Test
    void emfDiagramsAndMissingFoldersGiveWarnings() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc schema = app.GetDocuments().NewFileFromText(ORDER, "xsd");
        SpySchemaDocumentationDlg dlg = app.GetDialogs().GetSchemaDocumentationDlg();
        dlg.SetOutputFile(dir.resolve("doc.html").toString());
        dlg.IncludeAll(true);
        dlg.SetShowDiagram(true);
        dlg.SetDiagramFormat(SPYImageKind.spyImageType_EMF);
        // EMF diagrams inside the documentation are not produced. The HTML is still written, but
        // no diagram file appears next to it, and the test expects this warning number.
        schema.GenerateSchemaDocumentation(dlg);
        assertEquals(6, app.GetWarningNumber());
        assertTrue(Files.readString(dir.resolve("doc.html")).contains("<h2>Element order</h2>"));
        assertFalse(Files.exists(dir.resolve("doc.html.order.png")));
        dlg.SetDiagramFormat(SPYImageKind.spyImageType_PNG);
        // The folder "missing" is never created, so both the documentation and the diagram below
        // have nowhere to write.
        dlg.SetOutputFile(dir.resolve("missing/doc.html").toString());
        schema.GenerateSchemaDocumentation(dlg);
        assertEquals(5, app.GetWarningNumber());
        schema.CreateSchemaDiagram(SPYImageKind.spyImageType_PNG, "order", dir.resolve("missing/order.png").toString());
        assertTrue(app.GetWarningText().contains("order.png"));
        SpyCodeGeneratorDlg code = app.GetDialogs().GetCodeGeneratorDlg();
        // writeString returns the path of the empty file, and resolve adds "java" under it, so the
        // output folder would have to sit inside a regular file.
        code.SetOutputPath(Files.writeString(dir.resolve("file"), "").resolve("java").toString());
        code.SetProgrammingLanguage(SPYProgrammingLanguage.spyJava);
        schema.GenerateProgramCode(code);
        // The warning text names the bad output path, and the test expects the warning number to
        // stay at this value.
        assertTrue(app.GetWarningText().contains(dir.resolve("file/java").toString()));
        assertEquals(5, app.GetWarningNumber());
    }

    @Test
    void wsdlDocumentation() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc wsdl = app.GetDocuments().NewFileFromText("<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:tns='urn:t'>"
            + "<message name='GetIn'><part name='body' element='tns:Req'/></message>"
            + "<portType name='PT'><operation name='Get'/></portType><binding name='B' type='tns:PT'/>"
            + "<service name='S'><port name='P' binding='tns:B'/></service></definitions>", "wsdl");
        SpyWSDLDocumentationDlg dlg = app.GetDialogs().GetWSDLDocumentationDlg();
        dlg.SetOutputFile(dir.resolve("w.html").toString());
        dlg.IncludeAll(true);
        dlg.AllDetails(true);
        dlg.SetShowSourceCode(false);
        wsdl.GenerateWSDLDocumentation(dlg);
        String html = Files.readString(dir.resolve("w.html"));
        for (String part : new String[] {"<h2>Overview</h2>", "<b>Messages:</b> 1", "<h2>Message GetIn</h2>", "<b>Part:</b> body tns:Req",
                "<b>Operation:</b> Get", "<h2>Binding B</h2>", "<b>Port:</b> P tns:B"})
            assertTrue(html.contains(part), part);
        dlg.SetShowPort(false);
        // The second run writes over w.html, so the assert sees only the output of the reduced
        // options.
        dlg.SetIncludeOverview(false);
        wsdl.GenerateWSDLDocumentation(dlg);
        assertFalse(Files.readString(dir.resolve("w.html")).contains("Port:"));
        // Running WSDL documentation on a plain XML document gives a warning that mentions WSDL.
        app.GetDocuments().NewFileFromText("<a/>", "xml").GenerateWSDLDocumentation(dlg);
        assertTrue(app.GetWarningText().contains("WSDL"));
        dlg.ReleaseInstance();
        assertEquals(0, dlg.m_nDlgPtr);
    }

    @Test
    void programCode() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc schema = app.GetDocuments().NewFileFromText(ORDER, "xsd");
        SpyCodeGeneratorDlg dlg = app.GetDialogs().GetCodeGeneratorDlg();
        dlg.SetOutputPath(dir.resolve("java").toString());
        dlg.SetProgrammingLanguage(SPYProgrammingLanguage.spyJava);
        schema.GenerateProgramCode(dlg);
        String java = Files.readString(dir.resolve("java/Order.java"));
        // Java output makes one class per element: Order gets a private field for note and a
        // getLine accessor.
        assertTrue(java.contains("private String m_Note;") && java.contains("public String getLine()"));
        // qty is declared xs:int, yet the generated setter takes a String.
        assertTrue(Files.readString(dir.resolve("java/Line.java")).contains("public void setQty(String value)"));
        dlg.SetOutputPath(dir.resolve("cpp").toString());
        dlg.SetProgrammingLanguage(SPYProgrammingLanguage.spyCpp);
        dlg.SetCPPSettings_UseMFC(true);
        dlg.SetCPPSettings_DOMType(SPYDOMType.spyDOMType_xerces);
        dlg.SetCPPSettings_LibraryType(SPYLibType.spyLibType_dll);
        schema.GenerateProgramCode(dlg);
        String cpp = Files.readString(dir.resolve("cpp/Line.h"));
        // The C++ header reflects each option: CString comes from MFC, xercesc from the Xerces DOM
        // type, and the LINE_API export macro from the DLL library type.
        assertTrue(cpp.contains("CString GetCode() const") && cpp.contains("xercesc") && cpp.contains("class LINE_API Line"));
        dlg.SetOutputPath(dir.resolve("cs").toString());
        dlg.SetProgrammingLanguage(SPYProgrammingLanguage.spyCSharp);
        dlg.SetCSharpSettings_ProjectType(SPYProjectType.spyMonoMakefile);
        schema.GenerateProgramCode(dlg);
        assertTrue(Files.readString(dir.resolve("cs/Order.cs")).contains("public string A { get; set; }"));
        // The Mono makefile lists the generated C# sources.
        assertTrue(Files.readString(dir.resolve("cs/Makefile")).contains("Order.cs Line.cs"));
        dlg.SetOutputPath(dir.resolve("none").toString());
        dlg.SetProgrammingLanguage(SPYProgrammingLanguage.spyUndefinedLanguage);
        // An undefined language produces no output folder, which the check below confirms.
        schema.GenerateProgramCode(dlg);
        dlg.SetProgrammingLanguage(SPYProgrammingLanguage.spyJava);
        dlg.SetTemplateFileName(dir.resolve("missing.spl").toString());
        schema.GenerateProgramCode(dlg);
        // A template file that does not exist gives a warning naming it, and the "none" folder
        // still does not exist afterwards.
        assertTrue(app.GetWarningText().contains("missing.spl"));
        assertFalse(Files.exists(dir.resolve("none")));
        dlg.ReleaseInstance();
        // This dialog's pointer field is m_nCodeGeneratorDlgPtr.
        assertEquals(0, dlg.m_nCodeGeneratorDlgPtr);
    }
}
