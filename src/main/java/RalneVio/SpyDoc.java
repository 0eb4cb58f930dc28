/*
 * Wraps a document held on the native side as a long handle in m_nDocPtr. Most public methods pass
 * that handle, as the last argument, to a matching private native method. Methods that produce
 * another object get a long handle back. They wrap it in a new Java wrapper only when it is above
 * zero, and return null otherwise. IsValid and IsWellFormed first clear three private error
 * fields, which GetErrorString, GetErrorPos and GetBadData then read. The static block loads the
 * native library when the class is initialized, and the handle is released by ReleaseInstance or
 * by finalize.
 */
package RalneVio;

public class SpyDoc {
  /**
   * Frees the native document and then zeroes the handle, so later calls on this wrapper pass 0.
   * finalize also calls this, so a wrapper released by hand and later collected passes 0 on the
   * second release.
   */
  public void ReleaseInstance() {
    IReleaseInstance(m_nDocPtr);
    m_nDocPtr = 0;
  }

  public void SetEncoding(String strEncoding) {
    ISetEncoding(strEncoding, m_nDocPtr);
  }

  public void SetPathName(String strPath) {
    ISetPathName(strPath, m_nDocPtr);
  }

  public String GetPathName() {
    return IGetPathName(m_nDocPtr);
  }

  public String GetTitle() {
    return IGetTitle(m_nDocPtr);
  }

  public boolean IsModified() {
    return IIsModified(m_nDocPtr);
  }

  public void Save() {
    ISave(m_nDocPtr);
  }

  public void Close(boolean bDiscardChanges) {
    IClose(bDiscardChanges, m_nDocPtr);
  }

  public void UpdateViews() {
    IUpdateViews(m_nDocPtr);
  }

  /**
   * Returns the native mode value unchanged; the codes mean whatever SwitchViewMode accepts, and
   * nothing here checks them.
   */
  public long GetCurrentViewMode() {
    return IGetCurrentViewMode(m_nDocPtr);
  }

  public boolean SwitchViewMode(long nMode) {
    return ISwitchViewMode(nMode, m_nDocPtr);
  }

  /**
   * Asks for the grid view handle and wraps it only if it is positive, so callers must check for
   * null. For example, a returned 0 gives null, and a returned 42 gives a new SpyGridView whose
   * m_nGridViewPtr is 42. Every call builds a new wrapper, even when the handle is the same.
   */
  public SpyGridView GetGridView() {
    SpyGridView obj = null;
    long nHelp = IGetGridView(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyGridView();
      obj.m_nGridViewPtr = nHelp;
    }
    return obj;
  }

  public void SetActiveDocument() {
    ISetActiveDocument(m_nDocPtr);
  }

  /**
   * Paired with EndChanges below. The Java side keeps no count of open calls, so callers must
   * balance the two.
   */
  public void StartChanges() {
    IStartChanges(m_nDocPtr);
  }

  public void EndChanges() {
    IEndChanges(m_nDocPtr);
  }

  public void TransformXSL() {
    ITransformXSL(m_nDocPtr);
  }

  public void AssignDTD(String sDTDFile,boolean bDialog ) {
    IAssignDTD(sDTDFile, bDialog, m_nDocPtr);
  }

  public void AssignSchema(String sSchemaFile,boolean bDialog ) {
    IAssignSchema(sSchemaFile, bDialog, m_nDocPtr);
  }

  public void AssignXSL(String sXSLFile,boolean bDialog) {
    IAssignXSL(sXSLFile, bDialog, m_nDocPtr);
  }

  public void ConvertDTDOrSchema(long nFormat, long nFrequentElements ) {
    IConvertDTDOrSchema(nFormat, nFrequentElements, m_nDocPtr);
  }

  /**
   * nKind is passed through unchecked; a result of zero or less becomes null instead of a node.
   */
  public SpyXMLData CreateChild(long nKind) {
    SpyXMLData obj = null;
    long nHelp = ICreateChild(nKind, m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyXMLData();
      obj.m_nXMLDataPtr = nHelp;
    }
    return obj;
  }

  public void CreateSchemaDiagram(long nKind,String sName,String sFile ) {
    ICreateSchemaDiagram(nKind,sName, sFile,m_nDocPtr);
  }

  public SpyDocEditView GetDocEditView() {
    SpyDocEditView obj = null;
    long nHelp = IGetDocEditView(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyDocEditView();
      obj.m_nDocEditViewPtr = nHelp;
    }
    return obj;
  }

  /**
   * Reads the raw handle field from each argument before the native call, so a null argument
   * throws NullPointerException here and nothing reaches the native side.
   */
  public void ExportToDatabase(SpyXMLData oFromChild,SpyExportSettings oExportSettings,SpyDatabaseConnection oDatabaseConnection ) {
    IExportToDatabase(oFromChild.m_nXMLDataPtr,oExportSettings.m_nExportSettingsPtr,oDatabaseConnection.m_nDatabaseConnectionPtr, m_nDocPtr);
  }

  public void ExportToText(SpyXMLData oFromChild,SpyExportSettings oExportSettings,SpyTextImportExportSettings oTextSettings ) {
    IExportToText(oFromChild.m_nXMLDataPtr,oExportSettings.m_nExportSettingsPtr,oTextSettings.m_nTextImportExportSettingsPtr, m_nDocPtr);
  }

  public void GenerateDTDOrSchema(long nFormat, int nValuesList,long nDetection, long nFrequentElements) {
    IGenerateDTDOrSchema(nFormat, nValuesList, nDetection, nFrequentElements, m_nDocPtr);
  }

  /**
   * Same argument handling as ExportToDatabase, plus the positive-handle check: a non-positive
   * result gives null instead of an empty list.
   */
  public SpyElementList GetExportElementList(SpyXMLData oFromChild,SpyExportSettings oExportSettings) {
    SpyElementList obj = null;
    long nHelp = IGetExportElementList(oFromChild.m_nXMLDataPtr,oExportSettings.m_nExportSettingsPtr, m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyElementList();
      obj.m_nElementListPtr = nHelp;
    }
    return obj;
  }

  public SpyXMLData GetRootElement() {
    SpyXMLData obj = null;
    long nHelp = IGetRootElement(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyXMLData();
      obj.m_nXMLDataPtr = nHelp;
    }
    return obj;
  }

  /**
   * oData must be non-null, because its handle field is read before the call.
   */
  public String SaveInString(SpyXMLData oData,boolean bMarked) {
    return ISaveInString(oData.m_nXMLDataPtr,bMarked, m_nDocPtr);
  }

  public void SaveToURL(String sUrl,String sUser,String sPassword) {
    ISaveToURL(sUrl,sUser, sPassword,m_nDocPtr);
  }

  public String GetErrorString() {
    return m_sErrorString;
  }

  public int GetErrorPos(){
    return m_nErrorPos;
  }

  /**
   * Builds its result from the stored error handle without a native call. After IsValid or
   * IsWellFormed clear the field to 0, it returns null until the field holds a positive handle.
   */
  public SpyXMLData GetBadData(){
    SpyXMLData obj = null;
    if (m_nErrorDataPtr>0){
      obj = new SpyXMLData();
      obj.m_nXMLDataPtr = m_nErrorDataPtr;
    }
    return obj;
  }

  /**
   * Clears the error position, message and data handle before the native check, so the getters do
   * not carry values over from an earlier check.
   */
  public boolean IsValid() {
    m_nErrorPos = 0;
    m_sErrorString = "";
    m_nErrorDataPtr = 0;
    return IIsValid(m_nDocPtr);
  }

  /**
   * Resets the same three error fields as IsValid. oData's handle selects the node to check, and
   * bWithChildren is forwarded as given.
   */
  public boolean IsWellFormed(SpyXMLData oData,boolean bWithChildren) {
    m_nErrorPos = 0;
    m_sErrorString = "";
    m_nErrorDataPtr = 0;
    return IIsWellFormed(oData.m_nXMLDataPtr,bWithChildren, m_nDocPtr);
  }

  public SpyAuthenticView GetAuthenticView() {
    SpyAuthenticView obj = null;
    long nHelp = IGetAuthenticView(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyAuthenticView();
      obj.m_nAuthenticViewPtr = nHelp;
    }
    return obj;
  }

  /**
   * Unlike the other getters, hands the handle to the SpyApplication constructor instead of
   * assigning a public field.
   */
  public SpyApplication GetApplication() {
    SpyApplication obj = null;
    long nHelp = IGetApplication(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyApplication(nHelp);
    }
    return obj;
  }

  public SpyDocuments GetParent() {
    SpyDocuments obj = null;
    long nHelp = IGetParent(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyDocuments();
      obj.m_nDocumentsPtr = nHelp;
    }
    return obj;
  }

  public String GetFullName() {
    return IGetFullName(m_nDocPtr);
  }

  public void SetFullName(String i_strName) {
    ISetFullName(i_strName, m_nDocPtr);
  }

  public String GetName() {
    return IGetName(m_nDocPtr);
  }

  public String GetPath() {
    return IGetPath(m_nDocPtr);
  }

  public boolean GetSaved() {
    return IGetSaved(m_nDocPtr);
  }

  public void SaveAs(String i_strFileNameOrPath) {
    ISaveAs(i_strFileNameOrPath, m_nDocPtr);
  }

  public String GetEncoding() {
    return IGetEncoding(m_nDocPtr);
  }

  public SpyXMLData GetDataRoot() {
    SpyXMLData obj = null;
    long nHelp = IGetDataRoot(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyXMLData();
      obj.m_nXMLDataPtr = nHelp;
    }
    return obj;
  }

  public void GenerateProgramCode(SpyCodeGeneratorDlg i_dlg) {
    IGenerateProgramCode(i_dlg.m_nCodeGeneratorDlgPtr, m_nDocPtr);
  }

  public void AssignXSLFO(String i_strFile,boolean i_bUseDialog) {
    IAssignXSLFO(i_strFile,i_bUseDialog, m_nDocPtr);
  }

  public void TransformXSLFO() {
    ITransformXSLFO(m_nDocPtr);
  }



  public void GenerateSchemaDocumentation(SpySchemaDocumentationDlg i_dlg) {
    IGenerateSchemaDocumentation(i_dlg.m_nSchemaDocumentationDlgPtr, m_nDocPtr);
  }

  public void ExecuteXQuery(String i_strXMLSourceFile) {
    IExecuteXQuery(i_strXMLSourceFile, m_nDocPtr);
  }

  public void SetExternalIsValid(boolean bIsValid) {
    ISetExternalIsValid(bIsValid, m_nDocPtr);
  }

  /**
   * Returns a second, separate SpyDoc for the newly returned handle. That wrapper releases its own
   * handle through its own ReleaseInstance or finalize. It is not tied to this document's
   * lifetime.
   */
  public SpyDoc GenerateSampleXML(SpyGenerateSampleXMLDlg dlg) {
    SpyDoc obj = null;
    long nHelp = IGenerateSampleXML(dlg.m_nDlgPtr, m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyDoc();
      obj.m_nDocPtr = nHelp;
    }
    return obj;
  }

  public boolean UpdateXMLData() {
    return IUpdateXMLData(m_nDocPtr);
  }

  public String GetAsXMLString() {
    return IGetAsXMLString(m_nDocPtr);
  }

  public void SetAsXMLString(String newVal) {
    ISetAsXMLString(newVal, m_nDocPtr);
  }

  /**
   * Follows the same pattern as GenerateSampleXML: the dialog's handle goes in, and a positive
   * result comes back as a new SpyDoc, otherwise null.
   */
  public SpyDoc GenerateDTDOrSchemaEx(SpyDTDSchemaGeneratorDlg dlg) {
    SpyDoc obj = null;
    long nHelp = IGenerateDTDOrSchemaEx(dlg.m_nDlgPtr, m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyDoc();
      obj.m_nDocPtr = nHelp;
    }
    return obj;
  }

  /**
   * Unlike ConvertDTDOrSchema, this returns the produced document as a new SpyDoc, or null when
   * the handle is not positive.
   */
  public SpyDoc ConvertDTDOrSchemaEx(long nFormat,long nFrequentElements,String sOutputPath, long nOutputPathDialogAction) {
    SpyDoc obj = null;
    long nHelp = IConvertDTDOrSchemaEx(nFormat,nFrequentElements,sOutputPath,nOutputPathDialogAction, m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyDoc();
      obj.m_nDocPtr = nHelp;
    }
    return obj;
  }

  public SpyTextView GetTextView() {
    SpyTextView obj = null;
    long nHelp = IGetTextView(m_nDocPtr);
    if (nHelp > 0) {
      obj = new SpyTextView();
      obj.m_nTextViewPtr = nHelp;
    }
    return obj;
  }

  /**
   * Returns the array built by the native call directly, with no copy or null check on the Java
   * side.
   */
  public String[] GetSuggestions() {
    return IGetSuggestions(m_nDocPtr);
  }

  public void SetSuggestions(String[] aList) {
    ISetSuggestions(aList, m_nDocPtr);
  }

  public void SetSelection(String sVal) {
    ISetSelection(sVal, m_nDocPtr);
  }

  public void GenerateWSDLDocumentation(SpyWSDLDocumentationDlg dlg) {
    IGenerateWSDLDocumentation(dlg.m_nDlgPtr, m_nDocPtr);
  }

  public void TransformXSLEx(long nDialogAction) {
    ITransformXSLEx(nDialogAction, m_nDocPtr);
  }

  /**
   * Releases the native document when the wrapper is collected. The finally block runs the
   * superclass finalizer even if the release throws.
   */
  protected void finalize() throws Throwable {
    try {
      ReleaseInstance();
    } finally {
      super.finalize();
    }
  }

  /**
   * Every native method below takes the document handle as its last parameter, and the public
   * wrappers above supply m_nDocPtr.
   */
  private native void ISetEncoding(String strEncoding, long nDocPtr);

  private native void ISetPathName(String strPath, long nDocPtr);

  private native String IGetPathName(long nDocPtr);

  private native String IGetTitle(long nDocPtr);

  private native boolean IIsModified(long nDocPtr);

  private native void ISave(long nDocPtr);

  private native void IClose(boolean bDiscardChanges, long nDocPtr);

  private native void IUpdateViews(long nDocPtr);

  private native long IGetCurrentViewMode(long nDocPtr);

  private native boolean ISwitchViewMode(long nMode, long nDocPtr);

  private native long IGetGridView(long nDocPtr);

  private native void ISetActiveDocument(long nDocPtr);

  private native void IStartChanges(long nDocPtr);

  private native void IEndChanges(long nDocPtr);

  private native void ITransformXSL(long nDocPtr);

  private native void IAssignDTD(String sDTDFile,boolean bDialog, long nDocPtr);

  private native void IAssignSchema(String sSchemaFile,boolean bDialog, long nDocPtr);

  private native void IAssignXSL(String sXSLFile,boolean bDialog, long nDocPtr);

  private native void IConvertDTDOrSchema(long nFormat, long nFrequentElements, long nDocPtr);

  private native long ICreateChild(long nKind, long nDocPtr);

  private native void ICreateSchemaDiagram(long nKind,String sName,String sFile, long nDocPtr);

  private native long IGetDocEditView(long nDocPtr);

  private native void IExportToDatabase(long nFromChildPtr, long nExportSettingsPtr, long nDatabaseConnectionPtr, long nDocPtr);

  private native void IExportToText(long nFromChildPtr, long nExportSettingsPtr,long nTextSettingsPtr, long nDocPtr);

  private native void IGenerateDTDOrSchema(long nFormat, int nValuesList,long nDetection, long nFrequentElements, long nDocPtr);

  private native long IGetExportElementList(long nFromChildPtr,long nExportSettingsPtr, long nDocPtr);

  private native long IGetRootElement(long nDocPtr);

  private native String ISaveInString(long nDataPtr,boolean bMarked, long nDocPtr);

  private native void ISaveToURL(String sUrl,String sUser,String sPassword, long nDocPtr);

  private native boolean IIsValid(long nDocPtr);

  private native boolean IIsWellFormed(long nDataPtr,boolean bWithChildren, long nDocPtr);

  private native void IReleaseInstance(long nDocPtr);

  private native long IGetAuthenticView(long nDocPtr);

  private native long IGetApplication(long nDocPtr);

  private native long IGetParent(long nDocPtr);

  private native String IGetFullName(long nDocPtr);

  private native void ISetFullName(String i_strName, long nDocPtr);

  private native String IGetName(long nDocPtr);

  private native String IGetPath(long nDocPtr);

  private native boolean IGetSaved(long nDocPtr);

  private native void ISaveAs(String i_strFileNameOrPath, long nDocPtr);

  private native String IGetEncoding(long nDocPtr);

  private native long IGetDataRoot(long nDocPtr);

  private native void IGenerateProgramCode(long nDlgPtr, long nDocPtr);

  private native void IAssignXSLFO(String i_strFile,boolean i_bUseDialog, long nDocPtr);

  private native void ITransformXSLFO(long nDocPtr);

  private native void IGenerateSchemaDocumentation(long nDlgPtr, long nDocPtr);

  private native void IExecuteXQuery(String i_strXMLSourceFile, long nDocPtr);

  private native void ISetExternalIsValid(boolean bIsValid, long nDocPtr);

  private native long IGenerateSampleXML(long nDlgPtr, long nDocPtr);

  private native boolean IUpdateXMLData(long nDocPtr);

  private native String IGetAsXMLString(long nDocPtr);

  private native void ISetAsXMLString(String newVal, long nDocPtr);

  private native long IGenerateDTDOrSchemaEx(long nDlgPtr, long nDocPtr);

  private native long IConvertDTDOrSchemaEx(long nFormat,long nFrequentElements,String sOutputPath,long nOutputPathDialogAction, long nDocPtr);

  private native long IGetTextView(long nDocPtr);

  private native String[] IGetSuggestions(long nDocPtr);

  private native void ISetSuggestions(String[] aList, long nDocPtr);

  private native void ISetSelection(String sVal, long nDocPtr);

  private native void IGenerateWSDLDocumentation(long nDlgPtr, long nDocPtr);

  private native void ITransformXSLEx(long nDialogAction, long nDocPtr);



  /**
   * Handle of the native document, where 0 means none. It is public so that factory methods such
   * as GenerateSampleXML can set it on a new SpyDoc directly.
   */
  public long m_nDocPtr = 0;
  /**
   * m_nErrorPos, m_nErrorDataPtr and m_sErrorString are only cleared in this class, by IsValid and
   * IsWellFormed, and are read by the three error getters.
   */
  private int m_nErrorPos = 0;
  private long m_nErrorDataPtr = 0;
  private String m_sErrorString = new String();

  static {
    // Runs once at class initialization. If the library cannot be found, System.loadLibrary throws
    // UnsatisfiedLinkError and the class cannot be used.
    System.loadLibrary("XmlSpyLib");
  }

}
