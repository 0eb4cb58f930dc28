/*
 * Wraps a native project through m_nProjectPtr, forwarding the close, save, save-as and
 * project-file calls. It also wraps the root item collection in a SpyProjectItems. The handle
 * starts at 0 and is cleared again by ReleaseInstance, which the finalizer also calls.
 */
package RalneVio;

public class SpyProject
{
	public void ReleaseInstance()
	{
		IReleaseInstance(m_nProjectPtr);
		m_nProjectPtr = 0;
	}

	/**
	 * The three flags are forwarded in the order given, ahead of the handle, and no combination of
	 * them is checked here.
	 */
	public void CloseProject(boolean bDiscardChanges, boolean bCloseFiles, boolean bDialog)
	{
		ICloseProject(bDiscardChanges, bCloseFiles, bDialog, m_nProjectPtr);
	}

	public java.lang.String GetProjectFile()
	{
		return IGetProjectFile(m_nProjectPtr);
	}

	public void SetProjectFile(String sFile)
	{
		ISetProjectFile(sFile, m_nProjectPtr);
	}

	/**
	 * A positive handle is stored in a new SpyProjectItems; a handle of 0 or below gives null.
	 */
	public SpyProjectItems GetRootItems()
	{
		SpyProjectItems obj = null;
		long nHelp;
		nHelp = IGetRootItems(m_nProjectPtr);
		if(nHelp>0)
		{
			obj = new SpyProjectItems();
			obj.m_nProjectItemsPtr = nHelp;
		}
		return obj;
	}

	public void SaveProject()
	{
		ISaveProject(m_nProjectPtr);
	}

	/**
	 * sPath and bDialog go to the native side together, with no Java check on the path, so a null
	 * or empty path is passed on unchanged.
	 */
	public void SaveProjectAs(String sPath,boolean bDialog)
	{
		ISaveProjectAs(sPath,bDialog, m_nProjectPtr);
	}
	
	static 
	{
	        System.loadLibrary("XmlSpyLib");		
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

	private native void ICloseProject(boolean bDiscardChanges, boolean bCloseFiles, boolean bDialog,long nProjectPtr);
    private native java.lang.String IGetProjectFile(long nProjectPtr);
    private native void ISetProjectFile(String sFile,long nProjectPtr);
    private native long IGetRootItems(long nProjectPtr);
    private native void ISaveProject(long nProjectPtr);
    private native void ISaveProjectAs(String sPath,boolean bDialog,long nProjectPtr);
	private native void IReleaseInstance(long nProjectPtr);
	public long m_nProjectPtr = 0;
}
