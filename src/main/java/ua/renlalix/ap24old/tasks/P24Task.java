/*
 * Base for the app's background tasks; it replaces the inherited error handling with a
 * ResultWindow that shows the raw error message under the grandparent of the task's window.
 */
package ua.renlalix.ap24old.tasks;

import android.app.Activity;

import ua.renlalix.ap24old.UI.ResultWindow;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.ui.Window;

public abstract class P24Task extends IAPITask {
    public P24Task(Activity act, Window parent, boolean showProgress) {
        super(act, parent, showProgress);
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
        Window rw = new ResultWindow(act, parent.getParent(), errMess);
        rw.show();
    }
}
