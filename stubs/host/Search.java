// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import RalneVio.SPYFindInFilesSearchLocation;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Find (and replace) in files, open documents or the current project's files, as the find dialog's
 * settings say.
 */
public class Search extends HostObject {
    /** The advanced search's XML parts, in the order of their flags. */
    static final String[] PARTS = {"XMLElementNames", "XMLElementContents", "XMLAttributeNames",
        "XMLAttributeContents", "XMLComments", "XMLCData", "XMLPI", "XMLRest"};
    static final Pattern TAG_NAME = Pattern.compile("</?([^\\s/>]*)"),
        TAG_REST = Pattern.compile("\\s*([^\\s=/>]+)\\s*=\\s*([\"'])(.*?)\\2|\\s*/?>|.", Pattern.DOTALL);
    static final int NAME = 0, CONTENT = 1, ATTRIBUTE = 2, VALUE = 3, COMMENT = 4, CDATA = 5, PI = 6, REST = 7;

    final List<Result> results = new ArrayList<>();

    public long ICount() {
        return results.size();
    }

    public Result IItem(long n) {
        return item(results, n);
    }

    /** The matches in one file. */
    public static class Result extends HostObject {
        final String path;
        Doc doc;
        final List<Match> matches = new ArrayList<>();

        Result(String path, Doc doc) {
            this.path = path;
            this.doc = doc;
        }

        public String IGetPath() {
            return path;
        }

        public Doc IGetDocument() {
            return doc;
        }

        public long ICount() {
            return matches.size();
        }

        public Match IItem(long n) {
            return item(matches, n);
        }
    }

    /** One match: its line from 1 and its position from 0 in that line. */
    public static class Match extends HostObject {
        final long line, position, length;
        final String lineText;
        final boolean replaced;

        Match(String text, int start, int end, boolean replaced) {
            int from = text.lastIndexOf('\n', start - 1) + 1, till = text.indexOf('\n', start);
            line = text.substring(0, start).split("\n", -1).length;
            position = start - from;
            length = end - start;
            lineText = text.substring(from, till < 0 ? text.length() : till);
            this.replaced = replaced;
        }

        public long ILine() {
            return line;
        }

        public long IPosition() {
            return position;
        }

        public long ILength() {
            return length;
        }

        public String ILineText() {
            return lineText;
        }

        public boolean IReplaced() {
            return replaced;
        }
    }

    /** The XML part of each character of a text, found by a plain scan of its markup. */
    static int[] parts(String t) {
        int[] part = new int[t.length()];
        Arrays.fill(part, REST);
        int i = 0;
        while (i < t.length()) {
            if (t.startsWith("<!--", i))
                i = mark(part, t, i + 4, "-->", COMMENT);
            else if (t.startsWith("<![CDATA[", i))
                i = mark(part, t, i + 9, "]]>", CDATA);
            else if (t.startsWith("<?", i))
                i = mark(part, t, i + 2, "?>", PI);
            else if (t.startsWith("<!", i))
                i = mark(part, t, i, ">", REST);
            else if (t.charAt(i) == '<') {
                Matcher name = TAG_NAME.matcher(t).region(i, t.length());
                name.lookingAt();
                Arrays.fill(part, name.start(1), name.end(1), NAME);
                Matcher attribute = TAG_REST.matcher(t);
                for (i = name.end(); i < t.length() && attribute.region(i, t.length()).lookingAt(); i = attribute.end()) {
                    if (attribute.group(1) != null) {
                        Arrays.fill(part, attribute.start(1), attribute.end(1), ATTRIBUTE);
                        Arrays.fill(part, attribute.start(3), attribute.end(3), VALUE);
                    } else if (attribute.group().endsWith(">")) {
                        i = attribute.end();
                        break;
                    }
                }
            } else {
                int end = t.indexOf('<', i);
                end = end < 0 ? t.length() : end;
                Arrays.fill(part, i, end, CONTENT);
                i = end;
            }
        }
        return part;
    }

    /** Marks the text from a position up to a closing string as one part; gives where the scan goes on. */
    static int mark(int[] part, String t, int from, String close, int kind) {
        int end = t.indexOf(close, from);
        end = end < 0 ? t.length() : end;
        Arrays.fill(part, from, end, kind);
        return Math.min(t.length(), end + close.length());
    }

    /** Searches as the dialog says; null with a warning when there is nothing to find. */
    static Search run(App app, Dialog dlg) {
        if (dlg.str("Find").isEmpty())
            return app.warn(App.BAD_INPUT, "Find in files: nothing to find");
        String find = dlg.flag("RegularExpression") ? dlg.str("Find") : Pattern.quote(dlg.str("Find"));
        if (dlg.flag("MatchWholeWord"))
            find = "\\b(?:" + find + ")\\b";
        Pattern pattern = Pattern.compile(find, dlg.flag("MatchCase") ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Map<String, Doc> open = new TreeMap<>();
        for (Doc d : app.documents.list)
            open.put(d.path != null ? d.path : d.title, d);
        List<String> paths = new ArrayList<>();
        long location = dlg.num("SearchLocation");
        if (location == SPYFindInFilesSearchLocation.spyFindInFiles_Documents)
            paths.addAll(open.keySet());
        else if (location == SPYFindInFilesSearchLocation.spyFindInFiles_Project && app.project != null)
            paths.addAll(app.project.files());
        else if (location == SPYFindInFilesSearchLocation.spyFindInFiles_Folder)
            try {
                for (Path f : files(Path.of(dlg.str("StartFolder")), dlg.str("FileExtension"), dlg.flag("IncludeSubfolders")))
                    paths.add(f.toAbsolutePath().toString());
            } catch (IOException e) {
                app.warn(App.MISSING_FILE, "Can't read " + dlg.str("StartFolder") + ": " + e);
            }
        paths.sort(null);
        Search search = new Search();
        for (String path : paths) {
            Doc doc = open.get(path);
            String text = doc != null ? doc.text : Doc.readOrEmpty(path);
            Result r = search.find(app, dlg, pattern, path, doc, text);
            if (!r.matches.isEmpty())
                search.results.add(r);
        }
        return search;
    }

    /**
     * The files in a folder (and its subfolders when deep) whose names match patterns such as
     * "*.xml;*.xsd"; a pattern without a star is an extension, and no pattern matches every file.
     */
    static List<Path> files(Path folder, String patterns, boolean deep) throws IOException {
        List<PathMatcher> matchers = new ArrayList<>();
        for (String p : patterns.split(";"))
            if (!p.isBlank())
                matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + (p.contains("*") ? p.trim() : "*." + p.trim())));
        try (Stream<Path> files = Files.walk(folder, deep ? Integer.MAX_VALUE : 1)) {
            return files.filter(Files::isRegularFile)
                .filter(f -> matchers.isEmpty() || matchers.stream().anyMatch(m -> m.matches(f.getFileName()))).sorted().toList();
        }
    }

    /** Finds the matches in one text and, when the dialog says so, replaces them. */
    Result find(App app, Dialog dlg, Pattern pattern, String path, Doc doc, String text) {
        int[] part = dlg.flag("AdvancedXMLSearch") ? parts(text) : null;
        boolean replace = dlg.flag("DoReplace");
        String with = dlg.flag("RegularExpression") ? dlg.str("Replace") : Matcher.quoteReplacement(dlg.str("Replace"));
        Result r = new Result(path, doc);
        StringBuilder changed = new StringBuilder();
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            if (part != null && !inOnePart(part, m.start(), m.end(), dlg))
                continue;
            r.matches.add(new Match(text, m.start(), m.end(), replace));
            if (replace)
                m.appendReplacement(changed, with);
        }
        if (!replace || r.matches.isEmpty())
            return r;
        m.appendTail(changed);
        if (dlg.flag("ReplaceOnDisk") && doc == null)
            app.writeFile(path, changed.toString().getBytes(Doc.charset(text)));
        else {
            r.doc = doc != null ? doc : app.documents.open(path);
            r.doc.setText(changed.toString());
        }
        return r;
    }

    static boolean inOnePart(int[] part, int start, int end, Dialog dlg) {
        for (int i = start; i < end; i++)
            if (part[i] != part[start])
                return false;
        return end > start && dlg.flag(PARTS[part[start]]);
    }
}
