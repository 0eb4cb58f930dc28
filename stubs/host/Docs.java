// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The collection of open documents. */
public class Docs extends HostObject {
    final App app;
    final List<Doc> list = new ArrayList<>();
    Doc active;

    Docs(App app) {
        this.app = app;
    }

    /** Adds a document to the collection and makes it the active one. */
    Doc add(Doc d) {
        list.add(d);
        active = d;
        return d;
    }

    void remove(Doc d) {
        list.remove(d);
        if (active == d)
            active = list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Opens a file as a new document, or gives null with a warning when it can't be read. */
    Doc open(String path) {
        try {
            Path p = Path.of(path).toAbsolutePath();
            Doc d = new Doc(app, Doc.decode(Files.readAllBytes(p)), Doc.extension(p.toString()));
            d.path = p.toString();
            d.modified = false;
            return add(d);
        } catch (IOException | RuntimeException e) {
            return app.warn(App.MISSING_FILE, "Can't open " + path + ": " + e);
        }
    }

    public long ICount() {
        return list.size();
    }

    public Doc IItem(long n) {
        return item(list, n);
    }

    public Doc INewFile(String path, String type) {
        Doc d = add(new Doc(app, "", type));
        d.path = Path.of(path).toAbsolutePath().toString();
        return d;
    }

    public Doc INewFileFromText(String text, String type) {
        return add(new Doc(app, text, type));
    }

    public Doc IOpenFile(String path, boolean dialog) {
        path = app.answer(dialog, path);
        return path == null ? null : open(path);
    }

    public Doc IOpenURL(String url, long urlType, long loading, String user, String password) {
        try (InputStream in = new URL(url).openStream()) {
            Doc d = add(new Doc(app, Doc.decode(in.readAllBytes()), Doc.extension(url)));
            d.path = url.startsWith("file:") ? app.file(url).toString() : url;
            d.modified = false;
            return d;
        } catch (IOException | RuntimeException e) {
            return app.warn(App.URL_FAILED, "Can't read " + url + ": " + e);
        }
    }

    public Doc IOpenURLDialog(String url, long urlType, long loading, String user, String password) {
        url = app.answer(true, url);
        return url == null ? null : IOpenURL(url, urlType, loading, user, password);
    }
}
