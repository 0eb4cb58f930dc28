// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.nio.file.Path;

/** A file, folder or URL of a project. */
public class ProjectItem extends HostObject {
    /** Item types, the stand-in's own numbers (listed in the README). */
    static final long FILE = 1, FOLDER = 2, URL = 3;

    final Project project;
    final ProjectItem parent;
    final long type;
    final String name, path;
    final ProjectItems children;

    ProjectItem(Project project, ProjectItem parent, long type, String name, String path) {
        this.project = project;
        this.parent = parent;
        this.type = type;
        this.name = name;
        this.path = path;
        children = type == FOLDER ? new ProjectItems(project, this) : null;
    }

    static ProjectItem file(Project project, ProjectItem parent, String path) {
        Path p = Path.of(path).toAbsolutePath();
        return new ProjectItem(project, parent, FILE, p.getFileName().toString(), p.toString());
    }

    public ProjectItems IGetChildItems() {
        return children;
    }

    public long IGetItemType() {
        return type;
    }

    public String IGetName() {
        return name;
    }

    public String IGetPath() {
        return path;
    }

    public ProjectItem IGetParentItem() {
        return parent;
    }

    public Doc IOpen() {
        return type == FILE ? project.app.documents.open(path)
            : type == URL ? project.app.documents.IOpenURL(path, 0, 0, "", "") : null;
    }
}
