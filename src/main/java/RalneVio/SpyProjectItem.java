package RalneVio;

/**
* This interface represents the item elements found in a Project Window
*/
public class SpyProjectItem
{
	/**
	 * The native library is loaded once, when the class is first initialised, so the native
	 * methods declared below can be linked before any instance uses them.
	 */
	static
	{
		System.loadLibrary( "XmlSpyLib" );
	}

    public void ReleaseInstance()
    {
        // Hands the stored handle to native code for release, then zeroes the field, so finalize
        // calls this method again with 0.
        IReleaseInstance(m_nProjectItemPtr);
        m_nProjectItemPtr = 0;
    }

    /**
    *		The Children to this Item
    */
    public SpyProjectItems GetChildItems()
    {
        SpyProjectItems obj = null;

        // A handle of zero or less stands for no child collection, and then null is returned
        // instead of a wrapper.
        long nHelp = IGetChildItems(m_nProjectItemPtr);

        if(nHelp > 0)
        {
            obj = new SpyProjectItems();
            // The returned wrapper holds the handle on its own and releases it in its own
            // finalize, independently of this item.
            obj.m_nProjectItemsPtr = nHelp;
        }

        return obj;

    }

    /**
    *		The File Extensions of this Item
    */
    public String GetFileExtensions()
    {
        return IGetFileExtensions(m_nProjectItemPtr);
    }


    public void SetFileExtensions(String sExtensions)
    {
        ISetFileExtensions(sExtensions, m_nProjectItemPtr);
    }

    /**
    *		The Item Type
    */
    public long GetItemType()
    {
        return IGetItemType(m_nProjectItemPtr);
    }


    /**
    *		The Item Name
    */
    public String GetName()
    {
        return IGetName(m_nProjectItemPtr);
    }
/**
    *		Opens the selected item
    */
    public SpyDoc Open()
    {
        SpyDoc obj = null;

        long nHelp = IOpen(m_nProjectItemPtr);

        // Null is returned when the native call yields no positive document handle.
        if(nHelp > 0)
        {

            obj = new SpyDoc();
            obj.m_nDocPtr = nHelp;
        }

        return obj;
    }

    /**
    *		The Parent Item
    */
    public SpyProjectItem GetParentItem()
    {
        SpyProjectItem obj = null;

        long nHelp = IGetParentItem(m_nProjectItemPtr);

        // As with the other lookups, a non-positive handle gives null.
        if(nHelp > 0)
        {

            obj = new SpyProjectItem();
            obj.m_nProjectItemPtr = nHelp;
        }

        return obj;


    }


    /**
    *		The Complete File Path.
    */
    public String GetPath()
    {
        return IGetPath(m_nProjectItemPtr);
    }


    /**
    *		The Associated schema file.
    */
    public String GetValidateWith()
    {
        return IGetValidateWith(m_nProjectItemPtr);
    }

    public void SetValidateWith(String sVal)
    {
        ISetValidateWith(sVal, m_nProjectItemPtr);
    }

    /**
    *		The XML file associated with an XSLT transformation.
    */
    public String GetXMLForXSLTransformation()
    {
        return IGetXMLForXSLTransformation(m_nProjectItemPtr);
    }

    public void SetXMLForXSLTransformation(String sVal)
    {
        ISetXMLForXSLTransformation(sVal, m_nProjectItemPtr);
    }

    /**
    *		The XSLT file associated with an XML transformation.
    */
    public String GetXSLForXMLTransformation()
    {
        return IGetXSLForXMLTransformation(m_nProjectItemPtr);
    }

    public void SetXSLForXMLTransformation(String sVal)
    {
        ISetXSLForXMLTransformation(sVal, m_nProjectItemPtr);
    }

    /**
    *		The file extension of the XSLT output file.
    */
    public String GetXSLTransformationFileExtension()
    {
        return IGetXSLTransformationFileExtension(m_nProjectItemPtr);
    }

    public void SetXSLTransformationFileExtension(String sVal)
    {
        ISetXSLTransformationFileExtension(sVal, m_nProjectItemPtr);
    }


    /**
    *		The folder name for the XSLT output file.
    */
    public String GetXSLTransformationFolder()
    {
        return IGetXSLTransformationFolder(m_nProjectItemPtr);
    }

    public void SetXSLTransformationFolder(String sVal)
    {
        ISetXSLTransformationFolder(sVal, m_nProjectItemPtr);
    }

    /**
    * override finalize() to release the native instance
    */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            this.ReleaseInstance();
        }
        finally
        {
            // Runs in finally so the superclass clean-up happens even when the native release
            // throws.
            super.finalize();
        }
    }

    /**
     * Each native method is bound by its name and parameter types. Renaming one here without the
     * native side leads to UnsatisfiedLinkError at the first call.
     */
    private native long IGetChildItems(long nProjectItemPtr);
    private native String IGetFileExtensions(long nProjectItemPtr);
    private native void ISetFileExtensions(String sExtensions, long nProjectItemPtr);
    private native long IGetItemType(long nProjectItemPtr);
    private native String IGetName(long nProjectItemPtr);
    private native long IOpen(long nProjectItemPtr);
    private native long IGetParentItem(long nProjectItemPtr);
    private native String IGetPath(long nProjectItemPtr);
    private native String IGetValidateWith(long nProjectItemPtr);
    private native void ISetValidateWith(String sVal, long nProjectItemPtr);
    private native String IGetXMLForXSLTransformation(long nProjectItemPtr);
    private native void ISetXMLForXSLTransformation(String sVal, long nProjectItemPtr);
    private native String IGetXSLForXMLTransformation(long nProjectItemPtr);
    private native void ISetXSLForXMLTransformation(String sVal, long nProjectItemPtr);
    private native String IGetXSLTransformationFileExtension(long nProjectItemPtr);
    private native void ISetXSLTransformationFileExtension(String sVal, long nProjectItemPtr);
    private native String IGetXSLTransformationFolder(long nProjectItemPtr);
    private native void ISetXSLTransformationFolder(String sVal, long nProjectItemPtr);
    private native void IReleaseInstance(long nProjectItemPtr);

    /**
     * Stays 0 until a creating method assigns it. An item made with new and never assigned passes
     * 0 to every native call.
     */
    public long m_nProjectItemPtr = 0;
}
