/*
 * Drives selection and focus in a native grid view through the handle in m_nGridViewPtr. Each call
 * that acts on a node also passes that node's SpyXMLData handle. GetCurrentFocus wraps the focused
 * node's handle in a new SpyXMLData, or returns null when the handle is not positive.
 */
package RalneVio;

public class SpyGridView
{
	public void ReleaseInstance()
	{
		IReleaseInstance(m_nGridViewPtr);
		m_nGridViewPtr = 0;
	}

	public SpyXMLData GetCurrentFocus()
	{
		SpyXMLData obj = null;
		long nHelp;
		nHelp = IGetCurrentFocus(m_nGridViewPtr);
		if(nHelp>0)
		{
			obj = new SpyXMLData();
			obj.m_nXMLDataPtr = nHelp;
		}
		return obj;
	}

	/**
	 * oData is dereferenced before the native call, so a null argument throws
	 * NullPointerException. The same holds for Select and SetFocus.
	 */
	public void Deselect(SpyXMLData oData)
	{
		IDeselect(oData.m_nXMLDataPtr,m_nGridViewPtr);
	}
	
	public boolean GetIsVisible()
	{
		return IGetIsVisible(m_nGridViewPtr);
	}

	public void Select(SpyXMLData oData)
	{
		ISelect(oData.m_nXMLDataPtr,m_nGridViewPtr);
	}

	public void SetFocus(SpyXMLData oData)
	{
		ISetFocus(oData.m_nXMLDataPtr,m_nGridViewPtr);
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

	private native long IGetCurrentFocus(long nGridViewPtr);
	private native void IDeselect(long nXMLDataPtr,long nGridViewPtr);
	private native boolean IGetIsVisible(long nGridViewPtr);
	private native void ISelect(long nXMLDataPtr,long nGridViewPtr);
	private native void ISetFocus(long nXMLDataPtr,long nGridViewPtr);
	private native void IReleaseInstance(long nGridViewPtr);
	public long m_nGridViewPtr = 0;

	static 
	{
		System.loadLibrary("XmlSpyLib");
	}
}
