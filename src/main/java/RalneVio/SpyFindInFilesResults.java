/*
 * Wraps the native collection of per-file search results behind m_nResultsPtr. Count reports its
 * size, and GetItem wraps the handle for one entry in a new SpyFindInFilesResult, or returns null
 * when the native side gives no positive handle.
 */
package RalneVio;

public class SpyFindInFilesResults
{

	public void ReleaseInstance()
	{
		IReleaseInstance(m_nResultsPtr);
		m_nResultsPtr = 0;
	}

	public long Count()
	{
		return ICount(m_nResultsPtr);
	}

	public SpyFindInFilesResult GetItem(long nNo)
	{
		SpyFindInFilesResult result=null;
		long nHelp;
		nHelp = IItem(nNo, m_nResultsPtr);
		if(nHelp>0)
		{
			result = new SpyFindInFilesResult();
			result.m_nResultPtr = nHelp;
		}
		return result;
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

	private native void IReleaseInstance( long nResultsPtr);
	private native long ICount( long nResultsPtr);
	private native long IItem( long nNo, long nResultsPtr);

	public long m_nResultsPtr = 0;

	static 
	{
		System.loadLibrary("XmlSpyLib");
	}
}
