// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.lang.reflect.Method;

/**
 * One dialog of the dialogs object. Its settings are plain properties; IncludeAll and AllDetails
 * set every Include... or Show... flag (but ShowResult and ShowProgressBar) that the calling
 * wrapper declares.
 */
public class Dialog extends HostObject {
    final Dialogs parent;

    Dialog(Dialogs parent) {
        this.parent = parent;
    }

    void setAll(String prefix, boolean on) {
        for (Method m : Host.caller.getClass().getDeclaredMethods())
            if (m.getName().startsWith("ISet" + prefix) && !m.getName().matches(".*(Result|ProgressBar)"))
                props.put(m.getName().substring(4), on ? 1L : 0L);
    }

    public App IGetApplication() {
        return parent.app;
    }

    public Dialogs IGetParent() {
        return parent;
    }

    public void IIncludeAll(boolean on) {
        setAll("Include", on);
    }

    public void IAllDetails(boolean on) {
        setAll("Show", on);
    }
}
