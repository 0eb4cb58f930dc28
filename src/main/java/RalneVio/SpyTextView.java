package RalneVio;

public class SpyTextView
{
	public void ReleaseInstance()
	{
		IReleaseInstance(m_nTextViewPtr);
		m_nTextViewPtr = 0;
	}

	// Get methods
	public SpyApplication GetApplication()
	{
		SpyApplication obj = null;
		long nHelp = IGetApplication(m_nTextViewPtr);
		// A result of 0 or below yields null rather than a wrapper, so callers must check for null
		// before using the application.
		if (nHelp > 0)
			obj = new SpyApplication(nHelp);

		return obj;
	}

	public SpyDoc GetParent()
	{
		SpyDoc obj = null;
		long nHelp = IGetParent(m_nTextViewPtr);
		if (nHelp > 0)
		{
			// SpyDoc is built with its no-argument constructor and then receives the handle
			// through its public field, whereas GetApplication passes the handle to
			// SpyApplication's constructor.
			obj = new SpyDoc();
			obj.m_nDocPtr = nHelp;
		}

		return obj;
	}

	/**
	 * Positions and line numbers are not range-checked on the Java side; any value, negative ones
	 * included, goes straight to the native call.
	 */
	public long LineFromPosition(long nCharPos)
	{
		return ILineFromPosition(nCharPos, m_nTextViewPtr);
	}

	public long PositionFromLine(long nLine)
	{
		return IPositionFromLine(nLine, m_nTextViewPtr);
	}

	public long LineLength(long nLine)
	{
		return ILineLength(nLine, m_nTextViewPtr);
	}

	public String GetSelText()
	{
		return IGetSelText(m_nTextViewPtr);
	}

	public void SetSelText(String sText)
	{
		ISetSelText(sText, m_nTextViewPtr);
	}

	/**
	 * Neither bound is checked here, so the Java side does not ensure that nPosFrom is at most
	 * nPosTill.
	 */
	public String GetRangeText(long nPosFrom, long nPosTill)
	{
		return IGetRangeText(nPosFrom, nPosTill, m_nTextViewPtr);
	}

	public void ReplaceText(long nPosFrom, long nPosTill, String sText)
	{
		IReplaceText(nPosFrom, nPosTill, sText, m_nTextViewPtr);
	}

	public void MoveCaret(long nDiff)
	{
		IMoveCaret(nDiff, m_nTextViewPtr);
	}

	public void GoToLineChar(long nLine, long nChar)
	{
		IGoToLineChar(nLine, nChar, m_nTextViewPtr);
	}

	public void SelectText(long nPosFrom, long nPosTill)
	{
		ISelectText(nPosFrom, nPosTill, m_nTextViewPtr);
	}

	public long GetSelectionStart()
	{
		return IGetSelectionStart(m_nTextViewPtr);
	}
	/**
	 * Only the start of the selection moves; the end is changed separately through
	 * SetSelectionEnd, or both at once through SelectText.
	 */
	public void SetSelectionStart(long nNewVal)
	{
		ISetSelectionStart(nNewVal, m_nTextViewPtr);
	}

	public long GetSelectionEnd()
	{
		return IGetSelectionEnd(m_nTextViewPtr);
	}
	public void SetSelectionEnd(long nNewVal)
	{
		ISetSelectionEnd(nNewVal, m_nTextViewPtr);
	}

	public String GetText()
	{
		return IGetText(m_nTextViewPtr);
	}
	public void SetText(String sText)
	{
		ISetText(sText, m_nTextViewPtr);
	}

	public long LineCount()
	{
		return ILineCount(m_nTextViewPtr);
	}

	public long Length()
	{
		return ILength(m_nTextViewPtr);
	}


	/**
	 * Releases the native view when the wrapper is collected; an explicit ReleaseInstance
	 * beforehand has zeroed the handle field, so this passes 0.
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

	// private functions
	/// helper functions
	private native void IReleaseInstance(long nInstance);
	private native long IGetApplication(long nPtr);
	private native long IGetParent(long nPtr);
	private native long ILineFromPosition(long nCharPos, long nPtr);
	private native long IPositionFromLine(long nLine, long nPtr);
	private native long ILineLength(long nLine, long nPtr);
	private native String IGetSelText(long nPtr);
	private native void ISetSelText(String sText, long nPtr);
	private native String IGetRangeText(long nPosFrom, long nPosTill, long nPtr);
	private native void IReplaceText(long nPosFrom, long nPosTill, String sText, long nPtr);
	private native void IMoveCaret(long nDiff, long nPtr);
	private native void IGoToLineChar(long nLine, long nChar, long nPtr);
	private native void ISelectText(long nPosFrom, long nPosTill, long nPtr);
	private native long IGetSelectionStart(long nPtr);
	private native void ISetSelectionStart(long nNewVal, long nPtr);
	private native long IGetSelectionEnd(long nPtr);
	private native void ISetSelectionEnd(long nNewVal, long nPtr);
	private native String IGetText(long nPtr);
	private native void ISetText(String sText, long nPtr);
	private native long ILineCount(long nPtr);
	private native long ILength(long nPtr);

	/// member data:
	public long m_nTextViewPtr = 0;
	static
	{
		System.loadLibrary("XmlSpyLib");
	}

}
