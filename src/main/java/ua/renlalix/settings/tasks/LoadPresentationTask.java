/*
 * Shows an indeterminate progress dialog, passes a WebView through an AsyncTask and then, on the
 * UI thread, loads the stored url into it. The dialog closes once page progress reaches 100. The
 * WebView must be the first argument to execute, because doInBackground only casts it and returns
 * it.
 */
package ua.renlalix.settings.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;

public class LoadPresentationTask extends AsyncTask {

    private final Activity activity;
    private String url;
    private ProgressDialog pBar;

    public LoadPresentationTask(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        // The message is translated through PluginManager's current activity, while the dialog is
        // attached to the activity given to the constructor.
        pBar = ProgressDialog.show(activity, "", new TransF(PluginManager.getInstance().getCurrActivity()).getS("Loading. Please wait..."), true);
        pBar.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        WebView mWebView = (WebView) params[0];
        return mWebView;
    }

    @Override
    protected void onPostExecute(Object result) {
        WebView mWebView = (WebView) result;

        // Setting a new chrome client replaces any client set on this WebView before.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                System.err.println(progress);
                // Only a progress of exactly 100 closes the dialog. Setting pBar to null
                // afterwards turns any later 100 into a no-op.
                if (progress == 100) {
                    if (pBar != null) {
                        pBar.dismiss();
                        pBar = null;
                    }
                }
            }
        });
        // A null or empty url leaves the WebView untouched, so the dialog is closed here instead.
        if (url != null && url.length() != 0) {
            mWebView.loadUrl(url);
        } else if (pBar != null) {
            pBar.dismiss();
            pBar = null;
        }
    }
}
