/*
 * Tests of the application object's lifecycle, macro menu, warning state and dialog hub, each test
 * building its own SpyApplication so nothing is shared between tests. The assertions compare the
 * m_n...Ptr fields of wrappers to check that two accessors lead back to the same underlying
 * object. They also check that ReleaseInstance sets that field to zero.
 */
package RalneVio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ApplicationTest {
    @Test
    void startShowAndQuit() {
        // A second instance shows that window handles belong to each instance: both must be
        // nonzero once visible, and they must differ.
        SpyApplication app = new SpyApplication(), other = new SpyApplication();
        app.ShowApplication(true);
        other.SetVisible(true);
        assertTrue(app.GetVisible());
        assertNotEquals(0, app.GetWindowHandle());
        assertNotEquals(app.GetWindowHandle(), other.GetWindowHandle());
        // GetApplication and GetParent both hand back a wrapper whose pointer matches this one, so
        // navigation from the application loops back to itself.
        assertEquals(app.m_nApplicationPtr, app.GetApplication().m_nApplicationPtr);
        assertEquals(app.m_nApplicationPtr, app.GetParent().m_nApplicationPtr);
        app.ReloadSettings();
        app.GetDocuments().NewFileFromText("<a/>", "xml");
        // Quit is expected to hide the window, reset the handle to 0 and close the document opened
        // just above, leaving no active document.
        app.Quit();
        assertFalse(app.GetVisible());
        assertEquals(0, app.GetWindowHandle());
        assertEquals(0, app.GetDocuments().Count());
        assertNull(app.GetActiveDocument());
    }

    @Test
    void macroMenuAndForms() {
        SpyApplication app = new SpyApplication();
        app.AddMacroMenuItem("first", "First");
        app.AddMacroMenuItem("second", "Second");
        assertEquals(2, app.ShowForm("second"));
        app.ClearMacroMenu();
        // After ClearMacroMenu the same form name yields 0, and the test expects that call to
        // leave a warning whose text names the form.
        assertEquals(0, app.ShowForm("second"));
        assertEquals(3, app.GetWarningNumber());
        assertTrue(app.GetWarningText().contains("second"));
    }

    @Test
    void warningsNameTheCauseAndStayUntilTheNext() {
        SpyApplication app = new SpyApplication();
        assertEquals(0, app.GetWarningNumber());
        assertNull(app.GetDocuments().OpenFile("/no/such/file.xml", false));
        int missing = app.GetWarningNumber();
        assertNotEquals(0, missing);
        assertTrue(app.GetWarningText().contains("/no/such/file.xml"));
        app.GetDocuments().NewFileFromText("<a/>", "xml");
        // A successful call leaves the earlier warning number in place; a warning changes only
        // when a later call fails.
        assertEquals(missing, app.GetWarningNumber());
        // The .invalid host cannot resolve, so the delete fails and must set a warning number
        // different from the missing-file one.
        app.URLDelete("http://example.invalid/x", "", "");
        assertNotEquals(0, app.GetWarningNumber());
        assertNotEquals(missing, app.GetWarningNumber());
    }

    @Test
    void dialogsKeepTheirSettingsAndLeadBack() {
        SpyApplication app = new SpyApplication();
        SpyDialogs dialogs = app.GetDialogs();
        // Repeated GetDialogs calls must return wrappers of one object, which is why settings
        // written through one wrapper are read back through another below.
        assertEquals(dialogs.m_nDialogsPtr, app.GetDialogs().m_nDialogsPtr);
        SpyFileSelectionDlg files = dialogs.GetFileSelectionDlg();
        files.SetFullName("/tmp/chosen.xml");
        files.SetDialogAction(SPYDialogAction.spyDialogUserInput);
        assertEquals("/tmp/chosen.xml", dialogs.GetFileSelectionDlg().GetFullName());
        assertEquals(SPYDialogAction.spyDialogUserInput, dialogs.GetFileSelectionDlg().GetDialogAction());
        assertEquals(files.m_nFileSelectionDlgPtr, dialogs.GetFileSelectionDlg().m_nFileSelectionDlgPtr);
        assertEquals(app.m_nApplicationPtr, files.GetApplication().m_nApplicationPtr);
        assertEquals(dialogs.m_nDialogsPtr, files.GetParent().m_nDialogsPtr);
        assertEquals(dialogs.m_nDialogsPtr, dialogs.GetCodeGeneratorDlg().GetParent().m_nDialogsPtr);
        assertEquals(app.m_nApplicationPtr, dialogs.GetWSDLDocumentationDlg().GetApplication().m_nApplicationPtr);
        assertEquals(app.m_nApplicationPtr, dialogs.GetParent().m_nApplicationPtr);
        SpyFindInFilesDlg find = dialogs.GetFindInFilesDlg();
        find.SetFind("word");
        assertEquals("word", dialogs.GetFindInFilesDlg().GetFind());
        // Match case is expected to start false when nothing has set it.
        assertFalse(find.GetMatchCase());
        files.ReleaseInstance();
        assertEquals(0, files.m_nFileSelectionDlgPtr);
        dialogs.ReleaseInstance();
        assertEquals(0, dialogs.m_nDialogsPtr);
    }
}
