/*
 * Wraps a native list of elements through the handle in m_nElementListPtr. GetCount and GetItem
 * read the list and RemoveElement changes it, and each item handle greater than zero is wrapped in
 * a new SpyElementListItem. ReleaseInstance and finalize free the handle as the other wrappers do.
 */
package RalneVio;

public class SpyElementList
{
    static {System.loadLibrary("XmlSpyLib");}

    public long m_nElementListPtr = 0;

    public SpyElementList()
    {
    }

    public void ReleaseInstance()
    {
        IReleaseInstance(m_nElementListPtr);
        m_nElementListPtr = 0;
    }

	public long GetCount()
	{
        return IGetCount(m_nElementListPtr);
	}

	public SpyElementListItem GetItem(long nIndex)
	{
        SpyElementListItem obj = null;

        long nHelp = IItem(nIndex, m_nElementListPtr);

        if (nHelp > 0)
        {
            obj = new SpyElementListItem();
            obj.m_nElementListItemPtr = nHelp;
        }

		return obj;
	}

	/**
	 * The index goes to the native list unchecked; wrappers already returned by GetItem keep the
	 * handles they were given.
	 */
	public void RemoveElement(long nIndex)
	{
        IRemoveElement(nIndex, m_nElementListPtr);
	}

    protected void finalize() throws Throwable 
    {
        try
        {
            ReleaseInstance();
        }
        finally
        {
            super.finalize();
        }
    }

    private native long IGetCount(long nPtr);
    private native long IItem(long nIndex, long nPtr);
    private native void IRemoveElement(long nIndex, long nPtr);
    private native void IReleaseInstance(long nPtr);
}
