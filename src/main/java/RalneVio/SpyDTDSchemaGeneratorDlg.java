/*
 * Exposes the settings of a native dialog as get/set pairs that forward to I-prefixed native
 * methods, with the handle in m_nDlgPtr as the last argument. The class caches nothing, so each
 * Get reads the value the native side currently holds. GetApplication is the only method that
 * builds another wrapper. ReleaseInstance, also called from finalize, frees the native object and
 * zeroes the handle.
 */
package RalneVio;

public class SpyDTDSchemaGeneratorDlg
{
/**
 * Each wrapper class loads the same library in its own static block, so whichever class is
 * initialised first performs the load, and later calls with the same name are ignored.
 */
static
{
   System.loadLibrary("XmlSpyLib"); 
} 
   /// Get the application object representing the XMLSpy application  
    public SpyApplication GetApplication()
   {
      SpyApplication obj  = null;
      long           nHelp;
      
      nHelp = IGetApplication(m_nDlgPtr);
      // A return of 0 or less means there is no application object, and null is returned instead
      // of a wrapper.
      if (nHelp > 0)
         obj = new SpyApplication(nHelp);
      return obj;
   }
   /**
    * Must run after the last forwarding call: once m_nDlgPtr is 0, every other method passes 0 to
    * native code.
    */
   public void ReleaseInstance()
   {
      IReleaseInstance(m_nDlgPtr);
      m_nDlgPtr = 0;
   }
    
    public long GetDTDSchemaFormat()
   {
      return IGetDTDSchemaFormat(m_nDlgPtr);
   }
   public void SetDTDSchemaFormat(long newVal)
   {
      ISetDTDSchemaFormat(newVal, m_nDlgPtr);
   }
    
    /**
     * This setting is carried as a short, unlike the long and boolean settings around it, so a
     * long value must be cast down before it can be passed to the setter.
     */
    public short GetValueList()
   {
      return IGetValueList(m_nDlgPtr);
   }
   public void SetValueList(short newVal)
   {
      ISetValueList(newVal, m_nDlgPtr);
   }
    
    public long GetTypeDetection()
   {
      return IGetTypeDetection(m_nDlgPtr);
   }
   public void SetTypeDetection(long newVal)
   {
      ISetTypeDetection(newVal, m_nDlgPtr);
   }
    
    public long GetFrequentElements()
   {
      return IGetFrequentElements(m_nDlgPtr);
   }
   public void SetFrequentElements(long newVal)
   {
      ISetFrequentElements(newVal, m_nDlgPtr);
   }
    
    public boolean GetMergeAllEqualNamed()
   {
      return IGetMergeAllEqualNamed(m_nDlgPtr);
   }
   public void SetMergeAllEqualNamed(boolean newVal)
   {
      ISetMergeAllEqualNamed(newVal, m_nDlgPtr);
   }
    
    public boolean GetResolveEntities()
   {
      return IGetResolveEntities(m_nDlgPtr);
   }
   public void SetResolveEntities(boolean newVal)
   {
      ISetResolveEntities(newVal, m_nDlgPtr);
   }
    
    public long GetAttributeTypeDefinition()
   {
      return IGetAttributeTypeDefinition(m_nDlgPtr);
   }
   public void SetAttributeTypeDefinition(long newVal)
   {
      ISetAttributeTypeDefinition(newVal, m_nDlgPtr);
   }
    
    public boolean GetGlobalAttributes()
   {
      return IGetGlobalAttributes(m_nDlgPtr);
   }
   public void SetGlobalAttributes(boolean newVal)
   {
      ISetGlobalAttributes(newVal, m_nDlgPtr);
   }
    
    public boolean GetOnlyStringEnums()
   {
      return IGetOnlyStringEnums(m_nDlgPtr);
   }
   public void SetOnlyStringEnums(boolean newVal)
   {
      ISetOnlyStringEnums(newVal, m_nDlgPtr);
   }
    
    /**
     * The length limit is passed through unchecked, so a zero or negative value reaches native
     * code as it is.
     */
    public long GetMaxEnumLength()
   {
      return IGetMaxEnumLength(m_nDlgPtr);
   }
   public void SetMaxEnumLength(long newVal)
   {
      ISetMaxEnumLength(newVal, m_nDlgPtr);
   }
    
    /**
     * The path string goes to native code without a null or empty check.
     */
    public String GetOutputPath()
   {
      return IGetOutputPath(m_nDlgPtr);
   }
   public void SetOutputPath(String newVal)
   {
      ISetOutputPath(newVal, m_nDlgPtr);
   }
    
    public long GetOutputPathDialogAction()
   {
      return IGetOutputPathDialogAction(m_nDlgPtr);
   }
   public void SetOutputPathDialogAction(long newVal)
   {
      ISetOutputPathDialogAction(newVal, m_nDlgPtr);
   }
 
   /**
    * Releases the native object on garbage collection; if ReleaseInstance was already called, the
    * handle passed here is 0.
    */
   protected void finalize() throws Throwable
   {
      try {
          ReleaseInstance();
      } finally {
          super.finalize();
      }
   }
   private native void IReleaseInstance(long nDlgPtr);
   private native long IGetApplication(long nDlgPtr);
   private native long IGetDTDSchemaFormat(long nDlgPtr);
   private native void ISetDTDSchemaFormat(long newVal, long nDlgPtr);
   private native short IGetValueList(long nDlgPtr);
   private native void ISetValueList(short newVal, long nDlgPtr);
   private native long IGetTypeDetection(long nDlgPtr);
   private native void ISetTypeDetection(long newVal, long nDlgPtr);
   private native long IGetFrequentElements(long nDlgPtr);
   private native void ISetFrequentElements(long newVal, long nDlgPtr);
   private native boolean IGetMergeAllEqualNamed(long nDlgPtr);
   private native void ISetMergeAllEqualNamed(boolean newVal, long nDlgPtr);
   private native boolean IGetResolveEntities(long nDlgPtr);
   private native void ISetResolveEntities(boolean newVal, long nDlgPtr);
   private native long IGetAttributeTypeDefinition(long nDlgPtr);
   private native void ISetAttributeTypeDefinition(long newVal, long nDlgPtr);
   private native boolean IGetGlobalAttributes(long nDlgPtr);
   private native void ISetGlobalAttributes(boolean newVal, long nDlgPtr);
   private native boolean IGetOnlyStringEnums(long nDlgPtr);
   private native void ISetOnlyStringEnums(boolean newVal, long nDlgPtr);
   private native long IGetMaxEnumLength(long nDlgPtr);
   private native void ISetMaxEnumLength(long newVal, long nDlgPtr);
   private native String IGetOutputPath(long nDlgPtr);
   private native void ISetOutputPath(String newVal, long nDlgPtr);
   private native long IGetOutputPathDialogAction(long nDlgPtr);
   private native void ISetOutputPathDialogAction(long newVal, long nDlgPtr);
   /**
    * Holds 0 until SpyDialogs.GetDTDSchemaGeneratorDlg fills it after construction, and holds 0
    * again after ReleaseInstance.
    */
   public long          m_nDlgPtr   = 0;
}
