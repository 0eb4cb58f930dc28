/*
 * Tests the find-in-files feature of SpyApplication against real files in a JUnit temporary
 * folder. Each test fills a SpyFindInFilesDlg, runs FindInFiles and walks the results tree it
 * returns: the results hold one result per file, and each result holds one match per hit. Every
 * index into that tree starts at 1. The tests cover folder searches, the case, whole-word and
 * regular-expression options, and the XML-part filters. They also cover replacing text, either on
 * disk or in opened documents, and searching open documents or the current project.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FindInFilesTest {
    /**
     * JUnit creates a fresh empty folder for each test, so the files a test writes are the only
     * ones a folder search can find.
     */
    @TempDir
    Path dir;

    /**
     * Sets up a recursive search of the temporary folder limited to .xml and .xsd files. The
     * caller can still change any option before running the search.
     */
    SpyFindInFilesDlg folderSearch(SpyApplication app, String find) throws Exception {
        SpyFindInFilesDlg dlg = app.GetDialogs().GetFindInFilesDlg();
        dlg.SetSearchLocation(SPYFindInFilesSearchLocation.spyFindInFiles_Folder);
        dlg.SetStartFolder(dir.toString());
        dlg.SetIncludeSubfolders(true);
        dlg.SetFileExtension("*.xml;*.xsd");
        dlg.SetFind(find);
        return dlg;
    }

    @Test
    void findInAFolder() throws Exception {
        SpyApplication app = new SpyApplication();
        Files.createDirectory(dir.resolve("sub"));
        Files.writeString(dir.resolve("sub/b.xsd"), "<x>\n  <Word>word</Word>\n</x>");
        Files.writeString(dir.resolve("a.xml"), "<x>word</x>");
        Files.writeString(dir.resolve("c.txt"), "word");
        // c.txt contains the word too, but the extension filter leaves it out, so only the two XML
        // files produce results.
        SpyFindInFilesDlg dlg = folderSearch(app, "word");
        assertTrue(app.ShowFindInFiles(dlg));
        assertEquals("word", app.GetDialogs().GetFindInFilesDlg().GetFind());
        SpyFindInFilesResults results = app.FindInFiles(dlg);
        assertEquals(2, results.Count());
        // a.xml in the top folder comes before sub/b.xsd, so it is result 1.
        assertEquals(dir.resolve("a.xml").toString(), results.GetItem(1).GetPath());
        // A folder search does not open documents, which is why GetDocument is null for this file.
        SpyFindInFilesResult b = results.GetItem(2);
        assertNull(b.GetDocument());
        // Matching ignores case by default, so "Word", "word" and "Word" in b.xsd give three
        // matches.
        assertEquals(3, b.Count());
        SpyFindInFilesMatch m = b.GetItem(2);
        // Lines are counted from 1 but positions from 0: in "  <Word>word</Word>" the two spaces
        // and "<Word>" take 8 characters, so the lowercase word starts at 8.
        assertEquals(2, m.Line());
        assertEquals(8, m.Position());
        assertEquals(4, m.Length());
        assertEquals("  <Word>word</Word>", m.LineText());
        assertFalse(m.Replaced());
        // Indexes past the last match return null rather than throwing.
        assertNull(b.GetItem(4));
        dlg.SetIncludeSubfolders(false);
        // Without subfolders only a.xml in the top folder is searched.
        assertEquals(1, app.FindInFiles(dlg).Count());
        dlg.SetFind("");
        // An empty search string makes both the dialog step and the search fail; FindInFiles
        // returns null instead of an empty result set.
        assertFalse(app.ShowFindInFiles(dlg));
        assertNull(app.FindInFiles(dlg));
        assertEquals(6, app.GetWarningNumber());
        // ReleaseInstance sets each wrapper's pointer field to 0, and the asserts check this for
        // every level of the result tree.
        dlg.ReleaseInstance();
        assertEquals(0, dlg.m_nDlgPtr);
        results.ReleaseInstance();
        assertEquals(0, results.m_nResultsPtr);
        b.ReleaseInstance();
        assertEquals(0, b.m_nResultPtr);
        m.ReleaseInstance();
        assertEquals(0, m.m_nMatchPtr);
    }

    @Test
    void caseWholeWordAndRegularExpression() throws Exception {
        SpyApplication app = new SpyApplication();
        Files.writeString(dir.resolve("a.xml"), "<x>Word words sword word</x>");
        SpyFindInFilesDlg dlg = folderSearch(app, "word");
        // "<x>Word words sword word</x>" holds "word" four times when case is ignored: Word at 3,
        // words at 8, sword at 15 and word at 20.
        assertEquals(4, app.FindInFiles(dlg).GetItem(1).Count());
        dlg.SetMatchCase(true);
        // Matching case drops only the capitalised "Word" at 3.
        assertEquals(3, app.FindInFiles(dlg).GetItem(1).Count());
        dlg.SetMatchWholeWord(true);
        // Whole-word matching also drops "words" and "sword", so the first and only hit is the
        // lone word at 20.
        assertEquals(20, app.FindInFiles(dlg).GetItem(1).GetItem(1).Position());
        dlg.SetRegularExpression(true);
        dlg.SetFind("w\\w+");
        dlg.SetMatchWholeWord(false);
        // With case still on, w\w+ first matches "words" at 8, which is five characters long.
        assertEquals(5, app.FindInFiles(dlg).GetItem(1).GetItem(1).Length());
    }

    @Test
    void advancedSearchOnlyInAttributeValues() throws Exception {
        SpyApplication app = new SpyApplication();
        Files.writeString(dir.resolve("a.xml"), "<?key key?><key key=\"key\"><!--key-->key<![CDATA[key]]></key>");
        SpyFindInFilesDlg dlg = folderSearch(app, "key");
        dlg.SetAdvancedXMLSearch(true);
        dlg.SetXMLAttributeContents(true);
        SpyFindInFilesResult r = app.FindInFiles(dlg).GetItem(1);
        assertEquals(1, r.Count());
        // With only attribute values searched, the match is the value in key="key". The
        // 11-character processing instruction plus "<key key=\"" puts that value at 21.
        assertEquals(21, r.GetItem(1).Position());
        dlg.SetXMLAttributeContents(false);
        dlg.SetXMLComments(true);
        dlg.SetXMLElementNames(true);
        // Element names give the opening and closing tag names, and comments add one more. The
        // processing instruction, the attribute and the text node are not matched, which leaves 3.
        assertEquals(3, app.FindInFiles(dlg).GetItem(1).Count());
        dlg.SetXMLComments(false);
        dlg.SetXMLCData(true);
        // Match 1 is the element name at 12; match 2 is the CDATA content, which starts at 48
        // right after "<![CDATA[".
        assertEquals(48, app.FindInFiles(dlg).GetItem(1).GetItem(2).Position());
    }

    @Test
    void replaceOnDiskOrIntoDocuments() throws Exception {
        SpyApplication app = new SpyApplication();
        Path a = Files.writeString(dir.resolve("a.xml"), "<x>2024-01</x>");
        SpyFindInFilesDlg dlg = folderSearch(app, "(\\d+)-(\\d+)");
        dlg.SetRegularExpression(true);
        dlg.SetDoReplace(true);
        dlg.SetReplace("$2/$1");
        dlg.SetReplaceOnDisk(true);
        // Regular-expression groups are swapped in the replacement, so 2024-01 becomes 01/2024 and
        // is written straight back to a.xml.
        assertTrue(app.FindInFiles(dlg).GetItem(1).GetItem(1).Replaced());
        assertEquals("<x>01/2024</x>", Files.readString(a));
        // Replacing on disk leaves no document open.
        assertEquals(0, app.GetDocuments().Count());
        dlg.SetRegularExpression(false);
        String latin = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><x>cr\u00e8me apple</x>";
        Path f2 = Files.write(dir.resolve("f2.xml"), latin.getBytes(StandardCharsets.ISO_8859_1));
        dlg.SetFind("apple");
        dlg.SetReplace("pear");
        app.FindInFiles(dlg);
        // f2.xml declares ISO-8859-1. Reading the file back in that charset and comparing it to
        // the original text shows the rewrite kept the encoding, including the è.
        assertEquals(latin.replace("apple", "pear"), Files.readString(f2, StandardCharsets.ISO_8859_1));
        dlg.SetFind("2024");
        // Regular expressions are off here, so "$9" is inserted as literal text and not read as a
        // group reference.
        dlg.SetReplace("$9");
        dlg.SetReplaceOnDisk(false);
        // When not replacing on disk, the matching file is opened as a document and edited there.
        // a.xml is result 1 because f2.xml does not contain 2024.
        SpyDoc doc = app.FindInFiles(dlg).GetItem(1).GetDocument();
        assertEquals("<x>01/$9</x>", doc.GetAsXMLString());
        assertTrue(doc.IsModified());
        // The file on disk still holds the text from the first replacement.
        assertEquals("<x>01/2024</x>", Files.readString(a));
    }

    @Test
    void openDocumentsAndProjectFiles() throws Exception {
        SpyApplication app = new SpyApplication();
        SpyDoc doc = app.GetDocuments().NewFileFromText("<x>needle</x>", "xml");
        SpyFindInFilesDlg dlg = app.GetDialogs().GetFindInFilesDlg();
        dlg.SetFind("needle");
        dlg.SetSearchLocation(SPYFindInFilesSearchLocation.spyFindInFiles_Documents);
        // A search of open documents returns the very document that was searched, with the same
        // native pointer.
        assertEquals(doc.m_nDocPtr, app.FindInFiles(dlg).GetItem(1).GetDocument().m_nDocPtr);
        Path b = Files.writeString(dir.resolve("b.xml"), "<b>needle</b>");
        app.NewProject(dir.resolve("p.spp").toString(), true);
        app.GetCurrentProject().GetRootItems().AddFile(b.toString());
        dlg.SetSearchLocation(SPYFindInFilesSearchLocation.spyFindInFiles_Project);
        SpyFindInFilesResults results = app.FindInFiles(dlg);
        // A project search covers only files added to the project. b.xml is the one file added
        // here, so it is the only result.
        assertEquals(1, results.Count());
        assertEquals(b.toString(), results.GetItem(1).GetPath());
    }
}
