/*
 * Gives read-only access to one native find-in-files match through the handle in m_nMatchPtr,
 * which SpyFindInFilesResult.GetItem fills in. ReleaseInstance or finalization passes that handle
 * to native release and zeroes it, after which every getter sends 0.
 */
package RalneVio;

public class SpyFindInFilesMatch
{

	public void ReleaseInstance()
	{
		IReleaseInstance(m_nMatchPtr);
		m_nMatchPtr = 0;
	}

	public long Line()
	{
		return ILine(m_nMatchPtr);
	}

	public long Position()
	{
		return IPosition(m_nMatchPtr);
	}

	public long Length()
	{
		return ILength(m_nMatchPtr);
	}

	public java.lang.String LineText()
	{
		return ILineText(m_nMatchPtr);
	}

	public boolean Replaced()
	{
		return IReplaced(m_nMatchPtr);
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

	private native void IReleaseInstance( long nMatchPtr);
	private native long ILine( long nMatchPtr);
	private native long IPosition( long nMatchPtr);
	private native long ILength( long nMatchPtr);
	private native java.lang.String ILineText( long nMatchPtr);
	private native boolean IReplaced( long nMatchPtr);

	public long m_nMatchPtr = 0;

	static 
	{
		System.loadLibrary("XmlSpyLib");
	}
}
