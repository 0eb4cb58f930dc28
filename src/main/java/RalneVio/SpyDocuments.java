/*
 * Gives Java access to a native collection of documents through the handle in m_nDocumentsPtr,
 * which each method passes as the last argument to a native call from the library loaded in the
 * static block. Count and GetItem read the collection. The New and Open methods ask the native
 * side to create or load a document, wrapping a returned handle greater than zero in a new SpyDoc
 * and returning null otherwise. ReleaseInstance frees and zeroes the handle, and finalize calls it
 * on collection.
 */
package RalneVio;

public class SpyDocuments 
{
    static {System.loadLibrary("XmlSpyLib");}

    public SpyDocuments()
    {
    }

    public void ReleaseInstance()
    {
        IReleaseInstance(m_nDocumentsPtr);
        m_nDocumentsPtr = 0;
    }

    // Properties
    public long Count()
    {
        return ICount(m_nDocumentsPtr);
    }

    /**
     * nNo is forwarded unchecked; any returned handle of 0 or less comes back as null.
     */
    public SpyDoc GetItem(long nNo)
    {
        SpyDoc doc = null;

        long nHelp = IItem(nNo, m_nDocumentsPtr);

        if (nHelp > 0)
        {
            doc = new SpyDoc();
            doc.m_nDocPtr = nHelp;
        }

        return doc;
    }

    // Methods
	public SpyDoc NewFile(String strFile, String strType)
    {
		SpyDoc doc = null;

        long nHelp = INewFile(strFile, strType, m_nDocumentsPtr);

        if (nHelp > 0)
        {
            doc = new SpyDoc();
            doc.m_nDocPtr = nHelp;
        }

        return doc;
    }

	public SpyDoc NewFileFromText(String sSource, String strType)
    {
		SpyDoc doc = null;

        long nHelp = INewFileFromText(sSource, strType, m_nDocumentsPtr);

        if (nHelp > 0)
        {
            doc = new SpyDoc();
            doc.m_nDocPtr = nHelp;
        }

        return doc;
    }

	/**
	 * The only failure signal this wrapper itself produces is a null result, when the returned
	 * handle is 0 or less.
	 */
	public SpyDoc OpenFile(String sPath, boolean bDialog)
    {
		SpyDoc doc = null;

        long nHelp = IOpenFile(sPath, bDialog, m_nDocumentsPtr);

        if (nHelp > 0)
        {
            doc = new SpyDoc();
            doc.m_nDocPtr = nHelp;
        }

        return doc;
	}

	/**
	 * User name and password reach the native call as given, and nURLType and nLoading are
	 * forwarded without checks; OpenURLDialog passes the same arguments to its own native call.
	 */
	public SpyDoc OpenURL(String sUrl, long nURLType, long nLoading, String sUser, String sPassword)
    {
		SpyDoc doc = null;

        long nHelp = IOpenURL(sUrl, nURLType, nLoading, sUser, sPassword, m_nDocumentsPtr);

        if (nHelp > 0)
        {
            doc = new SpyDoc();
            doc.m_nDocPtr = nHelp;
        }

        return doc;
	}

	public SpyDoc OpenURLDialog(String sURL, long nURLType, long nLoading, String sUser, String sPassword)
    {
		SpyDoc doc = null;

        long nHelp = IOpenURLDialog(sURL, nURLType, nLoading, sUser, sPassword, m_nDocumentsPtr);

        if (nHelp > 0)
        {
            doc = new SpyDoc();
            doc.m_nDocPtr = nHelp;
        }

        return doc;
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
     * Native handle of the collection, declared after the methods; it stays 0 until assigned from
     * outside.
     */
    public long m_nDocumentsPtr = 0;
    public native void IReleaseSpyDocumentsInstance(long nPtr);
    private native long ICount(long nPtr);
	private native long INewFile(String strFile, String strType, long nPtr);
    private native long INewFileFromText(String sSource, String strType, long nPtr);
	private native long IOpenFile(String sPath, boolean bDialog, long nPtr);
	private native long IOpenURL(String sUrl, long nURLType, long nLoading, String sUser, String sPassword, long nPtr);
	private native long IOpenURLDialog(String sURL, long nURLType, long nLoading, String sUser, String sPassword, long nPtr);
    private native long IItem(long nNo, long nPtr);
    private native void IReleaseInstance(long nPtr);
}
