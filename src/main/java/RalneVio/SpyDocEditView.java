/*
 * Drives a native editing view from Java through the handle kept in m_nDocEditViewPtr. Each public
 * method passes that handle, as the last argument, to a private native method of the library
 * loaded in the static block, and returns what that method gives back. Calls that yield another
 * native object return a long handle, which is wrapped in a new SpyDocEditSelection or SpyXMLData
 * only when it is greater than zero; otherwise the caller gets null. The constructor leaves the
 * handle at 0, and nothing here assigns it, so it is set from outside through the public field.
 * ReleaseInstance hands the handle to the native release and zeroes it, and finalize calls
 * ReleaseInstance when the object is collected.
 */
package RalneVio;

public class SpyDocEditView
{
    static {System.loadLibrary("XmlSpyLib");}

    /**
     * Native handle of the view; 0 both at construction and after ReleaseInstance.
     */
    public long m_nDocEditViewPtr = 0;

    public SpyDocEditView()
    {
    }

    /**
     * Zeroing after the release means later calls pass 0 rather than the released handle, so a
     * second release, such as the one finalize makes after an explicit call, passes 0 to the
     * native side.
     */
    public void ReleaseInstance()
    {
        IReleaseInstance(m_nDocEditViewPtr);
        m_nDocEditViewPtr = 0;
    }

	public void ApplyTextState(String sElementName)
	{
        IApplyTextState(sElementName, m_nDocEditViewPtr);
	}

	/**
	 * Each call builds a new wrapper around the returned handle, so two calls give two distinct
	 * Java objects; a handle of 0 or any negative value gives null instead.
	 */
	public SpyDocEditSelection GetCurrentSelection()
	{
        SpyDocEditSelection obj = null;

        long nHelp = IGetCurrentSelection(m_nDocEditViewPtr);

        if (nHelp > 0)
        {
            obj = new SpyDocEditSelection();
            obj.m_nDocEditSelectionPtr = nHelp;
        }

        return obj;
	}

	public void EditClear()
	{
        IEditClear(m_nDocEditViewPtr);
	}

	public void EditCopy()
	{
        IEditCopy(m_nDocEditViewPtr);
    }

	public void EditCut()
	{
        IEditCut(m_nDocEditViewPtr);
    }

	public void EditPaste()
	{
        IEditPaste(m_nDocEditViewPtr);
    }

	public void EditRedo()
	{
        IEditRedo(m_nDocEditViewPtr);
    }

	public void EditSelectAll()
	{
        IEditSelectAll(m_nDocEditViewPtr);
    }

	public void EditUndo()
	{
		IEditUndo(m_nDocEditViewPtr);
    }

	/**
	 * The handle of oElement is read without a null check; the result is a fresh SpyXMLData, or
	 * null when the native call returns 0 or less, and GetPreviousVisible works the same way.
	 */
	public SpyXMLData GetNextVisible(SpyXMLData  oElement)
	{
        SpyXMLData obj = null;

        long nHelp = IGetNextVisible(oElement.m_nXMLDataPtr, m_nDocEditViewPtr);

        if (nHelp > 0)
        {
            obj = new SpyXMLData();
            obj.m_nXMLDataPtr = nHelp;
        }

        return obj;
    }

	public SpyXMLData GetPreviousVisible(SpyXMLData  oElement)
	{
        SpyXMLData obj = null;

        long nHelp = IGetPreviousVisible(oElement.m_nXMLDataPtr, m_nDocEditViewPtr);

        if (nHelp > 0)
        {
            obj = new SpyXMLData();
            obj.m_nXMLDataPtr = nHelp;
        }

        return obj;
	}

	/**
	 * These flags are read from the native view on every call and nothing is cached in Java, so
	 * each one can be checked right before calling the matching Edit or Row method.
	 */
	public boolean GetIsEditClearEnabled()
	{
        return IGetIsEditClearEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsEditCopyEnabled()
	{
        return IGetIsEditCopyEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsEditCutEnabled()
	{
        return IGetIsEditCutEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsEditPasteEnabled()
	{
        return IGetIsEditPasteEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsEditRedoEnabled()
	{
        return IGetIsEditRedoEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsEditUndoEnabled()
	{
        return IGetIsEditUndoEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsRowAppendEnabled()
	{
        return IGetIsRowAppendEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsRowDeleteEnabled()
	{
        return IGetIsRowDeleteEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsRowDuplicateEnabled()
	{
        return IGetIsRowDuplicateEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsRowInsertEnabled()
	{
        return IGetIsRowInsertEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsRowMoveDownEnabled()
	{
        return IGetIsRowMoveDownEnabled(m_nDocEditViewPtr);
    }

	public boolean GetIsRowMoveUpEnabled()
	{
        return IGetIsRowMoveUpEnabled(m_nDocEditViewPtr);
    }

	public boolean IsTextStateApplied(String sElementName)
	{
        return IIsTextStateApplied(sElementName, m_nDocEditViewPtr);
    }

	public boolean IsTextStateEnabled(String  sElementName)
	{
        return IIsTextStateEnabled(sElementName, m_nDocEditViewPtr);
    }

	/**
	 * The text goes to the native call as a Java string with no checks here; SaveXML is the
	 * matching read, returning whatever string the native side produces.
	 */
	public void LoadXML(String sXML)
	{
        ILoadXML(sXML, m_nDocEditViewPtr);
    }

	/**
	 * nKind is forwarded unchanged, with no range check on the Java side.
	 */
	public void MarkUpView(long nKind)
	{
        IMarkUpView(nKind, m_nDocEditViewPtr);
    }

	public void RowAppend()
	{
        IRowAppend(m_nDocEditViewPtr);
    }

	public void RowDelete()
	{
        IRowDelete(m_nDocEditViewPtr);
    }

	public void RowDuplicate()
	{
        IRowDuplicate(m_nDocEditViewPtr);
    }

	public void RowInsert()
	{
        IRowInsert(m_nDocEditViewPtr);
    }

	public void RowMoveDown()
	{
        IRowMoveDown(m_nDocEditViewPtr);
    }

	public void RowMoveUp()
	{
        IRowMoveUp(m_nDocEditViewPtr);
    }

	public String SaveXML()
	{
        return ISaveXML(m_nDocEditViewPtr);
    }

	/**
	 * Both flags are forwarded unchanged, ahead of the view handle.
	 */
	public void SelectionMoveTabOrder(boolean bForward, boolean bTag)
	{
        ISelectionMoveTabOrder(bForward, 
                                  bTag,
                                  m_nDocEditViewPtr);
    }

	/**
	 * A null element becomes handle 0 instead of throwing, so SelectionSet(null, 0, oEnd, 5) sends
	 * start handle 0 and start position 0, then the handle of oEnd and position 5; positions are
	 * passed unchecked.
	 */
	public boolean SelectionSet(SpyXMLData  oStart, long nStartPos, SpyXMLData  oEndElement, long nEndPos)
	{
        long nStartPointer = 0;

        if (oStart != null)
            nStartPointer = oStart.m_nXMLDataPtr;

        long nEndPointer = 0;

        if (oEndElement != null)
            nEndPointer = oEndElement.m_nXMLDataPtr;


        return ISelectionSet(nStartPointer, nStartPos, nEndPointer, nEndPos, m_nDocEditViewPtr);
	}

	/**
	 * Like the other lookups, this returns a fresh wrapper, or null when the handle is 0 or less.
	 */
	public SpyXMLData GetXMLRoot()
	{
        SpyXMLData obj = null;

        long nHelp = IGetXMLRoot(m_nDocEditViewPtr);

        if (nHelp > 0)
        {
            obj = new SpyXMLData();
            obj.m_nXMLDataPtr = nHelp;
        }

        return obj;

	}

	/**
	 * The string array comes straight from the native call and is returned unchanged; nAction is
	 * forwarded without checks.
	 */
	public String[] GetAllowedElements(long nAction, SpyXMLData  oStart, SpyXMLData  oEnd)
	{
        // Both oStart and oEnd must be non-null. Unlike SelectionSet, there is no fallback
        // to 0 here.
        return IGetAllowedElements(nAction, oStart.m_nXMLDataPtr, oEnd.m_nXMLDataPtr, m_nDocEditViewPtr);      
	}

    /**
     * Frees the native object when the wrapper is collected; the finally block ensures
     * Object.finalize still runs even if the release throws.
     */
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

    /**
     * Each native method takes the view handle as its last parameter, after any element handles,
     * positions or values.
     */
    private native void IApplyTextState(String sElementName, long nPtr);
    private native long IGetCurrentSelection(long nPtr);
    private native void IEditClear(long nPtr);
    private native void IEditCopy(long nPtr);
    private native void IEditCut(long nPtr);
    private native void IEditPaste(long nPtr);
    private native void IEditRedo(long nPtr);
    private native void IEditSelectAll(long nPtr);
    private native void IEditUndo(long nPtr);
    private native long IGetNextVisible(long nElementPtr, long nPtr);
    private native long IGetPreviousVisible(long nElementPtr, long nPtr);
    private native boolean IGetIsEditClearEnabled(long nPtr);
    private native boolean IGetIsEditCopyEnabled(long nPtr);
    private native boolean IGetIsEditCutEnabled(long nPtr);
    private native boolean IGetIsEditPasteEnabled(long nPtr);
    private native boolean IGetIsEditRedoEnabled(long nPtr);
    private native boolean IGetIsEditUndoEnabled(long nPtr);
    private native boolean IGetIsRowAppendEnabled(long nPtr);
    private native boolean IGetIsRowDeleteEnabled(long nPtr);
    private native boolean IGetIsRowDuplicateEnabled(long nPtr);
    private native boolean IGetIsRowInsertEnabled(long nPtr);
    private native boolean IGetIsRowMoveDownEnabled(long nPtr);
    private native boolean IGetIsRowMoveUpEnabled(long nPtr);
    private native boolean IIsTextStateApplied(String sElementName, long nPtr);
    private native boolean IIsTextStateEnabled(String  sElementName, long nPtr);
    private native void ILoadXML(String sXML, long nPtr);
    private native void IMarkUpView(long nKind, long nPtr);
    private native void IRowAppend(long nPtr);
    private native void IRowDelete(long nPtr);
    private native void IRowDuplicate(long nPtr);
    private native void IRowInsert(long nPtr);
    private native void IRowMoveDown(long nPtr);
    private native void IRowMoveUp(long nPtr);
    private native String ISaveXML(long nPtr);
    private native void ISelectionMoveTabOrder(boolean bForward, boolean bTag, long nPtr);
    private native boolean ISelectionSet(long nStartPointer, long nStartPos, long nEndPointer, long nEndPos, long nPtr);
    private native long IGetXMLRoot(long nPtr);
    private native String[] IGetAllowedElements(long nAction, long nStartPtr, long nEndPtr, long nPtr);
    private native void IReleaseInstance(long nPtr);
}
