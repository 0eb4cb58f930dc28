package RalneVio;

/**
 * Java wrapper around a native Authentic view handle stored in m_nAuthenticViewPtr. It follows the
 * same rules as SpyAuthenticRange: the handle goes last to each native call, and a non-positive
 * returned handle becomes null.
 */
public class SpyAuthenticView {

	/**
     * ReleaseInstance releases the native object referenced by this view.
     *
     */
    public void ReleaseInstance() {
        // finalize also calls this method when the object is collected.
        IReleaseInstance(m_nAuthenticViewPtr);
        m_nAuthenticViewPtr = 0;
    }

    /**
     * Reference to the view's Application
     *
     * @return SpyApplication object
     */
    public SpyApplication GetApplication()  {
        SpyApplication obj = null;
        
        long nHelp = IGetApplication(m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        // SpyApplication receives the handle through its constructor instead of a field
        // assignment.
        obj = new SpyApplication(nHelp);
        return obj;
    }

    /**
     * Reference to the view's Authentic Parent
     *
     * @return SpyDoc object of parent
     */
    public SpyDoc GetParent()  {
        SpyDoc obj = null;
        
        long nHelp = IGetParent(m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        // The parent SpyDoc gets the handle through its public m_nDocPtr field after the default
        // constructor.
        obj = new SpyDoc();
        obj.m_nDocPtr = nHelp;
        return obj;
    }

    /**
     * Selection of the view.
     *
     * @return SpyAuthenticRange object selection
     */
    public SpyAuthenticRange GetSelection()  {
        SpyAuthenticRange obj = null;
        
        // Each call builds a new range wrapper around the returned handle, or returns null when
        // that handle is 0 or negative.
        long nHelp = IGetSelection(m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Set selection for the view.
     * @param oSelection (SpyAuthenticRange) range object
     * @return void
     */
    public void SetSelection(SpyAuthenticRange oSelection)  {
        // oSelection must not be null: its field is read before the native call, so null throws
        // NullPointerException here.
        ISetSelection(oSelection.m_nAuthenticRangePtr, m_nAuthenticViewPtr);
    }

    /**
     * Returns a range from the start of the document.
     *
     * @return SpyAuthenticRange object representing document start
     */
    public SpyAuthenticRange GetDocumentBegin()  {
        SpyAuthenticRange obj = null;
        
        long nHelp = IGetDocumentBegin(m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Returns a range from the end of the document.
     *
     * @return SpyAuthenticRange object representing document end
     */
    public SpyAuthenticRange GetDocumentEnd()  {
        SpyAuthenticRange obj = null;
        
        long nHelp = IGetDocumentEnd(m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Create a new SpyAuthenticRange object which has all document in range.
     *
     * @return SpyAuthenticRange object representing whole document
     */
    public SpyAuthenticRange GetWholeDocument()  {
        SpyAuthenticRange obj = null;
        
        // The returned range covers the whole document according to the native side. It is wrapped
        // like every other range result here.
        long nHelp = IGetWholeDocument(m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Gets the visibility of markups.
     *
     * @return long that represents an enumerator of SpyAuthenticMarkupVisibility
     */
    public long GetMarkupVisibility()  {
        return IGetMarkupVisibility(m_nAuthenticViewPtr);
    }

    /**
     * Sets the visibility of markups.
     *
     * @param eSpyAuthenticMarkupVisibility (long) SpyAuthenticMarkupVisibility enumerator
     * @return void
     */
    public void SetMarkupVisibility(long eSpyAuthenticMarkupVisibility)  {
        ISetMarkupVisibility(eSpyAuthenticMarkupVisibility, m_nAuthenticViewPtr);
    }

    /**
     * Goto.
     *
     * @param eKind (long) SpyAuthenticUnits enumerator
     * @param nCount (long) count of movement
     * @param nFromTextPosition (long)
     * @return SpyAuthenticRange object which implies range after move
     */
    public SpyAuthenticRange Goto(long eKind, long nCount, long nFromTextPosition)  {
        SpyAuthenticRange obj = null;
        
        // The start position is passed before the view handle, and IGoto takes the view handle
        // last.
        long nHelp = IGoto(eKind, nCount, nFromTextPosition, m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Prints the View.
     * @param bWithPreview (boolean) if previewing (or not)
     * @param bPromptUser (boolean) to prompt the user
     */
    public void Print(boolean bWithPreview, boolean bPromptUser)  {
        IPrint(bWithPreview, bPromptUser, m_nAuthenticViewPtr);
    }

    /**
     * Undoes the last change.
     *
     * @return boolean
     */
    public boolean Undo()  {
        return IUndo(m_nAuthenticViewPtr);
    }

    /**
     * Redoes the last undone change.
     *
     * @return boolean
     */
    public boolean Redo()  {
        return IRedo(m_nAuthenticViewPtr);
    }

    /**
     * Updates the XML instance entities.
     *
     * @return void
     */
    public void UpdateXMLInstanceEntities()  {
        IUpdateXMLInstanceEntities(m_nAuthenticViewPtr);
    }

    /**
     * Gets the document content as XML string.
     *
     * @return String representing whole document
     */
    public String GetAsXMLString()  {
        return IGetAsXMLString(m_nAuthenticViewPtr);
    }

    /**
     * Sets the document content as XML string.
     * @param i_strXML (String) String representation of xml to write into the document
     * @return void
     */
    public void SetAsXMLString(String i_strXML)  {
        ISetAsXMLString(i_strXML, m_nAuthenticViewPtr);
    }

    /**
     * Gets the view's XMLData root.
     *
     * @return SpyXMLData representing document root
     */
    public SpyXMLData GetXMLDataRoot()  {
        SpyXMLData obj = null;
        
        long nHelp = IGetXMLDataRoot(m_nAuthenticViewPtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyXMLData();
        obj.m_nXMLDataPtr = nHelp;
        return obj;
    }

    /**
     * True if Undo is enabled; otherwise false.
     *
     * @return boolean
     */
    public boolean IsUndoEnabled()  {
        // The native method is named IGetIsUndoEnabled, not IIsUndoEnabled. JNI binds by that
        // name, so it must match the library export.
        return IGetIsUndoEnabled(m_nAuthenticViewPtr);
    }

    /**
     * True if Redo is enabled; otherwise false.
     *
     * @return boolean
     */
    public boolean IsRedoEnabled()  {
        return IGetIsRedoEnabled(m_nAuthenticViewPtr);
    }

    /**
     * Releases the native instance before the object is collected
     */
    @Override
    protected void finalize() throws Throwable {
        // super.finalize runs in finally even if the native release throws.
        try {
            ReleaseInstance();
        } finally {
            super.finalize();
        }
    }

    /**
     * JNI binds these by class and method name, so renames break linking. Each one takes the view
     * handle last.
     */
    private native long IGetApplication(long nAuthenticViewPtr);
    private native long IGetParent(long nAuthenticViewPtr);
    private native long IGetSelection(long nAuthenticViewPtr);
    private native void ISetSelection(long nSelectionPtr, long nAuthenticViewPtr);
    private native long IGetDocumentBegin(long nAuthenticViewPtr);
    private native long IGetDocumentEnd(long nAuthenticViewPtr);
    private native long IGetWholeDocument(long nAuthenticViewPtr);
    private native long IGetMarkupVisibility(long nAuthenticViewPtr);
    private native void ISetMarkupVisibility(long eSpyAuthenticMarkupVisibility, long nAuthenticViewPtr);
    private native long IGoto(long eKind, long nCount, long nFromTextPosition, long nAuthenticViewPtr);
    private native void IPrint(boolean bWithPreview, boolean bPromptUser, long nAuthenticViewPtr);
    private native boolean IUndo(long nAuthenticViewPtr);
    private native boolean IRedo(long nAuthenticViewPtr);
    private native void IUpdateXMLInstanceEntities(long nAuthenticViewPtr);
    private native String IGetAsXMLString(long nAuthenticViewPtr);
    private native void ISetAsXMLString(String i_strXML, long nAuthenticViewPtr);
    private native long IGetXMLDataRoot(long nAuthenticViewPtr);
    private native boolean IGetIsUndoEnabled(long nAuthenticViewPtr);
    private native boolean IGetIsRedoEnabled(long nAuthenticViewPtr);

    private native void IReleaseInstance(long nAuthenticViewPtr);

    static {System.loadLibrary("XmlSpyLib");}

    /**
     * Holds 0 until assigned. SpyAuthenticRange.GetParent sets it directly after the default
     * constructor.
     */
    public long m_nAuthenticViewPtr = 0;
}
