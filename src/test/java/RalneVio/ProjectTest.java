/*
 * Tests the life of a project through SpyApplication: a project is created, filled with folders,
 * files and URLs, saved, closed and reopened, and the items and settings read back after reopening
 * must match what was stored. The project's root item list, each item's child items and each
 * item's parent link form a tree whose indexes start at 1. A second test shows how creating,
 * opening, saving and closing a project act on the current project, and that a cancelled file
 * dialog or a missing project file leaves the current project in place.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Item types: 1 file, 2 folder, 3 URL. */
class ProjectTest {
    @TempDir
    Path dir;

    @Test
    void projectSavedClosedAndOpenedAgain() throws Exception {
        SpyApplication app = new SpyApplication();
        // A new application has no current project.
        assertNull(app.GetCurrentProject());
        String file = dir.resolve("p.spp").toString();
        Path a = Files.writeString(dir.resolve("a.xml"), "<a/>");
        app.NewProject(file, true);
        SpyProject project = app.GetCurrentProject();
        assertEquals(file, project.GetProjectFile());
        SpyProjectItems root = project.GetRootItems();
        root.AddFolder("Docs");
        // The URL is added after the folder, so the folder is root item 1 and the URL is root item
        // 2.
        root.AddURL("http://example.invalid/x.xml", 0, "", "", false);
        SpyProjectItem folder = root.GetItem(1);
        folder.SetFileExtensions("xml;xsd");
        folder.GetChildItems().AddFile(a.toString());
        folder.GetChildItems().GetItem(1).SetValidateWith("a.xsd");
        folder.GetChildItems().GetItem(1).SetXSLTransformationFolder("out");
        project.SaveProject();
        // Closing clears the current project, so the reopen below has to rebuild everything from
        // the saved file.
        project.CloseProject(false, false, false);
        assertNull(app.GetCurrentProject());

        app.OpenProject(file, true, false);
        root = app.GetCurrentProject().GetRootItems();
        assertEquals(2, root.Count());
        // Indexes past the end return null.
        assertNull(root.GetItem(3));
        folder = root.GetItem(1);
        assertEquals(2, folder.GetItemType());
        assertEquals("Docs", folder.GetName());
        assertEquals("xml;xsd", folder.GetFileExtensions());
        // Root-level items have no parent.
        assertNull(folder.GetParentItem());
        SpyProjectItem item = folder.GetChildItems().GetItem(1);
        assertEquals(1, item.GetItemType());
        assertEquals("a.xml", item.GetName());
        assertEquals(a.toString(), item.GetPath());
        assertEquals("a.xsd", item.GetValidateWith());
        assertEquals("out", item.GetXSLTransformationFolder());
        // A setting that was never set reads back as an empty string, not null.
        assertEquals("", item.GetXMLForXSLTransformation());
        assertEquals("Docs", item.GetParentItem().GetName());
        // A file item has no child list, so GetChildItems returns null.
        assertNull(item.GetChildItems());
        assertEquals(3, root.GetItem(2).GetItemType());
        assertEquals("http://example.invalid/x.xml", root.GetItem(2).GetPath());
        assertEquals("<a/>", item.Open().GetAsXMLString());
        // A file: URL to an existing file opens like a file item. A URL to a missing file gives
        // null from Open, and the test expects this warning number.
        root.AddURL(a.toUri().toString(), 0, "", "", false);
        root.AddURL(dir.resolve("none.xml").toUri().toString(), 0, "", "", false);
        assertEquals("<a/>", root.GetItem(3).Open().GetAsXMLString());
        assertNull(root.GetItem(4).Open());
        assertEquals(4, app.GetWarningNumber());
        app.GetCurrentProject().CloseProject(true, true, false);
        // With these flags, closing the project also closes the documents it opened.
        assertEquals(0, app.GetDocuments().Count());
        project.ReleaseInstance();
        assertEquals(0, project.m_nProjectPtr);
        item.ReleaseInstance();
        assertEquals(0, item.m_nProjectItemPtr);
        root.ReleaseInstance();
        assertEquals(0, root.m_nProjectItemsPtr);
    }

    @Test
    void currentProjectSavedFirstUnlessDiscarded() throws Exception {
        SpyApplication app = new SpyApplication();
        String first = dir.resolve("first.spp").toString(), second = dir.resolve("second.spp").toString();
        app.NewProject(first, true);
        app.GetCurrentProject().GetRootItems().AddFolder("F");
        app.NewProject(second, false);
        // Creating the second project writes the first one to disk, and the saved file contains
        // its folder F.
        assertTrue(Files.readString(Path.of(first)).contains("F"));
        app.GetCurrentProject().GetRootItems().AddFolder("G");
        app.OpenProject(dir.resolve("none.spp").toString(), true, false);
        assertEquals(1, app.GetWarningNumber());
        // Opening a missing project file only warns; the second project stays current.
        assertEquals(second, app.GetCurrentProject().GetProjectFile());
        app.OpenProject(first, true, false);
        // Opening the first project replaces the second one, and second.spp is never written.
        assertFalse(Files.exists(Path.of(second)));
        SpyProjectItems root = app.GetCurrentProject().GetRootItems();
        root.RemoveItem(root.GetItem(1));
        assertEquals(0, root.Count());
        // SaveProjectAs switches the project to the new file and writes it there.
        app.GetCurrentProject().SaveProjectAs(second, false);
        assertEquals(second, app.GetCurrentProject().GetProjectFile());
        assertTrue(Files.exists(Path.of(second)));
        app.GetDialogs().GetFileSelectionDlg().SetDialogAction(SPYDialogAction.spyDialogCancel);
        // The file selection dialog is set to cancel, so this close does not go through and the
        // project stays open.
        app.GetCurrentProject().CloseProject(true, false, true);
        assertNotNull(app.GetCurrentProject());
        app.Quit();
        // Quit clears the current project.
        assertNull(app.GetCurrentProject());
    }
}
