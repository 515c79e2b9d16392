/*
 * Each menu item starts OpenPresentationActivity with the page address in the url extra; started()
 * takes the next started intent and checks its target. The first test builds the activity from
 * that intent, then checks that its WebView loaded the address and that the two items carry
 * different ones. The second runs LoadPresentationTask on its own WebView and checks the page and
 * the dialog.
 */
package ua.renlalix.settings;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.iapi.OpenPresentationActivity;
import ua.renlalix.settings.tasks.LoadPresentationTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.back;
import static ua.renlalix.Ui.click;

/** "Useful Applications" and "How it works?" show a presentation in OpenPresentationActivity. */
@RunWith(RobolectricTestRunner.class)
public class PresentationsTest {

	private static Intent started() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(OpenPresentationActivity.class.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void presentationsOpenTheirAddresses() {
		Ui.loggedIn("+380501112233", "secret12");
		click("Settings and info");
		click("How it works?");
		String howItWorks = started().getStringExtra("url");
		click("Useful Applications");
		Intent intent = started();
		OpenPresentationActivity act = Robolectric.buildActivity(OpenPresentationActivity.class, intent).setup().get();
		AppHost.settle();
		// The WebView is expected as the first child of the content view.
		WebView web = (WebView) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
		assertEquals(false, howItWorks.equals(intent.getStringExtra("url")));
	}

	/** The settings' loading task loads the page into the WebView and closes its dialog once loaded. */
	@Test
	public void loadingDialogClosesWhenThePageHasLoaded() {
		Ui.loggedIn("+380501112233", "secret12");
		click("Settings and info");
		click("How it works?");
		String url = started().getStringExtra("url");
		WebView web = new WebView(Ui.activity());
		// Makes the shadow WebView report a successful page load through its client callbacks, so
		// the task sees the page as loaded and can close its loading dialog.
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		new LoadPresentationTask(Ui.activity(), url).execute(web);
		AppHost.settle();
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
