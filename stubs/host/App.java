// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import RalneVio.SPYDialogAction;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/** One running application. */
public class App extends HostObject {
    /** Warning numbers, one per kind of failure (listed in the README). */
    static final int MISSING_FILE = 1, CANCELLED = 2, UNKNOWN_FORM = 3, URL_FAILED = 4, WRITE_FAILED = 5,
        BAD_INPUT = 6, FAILED = 7;

    final Docs documents = new Docs(this);
    final Dialogs dialogs = new Dialogs(this);
    final List<String> macros = new ArrayList<>();
    boolean visible;
    int warningNumber;
    String warningText = "";
    int untitled;
    String clipboard;
    Project project;
    final HostObject textSettings = new HostObject(), exportSettings = new HostObject(), database = new HostObject();

    /** Records a warning and gives null, the result of the call that failed. */
    <T> T warn(int number, String text) {
        warningNumber = number;
        warningText = text;
        return null;
    }

    /** Writes a file, or gives warning 5 when it can't. */
    void writeFile(String file, byte[] bytes) {
        try {
            Files.write(Path.of(file), bytes);
        } catch (IOException e) {
            warn(WRITE_FAILED, "Can't write " + file + ": " + e);
        }
    }

    /**
     * Answers a dialog flag through the file selection dialog: null (with a warning) when it is
     * cancelled, else its FullName where one is set, else the path the caller gave.
     */
    String answer(boolean dialog, String path) {
        if (!dialog)
            return path;
        Dialog files = dialogs.fileSelection;
        if (files.num("DialogAction") == SPYDialogAction.spyDialogCancel)
            return warn(CANCELLED, "The dialog was cancelled: " + path);
        return files.str("FullName").isEmpty() ? path : files.str("FullName");
    }

    /** The file a file: URL names, or null with a warning for any other URL. */
    Path file(String url) {
        try {
            return Path.of(URI.create(url));
        } catch (RuntimeException e) {
            return warn(URL_FAILED, "Not a file URL: " + url);
        }
    }

    public App IGetApplication() {
        return this;
    }

    public App IGetParent() {
        return this;
    }

    public Docs IGetDocuments() {
        return documents;
    }

    public Dialogs IGetDialogs() {
        return dialogs;
    }

    public Doc IGetActiveDocument() {
        return documents.active;
    }

    public void IShowApplication(boolean show) {
        visible = show;
    }

    public void ISetVisible(boolean show) {
        visible = show;
    }

    public boolean IGetVisible() {
        return visible;
    }

    public long IGetWindowHandle() {
        return visible ? Host.handle(this) : 0;
    }

    /**
     * Does nothing in this stub, whereas the host application rereads its stored settings here.
     */
    public void IReloadSettings() {
    }

    public void IQuit() {
        for (Doc d : new ArrayList<>(documents.list))
            d.IClose(true);
        project = null;
        visible = false;
    }

    public int IGetWarningNumber() {
        return warningNumber;
    }

    public String IGetWarningText() {
        return warningText;
    }

    public void IAddMacroMenuItem(String macro, String text) {
        macros.add(macro);
    }

    public void IClearMacroMenu() {
        macros.clear();
    }

    public long IShowForm(String name) {
        int at = macros.indexOf(name);
        if (at < 0)
            warn(UNKNOWN_FORM, "No form is named " + name);
        return at + 1;
    }

    public Doc IImportFromWord(String file) {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry part = zip.getEntry("word/document.xml");
            if (part == null)
                return warn(BAD_INPUT, file + " is not a Word file");
            return documents.add(new Doc(this, Doc.decode(zip.getInputStream(part).readAllBytes()), "xml"));
        } catch (ZipException e) {
            return warn(BAD_INPUT, "Can't import " + file + ": " + e);
        } catch (IOException e) {
            return warn(MISSING_FILE, "Can't read " + file + ": " + e);
        }
    }

    public HostObject IGetTextImportExportSettings() {
        return textSettings;
    }

    public HostObject IGetExportSettings() {
        return exportSettings;
    }

    public HostObject IGetDatabaseSettings() {
        return database;
    }

    public ElementList IGetTextImportElementList(HostObject settings) {
        return Transfer.textList(this, settings);
    }

    public Doc IImportFromText(HostObject settings, ElementList list) {
        return Transfer.importText(this, settings, list);
    }

    public ElementList IGetDatabaseTables(HostObject db) {
        return Database.list(this, db, false);
    }

    public ElementList IGetDatabaseImportElementList(HostObject db) {
        return Database.list(this, db, true);
    }

    public Doc IImportFromDatabase(HostObject db, ElementList list) {
        return Database.importRows(this, db, list);
    }

    public Doc IImportFromSchema(HostObject db, String table, Doc schema) {
        return Database.importSchema(this, db, table, schema);
    }

    public Project IGetCurrentProject() {
        return project;
    }

    /** Makes a project the current one, first saving the current one unless discarding it. */
    void replaceProject(Project next, boolean discardCurrent) {
        if (project != null && !discardCurrent)
            project.ISaveProject();
        project = next;
    }

    public void INewProject(String path, boolean discardCurrent) {
        replaceProject(new Project(this, path), discardCurrent);
    }

    public void IOpenProject(String path, boolean discardCurrent, boolean dialog) {
        path = answer(dialog, path);
        Project opened = path == null ? null : Project.read(this, path);
        if (opened != null)
            replaceProject(opened, discardCurrent);
    }

    public Search IFindInFiles(Dialog dlg) {
        return Search.run(this, dlg);
    }

    /** The find dialog, with no person to change it: it keeps its settings. */
    public boolean IShowFindInFiles(Dialog dlg) {
        return !dlg.str("Find").isEmpty();
    }

    public void ISelection(String value) {
        if (documents.active != null)
            documents.active.ISetSelection(value);
    }

    /**
     * Only file: URLs are handled and user and password are ignored, whereas the host application
     * can also reach a server with these credentials.
     */
    public void IURLMakeDirectory(String url, String user, String password) {
        Path p = file(url);
        try {
            if (p != null)
                Files.createDirectory(p);
        } catch (IOException e) {
            warn(URL_FAILED, "Can't make the directory " + url + ": " + e);
        }
    }

    public void IURLDelete(String url, String user, String password) {
        Path p = file(url);
        try {
            if (p != null)
                Files.delete(p);
        } catch (IOException e) {
            warn(URL_FAILED, "Can't delete " + url + ": " + e);
        }
    }
}
