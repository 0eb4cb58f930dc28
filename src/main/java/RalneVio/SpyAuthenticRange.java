package RalneVio;

/**
 * Java wrapper around a native range handle stored in m_nAuthenticRangePtr. Every operation passes
 * that handle as the last argument to a native method from XmlSpyLib. Methods that produce another
 * object return null when the native side hands back 0 or a negative value, so callers must check
 * for null.
 */
public class SpyAuthenticRange {

	/**
     * ReleaseInstance releases the native object referenced by this range.
     *
     */
    public void ReleaseInstance() {
        // Passes the current handle to the native release. finalize also calls this method when
        // the object is collected, so the release happens there even without an explicit call.
        IReleaseInstance(m_nAuthenticRangePtr);
        m_nAuthenticRangePtr = 0;
    }

    /**
     * Reference to the AuthenticRange's Application
     *
     * @return SpyApplication object
     */
    public SpyApplication GetApplication()  {
        SpyApplication obj = null;
        
        // Only a positive handle counts as a result. A value of 0, or a negative one such as -1,
        // makes this method return null instead of a wrapper.
        long nHelp = IGetApplication(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        // SpyApplication takes the handle through its constructor. The range and view wrappers in
        // these files are instead built empty and get the handle assigned to their public field.
        obj = new SpyApplication(nHelp);
        return obj;
    }

    /**
     * Reference to the AuthenticRange's automation parent.
     *
     * @return SpyAuthenticView object of parent
     */
    public SpyAuthenticView GetParent()  {
        SpyAuthenticView obj = null;
        
        long nHelp = IGetParent(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        // A new SpyAuthenticView holds 0 until its handle field is assigned on the next line. Both
        // steps are needed before the view is usable.
        obj = new SpyAuthenticView();
        obj.m_nAuthenticViewPtr = nHelp;
        return obj;
    }

    /**
     * Sets the range to the next.
     *
     * @param eKind (SpyAuthenticSpecialElement)
     * @return SpyAuthenticRange of result.
     */
    public SpyAuthenticRange GotoNext(long eKind)  {
        SpyAuthenticRange obj = null;
        
        // eKind here is documented as a SpyAuthenticSpecialElement value, while Goto, the select,
        // move and ExpandTo methods take SpyAuthenticUnits values.
        long nHelp = IGotoNext(eKind, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        // The result is a separate wrapper around the returned handle. This range's own field is
        // not written, so callers that want to follow the move must use the returned object.
        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Sets the range to the previous.
     *
     * @param eKind (SpyAuthenticSpecialElement)
     * @return SpyAuthenticRange of result.
     */
    public SpyAuthenticRange GotoPrevious(long eKind)  {
        SpyAuthenticRange obj = null;
        
        // Same contract as GotoNext: a non-positive handle yields null, otherwise a new wrapper is
        // returned.
        long nHelp = IGotoPrevious(eKind, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Selects the range in Authentic View.
     */
    public void Select()  {
        ISelect(m_nAuthenticRangePtr);
    }

    /**
     * The Text position of the first XMLData of the range.
     *
     * @return long representing count of characters.
     */
    public long GetFirstTextPosition()  {
        // The returned position comes straight from the native call without any range check on the
        // Java side.
        return IGetFirstTextPosition(m_nAuthenticRangePtr);
    }

    /**
     * Sets the first Text position
     * @param nTextPosition (long) first Text position to set
     *
     * @return void
     */
    public void SetFirstTextPosition(long nTextPosition)  {
        // The position is forwarded unchecked. Any range validation happens only on the native
        // side.
        ISetFirstTextPosition(nTextPosition, m_nAuthenticRangePtr);
    }

    /**
     * Returns the Text position of the last XMLData.
     *
     * @return long representing text position of the last character.
     */
    public long GetLastTextPosition()  {
        return IGetLastTextPosition(m_nAuthenticRangePtr);
    }

    /**
     * Sets the last Text position
     * @param nTextPosition (long) last Text position to set
     *
     * @return void
     */
    public void SetLastTextPosition(long nTextPosition)  {
        ISetLastTextPosition(nTextPosition, m_nAuthenticRangePtr);
    }

    /**
     * The pure Text of the range, only characters.
     *
     * @return returns String with pure text
     */
    public String GetText()  {
        return IGetText(m_nAuthenticRangePtr);
    }

    /**
     * Sets the text
     * @param strText (String) String containing the text
     *
     * @return void
     */
    public void SetText(String strText)  {
        ISetText(strText, m_nAuthenticRangePtr);
    }

    /**
     * Performs an Action on the point of the range as an Insert at this range
     * if possible.
     *
     * @param eAction (SpyAuthenticAction) SpyAuthenticAction enumerator
     * @param strElementName (String) element name to insert
     * @return boolean implies if the action is executed
     */
    public boolean PerformAction(long eAction, String strElementName)  {
        // eAction is documented as a SpyAuthenticAction value. strElementName is forwarded as
        // given, including null.
        return IPerformAction(eAction, strElementName, m_nAuthenticRangePtr);
    }

    /**
     * Checks whether the action can be performed at the point of the range as an
     * Insert at this range.
     *
     * @param eAction (SpyAuthenticAction) SpyAuthenticAction enumerator
     * @param strElementName (String) element name to insert
     * @return boolean that implies if this action can be executed
     */
    public boolean CanPerformAction(long eAction, String strElementName)  {
        return ICanPerformAction(eAction, strElementName, m_nAuthenticRangePtr);
    }

    /**
     * Checks with which elements the action eAction can be performed at this range.
     *
     * @param eAction (SpyAuthenticAction) SpyAuthenticAction enumerator
     * @return String[] string array which contains the allowed element name(s)
     */
    public String[] CanPerformActionWith(long eAction)  {
        // The array comes straight from the native call. Whether it can be empty or null is
        // decided there.
        return ICanPerformActionWith(eAction, m_nAuthenticRangePtr);
    }

    /**
     * Goto.
     *
     * @param eKind (SpyAuthenticUnits) SpyAuthenticUnits enumerator
     * @param nCount (long) count of movement
     * @param nFromTextPosition (long)
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange Goto(long eKind, long nCount, long nFromTextPosition)  {
        SpyAuthenticRange obj = null;
        
        // The native IGoto takes the unit kind, count and start position in the same order as this
        // method, with the range handle last.
        long nHelp = IGoto(eKind, nCount, nFromTextPosition, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * SelectNext.
     *
     * @param eKind (SpyAuthenticUnits) SpyAuthenticUnits enumarator for selection
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange SelectNext(long eKind)  {
        SpyAuthenticRange obj = null;
        
        // Returns a new wrapper for the resulting range, or null when the native handle is not
        // positive.
        long nHelp = ISelectNext(eKind, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * SelectPrevious.
     *
     * @param eKind (SpyAuthenticUnits) SpyAuthenticUnits enumarator for selection
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange SelectPrevious(long eKind)  {
        SpyAuthenticRange obj = null;
        
        long nHelp = ISelectPrevious(eKind, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * MoveBegin.
     *
     * @param eKind (SpyAuthenticUnits) SpyAuthenticUnits enumarator for move
     * @param nCount (long) count for move
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange MoveBegin(long eKind, long nCount)  {
        SpyAuthenticRange obj = null;
        
        // The count is forwarded unchanged. Any sign or range handling happens on the native side.
        long nHelp = IMoveBegin(eKind, nCount, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * MoveEnd.
     *
     * @param eKind (SpyAuthenticUnits) SpyAuthenticUnits enumarator for move
     * @param nCount (long) count for move
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange MoveEnd(long eKind, long nCount)  {
        SpyAuthenticRange obj = null;
        
        long nHelp = IMoveEnd(eKind, nCount, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Expands the Range.
     *
     * @param eKind (SpyAuthenticUnits) SpyAuthenticUnits enumarator for expand type
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange ExpandTo(long eKind)  {
        SpyAuthenticRange obj = null;
        
        long nHelp = IExpandTo(eKind, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Collaps to the begin.
     *
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange CollapsToBegin()  {
        SpyAuthenticRange obj = null;
        
        // Like the other navigation methods, this yields a new wrapper rather than updating this
        // object's handle.
        long nHelp = ICollapsToBegin(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Collaps to the end.
     *
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange CollapsToEnd()  {
        SpyAuthenticRange obj = null;
        
        long nHelp = ICollapsToEnd(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Goto next cursor position.
     *
     * @return SpyAuthenticRange if movement was successful
     */
    public SpyAuthenticRange GotoNextCursorPosition()  {
        SpyAuthenticRange obj = null;
        
        // The method returns null when the native side reports no handle. The documentation reads
        // that as the movement not succeeding.
        long nHelp = IGotoNextCursorPosition(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Goto previous cursor position.
     *
     * @return SpyAuthenticRange if movement was successful
     */
    public SpyAuthenticRange GotoPreviousCursorPosition()  {
        SpyAuthenticRange obj = null;
        
        long nHelp = IGotoPreviousCursorPosition(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Compares this range with another range.
     *
     * @param ipCmp (SpyAuthenticRange) range to compare with, may be null
     * @return boolean which implies if the both ranges are the same
     */
    public boolean IsEqual(SpyAuthenticRange ipCmp)  {
        // A null argument is sent as handle 0, so no NullPointerException is raised here and the
        // native compare receives an empty handle.
        long nCmpPtr = 0;
        if (ipCmp != null) {
            nCmpPtr = ipCmp.m_nAuthenticRangePtr;
        }
        // The other range's handle goes first and this range's handle last, matching the native
        // signature.
        return IIsEqual(nCmpPtr, m_nAuthenticRangePtr);
    }

    /**
     * Checks whether the range is empty.
     *
     * @return boolean which implies if the range is empty
     */
    public boolean IsEmpty()  {
        return IIsEmpty(m_nAuthenticRangePtr);
    }

    /**
     * Clones the Range.
     *
     * @return SpyAuthenticRange that represents the cloned range
     */
    public SpyAuthenticRange Clone()  {
        SpyAuthenticRange obj = null;
        
        // The clone is a distinct wrapper with its own handle. Releasing one wrapper does not
        // touch the other's field.
        long nHelp = IClone(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Sets this range from another range.
     *
     * @param ipSrc (SpyAuthenticRange) source range, may be null
     * @return SpyAuthenticRange that implies result range
     */
    public SpyAuthenticRange SetFromRange(SpyAuthenticRange ipSrc)  {
        // A null source is sent as handle 0 rather than throwing on the Java side.
        long nSrcPtr = 0;
        if (ipSrc != null) {
            nSrcPtr = ipSrc.m_nAuthenticRangePtr;
        }
        SpyAuthenticRange obj = null;

        // The source handle goes first and this range's handle last.
        long nHelp = ISetFromRange(nSrcPtr, m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return obj;
        }

        // The result is wrapped in a new object rather than returned as this, even though the call
        // acts on this range's handle.
        obj = new SpyAuthenticRange();
        obj.m_nAuthenticRangePtr = nHelp;
        return obj;
    }

    /**
     * Delete the Range in the AuthenticView and removes the Range from the document.
     *
     * @return boolean
     */
    public boolean Delete()  {
        return IDelete(m_nAuthenticRangePtr);
    }

    /**
     * Cuts the Range.
     * Removes Range from the document and copies it on clipboard.
     *
     * @return boolean
     */
    public boolean Cut()  {
        return ICut(m_nAuthenticRangePtr);
    }

    /**
     * Copies the range into clipboard.
     * The Range stays in Document untouched.
     *
     * @return boolean
     */
    public boolean Copy()  {
        return ICopy(m_nAuthenticRangePtr);
    }

    /**
     * Pastes the clipboard content into Document.
     *
     * @return boolean
     */
    public boolean Paste()  {
        return IPaste(m_nAuthenticRangePtr);
    }

    /**
     * Returns the AuthenticRange's first XmlData
     *
     * @return SpyXMLData object
     */
    public SpyXMLData GetFirstXMLData()  {
        SpyXMLData objRet = null;
        
        // A non-positive handle yields null. Otherwise a new SpyXMLData gets the handle through
        // its public field.
        long nHelp = IGetFirstXMLData(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return objRet;
        }

        objRet = new SpyXMLData();
        objRet.m_nXMLDataPtr = nHelp;
        return objRet;
    }

    /**
     * Set the AuthenticRange's first XmlData
     * @param oXMLData (SpyXMLData) data object
     *
     * @return void
     */
    public void SetFirstXMLData(SpyXMLData oXMLData)  {
        // A null argument is sent as handle 0, as in SetLastXMLData, IsEqual and SetFromRange.
        long nXMLDataPtr = 0;
        if (oXMLData != null) {
            nXMLDataPtr = oXMLData.m_nXMLDataPtr;
        }
        ISetFirstXMLData(nXMLDataPtr, m_nAuthenticRangePtr);
    }

    /**
     * Returns the AuthenticRange's first XmlData offset
     *
     * @return long which represents xmlData offset
     */
    public long GetFirstXMLDataOffset()  {
        return IGetFirstXMLDataOffset(m_nAuthenticRangePtr);
    }

    /**
     * Set the AuthenticRange's first XmlData offset
     * @param nOffset (long) offset value
     *
     * @return void
     */
    public void SetFirstXMLDataOffset(long nOffset)  {
        ISetFirstXMLDataOffset(nOffset, m_nAuthenticRangePtr);
    }

    /**
     * Returns the AuthenticRange's last XmlData
     *
     * @return SpyXMLData object
     */
    public SpyXMLData GetLastXMLData()  {
        SpyXMLData objRet = null;
        
        long nHelp = IGetLastXMLData(m_nAuthenticRangePtr);
        if (nHelp <= 0) {
            return objRet;
        }

        objRet = new SpyXMLData();
        objRet.m_nXMLDataPtr = nHelp;
        return objRet;
    }

    /**
     * Set the AuthenticRange's last XmlData
     * @param oXMLData (SpyXMLData) data object
     *
     * @return void
     */
    public void SetLastXMLData(SpyXMLData oXMLData)  {
        // A null argument is sent as handle 0, matching SetFirstXMLData.
        long nXMLDataPtr = 0;
        if (oXMLData != null) {
            nXMLDataPtr = oXMLData.m_nXMLDataPtr;
        }
        ISetLastXMLData(nXMLDataPtr, m_nAuthenticRangePtr);
    }

    /**
     * Returns the AuthenticRange's last XmlData offset
     *
     * @return long which represents last xmlData offset
     */
    public long GetLastXMLDataOffset()  {
        return IGetLastXMLDataOffset(m_nAuthenticRangePtr);
    }

    /**
     * Sets the AuthenticRange's last XmlData offset
     * @param nOffset (long) offset value
     *
     * @return void
     */
    public void SetLastXMLDataOffset(long nOffset)  {
        ISetLastXMLDataOffset(nOffset, m_nAuthenticRangePtr);
    }

    /**
     * Gets the parent hierarchy.
     *
     * @return String[] string array which contains element hierarchy
     */
    public String[] GetElementHierarchy()  {
        return IGetElementHierarchy(m_nAuthenticRangePtr);
    }

    /**
     * Gets the element attributes names.
     *
     * @param strElementName (String) elementname
     * @return String[] string array which contains attribute names
     */
    public String[] GetElementAttributeNames(String strElementName)  {
        return IGetElementAttributeNames(strElementName, m_nAuthenticRangePtr);
    }

    /**
     * Checks the element attribute is present.
     *
     * @param strElementName (String) element name
     * @param strAttributeName (String) attribute name
     * @return boolean implies if the element has the attribute
     */
    public boolean HasElementAttribute(String strElementName, String strAttributeName)  {
        return IHasElementAttribute(strElementName, strAttributeName, m_nAuthenticRangePtr);
    }

    /**
     * Gets the element attribute value.
     *
     * @param strElementName (String) element name
     * @param strAttributeName (String) attribute name
     * @return String that implies attribute value
     */
    public String GetElementAttributeValue(String strElementName, String strAttributeName)  {
        return IGetElementAttributeValue(strElementName, strAttributeName, m_nAuthenticRangePtr);
    }

    /**
     * Sets the element attribute value.
     *
     * @param strElementName (String) element name
     * @param strAttributeName (String) attribute name
     * @param strNewValue (String) value to set
     * @return void
     */
    public void SetElementAttributeValue(String strElementName, String strAttributeName, String strNewValue)  {
        // All three strings are forwarded as given, and the range handle is always the final
        // argument.
        ISetElementAttributeValue(strElementName, strAttributeName, strNewValue, m_nAuthenticRangePtr);
    }

    /**
     * Gets the entity names.
     *
     * Returns a String array with entity names.
     * @return String[] string array which contains entity names
     */
    public String[] GetEntityNames()  {
        return IGetEntityNames(m_nAuthenticRangePtr);
    }

    /**
     * Inserts a entity to the range point.
     *
     * @param strEntityName (String) entity to insert
     * @return void
     */
    public void InsertEntity(String strEntityName)  {
        IInsertEntity(strEntityName, m_nAuthenticRangePtr);
    }

    /**
     * Dynamic Table Feature.
     *
     * @return boolean, true by positiv feature
     */
    public boolean IsInDynamicTable()  {
        // Each dynamic table method reports its outcome as the boolean returned by its native
        // call.
        return IIsInDynamicTable(m_nAuthenticRangePtr);
    }

    /**
     * Dynamic Table Feature.
     *
     * @return boolean, true by positiv feature
     */
    public boolean AppendRow()  {
        return IAppendRow(m_nAuthenticRangePtr);
    }

    /**
     * Dynamic Table Feature.
     *
     * @return boolean, true by positiv feature
     */
    public boolean InsertRow()  {
        return IInsertRow(m_nAuthenticRangePtr);
    }

    /**
     * Dynamic Table Feature.
     *
     * @return boolean, true by positiv feature
     */
    public boolean DuplicateRow()  {
        return IDuplicateRow(m_nAuthenticRangePtr);
    }

    /**
     * Dynamic Table Feature.
     *
     * @return boolean, true by positiv feature
     */
    public boolean DeleteRow()  {
        return IDeleteRow(m_nAuthenticRangePtr);
    }

    /**
     * Dynamic Table Feature.
     *
     * @return boolean, true by positiv feature
     */
    public boolean MoveRowUp()  {
        return IMoveRowUp(m_nAuthenticRangePtr);
    }

    /**
     * Dynamic Table Feature.
     *
     * @return boolean, true by positiv feature
     */
    public boolean MoveRowDown()  {
        return IMoveRowDown(m_nAuthenticRangePtr);
    }

    /**
     * Checks whether copy is enabled.
     *
     * @return boolean, true by positiv feature
     */
    public boolean IsCopyEnabled()  {
        return IIsCopyEnabled(m_nAuthenticRangePtr);
    }

    /**
     * Checks whether cut is enabled.
     *
     * @return boolean, true by positiv feature
     */
    public boolean IsCutEnabled()  {
        return IIsCutEnabled(m_nAuthenticRangePtr);
    }

    /**
     * Checks whether paste is enabled.
     *
     * @return boolean, true by positiv feature
     */
    public boolean IsPasteEnabled()  {
        return IIsPasteEnabled(m_nAuthenticRangePtr);
    }

    /**
     * Checks whether delete is enabled.
     *
     * @return boolean, true by positiv feature
     */
    public boolean IsDeleteEnabled()  {
        return IIsDeleteEnabled(m_nAuthenticRangePtr);
    }

    /**
     * Checks whether the text state of the given element is applied.
     *
     * @param i_strElementName (String)
     * @return boolean, true by positiv feature
     */
    public boolean IsTextStateApplied(String i_strElementName)  {
        return IIsTextStateApplied(i_strElementName, m_nAuthenticRangePtr);
    }

    /**
     * Checks whether the range is in the first row.
     *
     * @return boolean, true by positiv feature
     */
    public boolean IsFirstRow()  {
        return IIsFirstRow(m_nAuthenticRangePtr);
    }

    /**
     * Checks whether the range is in the last row.
     *
     * @return boolean, true by positiv feature
     */
    public boolean IsLastRow()  {
        return IIsLastRow(m_nAuthenticRangePtr);
    }

    /**
     * Releases the native instance before the object is collected
     */
    @Override
    protected void finalize() throws Throwable {
        // The release runs inside try so that super.finalize in the finally block still runs if
        // the native release throws.
        try {
            ReleaseInstance();
        } finally {
            super.finalize();
        }
    }

    /**
     * Native methods are bound by class and method name through JNI. Renaming one, or moving the
     * class to another package, breaks the link to XmlSpyLib. Each one takes the range handle as
     * its last parameter.
     */
    private native long IGetApplication(long nAuthenticRangePtr);
    private native long IGetParent(long nAuthenticRangePtr);
    private native long IGotoNext(long eKind, long nAuthenticRangePtr);
    private native long IGotoPrevious(long eKind, long nAuthenticRangePtr);
    private native void ISelect(long nAuthenticRangePtr);
    private native long IGetFirstTextPosition(long nAuthenticRangePtr);
    private native void ISetFirstTextPosition(long nTextPosition, long nAuthenticRangePtr);
    private native long IGetLastTextPosition(long nAuthenticRangePtr);
    private native void ISetLastTextPosition(long nTextPosition, long nAuthenticRangePtr);
    private native String IGetText(long nAuthenticRangePtr);
    private native void ISetText(String strText, long nAuthenticRangePtr);
    private native boolean IPerformAction(long eAction, String strElementName, long nAuthenticRangePtr);
    private native boolean ICanPerformAction(long eAction, String strElementName, long nAuthenticRangePtr);
    private native String[] ICanPerformActionWith(long eAction, long nAuthenticRangePtr);
    private native long IGoto(long eKind, long nCount, long nFromTextPosition, long nAuthenticRangePtr);
    private native long ISelectNext(long eKind, long nAuthenticRangePtr);
    private native long ISelectPrevious(long eKind, long nAuthenticRangePtr);
    private native long IMoveBegin(long eKind, long nCount, long nAuthenticRangePtr);
    private native long IMoveEnd(long eKind, long nCount, long nAuthenticRangePtr);
    private native long IExpandTo(long eKind, long nAuthenticRangePtr);
    private native long ICollapsToBegin(long nAuthenticRangePtr);
    private native long ICollapsToEnd(long nAuthenticRangePtr);
    private native long IGotoNextCursorPosition(long nAuthenticRangePtr);
    private native long IGotoPreviousCursorPosition(long nAuthenticRangePtr);
    private native boolean IIsEmpty(long nAuthenticRangePtr);
    private native boolean IIsEqual(long nCmpPtr, long nAuthenticRangePtr);
    private native long IClone(long nAuthenticRangePtr);
    private native long ISetFromRange(long nSrcPtr, long nAuthenticRangePtr);
    private native boolean IDelete(long nAuthenticRangePtr);
    private native boolean ICut(long nAuthenticRangePtr);
    private native boolean ICopy(long nAuthenticRangePtr);
    private native boolean IPaste(long nAuthenticRangePtr);
    private native long IGetFirstXMLData(long nAuthenticRangePtr);
    private native void ISetFirstXMLData(long nXMLDataPtr, long nAuthenticRangePtr);
    private native long IGetFirstXMLDataOffset(long nAuthenticRangePtr);
    private native void ISetFirstXMLDataOffset(long nOffset, long nAuthenticRangePtr);
    private native long IGetLastXMLData(long nAuthenticRangePtr);
    private native void ISetLastXMLData(long nXMLDataPtr, long nAuthenticRangePtr);
    private native long IGetLastXMLDataOffset(long nAuthenticRangePtr);
    private native void ISetLastXMLDataOffset(long nOffset, long nAuthenticRangePtr);
    private native String[] IGetElementHierarchy(long nAuthenticRangePtr);
    private native String[] IGetElementAttributeNames(String strElementName, long nAuthenticRangePtr);
    private native boolean IHasElementAttribute(String strElementName, String strAttributeName, long nAuthenticRangePtr);
    private native String IGetElementAttributeValue(String strElementName, String strAttributeName, long nAuthenticRangePtr);
    /**
     * The argument order is element name, attribute name, new value, then the handle.
     */
    private native void ISetElementAttributeValue(String strElementName, String strAttributeName, String strNewValue
    ,long nAuthenticRangePtr);
    private native String[] IGetEntityNames(long nAuthenticRangePtr);
    private native void IInsertEntity(String strEntityName, long nAuthenticRangePtr);
    private native boolean IIsInDynamicTable(long nAuthenticRangePtr);
    private native boolean IAppendRow(long nAuthenticRangePtr);
    private native boolean IInsertRow(long nAuthenticRangePtr);
    private native boolean IDuplicateRow(long nAuthenticRangePtr);
    private native boolean IDeleteRow(long nAuthenticRangePtr);
    private native boolean IMoveRowUp(long nAuthenticRangePtr);
    private native boolean IMoveRowDown(long nAuthenticRangePtr);
    private native boolean IIsCopyEnabled(long nAuthenticRangePtr);
    private native boolean IIsCutEnabled(long nAuthenticRangePtr);
    private native boolean IIsPasteEnabled(long nAuthenticRangePtr);
    private native boolean IIsDeleteEnabled(long nAuthenticRangePtr);
    private native boolean IIsTextStateApplied(String i_strElementName, long nAuthenticRangePtr);
    private native boolean IIsFirstRow(long nAuthenticRangePtr);
    private native boolean IIsLastRow(long nAuthenticRangePtr);

    private native void IReleaseInstance(long nAuthenticRangePtr);

    static {System.loadLibrary("XmlSpyLib");}

    /**
     * Holds 0 until a handle is assigned. The field is public because this class and
     * SpyAuthenticView set it directly right after calling the default constructor.
     */
    public long m_nAuthenticRangePtr = 0;
}
