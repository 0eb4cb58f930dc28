// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

/** The application's dialogs object. */
public class Dialogs extends HostObject {
    final App app;
    final Dialog fileSelection, codeGenerator, schemaDocumentation, sampleXML, schemaGenerator, findInFiles,
        wsdlDocumentation;

    Dialogs(App app) {
        this.app = app;
        fileSelection = new Dialog(this);
        codeGenerator = new Dialog(this);
        schemaDocumentation = new Dialog(this);
        sampleXML = new Dialog(this);
        schemaGenerator = new Dialog(this);
        findInFiles = new Dialog(this);
        wsdlDocumentation = new Dialog(this);
    }

    public App IGetApplication() {
        return app;
    }

    public App IGetParent() {
        return app;
    }

    public Dialog IGetFileSelectionDlg() {
        return fileSelection;
    }

    public Dialog IGetCodeGeneratorDlg() {
        return codeGenerator;
    }

    public Dialog IGetSchemaDocumentationDlg() {
        return schemaDocumentation;
    }

    public Dialog IGetGenerateSampleXMLDlg() {
        return sampleXML;
    }

    public Dialog IGetDTDSchemaGeneratorDlg() {
        return schemaGenerator;
    }

    public Dialog IGetFindInFilesDlg() {
        return findInFiles;
    }

    public Dialog IGetWSDLDocumentationDlg() {
        return wsdlDocumentation;
    }
}
