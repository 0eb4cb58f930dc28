/*
 * Exposes the settings of a native find-in-files dialog object to Java as paired getters and
 * setters. Each one forwards to a private native method and passes the handle held in m_nDlgPtr as
 * the last argument. The handle starts at 0 and is set from outside, so it must be assigned before
 * any accessor can reach a real native object. GetApplication turns a returned handle into a
 * SpyApplication wrapper. Nothing is cached on the Java side, so every get is a fresh native call
 * and every set goes straight through.
 */
package RalneVio;

public class SpyFindInFilesDlg
{
	/**
	 * Hands m_nDlgPtr to the native side for release, then zeroes it, so finalization after an
	 * explicit call passes 0 to IReleaseInstance.
	 */
	public void ReleaseInstance()
	{
		IReleaseInstance(m_nDlgPtr);
		m_nDlgPtr = 0;
	}
	public SpyApplication GetApplication()
	{
		// Stays null unless the native call yields a positive handle, so a result of 0 or any
		// negative value means no application is returned.
		SpyApplication obj = null;
		long nHelp;
		nHelp = IGetApplication(m_nDlgPtr);
		if(nHelp>0)
		{
			// The handle is handed to the SpyApplication constructor. The match, result, document
			// and item wrappers elsewhere are instead built empty and then given their handle
			// through a public field.
			obj = new SpyApplication(nHelp);
		}
		return obj;
	}
	/**
	 * String properties come straight back from the native side. A null or empty value given to a
	 * setter is passed on as is, because no Java check sits in between.
	 */
	public java.lang.String GetFind() 
	{
		return IGetFind( m_nDlgPtr);
	}
	public void SetFind(String sNewVal) 
	{
		ISetFind(sNewVal,m_nDlgPtr);
	}
	public boolean GetRegularExpression() 
	{
		return IGetRegularExpression( m_nDlgPtr);
	}
	public void SetRegularExpression(boolean bNewVal) 
	{
		ISetRegularExpression(bNewVal,m_nDlgPtr);
	}
	public java.lang.String GetReplace() 
	{
		return IGetReplace( m_nDlgPtr);
	}
	public void SetReplace(String sNewVal) 
	{
		ISetReplace(sNewVal,m_nDlgPtr);
	}
	public boolean GetReplaceOnDisk() 
	{
		return IGetReplaceOnDisk( m_nDlgPtr);
	}
	public void SetReplaceOnDisk(boolean bNewVal) 
	{
		ISetReplaceOnDisk(bNewVal,m_nDlgPtr);
	}
	public boolean GetDoReplace() 
	{
		return IGetDoReplace( m_nDlgPtr);
	}
	public void SetDoReplace(boolean bNewVal) 
	{
		ISetDoReplace(bNewVal,m_nDlgPtr);
	}
	public boolean GetMatchWholeWord() 
	{
		return IGetMatchWholeWord( m_nDlgPtr);
	}
	public void SetMatchWholeWord(boolean bNewVal) 
	{
		ISetMatchWholeWord(bNewVal,m_nDlgPtr);
	}
	public boolean GetMatchCase() 
	{
		return IGetMatchCase( m_nDlgPtr);
	}
	public void SetMatchCase(boolean bNewVal) 
	{
		ISetMatchCase(bNewVal,m_nDlgPtr);
	}
	/**
	 * The location is a plain long with no range check here. Any number the setter receives
	 * reaches the native side unchanged, and the getter returns whatever long the native side
	 * reports.
	 */
	public long GetSearchLocation() 
	{
		return IGetSearchLocation( m_nDlgPtr);
	}
	public void SetSearchLocation(long nLocation) 
	{
		ISetSearchLocation( nLocation, m_nDlgPtr);
	}
	public java.lang.String GetStartFolder() 
	{
		return IGetStartFolder( m_nDlgPtr);
	}
	public void SetStartFolder(String sNewVal) 
	{
		ISetStartFolder(sNewVal,m_nDlgPtr);
	}
	public boolean GetIncludeSubfolders() 
	{
		return IGetIncludeSubfolders( m_nDlgPtr);
	}
	public void SetIncludeSubfolders(boolean bNewVal) 
	{
		ISetIncludeSubfolders(bNewVal,m_nDlgPtr);
	}
	public boolean GetSearchInProjectFilesDoExternal() 
	{
		return IGetSearchInProjectFilesDoExternal( m_nDlgPtr);
	}
	public void SetSearchInProjectFilesDoExternal(boolean bNewVal) 
	{
		ISetSearchInProjectFilesDoExternal(bNewVal,m_nDlgPtr);
	}
	public java.lang.String GetFileExtension() 
	{
		return IGetFileExtension( m_nDlgPtr);
	}
	public void SetFileExtension(String sNewVal) 
	{
		ISetFileExtension(sNewVal,m_nDlgPtr);
	}
	/**
	 * The advanced flag and the XML part flags below are separate booleans on the Java side.
	 * Nothing in this class ties the individual parts to the advanced flag or keeps them
	 * consistent with it.
	 */
	public boolean GetAdvancedXMLSearch() 
	{
		return IGetAdvancedXMLSearch( m_nDlgPtr);
	}
	public void SetAdvancedXMLSearch(boolean bNewVal) 
	{
		ISetAdvancedXMLSearch(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLElementNames() 
	{
		return IGetXMLElementNames( m_nDlgPtr);
	}
	public void SetXMLElementNames(boolean bNewVal) 
	{
		ISetXMLElementNames(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLElementContents() 
	{
		return IGetXMLElementContents( m_nDlgPtr);
	}
	public void SetXMLElementContents(boolean bNewVal) 
	{
		ISetXMLElementContents(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLAttributeNames() 
	{
		return IGetXMLAttributeNames( m_nDlgPtr);
	}
	public void SetXMLAttributeNames(boolean bNewVal) 
	{
		ISetXMLAttributeNames(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLAttributeContents() 
	{
		return IGetXMLAttributeContents( m_nDlgPtr);
	}
	public void SetXMLAttributeContents(boolean bNewVal) 
	{
		ISetXMLAttributeContents(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLComments() 
	{
		return IGetXMLComments( m_nDlgPtr);
	}
	public void SetXMLComments(boolean bNewVal) 
	{
		ISetXMLComments(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLCData() 
	{
		return IGetXMLCData( m_nDlgPtr);
	}
	public void SetXMLCData(boolean bNewVal) 
	{
		ISetXMLCData(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLPI() 
	{
		return IGetXMLPI( m_nDlgPtr);
	}
	public void SetXMLPI(boolean bNewVal) 
	{
		ISetXMLPI(bNewVal,m_nDlgPtr);
	}
	public boolean GetXMLRest() 
	{
		return IGetXMLRest( m_nDlgPtr);
	}
	public void SetXMLRest(boolean bNewVal) 
	{
		ISetXMLRest(bNewVal,m_nDlgPtr);
	}
	public boolean GetShowResult() 
	{
		return IGetShowResult( m_nDlgPtr);
	}
	public void SetShowResult(boolean bNewVal) 
	{
		ISetShowResult(bNewVal,m_nDlgPtr);
	}

	/**
	 * Runs ReleaseInstance when the collector finalizes this object. Because super.finalize sits
	 * in the finally block, it still runs if the native release throws.
	 */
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

	/**
	 * Every native method takes the dialog handle as its final parameter, after any new value,
	 * matching the order the public wrappers use.
	 */
	private native void IReleaseInstance(long nDlgPtr);
	private native long IGetApplication(long nDlgPtr);
	private native java.lang.String IGetFind( long nDlgPtr);
	private native void ISetFind(String sNewVal,long nDlgPtr);
	private native boolean IGetRegularExpression( long nDlgPtr);
	private native void ISetRegularExpression(boolean bNewVal,long nDlgPtr);
	private native java.lang.String IGetReplace( long nDlgPtr);
	private native void ISetReplace(String sNewVal,long nDlgPtr);
	private native boolean IGetReplaceOnDisk( long nDlgPtr);
	private native void ISetReplaceOnDisk(boolean bNewVal,long nDlgPtr);
	private native boolean IGetDoReplace( long nDlgPtr);
	private native void ISetDoReplace(boolean bNewVal,long nDlgPtr);
	private native boolean IGetMatchWholeWord( long nDlgPtr);
	private native void ISetMatchWholeWord(boolean bNewVal,long nDlgPtr);
	private native boolean IGetMatchCase( long nDlgPtr);
	private native void ISetMatchCase(boolean bNewVal,long nDlgPtr);
	private native long IGetSearchLocation( long nDlgPtr);
	private native void ISetSearchLocation( long nLocation,long nDlgPtr);
	private native java.lang.String IGetStartFolder( long nDlgPtr);
	private native void ISetStartFolder(String sNewVal,long nDlgPtr);
	private native boolean IGetIncludeSubfolders( long nDlgPtr);
	private native void ISetIncludeSubfolders(boolean bNewVal,long nDlgPtr);
	private native boolean IGetSearchInProjectFilesDoExternal( long nDlgPtr);
	private native void ISetSearchInProjectFilesDoExternal(boolean bNewVal,long nDlgPtr);
	private native java.lang.String IGetFileExtension( long nDlgPtr);
	private native void ISetFileExtension(String sNewVal,long nDlgPtr);
	private native boolean IGetAdvancedXMLSearch( long nDlgPtr);
	private native void ISetAdvancedXMLSearch(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLElementNames( long nDlgPtr);
	private native void ISetXMLElementNames(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLElementContents( long nDlgPtr);
	private native void ISetXMLElementContents(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLAttributeNames( long nDlgPtr);
	private native void ISetXMLAttributeNames(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLAttributeContents( long nDlgPtr);
	private native void ISetXMLAttributeContents(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLComments( long nDlgPtr);
	private native void ISetXMLComments(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLCData( long nDlgPtr);
	private native void ISetXMLCData(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLPI( long nDlgPtr);
	private native void ISetXMLPI(boolean bNewVal,long nDlgPtr);
	private native boolean IGetXMLRest( long nDlgPtr);
	private native void ISetXMLRest(boolean bNewVal,long nDlgPtr);
	private native boolean IGetShowResult( long nDlgPtr);
	private native void ISetShowResult(boolean bNewVal,long nDlgPtr);


	/**
	 * Public because no constructor here assigns it; the creating code must store the handle. A
	 * value of 0 means no native dialog is attached.
	 */
	public long m_nDlgPtr = 0;

	static 
	{
		// Runs once when the class is initialized, before any native method can be called. If the
		// library cannot be found, an UnsatisfiedLinkError is thrown and the class cannot be used.
		System.loadLibrary("XmlSpyLib");
	}
}
