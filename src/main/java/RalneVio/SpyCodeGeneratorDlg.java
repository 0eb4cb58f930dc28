/*
 * Wraps a native code generator dialog addressed by the handle in m_nCodeGeneratorDlgPtr. Each
 * public method forwards to a private I-prefixed native method, passing the handle last and, for
 * setters, the new value first. GetApplication and GetParent wrap a returned handle in a new Java
 * object, or return null when that handle is not positive. ReleaseInstance, which the finalizer
 * also runs, frees the native object and resets the handle to 0.
 */
package RalneVio;

public class SpyCodeGeneratorDlg
{
/**
 * Runs once when the class is initialised, so the library is loaded before any native method below
 * is called; if the library cannot be found, initialising the class fails.
 */
static
{
   System.loadLibrary("XmlSpyLib"); 
} 
   /**
    * Passes the current handle to the native release before zeroing it; reversing these two steps
    * would release handle 0 instead.
    */
   public void ReleaseInstance()
   {
      IReleaseInstance(m_nCodeGeneratorDlgPtr);
      m_nCodeGeneratorDlgPtr = 0;
   }
    /// Get the application object representing the XMLSpy application
   
    public SpyApplication GetApplication()
   {
      SpyApplication obj  = null;
      long           nHelp;
      
      nHelp = IGetApplication(m_nCodeGeneratorDlgPtr);
      // Only a positive handle is wrapped: 0 or a negative value makes the method return null, so
      // callers must check the result.
      if (nHelp > 0)
         obj = new SpyApplication(nHelp);
      return obj;
   }
 
  /// Get the parent dialogs object this dialog belongs to
   
    public SpyDialogs GetParent()
   {
      SpyDialogs obj  = null;
      long           nHelp;
      
      nHelp = IGetParent(m_nCodeGeneratorDlgPtr);
      if (nHelp > 0)
      {
         // The handle goes straight into the public field of an empty SpyDialogs, and that new
         // wrapper releases it again when it is itself finalised.
         obj = new SpyDialogs();
         obj.m_nDialogsPtr = nHelp;
      }
      return obj;
   }
 
    /**
     * Enum-like values are plain longs and are not range-checked here, so any value reaches the
     * native setter unchanged.
     */
    public long GetProgrammingLanguage()
   {
      return IGetProgrammingLanguage(m_nCodeGeneratorDlgPtr);
   }
   public void SetProgrammingLanguage(long i_eVal)
   {
      ISetProgrammingLanguage(i_eVal, m_nCodeGeneratorDlgPtr);
   }
    
    public String GetTemplateFileName()
   {
      return IGetTemplateFileName(m_nCodeGeneratorDlgPtr);
   }
   public void SetTemplateFileName(String i_strVal)
   {
      ISetTemplateFileName(i_strVal, m_nCodeGeneratorDlgPtr);
   }
    
    public String GetOutputPath()
   {
      return IGetOutputPath(m_nCodeGeneratorDlgPtr);
   }
   public void SetOutputPath(String i_strVal)
   {
      ISetOutputPath(i_strVal, m_nCodeGeneratorDlgPtr);
   }
    
    public long GetOutputPathDialogAction()
   {
      return IGetOutputPathDialogAction(m_nCodeGeneratorDlgPtr);
   }
   public void SetOutputPathDialogAction(long i_eVal)
   {
      ISetOutputPathDialogAction(i_eVal, m_nCodeGeneratorDlgPtr);
   }
    
    public long GetPropertySheetDialogAction()
   {
      return IGetPropertySheetDialogAction(m_nCodeGeneratorDlgPtr);
   }
   public void SetPropertySheetDialogAction(long i_eVal)
   {
      ISetPropertySheetDialogAction(i_eVal, m_nCodeGeneratorDlgPtr);
   }
    
    public long GetOutputResultDialogAction()
   {
      return IGetOutputResultDialogAction(m_nCodeGeneratorDlgPtr);
   }
   public void SetOutputResultDialogAction(long i_eVal)
   {
      ISetOutputResultDialogAction(i_eVal, m_nCodeGeneratorDlgPtr);
   }
    
    /**
     * The language-specific settings are read and written independently of GetProgrammingLanguage,
     * and nothing in this class ties them to the chosen language.
     */
    public long GetCPPSettings_DOMType()
   {
      return IGetCPPSettings_DOMType(m_nCodeGeneratorDlgPtr);
   }
   public void SetCPPSettings_DOMType(long i_eVal)
   {
      ISetCPPSettings_DOMType(i_eVal, m_nCodeGeneratorDlgPtr);
   }
    
    public long GetCPPSettings_LibraryType()
   {
      return IGetCPPSettings_LibraryType(m_nCodeGeneratorDlgPtr);
   }
   public void SetCPPSettings_LibraryType(long i_eVal)
   {
      ISetCPPSettings_LibraryType(i_eVal, m_nCodeGeneratorDlgPtr);
   }
    
    public boolean GetCPPSettings_UseMFC()
   {
      return IGetCPPSettings_UseMFC(m_nCodeGeneratorDlgPtr);
   }
   public void SetCPPSettings_UseMFC(boolean i_bVal)
   {
      ISetCPPSettings_UseMFC(i_bVal, m_nCodeGeneratorDlgPtr);
   }
    
    public long GetCSharpSettings_ProjectType()
   {
      return IGetCSharpSettings_ProjectType(m_nCodeGeneratorDlgPtr);
   }
   public void SetCSharpSettings_ProjectType(long i_eVal)
   {
      ISetCSharpSettings_ProjectType(i_eVal, m_nCodeGeneratorDlgPtr);
   }
 
   /**
    * super.finalize sits in finally so it still runs if the release throws; after an explicit
    * ReleaseInstance, this call passes handle 0.
    */
   protected void finalize() throws Throwable
   {
      try {
          ReleaseInstance();
      } finally {
          super.finalize();
      }
   }
   private native void IReleaseInstance(long nCodeGeneratorDlgPtr);
   private native long IGetApplication(long nCodeGeneratorDlgPtr);
   private native long IGetParent(long nCodeGeneratorDlgPtr);
   private native long IGetProgrammingLanguage(long nCodeGeneratorDlgPtr);
   private native void ISetProgrammingLanguage(long i_eVal, long nCodeGeneratorDlgPtr);
   private native String IGetTemplateFileName(long nCodeGeneratorDlgPtr);
   private native void ISetTemplateFileName(String i_strVal, long nCodeGeneratorDlgPtr);
   private native String IGetOutputPath(long nCodeGeneratorDlgPtr);
   private native void ISetOutputPath(String i_strVal, long nCodeGeneratorDlgPtr);
   private native long IGetOutputPathDialogAction(long nCodeGeneratorDlgPtr);
   private native void ISetOutputPathDialogAction(long i_eVal, long nCodeGeneratorDlgPtr);
   private native long IGetPropertySheetDialogAction(long nCodeGeneratorDlgPtr);
   private native void ISetPropertySheetDialogAction(long i_eVal, long nCodeGeneratorDlgPtr);
   private native long IGetOutputResultDialogAction(long nCodeGeneratorDlgPtr);
   private native void ISetOutputResultDialogAction(long i_eVal, long nCodeGeneratorDlgPtr);
   private native long IGetCPPSettings_DOMType(long nCodeGeneratorDlgPtr);
   private native void ISetCPPSettings_DOMType(long i_eVal, long nCodeGeneratorDlgPtr);
   private native long IGetCPPSettings_LibraryType(long nCodeGeneratorDlgPtr);
   private native void ISetCPPSettings_LibraryType(long i_eVal, long nCodeGeneratorDlgPtr);
   private native boolean IGetCPPSettings_UseMFC(long nCodeGeneratorDlgPtr);
   private native void ISetCPPSettings_UseMFC(boolean i_bVal, long nCodeGeneratorDlgPtr);
   private native long IGetCSharpSettings_ProjectType(long nCodeGeneratorDlgPtr);
   private native void ISetCSharpSettings_ProjectType(long i_eVal, long nCodeGeneratorDlgPtr);
   /**
    * Public so SpyDialogs can fill it after construction; with no initializer it starts at 0.
    */
   public long m_nCodeGeneratorDlgPtr;
}
