import RalneVio.SpyApplication;
import RalneVio.SpyDoc;

/** Starts the application, opens a document from text, reads it back and prints it. */
public class Example {
    public static void main(String[] args) {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<greeting>Hello</greeting>", "xml");
        System.out.println(doc.GetTitle() + ": " + doc.GetAsXMLString());
        // Quit closes every open document and hides the application window.
        app.Quit();
    }
}
