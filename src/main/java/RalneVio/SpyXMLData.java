/*
 * Wraps a native XML node whose handle is kept in m_nXMLDataPtr, and forwards each call to a
 * private native method with that handle as the last argument. Child navigation starts with
 * GetFirstChild(nKind). GetNextChild and GetCurrentChild take only the node's handle, so which
 * child they return is decided behind the handle. Each navigation method returns a new wrapper, or
 * null when the native result is not positive. Methods that take a second node pass that node's
 * handle first and this node's handle last.
 */
package RalneVio;

public class SpyXMLData
{
	public void ReleaseInstance()
	{
		IReleaseInstance(m_nXMLDataPtr);
		m_nXMLDataPtr = 0;
	}

	public void AppendChild(SpyXMLData oNewData)
	{
		// A null oNewData throws NullPointerException while its field is read, before any native
		// call is made.
		IAppendChild(oNewData.m_nXMLDataPtr, m_nXMLDataPtr);
	}

	public void EraseAllChildren()
	{
		IEraseAllChildren(m_nXMLDataPtr);
	}

	public void EraseCurrentChild()
	{
		IEraseCurrentChild(m_nXMLDataPtr);
	}

	public SpyXMLData GetCurrentChild()
	{
		SpyXMLData obj = null;
		long nHelp = IGetCurrentChild(m_nXMLDataPtr);
		// Each call builds a fresh wrapper, so two wrappers for the same node are distinct Java
		// objects; compare nodes with IsSameNode, not with ==.
		if (nHelp > 0)
		{
			obj = new SpyXMLData();
			obj.m_nXMLDataPtr = nHelp;
		}

		return obj;
	}

	public SpyXMLData GetFirstChild(long nKind)
	{
		SpyXMLData obj = null;
		long nHelp = IGetFirstChild(nKind, m_nXMLDataPtr);
		if (nHelp > 0)
		{
			obj = new SpyXMLData();
			obj.m_nXMLDataPtr = nHelp;
		}

		return obj;
	}

	public SpyXMLData GetNextChild()
	{
		SpyXMLData obj = null;
		long nHelp = IGetNextChild(m_nXMLDataPtr);
		if (nHelp > 0)
		{
			obj = new SpyXMLData();
			obj.m_nXMLDataPtr = nHelp;
		}

		return obj;
	}

	public boolean GetHasChildren()
	{
		return IGetHasChildren(m_nXMLDataPtr);
	}

	public void InsertChild(SpyXMLData oNewData)
	{
		IInsertChild(oNewData.m_nXMLDataPtr, m_nXMLDataPtr);
	}

	public boolean IsSameNode(SpyXMLData oToComp)
	{
		// The two handles are compared on the native side, which is how two separately built
		// wrappers can still be recognised as the same node; a null oToComp throws
		// NullPointerException.
		return IIsSameNode(oToComp.m_nXMLDataPtr, m_nXMLDataPtr);
	}

	///////////////////////////////////////////////////
	// Attributes

	public long GetKind()
	{
		return IGetKind(m_nXMLDataPtr);
	}
	public boolean GetMayHaveChildren()
	{
		return IGetMayHaveChildren(m_nXMLDataPtr);
	}
	public String GetName()
	{
		return IGetName(m_nXMLDataPtr);
	}
	public void SetName(String sValue)
	{
		ISetName(sValue, m_nXMLDataPtr);
	}
	public SpyXMLData GetParent()
	{
		SpyXMLData obj = null;
		long nHelp = IGetParent(m_nXMLDataPtr);
		if (nHelp > 0)
		{
			obj = new SpyXMLData();
			obj.m_nXMLDataPtr = nHelp;
		}

		return obj;
	}
	public String GetTextValue()
	{
		return IGetTextValue(m_nXMLDataPtr);
	}
	public void SetTextValue(String sValue)
	{
		ISetTextValue(sValue, m_nXMLDataPtr);
	}


	/**
	 * Releases the node handle on collection; ReleaseInstance zeroes the field afterwards.
	 */
	@Override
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

	// private methods
	// member functions
	private native void IAppendChild(long nNewDataPtr, long nPtr);
	private native void IEraseAllChildren(long nPtr);
	private native void IEraseCurrentChild(long nPtr);
	private native long IGetCurrentChild(long nPtr);
	private native long IGetFirstChild(long nKind, long nPtr);
	private native long IGetNextChild(long nPtr);
	private native boolean IGetHasChildren(long nPtr);
	private native void IInsertChild(long nNewDataPtr, long nPtr);
	private native boolean IIsSameNode(long nToCompPtr, long nPtr);

	// Attributes
	private native long IGetKind(long nPtr);
	private native boolean IGetMayHaveChildren(long nPtr);
	private native String IGetName(long nPtr);
	private native void ISetName(String sValue, long nPtr);
	private native long IGetParent(long nPtr);
	private native String IGetTextValue(long nPtr);
	private native void ISetTextValue(String sValue, long nPtr);

	/// helper functions
	private native void IReleaseInstance(long nPtr);

	/// member data:
	public long m_nXMLDataPtr = 0;
	/**
	 * Runs once when the class initializes, so the library is loaded before any native method in
	 * this class is called.
	 */
	static
	{
		System.loadLibrary("XmlSpyLib");
	}

}
