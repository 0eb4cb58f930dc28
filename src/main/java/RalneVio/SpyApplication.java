package RalneVio;

/**
 * The Application object is the top-level object in the XMLSpy object module.
 * You create the Application by instantiation and it owns everything else.
 * You can use the Application object as a factory for creating other objects.
**/
public class SpyApplication {

	static {
        // The native library must load before any native method runs, so this static block runs on
        // first use of the class.
        System.loadLibrary("XmlSpyLib");
	}
	/**
	 * This member represents the external linkage between the class and the underlying C++ SPYApplication object,
	 * This member is automatically initialized by the associated constructors and methods which create or return this class.
	**/
	public long m_nApplicationPtr = 0; 
	/**
	 * Default constructor opens XMLSpy and creates the pointer to the application's SPYApplication COM object.
	**/
	public SpyApplication(){
        // Starts or attaches to the application natively; the returned handle drives every later
        // call.
        m_nApplicationPtr = IInstanciateSpyApp();
	}
	
	/**
	 * Wraps an existing native handle without creating a new application instance.
	 */
	public SpyApplication(long nApplicationPtr){
		m_nApplicationPtr = nApplicationPtr;
	}
	
	/**
	 * Explicitly destroys this instance and releases XMLSpy's application object.
	**/
	public void ReleaseInstance(){
		// After release the handle is zeroed, so a second call, including from finalize, passes 0
		// to the native side.
		IReleaseSpyInstance(m_nApplicationPtr);
		m_nApplicationPtr = 0;
	}
	
	/**
	 * Displays the application.
	 * @param bShow TRUE shows XMLSpy on the desktop
	**/
	public void ShowApplication(boolean bShow) {
        IShowApplication(bShow, m_nApplicationPtr);
	}

	/**
	 * Terminates the instance of XMLSpy initialized with this instance of SpyApplication.
	**/
	public void Quit(){
		// Quit does not zero the handle; calls afterwards still pass the old value.
		IQuit(m_nApplicationPtr);
	}

	/**
	 * Adds a macro to the Macro menu in XMLSpy, which when clicked will execute the specified macro.
	 * @param sMacro The macro to be executed.
	 * @param sDisplayText The text the created menu item will display.
	**/
	public void AddMacroMenuItem(String sMacro, String sDisplayText) {
	  IAddMacroMenuItem(sMacro, sDisplayText, m_nApplicationPtr);
	}

	/**
	 * Empties the macro menu of XMLSpy.
	**/
	public void ClearMacroMenu(){
	  IClearMacroMenu(m_nApplicationPtr);
	}

	/**
	 * Retrieves a SpyDoc pointing to the current SpyDocument, or NULL if there is no open Document.
	 * @return The active SpyDoc
	**/
	public SpyDoc GetActiveDocument(){
		SpyDoc doc = null;
		long nHelp = IGetActiveDocument(m_nApplicationPtr);
		// A handle of zero or less means nothing is available, so the method returns null instead
		// of a wrapper.
		if(nHelp > 0){
			doc = new SpyDoc();
			doc.m_nDocPtr = nHelp;
		}
		return doc;
	}

	/**
	 * Retrieves the current Project in XMLSpy, or NULL if a project is not open.
	 * @return The currently loaded project
	**/
	public SpyProject GetCurrentProject(){
		SpyProject proj = null;
		long nHelp = IGetCurrentProject(m_nApplicationPtr);
		// Null when no project is open, as a non-positive handle is treated as absent.
		if(nHelp > 0){
			proj = new SpyProject();
			proj.m_nProjectPtr = nHelp;
		}
		return proj;
	}

	/**
	 * Retrieves a collection of all SPYDocuments that are currently open in XMLSpy, or NULL if none is available.
	 * @return The documents collection of the Application
	**/
	public SpyDocuments GetDocuments(){
		SpyDocuments docs = null;
		long nHelp = IGetDocuments(m_nApplicationPtr);
		// Null is returned when the native call yields no positive collection handle.
		if(nHelp > 0){
			docs = new SpyDocuments();
			docs.m_nDocumentsPtr = nHelp;
		}
		return docs;
	}

	/**
	 * Returns all of the elements of a database table.
	 * @param oImportSettings The database connection settings to be used when retrieving the import element list.
	 * @return The SpyElementList containing import database elements from the selected database table.
	**/
	public SpyElementList GetDatabaseImportElementList(SpyDatabaseConnection oImportSettings){
		SpyElementList elemList = null;
		// oImportSettings must be non-null; its handle is read before the native call.
		long nHelp = IGetDatabaseImportElementList(oImportSettings.m_nDatabaseConnectionPtr, m_nApplicationPtr);
		if(nHelp > 0){
			elemList = new SpyElementList();
			elemList.m_nElementListPtr = nHelp;
		}
		return elemList;
	}

	/**
	 * Returns the database connection settings used to import and export from database files.
	 * @return The settings for database connections, to be used by the database import/export methods.
	**/
	public SpyDatabaseConnection GetDatabaseSettings(){
		SpyDatabaseConnection dbConn = null;
		long nHelp = IGetDatabaseSettings(m_nApplicationPtr);
		// Non-positive handles give null, so callers must check before use.
		if(nHelp > 0){
			dbConn = new SpyDatabaseConnection();
			dbConn.m_nDatabaseConnectionPtr = nHelp;
		}
		return dbConn;
	}

	/**
	 * Return a list of all tables in a given database.
	 * @param oImportSettings The settings for database connections.
	 * @return The SpyElementList containing all tables in the selected database.
	**/
	public SpyElementList GetDatabaseTables(SpyDatabaseConnection oImportSettings){
		SpyElementList elemList = null;
		// A null oImportSettings throws NullPointerException before any native work.
		long nHelp = IGetDatabaseTables(oImportSettings.m_nDatabaseConnectionPtr, m_nApplicationPtr);
		if(nHelp > 0){
			elemList = new SpyElementList();
			elemList.m_nElementListPtr = nHelp;
		}
		return elemList;
	}

	/**
	 * Returns the SpyExportSettings for file export settings.
	 * @return The export settings for XMLSpy.
	**/
	public SpyExportSettings GetExportSettings(){
		SpyExportSettings exportSet = null;
		long nHelp = IGetExportSettings(m_nApplicationPtr);
		// Returns null when the native side reports no export settings.
		if(nHelp > 0){
			exportSet = new SpyExportSettings();
			exportSet.m_nExportSettingsPtr = nHelp;
		}
		return exportSet;
	}

	/**
	 * Return the root elements and sibling elements of the text file specified using a SpyTextImportExportSettings object.
	 * @param oImportSettings The information describing the file to be imported.
	 * @return The list of all root elements and sibling elements of the text file specified in oImportSettings.
	**/
	public SpyElementList GetTextImportElementList(SpyTextImportExportSettings oImportSettings){
		SpyElementList elemList = null;
		// oImportSettings must be non-null because its handle is read directly.
		long nHelp = IGetTextImportElementList(oImportSettings.m_nTextImportExportSettingsPtr, m_nApplicationPtr);
		if(nHelp > 0){
			elemList = new SpyElementList();
			elemList.m_nElementListPtr = nHelp;
		}
		return elemList;
	}

	/**
	 * Returns the SPYTextImportExportSettings object used in the Text Import from /Export to dialogs.
	 * @return The SpyTextImportExportSettings object used in the Import/Export dialogs.
	**/
	public SpyTextImportExportSettings GetTextImportExportSettings(){
		SpyTextImportExportSettings obj = null;
		long nHelp = IGetTextImportExportSettings(m_nApplicationPtr);
		// Null when the native handle is zero or negative.
		if(nHelp > 0){
			obj = new SpyTextImportExportSettings();
			obj.m_nTextImportExportSettingsPtr = nHelp;
		}
		return obj;
	}

	/**
	 * Perform the import of a database described by an elementList.
	 * @param oImportSettings The settings for importing from a database.
	 * @param oElementList The list containing the database to import.
	 * @return An image of the document imported.
	**/
	public SpyDoc ImportFromDatabase(SpyDatabaseConnection oImportSettings, SpyElementList oElementList){
		SpyDoc obj = null;
		// Both arguments must be non-null; their handles go straight to the native import.
		long nHelp = IImportFromDatabase(oImportSettings.m_nDatabaseConnectionPtr, oElementList.m_nElementListPtr, m_nApplicationPtr);
		if(nHelp > 0){
			obj = new SpyDoc();
			obj.m_nDocPtr = nHelp;
		}
		return obj;
	}

	/**
	 * Imports a database table based on a schema document.
	 * @param oImportSettings The SPYDatabaseConnection connection and query used for retrieving elements when importing from a database.
	 * @param strTable Table name.
	 * @param oSchemaDoc Schema/DTD for database table.
	 * @return An image of the document imported.
	**/
	public SpyDoc ImportFromSchema(SpyDatabaseConnection oImportSettings, String strTable, SpyDoc oSchemaDoc){
		SpyDoc obj = null;
		// oSchemaDoc supplies the schema by its document handle and must be non-null.
		long nHelp = IImportFromSchema(oImportSettings.m_nDatabaseConnectionPtr, strTable, oSchemaDoc.m_nDocPtr, m_nApplicationPtr);
		if(nHelp > 0){
			obj = new SpyDoc();
			obj.m_nDocPtr = nHelp;
		}
		return obj;
	}

	/**
	 * Performs the import of text files described by an elementList and a SpyTextImportExportSettings object.
	 * @param oImportSettings Settings describing the files to be imported.
	 * @param oElementList The SpyElementList created from the file specified in oImportSettings.
	 * @return An image of the document imported.
	**/
	public SpyDoc ImportFromText(SpyTextImportExportSettings oImportSettings, SpyElementList oElementList){
		SpyDoc obj = null;
		// Null result means the import gave no positive document handle.
		long nHelp = IImportFromText(oImportSettings.m_nTextImportExportSettingsPtr, oElementList.m_nElementListPtr, m_nApplicationPtr);
		if(nHelp > 0){
			obj = new SpyDoc();
			obj.m_nDocPtr = nHelp;
		}
		return obj;
	}

	/**
	 * Imports the Word file specified in sFile and creates a document from the result.
	 * @param sFile FullPath to the Word File.
	 * @return A SpyDoc representation of the Word document specified with sFile.
	**/
	public SpyDoc ImportFromWord(String sFile){
		SpyDoc obj = null;
		// The returned document is wrapped only for a positive handle; otherwise null.
		long nHelp = IImportFromWord(sFile, m_nApplicationPtr);
		if(nHelp > 0){
			obj = new SpyDoc();
			obj.m_nDocPtr = nHelp;
		}
		return obj;
	}

	/**
	 * Creates a new XMLSpy Project with the given file path.
	 * @param sPath Path to the new project.
	 * @param bDiscardCurrent TRUE will discard any existing project.
	**/
	public void NewProject(String sPath, boolean bDiscardCurrent){
		INewProject(sPath, bDiscardCurrent, m_nApplicationPtr);
	}

	/**
	 * Opens an XMLSpy project.
	 * @param sPath FullPath to the Project File.
	 * @param bDiscardCurrent TRUE will discard any existing project.
	 * @param bDialog TRUE will show a dialog.
	**/
	public void OpenProject(String sPath, boolean bDiscardCurrent, boolean bDialog) {
		IOpenProject(sPath, bDiscardCurrent, bDialog, m_nApplicationPtr);
	}

	/**
	 * Triggers the form (specified by its name in the sName parameter) to be displayed in XMLSpy.
	 * @param sName Name of the form to be displayed.
	 * @return A value corresponding to the return value of the form.
	**/
	public long ShowForm(String sName){
		// The result is passed through unchanged from the native form call.
		return IShowForm(sName, m_nApplicationPtr);
	}

	/**
	 * Deletes a file or directory at a URL.
	 * @param sURL Delete URL.
	 * @param sUser Account Name
	 * @param sPassword Password
	**/
	public void URLDelete(String sURL, String sUser, String sPassword){
		// Credentials go to the native side as given; null or empty values are not checked here.
		IURLDelete(sURL, sUser, sPassword, m_nApplicationPtr);
	}

	/**
	 * Creates a directory at a URL.
	 * @param sURL URL directory to be created.
	 * @param sUser Account Name.
	 * @param sPassword Password.
	**/
	public void URLMakeDirectory(String sURL, String sUser, String sPassword){
		IURLMakeDirectory(sURL, sUser, sPassword, m_nApplicationPtr);
	}

	/**
	 * Returns the number corresponding to the most recent warning in the application.
	 * @return The number corresponding to the most recent warning
	**/
	public int GetWarningNumber(){
		// Reports only the most recent warning; earlier ones are not kept.
		return IGetWarningNumber(m_nApplicationPtr);
	}

	/**
	 * Returns the string corresponding to the most recent warning in the application.
	 * @return The String corresponding to the most recent WarningNumber.
	**/
	public String GetWarningText(){
		return IGetWarningText(m_nApplicationPtr);
	}
	
	public SpyApplication GetApplication(){
		// Wraps the returned handle in a new object, so equality with this instance does not hold.
		SpyApplication obj = null;
		long nHelp = IGetApplication(m_nApplicationPtr);
		if( nHelp > 0){
			obj = new SpyApplication(nHelp);
		}
		return obj;
	}
	public SpyApplication GetParent(){
		SpyApplication obj = null;
		// A non-positive parent handle yields null.
		long nHelp = IGetParent(m_nApplicationPtr);
		if( nHelp > 0){
			obj = new SpyApplication(nHelp);
		}
		return obj;
	}
	public SpyDialogs GetDialogs(){
		SpyDialogs obj = null;
		long nHelp = IGetDialogs(m_nApplicationPtr);
		// Null when the dialogs handle is not positive.
		if( nHelp > 0){
			obj = new SpyDialogs();
			obj.m_nDialogsPtr = nHelp;
		}
		return obj;
	}
	public boolean GetVisible(){
		return IGetVisible(m_nApplicationPtr);
	}
	public void SetVisible(boolean i_bVisibility){
		ISetVisible(i_bVisibility, m_nApplicationPtr);
	}
	public long GetWindowHandle(){
		// The window handle is returned raw as a long with no wrapper.
		return IGetWindowHandle(m_nApplicationPtr);
	}
	public void ReloadSettings(){
		IReloadSettings(m_nApplicationPtr);
	}
	public SpyFindInFilesResults FindInFiles(SpyFindInFilesDlg dlgSettings){
		SpyFindInFilesResults obj = null;
		// dlgSettings must be non-null; its dialog handle drives the search.
		long nHelp = IFindInFiles(dlgSettings.m_nDlgPtr, m_nApplicationPtr);
		if( nHelp > 0){
			obj = new SpyFindInFilesResults();
			obj.m_nResultsPtr = nHelp;
		}
		return obj;
	}
	public boolean ShowFindInFiles(SpyFindInFilesDlg dlgSettings){
		// Returns the native result directly; dlgSettings must be non-null.
		return IShowFindInFiles(dlgSettings.m_nDlgPtr, m_nApplicationPtr);
	}
	public void Selection(String sVal){
		ISelection(sVal, m_nApplicationPtr);
	}
	//////////////////// cleanup
	@Override
	protected void finalize() throws Throwable{
		// Finalize releases the native instance so it is not leaked when the object is collected.
		try{
			ReleaseInstance();
		}finally {
			// super.finalize runs even if releasing throws.
			super.finalize();
		}
	}
	//////////////////// The native methods
	private native long IInstanciateSpyApp();
	/**
	 * Every native method takes the application handle last; passing 0 after release hands the
	 * native side an empty handle.
	 */
	private native void IReleaseSpyInstance(long nApplicationPtr);
	private native void IShowApplication(boolean bShow, long nApplicationPtr);
	private native void IQuit(long nApplicationPtr);
	private native void IAddMacroMenuItem(String sMacro, String sDisplayText, long nApplicationPtr);
	private native void IClearMacroMenu(long nApplicationPtr);
	private native long IGetActiveDocument(long nApplicationPtr);
	private native long IGetCurrentProject(long nApplicationPtr);
	private native long IGetDocuments(long nApplicationPtr);
	private native long IGetDatabaseImportElementList(long nDatabaseConnectionPtr, long nApplicationPtr);
	private native long IGetDatabaseSettings(long nApplicationPtr);
	private native long IGetDatabaseTables(long nDatabaseConnectionPtr, long nApplicationPtr);
	private native long IGetExportSettings(long nApplicationPtr);
	private native long IGetTextImportElementList(long nTextImportExportSettingsPtr, long nApplicationPtr);
	private native long IGetTextImportExportSettings(long nApplicationPtr);
	private native long IImportFromDatabase(long nDatabaseConnectionPtr, long nElementListPtr, long nApplicationPtr);
	private native long IImportFromSchema(long nDatabaseConnectionPtr, String strTable, long nSchemaDocPtr, long nApplicationPtr);
	private native long IImportFromText(long nTextImportExportSettingsPtr, long nElementListPtr, long nApplicationPtr);
	private native long IImportFromWord(String sFile, long nApplicationPtr);
	private native void INewProject(String sPath, boolean bDiscardCurrent, long nApplicationPtr);
	private native void IOpenProject(String sPath, boolean bDiscardCurrent, boolean bDialog, long nApplicationPtr);
	private native long IShowForm(String sName, long nApplicationPtr);
	private native void IURLDelete(String sURL, String sUser, String sPassword, long nApplicationPtr);
	private native void IURLMakeDirectory(String sURL, String sUser, String sPassword, long nApplicationPtr);
	private native int IGetWarningNumber(long nApplicationPtr);
	private native String IGetWarningText(long nApplicationPtr);
	private native long IGetApplication(long nApplicationPtr);
	private native long IGetParent(long nApplicationPtr);
	private native long IGetDialogs(long nApplicationPtr);
	private native boolean IGetVisible(long nApplicationPtr);
	private native void ISetVisible(boolean bVisibility, long nApplicationPtr);
	private native long IGetWindowHandle(long nApplicationPtr);
	private native void IReloadSettings(long nApplicationPtr);
	private native long IFindInFiles(long nDlgPtr, long nApplicationPtr);
	private native boolean IShowFindInFiles(long nDlgPtr, long nApplicationPtr);
	private native void ISelection(String sVal, long nApplicationPtr);
}
