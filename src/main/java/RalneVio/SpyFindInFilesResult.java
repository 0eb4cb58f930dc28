/*
 * Wraps one per-file entry of a native search result reached through m_nResultPtr, and hands out
 * its matches and its document as new wrapper objects. Each wrapper is built empty and then given
 * the child handle, and the match wrapper's finalizer later releases that handle.
 */
package RalneVio;

public class SpyFindInFilesResult
{

	public void ReleaseInstance()
	{
		IReleaseInstance(m_nResultPtr);
		m_nResultPtr = 0;
	}

	public long Count()
	{
		return ICount(m_nResultPtr);
	}

	/**
	 * nNo goes to the native side unchecked. A returned handle of 0 or below yields null, so
	 * callers must handle null even inside the range reported by Count.
	 */
	public SpyFindInFilesMatch GetItem(long nNo)
	{
		SpyFindInFilesMatch match=null;
		long nHelp;
		nHelp = IItem(nNo, m_nResultPtr);
		if(nHelp>0)
		{
			match = new SpyFindInFilesMatch();
			match.m_nMatchPtr = nHelp;
		}
		return match;
	}

	public java.lang.String GetPath()
	{
		return IGetPath(m_nResultPtr);
	}

	/**
	 * Same rule as GetItem: only a positive handle produces a SpyDoc, otherwise null is returned.
	 */
	public SpyDoc GetDocument()
	{
		SpyDoc doc=null;
		long nHelp;
		nHelp = IGetDocument(m_nResultPtr);
		if(nHelp>0)
		{
			doc = new SpyDoc();
			doc.m_nDocPtr = nHelp;
		}
		return doc;
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			ReleaseInstance();
		} finally
		{
			super.finalize();
		}
	}

	private native void IReleaseInstance( long nResultPtr);
	private native long ICount( long nResultPtr);
	private native long IItem( long nNo, long nResultPtr);
	private native java.lang.String IGetPath( long nResultPtr);
	private native long IGetDocument( long nResultPtr);

	public long m_nResultPtr = 0;

	static 
	{
		System.loadLibrary("XmlSpyLib");
	}
}
