package RalneVio;

/**
 * Wrapper for the native WSDL documentation dialog; each property getter and setter forwards to
 * the native side with the dialog handle, and Java adds no logic of its own.
 */
public class SpyWSDLDocumentationDlg
{
	// interface element functions:
	public void ReleaseInstance()
	{
		IReleaseInstance(m_nDlgPtr);
		m_nDlgPtr = 0;
	}

	// Get methods
	public SpyApplication GetApplication()
	{
		SpyApplication obj = null;
		long nHelp = IGetApplication(m_nDlgPtr);
		// A positive handle gives a new application wrapper; anything else returns null.
		if (nHelp > 0)
			obj = new SpyApplication(nHelp);

		return obj;
	}

	// get/set methods
	// Get method for Property OutputFile
	public String GetOutputFile()
	{
		return IGetOutputFile(m_nDlgPtr);
	}
	// set method for Property OutputFile
	public void SetOutputFile(String sNewVal)
	{
		ISetOutputFile(sNewVal, m_nDlgPtr);
	}

	// Get method for Property OutputFileDialogAction
	public long GetOutputFileDialogAction()
	{
		// Dialog actions and the output and diagram formats are numeric codes whose meaning is
		// defined on the native side; Java passes them through unchanged.
		return IGetOutputFileDialogAction(m_nDlgPtr);
	}
	// set method for Property OutputFileDialogAction
	public void SetOutputFileDialogAction(long nNewVal)
	{
		ISetOutputFileDialogAction(nNewVal, m_nDlgPtr);
	}

	// Get method for Property OptionsDialogAction
	public long GetOptionsDialogAction()
	{
		return IGetOptionsDialogAction(m_nDlgPtr);
	}
	// set method for Property OptionsDialogAction
	public void SetOptionsDialogAction(long nNewVal)
	{
		ISetOptionsDialogAction(nNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowProgressBar
	public boolean GetShowProgressBar()
	{
		return IGetShowProgressBar(m_nDlgPtr);
	}
	// set method for Property ShowProgressBar
	public void SetShowProgressBar(boolean bNewVal)
	{
		ISetShowProgressBar(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowResult
	public boolean GetShowResult()
	{
		return IGetShowResult(m_nDlgPtr);
	}
	// set method for Property ShowResult
	public void SetShowResult(boolean bNewVal)
	{
		ISetShowResult(bNewVal, m_nDlgPtr);
	}

	// Get method for Property OutputFormat
	public long GetOutputFormat()
	{
		return IGetOutputFormat(m_nDlgPtr);
	}
	// set method for Property OutputFormat
	public void SetOutputFormat(long nNewVal)
	{
		ISetOutputFormat(nNewVal, m_nDlgPtr);
	}

	// Get method for Property EmbedDiagrams
	public boolean GetEmbedDiagrams()
	{
		return IGetEmbedDiagrams(m_nDlgPtr);
	}
	// set method for Property EmbedDiagrams
	public void SetEmbedDiagrams(boolean bNewVal)
	{
		ISetEmbedDiagrams(bNewVal, m_nDlgPtr);
	}

	// Get method for Property DiagramFormat
	public long GetDiagramFormat()
	{
		return IGetDiagramFormat(m_nDlgPtr);
	}
	// set method for Property DiagramFormat
	public void SetDiagramFormat(long nNewVal)
	{
		ISetDiagramFormat(nNewVal, m_nDlgPtr);
	}

	// Get method for Property MultipleOutputFiles
	public boolean GetMultipleOutputFiles()
	{
		return IGetMultipleOutputFiles(m_nDlgPtr);
	}
	// set method for Property MultipleOutputFiles
	public void SetMultipleOutputFiles(boolean bNewVal)
	{
		ISetMultipleOutputFiles(bNewVal, m_nDlgPtr);
	}

	// sets all Include options at once
	public void IncludeAll(boolean bNewVal)
	{
		IIncludeAll(bNewVal, m_nDlgPtr);
	}

	// Get method for Property IncludeBinding
	public boolean GetIncludeBinding()
	{
		return IGetIncludeBinding(m_nDlgPtr);
	}
	// set method for Property IncludeBinding
	public void SetIncludeBinding(boolean bNewVal)
	{
		ISetIncludeBinding(bNewVal, m_nDlgPtr);
	}

	// Get method for Property IncludeImportedWSDLFiles
	public boolean GetIncludeImportedWSDLFiles()
	{
		return IGetIncludeImportedWSDLFiles(m_nDlgPtr);
	}
	// set method for Property IncludeImportedWSDLFiles
	public void SetIncludeImportedWSDLFiles(boolean bNewVal)
	{
		ISetIncludeImportedWSDLFiles(bNewVal, m_nDlgPtr);
	}

	// Get method for Property IncludeMessages
	public boolean GetIncludeMessages()
	{
		return IGetIncludeMessages(m_nDlgPtr);
	}
	// set method for Property IncludeMessages
	public void SetIncludeMessages(boolean bNewVal)
	{
		ISetIncludeMessages(bNewVal, m_nDlgPtr);
	}

	// Get method for Property IncludeOverview
	public boolean GetIncludeOverview()
	{
		return IGetIncludeOverview(m_nDlgPtr);
	}
	// set method for Property IncludeOverview
	public void SetIncludeOverview(boolean bNewVal)
	{
		ISetIncludeOverview(bNewVal, m_nDlgPtr);
	}

	// Get method for Property IncludePortType
	public boolean GetIncludePortType()
	{
		return IGetIncludePortType(m_nDlgPtr);
	}
	// set method for Property IncludePortType
	public void SetIncludePortType(boolean bNewVal)
	{
		ISetIncludePortType(bNewVal, m_nDlgPtr);
	}

	// Get method for Property IncludeService
	public boolean GetIncludeService()
	{
		return IGetIncludeService(m_nDlgPtr);
	}
	// set method for Property IncludeService
	public void SetIncludeService(boolean bNewVal)
	{
		ISetIncludeService(bNewVal, m_nDlgPtr);
	}

	// Get method for Property IncludeTypes
	public boolean GetIncludeTypes()
	{
		return IGetIncludeTypes(m_nDlgPtr);
	}
	// set method for Property IncludeTypes
	public void SetIncludeTypes(boolean bNewVal)
	{
		ISetIncludeTypes(bNewVal, m_nDlgPtr);
	}

	// sets all detail options at once
	public void AllDetails(boolean bNewVal)
	{
		IAllDetails(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowBindingDiagram
	public boolean GetShowBindingDiagram()
	{
		return IGetShowBindingDiagram(m_nDlgPtr);
	}
	// set method for Property ShowBindingDiagram
	public void SetShowBindingDiagram(boolean bNewVal)
	{
		ISetShowBindingDiagram(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowExtensibility
	public boolean GetShowExtensibility()
	{
		return IGetShowExtensibility(m_nDlgPtr);
	}
	// set method for Property ShowExtensibility
	public void SetShowExtensibility(boolean bNewVal)
	{
		ISetShowExtensibility(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowMessageParts
	public boolean GetShowMessageParts()
	{
		return IGetShowMessageParts(m_nDlgPtr);
	}
	// set method for Property ShowMessageParts
	public void SetShowMessageParts(boolean bNewVal)
	{
		ISetShowMessageParts(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowPort
	public boolean GetShowPort()
	{
		return IGetShowPort(m_nDlgPtr);
	}
	// set method for Property ShowPort
	public void SetShowPort(boolean bNewVal)
	{
		ISetShowPort(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowPortTypeDiagram
	public boolean GetShowPortTypeDiagram()
	{
		return IGetShowPortTypeDiagram(m_nDlgPtr);
	}
	// set method for Property ShowPortTypeDiagram
	public void SetShowPortTypeDiagram(boolean bNewVal)
	{
		ISetShowPortTypeDiagram(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowPortTypeOperations
	public boolean GetShowPortTypeOperations()
	{
		return IGetShowPortTypeOperations(m_nDlgPtr);
	}
	// set method for Property ShowPortTypeOperations
	public void SetShowPortTypeOperations(boolean bNewVal)
	{
		ISetShowPortTypeOperations(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowServiceDiagram
	public boolean GetShowServiceDiagram()
	{
		return IGetShowServiceDiagram(m_nDlgPtr);
	}
	// set method for Property ShowServiceDiagram
	public void SetShowServiceDiagram(boolean bNewVal)
	{
		ISetShowServiceDiagram(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowSourceCode
	public boolean GetShowSourceCode()
	{
		return IGetShowSourceCode(m_nDlgPtr);
	}
	// set method for Property ShowSourceCode
	public void SetShowSourceCode(boolean bNewVal)
	{
		ISetShowSourceCode(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowTypesDiagram
	public boolean GetShowTypesDiagram()
	{
		return IGetShowTypesDiagram(m_nDlgPtr);
	}
	// set method for Property ShowTypesDiagram
	public void SetShowTypesDiagram(boolean bNewVal)
	{
		ISetShowTypesDiagram(bNewVal, m_nDlgPtr);
	}

	// Get method for Property ShowUsedBy
	public boolean GetShowUsedBy()
	{
		return IGetShowUsedBy(m_nDlgPtr);
	}
	// set method for Property ShowUsedBy
	public void SetShowUsedBy(boolean bNewVal)
	{
		ISetShowUsedBy(bNewVal, m_nDlgPtr);
	}

	/**
	 * The native dialog is released at collection time; releasing explicitly first has reset the
	 * handle to 0, so it is not released a second time.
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

	////////////////////////////////////////////////////////////////////////
	// helper functions
	////////////////////////////////////////////////////////////////////////

	// get/set
	// Get method for Property OutputFile
	private native String IGetOutputFile(long nPtr);
	// set method for Property OutputFile
	private native void ISetOutputFile(String sNewVal, long nPtr);

	// Get method for Property OutputFileDialogAction
	private native long IGetOutputFileDialogAction(long nPtr);
	// set method for Property OutputFileDialogAction
	private native void ISetOutputFileDialogAction(long nNewVal, long nPtr);

	// Get method for Property OptionsDialogAction
	private native long IGetOptionsDialogAction(long nPtr);
	// set method for Property OptionsDialogAction
	private native void ISetOptionsDialogAction(long nNewVal, long nPtr);

	// Get method for Property ShowProgressBar
	private native boolean IGetShowProgressBar(long nPtr);
	// set method for Property ShowProgressBar
	private native void ISetShowProgressBar(boolean bNewVal, long nPtr);

	// Get method for Property ShowResult
	private native boolean IGetShowResult(long nPtr);
	// set method for Property ShowResult
	private native void ISetShowResult(boolean bNewVal, long nPtr);

	// Get method for Property OutputFormat
	private native long IGetOutputFormat(long nPtr);
	// set method for Property OutputFormat
	private native void ISetOutputFormat(long nNewVal, long nPtr);

	// Get method for Property EmbedDiagrams
	private native boolean IGetEmbedDiagrams(long nPtr);
	// set method for Property EmbedDiagrams
	private native void ISetEmbedDiagrams(boolean bNewVal, long nPtr);

	// Get method for Property DiagramFormat
	private native long IGetDiagramFormat(long nPtr);
	// set method for Property DiagramFormat
	private native void ISetDiagramFormat(long nNewVal, long nPtr);

	// Get method for Property MultipleOutputFiles
	private native boolean IGetMultipleOutputFiles(long nPtr);
	// set method for Property MultipleOutputFiles
	private native void ISetMultipleOutputFiles(boolean bNewVal, long nPtr);

	// sets all Include options at once
	private native void IIncludeAll(boolean bNewVal, long nPtr);

	// Get method for Property IncludeBinding
	private native boolean IGetIncludeBinding(long nPtr);
	// set method for Property IncludeBinding
	private native void ISetIncludeBinding(boolean bNewVal, long nPtr);

	// Get method for Property IncludeImportedWSDLFiles
	private native boolean IGetIncludeImportedWSDLFiles(long nPtr);
	// set method for Property IncludeImportedWSDLFiles
	private native void ISetIncludeImportedWSDLFiles(boolean bNewVal, long nPtr);

	// Get method for Property IncludeMessages
	private native boolean IGetIncludeMessages(long nPtr);
	// set method for Property IncludeMessages
	private native void ISetIncludeMessages(boolean bNewVal, long nPtr);

	// Get method for Property IncludeOverview
	private native boolean IGetIncludeOverview(long nPtr);
	// set method for Property IncludeOverview
	private native void ISetIncludeOverview(boolean bNewVal, long nPtr);

	// Get method for Property IncludePortType
	private native boolean IGetIncludePortType(long nPtr);
	// set method for Property IncludePortType
	private native void ISetIncludePortType(boolean bNewVal, long nPtr);

	// Get method for Property IncludeService
	private native boolean IGetIncludeService(long nPtr);
	// set method for Property IncludeService
	private native void ISetIncludeService(boolean bNewVal, long nPtr);

	// Get method for Property IncludeTypes
	private native boolean IGetIncludeTypes(long nPtr);
	// set method for Property IncludeTypes
	private native void ISetIncludeTypes(boolean bNewVal, long nPtr);

	// sets all detail options at once
	private native void IAllDetails(boolean bNewVal, long nPtr);

	// Get method for Property ShowBindingDiagram
	private native boolean IGetShowBindingDiagram(long nPtr);
	// set method for Property ShowBindingDiagram
	private native void ISetShowBindingDiagram(boolean bNewVal, long nPtr);

	// Get method for Property ShowExtensibility
	private native boolean IGetShowExtensibility(long nPtr);
	// set method for Property ShowExtensibility
	private native void ISetShowExtensibility(boolean bNewVal, long nPtr);

	// Get method for Property ShowMessageParts
	private native boolean IGetShowMessageParts(long nPtr);
	// set method for Property ShowMessageParts
	private native void ISetShowMessageParts(boolean bNewVal, long nPtr);

	// Get method for Property ShowPort
	private native boolean IGetShowPort(long nPtr);
	// set method for Property ShowPort
	private native void ISetShowPort(boolean bNewVal, long nPtr);

	// Get method for Property ShowPortTypeDiagram
	private native boolean IGetShowPortTypeDiagram(long nPtr);
	// set method for Property ShowPortTypeDiagram
	private native void ISetShowPortTypeDiagram(boolean bNewVal, long nPtr);

	// Get method for Property ShowPortTypeOperations
	private native boolean IGetShowPortTypeOperations(long nPtr);
	// set method for Property ShowPortTypeOperations
	private native void ISetShowPortTypeOperations(boolean bNewVal, long nPtr);

	// Get method for Property ShowServiceDiagram
	private native boolean IGetShowServiceDiagram(long nPtr);
	// set method for Property ShowServiceDiagram
	private native void ISetShowServiceDiagram(boolean bNewVal, long nPtr);

	// Get method for Property ShowSourceCode
	private native boolean IGetShowSourceCode(long nPtr);
	// set method for Property ShowSourceCode
	private native void ISetShowSourceCode(boolean bNewVal, long nPtr);

	// Get method for Property ShowTypesDiagram
	private native boolean IGetShowTypesDiagram(long nPtr);
	// set method for Property ShowTypesDiagram
	private native void ISetShowTypesDiagram(boolean bNewVal, long nPtr);

	// Get method for Property ShowUsedBy
	private native boolean IGetShowUsedBy(long nPtr);
	// set method for Property ShowUsedBy
	private native void ISetShowUsedBy(boolean bNewVal, long nPtr);

	// other
	private native void IReleaseInstance(long nPtr);

	/**
	 * Returns a raw handle; GetApplication treats values of zero or less as no application.
	 */
	private native long IGetApplication(long nPtr);

	// member data:
	public long m_nDlgPtr = 0;

	/**
	 * The library must load before any native call; a failure here stops the class from
	 * initializing.
	 */
	static
	{
		System.loadLibrary("XmlSpyLib");
	}
}
