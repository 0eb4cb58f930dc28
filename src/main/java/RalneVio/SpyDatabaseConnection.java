/*
 * Holds the settings of a native database connection object, reached through the handle in
 * m_nDatabaseConnectionPtr. Every property is a get/set pair that forwards to an I-prefixed native
 * method, with the value first and the handle last. Strings, booleans and longs pass through
 * without conversion or checks. No Java state is kept besides the handle, so the settings live
 * only on the native side. Unlike the dialog wrappers, nothing here returns another wrapper
 * object, and the handle must be assigned from outside because no constructor takes one.
 */
package RalneVio;

public class SpyDatabaseConnection
{
/**
 * Loads the shared native library on class initialisation so the native methods below can be
 * resolved.
 */
static
{
   System.loadLibrary("XmlSpyLib"); 
} 
   /**
    * Frees the native connection object and then zeroes the handle, so any later getter or setter
    * call passes 0.
    */
   public void ReleaseInstance()
   {
      IReleaseInstance(m_nDatabaseConnectionPtr);
      m_nDatabaseConnectionPtr = 0;
   }
    
    /**
     * The ADO and ODBC connection strings, the file and the SQL text are separate native
     * properties; setting one of them here does not clear the others.
     */
    public String GetADOConnection()
   {
      return IGetADOConnection(m_nDatabaseConnectionPtr);
   }
   public void SetADOConnection(String sValue)
   {
      ISetADOConnection(sValue, m_nDatabaseConnectionPtr);
   }
    
    public boolean GetAsAttributes()
   {
      return IGetAsAttributes(m_nDatabaseConnectionPtr);
   }
   public void SetAsAttributes(boolean bValue)
   {
      ISetAsAttributes(bValue, m_nDatabaseConnectionPtr);
   }
    
    public boolean GetCreateMissingTables()
   {
      return IGetCreateMissingTables(m_nDatabaseConnectionPtr);
   }
   public void SetCreateMissingTables(boolean bValue)
   {
      ISetCreateMissingTables(bValue, m_nDatabaseConnectionPtr);
   }
    
    public boolean GetCreateNew()
   {
      return IGetCreateNew(m_nDatabaseConnectionPtr);
   }
   public void SetCreateNew(boolean bValue)
   {
      ISetCreateNew(bValue, m_nDatabaseConnectionPtr);
   }
    
    public boolean GetExcludeKeys()
   {
      return IGetExcludeKeys(m_nDatabaseConnectionPtr);
   }
   public void SetExcludeKeys(boolean bValue)
   {
      ISetExcludeKeys(bValue, m_nDatabaseConnectionPtr);
   }
    
    public String GetFile()
   {
      return IGetFile(m_nDatabaseConnectionPtr);
   }
   public void SetFile(String sValue)
   {
      ISetFile(sValue, m_nDatabaseConnectionPtr);
   }
    
    public boolean GetIncludeEmptyElements()
   {
      return IGetIncludeEmptyElements(m_nDatabaseConnectionPtr);
   }
   public void SetIncludeEmptyElements(boolean bValue)
   {
      ISetIncludeEmptyElements(bValue, m_nDatabaseConnectionPtr);
   }
    
    /**
     * The format and kind values are plain longs with no range check on the Java side.
     */
    public long GetNumberDateTimeFormat()
   {
      return IGetNumberDateTimeFormat(m_nDatabaseConnectionPtr);
   }
   public void SetNumberDateTimeFormat(long nValue)
   {
      ISetNumberDateTimeFormat(nValue, m_nDatabaseConnectionPtr);
   }
    
    public String GetODBCConnection()
   {
      return IGetODBCConnection(m_nDatabaseConnectionPtr);
   }
   public void SetODBCConnection(String sValue)
   {
      ISetODBCConnection(sValue, m_nDatabaseConnectionPtr);
   }
    
    /**
     * The SQL text is handed to native code unchanged, with no quoting or checking done here.
     */
    public String GetSQLSelect()
   {
      return IGetSQLSelect(m_nDatabaseConnectionPtr);
   }
   public void SetSQLSelect(String sValue)
   {
      ISetSQLSelect(sValue, m_nDatabaseConnectionPtr);
   }
    
    /**
     * The text field length is forwarded as given; zero or negative values are not rejected here.
     */
    public long GetTextFieldLen()
   {
      return IGetTextFieldLen(m_nDatabaseConnectionPtr);
   }
   public void SetTextFieldLen(long nValue)
   {
      ISetTextFieldLen(nValue, m_nDatabaseConnectionPtr);
   }
    
    public long GetDatabaseKind()
   {
      return IGetDatabaseKind(m_nDatabaseConnectionPtr);
   }
   public void SetDatabaseKind(long nValue)
   {
      ISetDatabaseKind(nValue, m_nDatabaseConnectionPtr);
   }
    
    public boolean GetCommentIncluded()
   {
      return IGetCommentIncluded(m_nDatabaseConnectionPtr);
   }
   public void SetCommentIncluded(boolean bValue)
   {
      ISetCommentIncluded(bValue, m_nDatabaseConnectionPtr);
   }
    
    /**
     * The replacement string is forwarded as it is, and this class makes no null or empty check.
     */
    public String GetNullReplacement()
   {
      return IGetNullReplacement(m_nDatabaseConnectionPtr);
   }
   public void SetNullReplacement(String sValue)
   {
      ISetNullReplacement(sValue, m_nDatabaseConnectionPtr);
   }
    
    public String GetDatabaseSchema()
   {
      return IGetDatabaseSchema(m_nDatabaseConnectionPtr);
   }
   public void SetDatabaseSchema(String sValue)
   {
      ISetDatabaseSchema(sValue, m_nDatabaseConnectionPtr);
   }
 
   /**
    * Finalisation calls ReleaseInstance, with super.finalize in finally so it still runs if the
    * native release throws.
    */
   protected void finalize() throws Throwable
   {
      try {
          ReleaseInstance();
      } finally {
          super.finalize();
      }
   }
   /**
    * Native counterparts of the public methods, resolved from the loaded library; each takes the
    * handle as its last parameter.
    */
   private native String IGetADOConnection(long nDatabaseConnectionPtr);
   private native void ISetADOConnection(String sValue, long nDatabaseConnectionPtr);
   private native boolean IGetAsAttributes(long nDatabaseConnectionPtr);
   private native void ISetAsAttributes(boolean bValue, long nDatabaseConnectionPtr);
   private native boolean IGetCreateMissingTables(long nDatabaseConnectionPtr);
   private native void ISetCreateMissingTables(boolean bValue, long nDatabaseConnectionPtr);
   private native boolean IGetCreateNew(long nDatabaseConnectionPtr);
   private native void ISetCreateNew(boolean bValue, long nDatabaseConnectionPtr);
   private native boolean IGetExcludeKeys(long nDatabaseConnectionPtr);
   private native void ISetExcludeKeys(boolean bValue, long nDatabaseConnectionPtr);
   private native String IGetFile(long nDatabaseConnectionPtr);
   private native void ISetFile(String sValue, long nDatabaseConnectionPtr);
   private native boolean IGetIncludeEmptyElements(long nDatabaseConnectionPtr);
   private native void ISetIncludeEmptyElements(boolean bValue, long nDatabaseConnectionPtr);
   private native long IGetNumberDateTimeFormat(long nDatabaseConnectionPtr);
   private native void ISetNumberDateTimeFormat(long nValue, long nDatabaseConnectionPtr);
   private native String IGetODBCConnection(long nDatabaseConnectionPtr);
   private native void ISetODBCConnection(String sValue, long nDatabaseConnectionPtr);
   private native String IGetSQLSelect(long nDatabaseConnectionPtr);
   private native void ISetSQLSelect(String sValue, long nDatabaseConnectionPtr);
   private native long IGetTextFieldLen(long nDatabaseConnectionPtr);
   private native void ISetTextFieldLen(long nValue, long nDatabaseConnectionPtr);
   private native void IReleaseInstance(long nDatabaseConnectionPtr);
   private native long IGetDatabaseKind(long nDatabaseConnectionPtr);
   private native void ISetDatabaseKind(long nValue, long nDatabaseConnectionPtr);
   private native boolean IGetCommentIncluded(long nDatabaseConnectionPtr);
   private native void ISetCommentIncluded(boolean bValue, long nDatabaseConnectionPtr);
   private native String IGetNullReplacement(long nDatabaseConnectionPtr);
   private native void ISetNullReplacement(String sValue, long nDatabaseConnectionPtr);
   private native String IGetDatabaseSchema(long nDatabaseConnectionPtr);
   private native void ISetDatabaseSchema(String sValue, long nDatabaseConnectionPtr);
   /**
    * Public handle of the native object; it is 0 until it is assigned from outside the class, and
    * 0 again after release.
    */
   public long          m_nDatabaseConnectionPtr     = 0;
}
