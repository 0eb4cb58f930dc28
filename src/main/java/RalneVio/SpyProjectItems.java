package RalneVio;

/**
* This interface represents a collection of item elements
*/
public class SpyProjectItems
{
	/**
	 * Loaded here too, so this class works even if it is initialised before any other wrapper.
	 */
	static
	{
		System.loadLibrary("XmlSpyLib");
	}

    public void ReleaseInstance()
    {
        IReleaseInstance(m_nProjectItemsPtr);
        m_nProjectItemsPtr = 0;
    }

    /**
    * Add a file to this collection
    * \param sPath Filepath of the file to add
    */
    public void AddFile(String sPath)
    {
        IAddFile(sPath, m_nProjectItemsPtr);
    }

    /**
    * Add a Folder to this collection
    * \param sName Name of the folder to add
    */
    public void AddFolder(String sName)
    {
        IAddFolder(sName, m_nProjectItemsPtr);
    }

    /**
    * Add a Url to this collection
    * \param sURL URL to a file to be added
    * \param nURLType Type of the URL
    * \param sUser Username to use for authentication
    * \param sPassword Password to use for authentication
    * \param bSave Save flag passed on with the URL
    */
    public void AddURL(String sURL, long nURLType, String sUser, String sPassword, boolean bSave)
    {
        // The credentials and save flag are passed through unchanged. Nothing here checks the URL
        // or the type value.
        IAddURL(sURL, nURLType, sUser, sPassword, bSave, m_nProjectItemsPtr);
    }

    /**
    * Count the Items in this Collection
    * \returns The Amount of Items in this Collection
    */
    public long Count()
    {
        return ICount(m_nProjectItemsPtr);
    }

    /**
    *  Get the object at the selected position.
    * \param nNumber The position of the requested Item
    * \returns The Requested Item
    */
    public SpyProjectItem GetItem(long nNumber)
    {
        SpyProjectItem obj = null;

        // nNumber reaches native code as given, with no range check against Count.
        long nHelp = IGetItem(nNumber, m_nProjectItemsPtr);

        // An absent item, signalled by a non-positive handle, yields null.
        if(nHelp > 0)
        {
            obj = new SpyProjectItem();
            obj.m_nProjectItemPtr = nHelp;
        }

        return obj;
    }

    /**
    * Remove the specified item from this collection.
    * \param oItemToRemove The Selected item which should be removed
    */
    public void RemoveItem(SpyProjectItem oItemToRemove)
    {
        // Only the item's handle is passed, and a null argument throws NullPointerException before
        // native code is reached. The item wrapper keeps its handle after removal.
        IRemoveItem(oItemToRemove.m_nProjectItemPtr, m_nProjectItemsPtr);
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            this.ReleaseInstance();
        }
        finally
        {
            super.finalize();
        }
    }

    private native void IAddFile(String sPath, long nProjectItemsPtr);
    private native void IAddFolder(String sName, long nProjectItemsPtr);
    private native void IAddURL(String sURL, long nURLType, String sUser, String sPassword, boolean bSave, long nProjectItemsPtr);
    private native long ICount(long nProjectItemsPtr);
    private native long IGetItem(long nNumber, long nProjectItemsPtr);
    private native void IRemoveItem(long nProjectItemPtr, long nProjectItemsPtr);
    private native void IReleaseInstance(long nProjectItemsPtr);

    /**
     * Zero until assigned by a creating method, such as GetChildItems.
     */
    public long m_nProjectItemsPtr = 0;
}
