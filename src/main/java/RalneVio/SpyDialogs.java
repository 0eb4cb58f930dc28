/*
 * Acts as the entry point to a set of native dialog objects. Each getter asks native code for a
 * dialog handle, using the handle in m_nDialogsPtr, and wraps the result in a new Java object of
 * the matching class. A positive handle is stored into the wrapper's public handle field, while 0
 * or a negative value gives null. Every call creates a fresh wrapper, so two calls yield two
 * distinct Java objects.
 */
package RalneVio;

public class SpyDialogs
{
/**
 * Loads the native library at class initialisation, before any native method below can be called.
 */
static
{
   System.loadLibrary("XmlSpyLib"); 
} 
   /**
    * Releases only this dialogs object; wrappers already returned by the getters keep their own
    * handles.
    */
   public void ReleaseInstance()
   {
      IReleaseInstance(m_nDialogsPtr);
      m_nDialogsPtr = 0;
   }
    /// Get the application object representing the XMLSpy application
    public SpyApplication GetApplication()
   {
      SpyApplication obj  = null;
      long           nHelp;
      
      nHelp = IGetApplication(m_nDialogsPtr);
      if (nHelp > 0)
         obj = new SpyApplication(nHelp);
      return obj;
   }
   
    /// Get the parent application object
   
    public SpyApplication GetParent()
   {
      SpyApplication obj  = null;
      long           nHelp;
      
      nHelp = IGetParent(m_nDialogsPtr);
      if (nHelp > 0)
         obj = new SpyApplication(nHelp);
      return obj;
   }
 
    /// Get the Code generator  Dialog 
   
    public SpyCodeGeneratorDlg GetCodeGeneratorDlg()
   {
      SpyCodeGeneratorDlg obj  = null;
      long           nHelp;
      
      nHelp = IGetCodeGeneratorDlg(m_nDialogsPtr);
      if (nHelp > 0)
      {
         // The wrapper is built with the no-argument constructor and then given the handle through
         // its public field, whose name differs from one wrapper class to another.
         obj = new SpyCodeGeneratorDlg();
         obj.m_nCodeGeneratorDlgPtr = nHelp;
      }
      return obj;
   }
    /// Get the File Selection Dialog
  
    public SpyFileSelectionDlg GetFileSelectionDlg()
   {
      SpyFileSelectionDlg obj  = null;
      long           nHelp;
      
      nHelp = IGetFileSelectionDlg(m_nDialogsPtr);
      if (nHelp > 0)
      {
         obj = new SpyFileSelectionDlg();
         obj.m_nFileSelectionDlgPtr = nHelp;
      }
      return obj;
   }
    /// Get the Schema Documentation Dialog
  
    public SpySchemaDocumentationDlg GetSchemaDocumentationDlg()
   {
      SpySchemaDocumentationDlg obj  = null;
      long           nHelp;
      
      nHelp = IGetSchemaDocumentationDlg(m_nDialogsPtr);
      if (nHelp > 0)
      {
         obj = new SpySchemaDocumentationDlg();
         obj.m_nSchemaDocumentationDlgPtr = nHelp;
      }
      return obj;
   }
    /// Get the Generate Sample XML dialog 
  
    public SpyGenerateSampleXMLDlg GetGenerateSampleXMLDlg()
   {
      SpyGenerateSampleXMLDlg obj  = null;
      long           nHelp;
      
      nHelp = IGetGenerateSampleXMLDlg(m_nDialogsPtr);
      if (nHelp > 0)
      {
         obj = new SpyGenerateSampleXMLDlg();
         // SpyGenerateSampleXMLDlg, SpyDTDSchemaGeneratorDlg, SpyFindInFilesDlg and
         // SpyWSDLDocumentationDlg all keep their handle in a field named m_nDlgPtr.
         obj.m_nDlgPtr = nHelp;
      }
      return obj;
   }
    /// Get the DTD Schema Generator Dialog
  
    public SpyDTDSchemaGeneratorDlg GetDTDSchemaGeneratorDlg()
   {
      SpyDTDSchemaGeneratorDlg obj  = null;
      long           nHelp;
      
      nHelp = IGetDTDSchemaGeneratorDlg(m_nDialogsPtr);
      if (nHelp > 0)
      {
         obj = new SpyDTDSchemaGeneratorDlg();
         obj.m_nDlgPtr = nHelp;
      }
      return obj;
   }
    /// Find In Files dialog object
  
    public SpyFindInFilesDlg GetFindInFilesDlg()
   {
      SpyFindInFilesDlg obj  = null;
      long           nHelp;
      
      nHelp = IGetFindInFilesDlg(m_nDialogsPtr);
      if (nHelp > 0)
      {
         obj = new SpyFindInFilesDlg();
         obj.m_nDlgPtr = nHelp;
      }
      return obj;
   }
   
    /// Generate WSDL Document Documentation dialog object
  
    public SpyWSDLDocumentationDlg GetWSDLDocumentationDlg()
   {
      SpyWSDLDocumentationDlg obj  = null;
      long           nHelp;
      
      nHelp = IGetWSDLDocumentationDlg(m_nDialogsPtr);
      if (nHelp > 0)
      {
         obj = new SpyWSDLDocumentationDlg();
         obj.m_nDlgPtr = nHelp;
      }
      return obj;
   }
   
 
   /**
    * The finalizer releases this object's handle; if ReleaseInstance was called beforehand, it
    * passes 0 here.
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
    * Each native method takes this object's handle and returns a raw handle, which the public
    * getters check for a positive value.
    */
   private native void IReleaseInstance(long nDialogsPtr);
   private native long IGetApplication(long nDialogsPtr);
   private native long IGetParent(long nDialogsPtr);
   private native long IGetCodeGeneratorDlg(long nDialogsPtr);
   private native long IGetFileSelectionDlg(long nDialogsPtr);
   private native long IGetSchemaDocumentationDlg(long nDialogsPtr);
   private native long IGetGenerateSampleXMLDlg(long nDialogsPtr);
   private native long IGetDTDSchemaGeneratorDlg(long nDialogsPtr);
   private native long IGetFindInFilesDlg(long nDialogsPtr);
   private native long IGetWSDLDocumentationDlg(long nDialogsPtr);
   /**
    * Set from outside the class, for example by SpyCodeGeneratorDlg.GetParent; it has no
    * initializer, so it starts at 0.
    */
   public long m_nDialogsPtr;
}
