/*
 * Base template for background API calls. doInBackground runs the subclass's doTask and catches
 * any exception, recording its kind and message in fields. onPostExecute then reads those fields
 * on the UI thread, so a subclass never sees the raw exception. After the optional progress dialog
 * closes, a session-lost message sends the user to the login window, any other error goes
 * translated to showResponceError, and only a clean run reaches postTask. Each instance must be
 * executed once, because the error fields are never reset.
 */
package ua.renlalix.iapi.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.texts.ErrorCodes;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;

@Deprecated
public abstract class IAPITask extends AsyncTask {
    protected static final int IAPI_EXCEPTION = 0;
    protected static final int EXCEPTION = 1;

    protected Activity act;
    protected ProgressDialog dialog;
    protected boolean showProgress = true;

    /**
     * -1 means no error was recorded. Only that value lets onPostExecute call postTask.
     */
    private int errorType = -1;
    private String errorMess;
    protected Window parent;

    public IAPITask(Activity act, Window parent, boolean showProgress) {
        this.act = act;
        this.parent = parent;
        this.showProgress = showProgress;
    }

    protected abstract Object doTask(Object... params) throws Exception, IapiException;

    protected abstract void postTask(Object result);

    protected abstract void showResponceError(int errType, String errMess);

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            return doTask(params);
        } catch (IapiException ex) {
            ex.printStackTrace(System.err);
            errorType = IAPI_EXCEPTION;
            errorMess = ex.getMessage();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            errorType = EXCEPTION;
            errorMess = ex.getMessage();
        }
        // On failure the raw params come back as the result, but onPostExecute does not pass them
        // on, because errorType is set.
        return params;
    }

    protected void onStartProgress() {
        // An indeterminate dialog with no title and a translated message, shown before the
        // background work starts.
        dialog = ProgressDialog.show(act, "", new TransF(act).getS("Please wait..."), true);
    }

    protected void onStopProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            onStartProgress();
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (showProgress) {
            onStopProgress();
        }
        // session lost: report the error and send the user back to the login window
        if (translateError(errorType, "go_to_login_window").equals(errorMess) || "go_to_login_window".equals(errorMess)) {
            // Here the subclass gets the message before any translation.
            showResponceError(errorType, errorMess);
            // The literal key is translated for display. An already translated message is shown as
            // is.
            ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getLoginModule().getLoginWindow(), "go_to_login_window".equals(errorMess) ? new TransF(act).getS(errorMess) : errorMess, true);
            window.show();
        } else {
            if (errorType != -1) {
                // Translation happens before the subclass hook, so showResponceError receives
                // display text rather than an error code.
                errorMess = translateError(errorType, errorMess);
                showResponceError(errorType, errorMess);
            } else {
                postTask(result);
            }
        }
    }

    protected String translateError(int errType, String errMess) {
        switch (errType) {
            case IAPI_EXCEPTION:
                TransF s = new TransF(act);
                // A missing or empty code falls back to "err_general" before the description
                // lookup.
                if (errMess == null || "".equals(errMess)) {
                    errMess = "err_general";
                }
                errMess = s.getS(ErrorCodes.getDescription(errMess));
                break;
            // For non-API exceptions the original message is dropped and the general error text is
            // used. Any other error type returns the message unchanged, because there is no
            // default case.
            case EXCEPTION:
                errMess = new TransF(act).getS(ErrorCodes.getDescription("err_general"));
        }
        return errMess;
    }

}
