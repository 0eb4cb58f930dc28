/*
 * Holds export options on a native settings object reached through the handle in
 * m_nExportSettingsPtr. Each option is a getter and setter pair that forwards to a native call
 * with the handle last, so nothing is stored in Java and each get reads the current native value.
 * The element list is exchanged as a handle: GetElementList wraps a returned handle above zero in
 * a new SpyElementList, and SetElementList sends a list handle back. ReleaseInstance and finalize
 * free the handle as in the other wrappers.
 */
package RalneVio;

public class SpyExportSettings
{
    static {System.loadLibrary("XmlSpyLib");}

    /**
     * Native handle of the settings; it is 0 until assigned from outside, and 0 again after
     * ReleaseInstance.
     */
    public long m_nExportSettingsPtr = 0;

    public SpyExportSettings()
    {
    }

    public void ReleaseInstance()
    {
        IReleaseInstance(m_nExportSettingsPtr);
        m_nExportSettingsPtr = 0;
    }

	public boolean GetCreateKeys()
	{
        return IGetCreateKeys(m_nExportSettingsPtr);
	}

	public void SetCreateKeys(boolean bValue)
	{
        ISetCreateKeys(bValue, m_nExportSettingsPtr);
	}

	/**
	 * Each call yields a new SpyElementList wrapper with its own finalize, so two calls give two
	 * wrappers, or null when the handle is 0 or less.
	 */
	public SpyElementList GetElementList()
	{
        SpyElementList obj = null;

        long nHelp = IGetElementList(m_nExportSettingsPtr);

        if (nHelp > 0)
        {
            obj = new SpyElementList();
            obj.m_nElementListPtr = nHelp;
        }

		return obj;
	}

	public void SetElementList(SpyElementList  oElementList)
	{
        // oElementList must not be null. Only its handle is passed to the native side, not the Java object.
        ISetElementList(oElementList.m_nElementListPtr, m_nExportSettingsPtr);
	}

	public boolean GetEntitiesToText()
	{
        return IGetEntitiesToText(m_nExportSettingsPtr);
	}

	public void SetEntitiesToText(boolean bValue)
	{
        ISetEntitiesToText(bValue, m_nExportSettingsPtr);
	}

	public boolean GetExportAllElements()
	{
        return IGetExportAllElements(m_nExportSettingsPtr);
	}

	public void SetExportAllElements(boolean bValue)
	{
        ISetExportAllElements(bValue, m_nExportSettingsPtr);        
	}

	public boolean GetFromAttributes()
	{
        return IGetFromAttributes(m_nExportSettingsPtr);
	}

	public void SetFromAttributes(boolean bValue)
	{
        ISetFromAttributes(bValue, m_nExportSettingsPtr);
	}

	public boolean GetFromSingleSubElements()
	{
        return IGetFromSingleSubElements(m_nExportSettingsPtr);
	}

	public void SetFromSingleSubElements(boolean bValue)
	{
        ISetFromSingleSubElements(bValue, m_nExportSettingsPtr);
	}

	public boolean GetFromTextValues()
	{
        return IGetFromTextValues(m_nExportSettingsPtr);
	}

	public void SetFromTextValues(boolean bValue)
	{
        ISetFromTextValues(bValue, m_nExportSettingsPtr);
	}

	public boolean GetIndependentPrimaryKey()
	{
        return IGetIndependentPrimaryKey(m_nExportSettingsPtr);
	}

	public void SetIndependentPrimaryKey(boolean bValue)
	{
        ISetIndependentPrimaryKey(bValue, m_nExportSettingsPtr);
	}

	/**
	 * The namespace setting is a long forwarded unchanged in both directions.
	 */
	public long GetNamespace()
	{
        return IGetNamespace(m_nExportSettingsPtr);
	}

	public void SetNamespace(long nValue)
	{
        ISetNamespace(nValue, m_nExportSettingsPtr);
	}

	/**
	 * The native long is narrowed to int, so only its low 32 bits survive: 4294967297 would come
	 * back as 1, while 5 comes back as 5.
	 */
	public int GetSubLevelLimit()
	{
        return (int)IGetSubLevelLimit(m_nExportSettingsPtr);
	}

	/**
	 * The int widens to long without loss, so SetSubLevelLimit(3) passes 3.
	 */
	public void SetSubLevelLimit(int nValue)
	{
        ISetSubLevelLimit(nValue, m_nExportSettingsPtr);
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

    /**
     * Setters pass the new value before the handle, in the same order as the native methods of the
     * other wrappers.
     */
    private native boolean IGetCreateKeys(long nPtr);
    private native void ISetCreateKeys(boolean bValue, long nPtr);
    private native long IGetElementList(long nPtr);
    private native void ISetElementList(long nListPtr, long nPtr);
    private native boolean IGetEntitiesToText(long nPtr);
    private native void ISetEntitiesToText(boolean bValue, long nPtr);
    private native boolean IGetExportAllElements(long nPtr);
    private native void ISetExportAllElements(boolean bValue, long nPtr);
    private native boolean IGetFromAttributes(long nPtr);
    private native void ISetFromAttributes(boolean bValue, long nPtr);
    private native boolean IGetFromSingleSubElements(long nPtr);
    private native void ISetFromSingleSubElements(boolean bValue, long nPtr);
    private native boolean IGetFromTextValues(long nPtr);
    private native void ISetFromTextValues(boolean bValue, long nPtr);
    private native boolean IGetIndependentPrimaryKey(long nPtr);
    private native void ISetIndependentPrimaryKey(boolean bValue, long nPtr);
    private native long IGetNamespace(long nPtr);
    private native void ISetNamespace(long nValue, long nPtr);
    private native long IGetSubLevelLimit(long nPtr);
    private native void ISetSubLevelLimit(long nValue, long nPtr);
    private native void IReleaseInstance(long nPtr);

}
