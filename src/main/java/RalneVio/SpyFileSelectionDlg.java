/*
 * Exposes a native file selection dialog object through the handle in m_nFileSelectionDlgPtr,
 * forwarding reads and writes of the full name and dialog action to native calls with that handle
 * last. GetApplication and GetParent turn returned handles greater than zero into new
 * SpyApplication and SpyDialogs wrappers, and return null otherwise. ReleaseInstance and finalize
 * free the handle.
 */
package RalneVio;

public class SpyFileSelectionDlg
{
    static {System.loadLibrary("XmlSpyLib");}

    /**
     * It has no initializer and the class declares no constructor, so it starts at the default 0
     * until assigned from outside.
     */
    public long m_nFileSelectionDlgPtr;

    public void ReleaseInstance()
    {
        IReleaseInstance(m_nFileSelectionDlgPtr);
        m_nFileSelectionDlgPtr = 0;
    }

    /**
     * The handle is handed to the SpyApplication constructor, whereas GetParent assigns it to the
     * public field of a SpyDialogs built with no arguments.
     */
    public SpyApplication GetApplication()
    {
        SpyApplication obj = null;

        long nHelp = IGetApplication(m_nFileSelectionDlgPtr);

        if (nHelp > 0)
        {
            obj = new SpyApplication(nHelp);
        }

        return obj;
    }

    public SpyDialogs GetParent()
    {
        SpyDialogs obj = null;

        long nHelp = IGetParent(m_nFileSelectionDlgPtr);

        if (nHelp > 0)
        {
            obj = new SpyDialogs();
            obj.m_nDialogsPtr = nHelp;
        }

        return obj;
    }

    public String GetFullName()
    {
        return IGetFullName(m_nFileSelectionDlgPtr);
    }


    public void SetFullName(String i_strName)
    {
        ISetFullName(i_strName, m_nFileSelectionDlgPtr);
    }

    public long GetDialogAction()
    {
        return IGetDialogAction(m_nFileSelectionDlgPtr);
    }

    /**
     * i_eAction is forwarded unchanged, and GetDialogAction reads the value back from the native
     * object.
     */
    public void SetDialogAction(long i_eAction)
    {
        ISetDialogAction(i_eAction, m_nFileSelectionDlgPtr);
    }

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

    private native void IReleaseInstance(long nPtr);
    private native long IGetApplication(long nPtr);
    private native long IGetParent(long nPtr);
    private native String IGetFullName(long nPtr);
    private native void ISetFullName(String i_strName, long nPtr);
    private native long IGetDialogAction(long nPtr);
    private native void ISetDialogAction(long i_eAction, long nPtr);
}
