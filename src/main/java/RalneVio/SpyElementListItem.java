/*
 * Reads and writes the properties of one native element-list entry through the handle in
 * m_nElementListItemPtr, forwarding each getter and setter to a native call with that handle last.
 * Only the element kind can be set; name, field count and record count are read-only here.
 * ReleaseInstance zeroes the handle after freeing it, and finalize calls it.
 */
package RalneVio;

public class SpyElementListItem
{
    static {System.loadLibrary("XmlSpyLib");}

    public long m_nElementListItemPtr = 0;

    public SpyElementListItem()
    {
    }

    public void ReleaseInstance()
    {
        IReleaseInstance(m_nElementListItemPtr);
        m_nElementListItemPtr = 0;
    }

	public long GetElementKind()
	{
        return IGetElementKind(m_nElementListItemPtr);
	}

	/**
	 * nKind is forwarded unchanged with no range check, and GetElementKind reads the value back
	 * from the native side.
	 */
	public void SetElementKind(long nKind)
	{
        ISetElementKind(nKind, m_nElementListItemPtr);
	}

	public long GetFieldCount()
	{
        return IGetFieldCount(m_nElementListItemPtr);
	}

	public String GetName()
	{
        return IGetName(m_nElementListItemPtr);
	}

	public long GetRecordCount()
	{
        return IGetRecordCount(m_nElementListItemPtr);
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

    private native long IGetElementKind(long nPtr);
    private native void ISetElementKind(long nKind, long nPtr);
    private native long IGetFieldCount(long nPtr);
    private native String IGetName(long nPtr);
    private native long IGetRecordCount(long nPtr);
    private native void IReleaseInstance(long nPtr);
}
