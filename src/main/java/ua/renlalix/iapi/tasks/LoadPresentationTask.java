/*
 * Shows a loading dialog, and the background step returns the WebView passed as the first execute
 * argument without touching it. On the UI thread it attaches a progress listener that closes the
 * dialog once the page reaches 100, then loads the url. When no url is set, it closes the dialog
 * at once.
 */
package ua.renlalix.iapi.tasks;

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
        // The message is translated with PluginManager's current activity, while the dialog is
        // attached to the activity given to the constructor.
        pBar = ProgressDialog.show(activity, "", new TransF(PluginManager.getInstance().getCurrActivity()).getS("Loading. Please wait..."), true);
        pBar.show();
    }

    @Override
    protected Object doInBackground(final Object... params) {
        // The cast only checks the type. No WebView method is called off the UI thread.
        return (WebView) params[0];
    }

    @Override
    protected void onPostExecute(Object result) {
        WebView mWebView = (WebView) result;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                System.err.println(progress);
                // The dialog is nulled after dismissal, so later callbacks at 100 do nothing.
                if (progress == 100 && pBar != null) {
                    pBar.dismiss();
                    pBar = null;
                }
            }
        });
        // A null or empty url skips loading, so the dialog is closed here instead.
        if (url != null && url.length() != 0) {
            mWebView.loadUrl(url);
        } else if (pBar != null) {
            pBar.dismiss();
            pBar = null;
        }
    }
}
