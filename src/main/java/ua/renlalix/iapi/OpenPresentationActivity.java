package ua.renlalix.iapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ua.renlalix.iapi.tasks.LoadPresentationTask;

public class OpenPresentationActivity extends Activity {

	private ProgressDialog pBar;
	private Activity act;
	/**
	 * Lets the first onPageStarted pass untouched, so the initial URL is never redirected.
	 */
	private boolean FlagFirstStartActivity = true;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		act = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Bundle b = getIntent().getExtras();
		String url = (String) b.get("url");
		mWebView = new WebView(this);
		mWebView.setWebViewClient(new InstanceWebViewClient(this));
		mWebView.getSettings().setJavaScriptEnabled(true);
		LoadPresentationTask lpTask = new LoadPresentationTask(this, url);
		lpTask.execute(mWebView);
		this.setContentView(mWebView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key is consumed only while the WebView has history to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (mWebView.canGoBack())) {
			mWebView.goBack();
			result = true;
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private class InstanceWebViewClient extends WebViewClient {

		private Bundle b;
		Context context;

		public InstanceWebViewClient(Context ctx) {
			this.context = ctx;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (FlagFirstStartActivity) {
				FlagFirstStartActivity = false;
			} else {
				if (url.startsWith("https://market.")) {
					Intent market_intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					context.startActivity(market_intent);
					// Leaves the presentation once the link has been handed off.
					act.onBackPressed();
				}
			}
		}
	}
}
