/*
 * Holds the options of a native dialog that generates sample XML. Each option is a getter and
 * setter pair that forwards to a private native method together with the handle in m_nDlgPtr.
 * Boolean options, long-valued options and the root element name and namespace strings all pass
 * through unchanged, with no validation or caching on the Java side. GetApplication wraps the
 * owning application handle. ReleaseInstance or finalization releases the dialog handle and resets
 * the field to 0, so any later call sends 0 to the native side.
 */
package RalneVio;

public class SpyGenerateSampleXMLDlg
{
	public SpyApplication GetApplication()
	{
		// Returns null for any handle that is 0 or negative; only a positive value is wrapped in a
		// SpyApplication.
		SpyApplication obj = null;
		long nHelp;
		nHelp = IGetApplication(m_nDlgPtr);
		if(nHelp>0)
		{
			obj = new SpyApplication(nHelp);
		}
		return obj;
	}

	/**
	 * Passes the current handle to native release and then clears it to 0. A second call sends 0,
	 * and so does the finalizer after an explicit release.
	 */
	public void ReleaseInstance()
	{
		IReleaseInstance(m_nDlgPtr);
		m_nDlgPtr = 0;
	}
	
	public boolean GetNonMandatoryAttributes()
	{
		return IGetNonMandatoryAttributes(m_nDlgPtr);
	}
	public void SetNonMandatoryAttributes( boolean newVal)
	{
		ISetNonMandatoryAttributes(newVal,m_nDlgPtr);
	}
	public boolean GetNonMandatoryElements()
	{
		return IGetNonMandatoryElements(m_nDlgPtr);
	}
	public void SetNonMandatoryElements( boolean newVal)
	{
		ISetNonMandatoryElements(newVal,m_nDlgPtr);
	}
	public boolean GetTakeFirstChoice()
	{
		return IGetTakeFirstChoice(m_nDlgPtr);
	}
	public void SetTakeFirstChoice( boolean newVal)
	{
		ISetTakeFirstChoice(newVal,m_nDlgPtr);
	}
	/**
	 * The repeat count is passed on as a long with no bounds check, so zero or negative values
	 * reach the native side as given.
	 */
	public long GetRepeatCount()
	{
		return IGetRepeatCount(m_nDlgPtr);
	}
	public void SetRepeatCount( long newVal)
	{
		ISetRepeatCount(newVal,m_nDlgPtr);
	}
	public boolean GetFillWithSampleData()
	{
		return IGetFillWithSampleData(m_nDlgPtr);
	}
	public void SetFillWithSampleData( boolean newVal)
	{
		ISetFillWithSampleData(newVal,m_nDlgPtr);
	}
	public boolean GetFillElementsWithSampleData()
	{
		return IGetFillElementsWithSampleData(m_nDlgPtr);
	}
	public void SetFillElementsWithSampleData( boolean newVal)
	{
		ISetFillElementsWithSampleData(newVal,m_nDlgPtr);
	}
	public boolean GetFillAttributesWithSampleData()
	{
		return IGetFillAttributesWithSampleData(m_nDlgPtr);
	}
	public void SetFillAttributesWithSampleData( boolean newVal)
	{
		ISetFillAttributesWithSampleData(newVal,m_nDlgPtr);
	}
	public boolean GetContentOfNillableElementsIsNonMandatory()
	{
		return IGetContentOfNillableElementsIsNonMandatory(m_nDlgPtr);
	}
	public void SetContentOfNillableElementsIsNonMandatory( boolean newVal)
	{
		ISetContentOfNillableElementsIsNonMandatory(newVal,m_nDlgPtr);
	}
	public boolean GetTryToUseNonAbstractTypes()
	{
		return IGetTryToUseNonAbstractTypes(m_nDlgPtr);
	}
	public void SetTryToUseNonAbstractTypes( boolean newVal)
	{
		ISetTryToUseNonAbstractTypes(newVal,m_nDlgPtr);
	}
	/**
	 * Optimization, SchemaOrDTDAssignment and OptionsDialogAction are plain long codes. This class
	 * defines no constants for them, so callers must supply numbers the native side accepts.
	 */
	public long GetOptimization()
	{
		return IGetOptimization(m_nDlgPtr);
	}
	public void SetOptimization( long newVal)
	{
		ISetOptimization(newVal,m_nDlgPtr);
	}
	public long GetSchemaOrDTDAssignment()
	{
		return IGetSchemaOrDTDAssignment(m_nDlgPtr);
	}
	public void SetSchemaOrDTDAssignment( long newVal)
	{
		ISetSchemaOrDTDAssignment(newVal,m_nDlgPtr);
	}
	/**
	 * The root element's local name and namespace URI are separate strings, each with its own
	 * setter. Setting one leaves the other untouched here.
	 */
	public java.lang.String GetLocalNameOfRootElement()
	{
		return IGetLocalNameOfRootElement(m_nDlgPtr);
	}
	public void SetLocalNameOfRootElement( String newVal)
	{
		ISetLocalNameOfRootElement(newVal,m_nDlgPtr);
	}
	public java.lang.String GetNamespaceURIOfRootElement()
	{
		return IGetNamespaceURIOfRootElement(m_nDlgPtr);
	}
	public void SetNamespaceURIOfRootElement( String newVal)
	{
		ISetNamespaceURIOfRootElement(newVal,m_nDlgPtr);
	}
	public long GetOptionsDialogAction()
	{
		return IGetOptionsDialogAction(m_nDlgPtr);
	}
	public void SetOptionsDialogAction( long newVal)
	{
		ISetOptionsDialogAction(newVal,m_nDlgPtr);
	}
	
	/**
	 * super.finalize sits in the finally block, so it runs even if the native release throws.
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
	 * Each native method receives the dialog handle last, after any new value, in the same order
	 * the public wrappers pass it.
	 */
	private native void IReleaseInstance( long nDlgPtr);
	private native long IGetApplication(long nDlgPtr);
	private native boolean IGetNonMandatoryAttributes(long nDlgPtr);
	private native void ISetNonMandatoryAttributes( boolean newVal,long nDlgPtr);
	private native boolean IGetNonMandatoryElements(long nDlgPtr);
	private native void ISetNonMandatoryElements( boolean newVal,long nDlgPtr);
	private native boolean IGetTakeFirstChoice(long nDlgPtr);
	private native void ISetTakeFirstChoice( boolean newVal,long nDlgPtr);
	private native long IGetRepeatCount(long nDlgPtr);
	private native void ISetRepeatCount( long newVal,long nDlgPtr);
	private native boolean IGetFillWithSampleData(long nDlgPtr);
	private native void ISetFillWithSampleData( boolean newVal,long nDlgPtr);
	private native boolean IGetFillElementsWithSampleData(long nDlgPtr);
	private native void ISetFillElementsWithSampleData( boolean newVal,long nDlgPtr);
	private native boolean IGetFillAttributesWithSampleData(long nDlgPtr);
	private native void ISetFillAttributesWithSampleData( boolean newVal,long nDlgPtr);
	private native boolean IGetContentOfNillableElementsIsNonMandatory(long nDlgPtr);
	private native void ISetContentOfNillableElementsIsNonMandatory( boolean newVal,long nDlgPtr);
	private native boolean IGetTryToUseNonAbstractTypes(long nDlgPtr);
	private native void ISetTryToUseNonAbstractTypes( boolean newVal,long nDlgPtr);
	private native long IGetOptimization(long nDlgPtr);
	private native void ISetOptimization( long newVal,long nDlgPtr);
	private native long IGetSchemaOrDTDAssignment(long nDlgPtr);
	private native void ISetSchemaOrDTDAssignment( long newVal,long nDlgPtr);
	private native java.lang.String IGetLocalNameOfRootElement(long nDlgPtr);
	private native void ISetLocalNameOfRootElement( String newVal,long nDlgPtr);
	private native java.lang.String IGetNamespaceURIOfRootElement(long nDlgPtr);
	private native void ISetNamespaceURIOfRootElement( String newVal,long nDlgPtr);
	private native long IGetOptionsDialogAction(long nDlgPtr);
	private native void ISetOptionsDialogAction( long newVal,long nDlgPtr);

	/**
	 * No constructor sets this field, so it stays 0 until the creating code assigns a handle.
	 */
	public long m_nDlgPtr = 0;

	static 
	{
		// Loads the native library once at class initialization, before any native method here can
		// be bound. If loading fails, an UnsatisfiedLinkError makes the class unusable.
		System.loadLibrary("XmlSpyLib");
	}
}
