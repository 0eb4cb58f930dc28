// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.ArrayList;
import java.util.List;

/** The items of a project or of one of its folders. */
public class ProjectItems extends HostObject {
    final Project project;
    final ProjectItem parent;
    final List<ProjectItem> list = new ArrayList<>();

    ProjectItems(Project project, ProjectItem parent) {
        this.project = project;
        this.parent = parent;
    }

    public void IAddFile(String path) {
        list.add(ProjectItem.file(project, parent, path));
    }

    public void IAddFolder(String name) {
        list.add(new ProjectItem(project, parent, ProjectItem.FOLDER, name, ""));
    }

    public void IAddURL(String url, long urlType, String user, String password, boolean save) {
        list.add(new ProjectItem(project, parent, ProjectItem.URL, url, url));
    }

    public long ICount() {
        return list.size();
    }

    public ProjectItem IGetItem(long n) {
        return item(list, n);
    }

    public void IRemoveItem(ProjectItem item) {
        list.remove(item);
    }

    /** The paths of the files among these items and in their folders. */
    void files(List<String> paths) {
        for (ProjectItem item : list)
            if (item.type == ProjectItem.FILE)
                paths.add(item.path);
            else if (item.children != null)
                item.children.files(paths);
    }
}
