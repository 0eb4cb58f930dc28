// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A project. Its file is a plain XML file of its folders, files and URLs, each with its settings as
 * attributes.
 */
public class Project extends HostObject {
    final App app;
    String file;
    final ProjectItems root = new ProjectItems(this, null);

    Project(App app, String file) {
        this.app = app;
        this.file = Path.of(file).toAbsolutePath().toString();
    }

    /** Reads a project file that SaveProject wrote, or gives null with a warning. */
    static Project read(App app, String file) {
        Document d = Doc.parse(Doc.readOrEmpty(file));
        if (d == null)
            return app.warn(App.MISSING_FILE, "Can't open the project " + file);
        Project p = new Project(app, file);
        p.read(d.getDocumentElement(), p.root);
        return p;
    }

    void read(Element from, ProjectItems into) {
        for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) {
                Element e = (Element) n;
                long type = e.getTagName().equals("Folder") ? ProjectItem.FOLDER
                    : e.getTagName().equals("URL") ? ProjectItem.URL : ProjectItem.FILE;
                ProjectItem item = new ProjectItem(this, into.parent, type, e.getAttribute("name"), e.getAttribute("path"));
                NamedNodeMap attributes = e.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++)
                    item.props.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
                item.props.remove("name");
                item.props.remove("path");
                into.list.add(item);
                if (item.children != null)
                    read(e, item.children);
            }
    }

    void write(Document d, Element to, ProjectItems items) {
        for (ProjectItem item : items.list) {
            Element e = d.createElement(item.type == ProjectItem.FOLDER ? "Folder" : item.type == ProjectItem.URL ? "URL" : "File");
            e.setAttribute("name", item.name);
            e.setAttribute("path", item.path);
            for (Map.Entry<String, Object> setting : item.props.entrySet())
                e.setAttribute(setting.getKey(), String.valueOf(setting.getValue()));
            to.appendChild(e);
            if (item.children != null)
                write(d, e, item.children);
        }
    }

    /** The paths of the project's files. */
    List<String> files() {
        List<String> paths = new ArrayList<>();
        root.files(paths);
        return paths;
    }

    public String IGetProjectFile() {
        return file;
    }

    public void ISetProjectFile(String f) {
        file = Path.of(f).toAbsolutePath().toString();
    }

    public ProjectItems IGetRootItems() {
        return root;
    }

    public void ISaveProject() {
        try {
            Document d = Doc.empty();
            d.appendChild(d.createElement("Project"));
            write(d, d.getDocumentElement(), root);
            Files.writeString(Path.of(file), Doc.serialize(d));
        } catch (Exception e) {
            app.warn(App.WRITE_FAILED, "Can't write the project " + file + ": " + e);
        }
    }

    public void ISaveProjectAs(String path, boolean dialog) {
        path = app.answer(dialog, path);
        if (path != null) {
            ISetProjectFile(path);
            ISaveProject();
        }
    }

    public void ICloseProject(boolean discardChanges, boolean closeFiles, boolean dialog) {
        if (app.answer(dialog, file) == null)
            return;
        if (!discardChanges)
            ISaveProject();
        if (closeFiles)
            for (Doc d : new ArrayList<>(app.documents.list))
                if (files().contains(d.path))
                    d.IClose(discardChanges);
        if (app.project == this)
            app.project = null;
    }
}
