package RalneVio;

/**
 * Thin Java wrapper whose state is a single native handle; every getter and setter forwards to the
 * native library with that handle as the last argument.
 */
public class SpyTextImportExportSettings
{
	// interface element functions:

	public void ReleaseInstance()
	{
		// Passes the handle unchanged, then zeroes the field, so finalize after release passes 0.
		IReleaseInstance(m_nTextImportExportSettingsPtr);
		m_nTextImportExportSettingsPtr = 0;
	}

	// constructor
	public SpyTextImportExportSettings()
	{

	}

	// public methods

	// Get/Set methods
	// Get method for Property DestinationFolder
	public String GetDestinationFolder()
	{
		return IGetDestinationFolder(m_nTextImportExportSettingsPtr);
	}
	// set method for Property DestinationFolder
	public void SetDestinationFolder(String sVal)
	{
		ISetDestinationFolder(sVal, m_nTextImportExportSettingsPtr);
	}

	// Get method for Property EnclosingCharacter
	public long GetEnclosingCharacter()
	{
		// The enclosing character is passed across as a numeric value rather than a Java char.
		return IGetEnclosingCharacter(m_nTextImportExportSettingsPtr);
	}
	// set method for Property EnclosingCharacter
	public void SetEnclosingCharacter(long nEnclosing)
	{
		ISetEnclosingCharacter(nEnclosing, m_nTextImportExportSettingsPtr);
	}

	// Get method for Property Encoding
	public String GetEncoding()
	{
		return IGetEncoding(m_nTextImportExportSettingsPtr);
	}
	// set method for Property Encoding
	public void SetEncoding(String sVal)
	{
		ISetEncoding(sVal, m_nTextImportExportSettingsPtr);
	}

	// Get method for Property EncodingByteOrder
	public long GetEncodingByteOrder()
	{
		return IGetEncodingByteOrder(m_nTextImportExportSettingsPtr);
	}
	// set method for Property EncodingByteOrder
	public void SetEncodingByteOrder(long nByteOrder)
	{
		ISetEncodingByteOrder(nByteOrder, m_nTextImportExportSettingsPtr);
	}

	// Get method for Property FieldDelimiter
	public long GetFieldDelimiter()
	{
		// Like the enclosing character, the delimiter is a numeric value handed to the native side
		// as is.
		return IGetFieldDelimiter(m_nTextImportExportSettingsPtr);
	}
	// set method for Property FieldDelimiter
	public void SetFieldDelimiter(long nDelimiter)
	{
		ISetFieldDelimiter(nDelimiter, m_nTextImportExportSettingsPtr);
	}

	// Get method for Property FileExtension
	public String GetFileExtension()
	{
		return IGetFileExtension(m_nTextImportExportSettingsPtr);
	}
	// set method for Property FileExtension
	public void SetFileExtension(String sVal)
	{
		ISetFileExtension(sVal, m_nTextImportExportSettingsPtr);
	}

	// Get method for Property HeaderRow
	public boolean GetHeaderRow()
	{
		return IGetHeaderRow(m_nTextImportExportSettingsPtr);
	}
	// set method for Property HeaderRow
	public void SetHeaderRow(boolean bVal)
	{
		ISetHeaderRow(bVal, m_nTextImportExportSettingsPtr);
	}

	// Get method for Property ImportFile
	public String GetImportFile()
	{
		return IGetImportFile(m_nTextImportExportSettingsPtr);
	}
	// set method for Property ImportFile
	public void SetImportFile(String sVal)
	{
		ISetImportFile(sVal, m_nTextImportExportSettingsPtr);
	}

	/**
	 * Frees the native object when the wrapper is collected; after an explicit earlier
	 * ReleaseInstance call the field is 0, so no handle is released twice.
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
			// Runs in finally so the superclass finalizer still executes when the native release
			// throws.
			super.finalize();
		}
	}

	// private methods
	// Get/Set methods
	// Get method for Property DestinationFolder
	private native String IGetDestinationFolder(long nPtr);
	// set method for Property DestinationFolder
	private native void ISetDestinationFolder(String sVal, long nPtr);

	// Get method for Property EnclosingCharacter
	private native long IGetEnclosingCharacter(long nPtr);
	// set method for Property EnclosingCharacter
	private native void ISetEnclosingCharacter(long nEnclosing, long nPtr);

	// Get method for Property Encoding
	private native String IGetEncoding(long nPtr);
	// set method for Property Encoding
	private native void ISetEncoding(String sVal, long nPtr);

	// Get method for Property EncodingByteOrder
	private native long IGetEncodingByteOrder(long nPtr);
	// set method for Property EncodingByteOrder
	private native void ISetEncodingByteOrder(long nByteOrder, long nPtr);

	// Get method for Property FieldDelimiter
	private native long IGetFieldDelimiter(long nPtr);
	// set method for Property FieldDelimiter
	private native void ISetFieldDelimiter(long nDelimiter, long nPtr);

	// Get method for Property FileExtension
	private native String IGetFileExtension(long nPtr);
	// set method for Property FileExtension
	private native void ISetFileExtension(String sVal, long nPtr);

	// Get method for Property HeaderRow
	private native boolean IGetHeaderRow(long nPtr);
	// set method for Property HeaderRow
	private native void ISetHeaderRow(boolean bVal, long nPtr);

	// Get method for Property ImportFile
	private native String IGetImportFile(long nPtr);
	// set method for Property ImportFile
	private native void ISetImportFile(String sVal, long nPtr);


	/// helper functions
	private native void IReleaseInstance(long nPtr);

	/// member data:
	public long m_nTextImportExportSettingsPtr = 0;

	/**
	 * Loads the native library once, when the class initializes, before any native method can be
	 * called; a missing library makes the class fail to load.
	 */
	static
	{
		System.loadLibrary("XmlSpyLib");
	}
}
