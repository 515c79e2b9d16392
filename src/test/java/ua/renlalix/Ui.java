package ua.renlalix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.zxing.client.android.CaptureActivity;

import bank.BankServer;
import host.AppHost;
import ua.renlalix.ap24old.UI.MainMenuWindow;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: reads and works the shown window (or dialog) as a user does. */
public final class Ui {

	private Ui() {
	}

	/** Makes the app speak English (the "lang" preference that the texts read). */
	public static void english() {
		RuntimeEnvironment.getApplication().getSharedPreferences("ua.renlalix.ap24old.MainActivity", 0).edit().putString("lang", "en").commit();
	}

	/** Starts the app on a new phone in English; returns the bank's replacement. */
	public static BankServer startedOnNewPhone() {
		BankServer bank = AppHost.prepare(AppHost.NEW_DEVICE);
		english();
		AppHost.start();
		return bank;
	}

	/**
	 * Starts the app on a new phone in English and logs in with login, password and the SMS
	 * code, as the user does; returns the bank's replacement once the main menu is shown.
	 */
	public static BankServer loggedIn(String login, String password) {
		BankServer bank = startedOnNewPhone();
		type("Login", login);
		type("Password", password);
		click("Enter");
		type("Verification code", bank.lastCode(login));
		click("Enter");
		shown(MainMenuWindow.class);
		return bank;
	}

	/** The root of what the user sees: the last dialog still open, else the activity in front. */
	public static View root() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing())
				return shown.get(i).getWindow().getDecorView();
		return activity().getWindow().getDecorView();
	}

	/** The activity in front. */
	public static Activity activity() {
		return AppHost.top();
	}

	/** Starts the activity the app last asked to start (Robolectric only records the request). */
	public static Activity startRequested() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity requested", i);
		try {
			Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
			AppHost.settle();
			return a;
		} catch (ClassNotFoundException ex) {
			throw new AssertionError(ex);
		}
	}

	public static String screen() {
		return AppHost.texts(root());
	}

	/** Waits until the screen shows the text; fails with the screen's texts otherwise. */
	public static void see(String text) {
		assertTrue("not shown: " + text + "\n--- screen:\n" + screenSafe(), AppHost.waitFor(() -> screenSafe().contains(text)));
	}

	/** Clicks the view showing this text (or the clickable row holding it) and lets it run. */
	public static void click(String text) {
		see(text);
		View v = find(root(), text);
		assertNotNull("nothing clickable: " + text, v);
		if (v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int pos = list.getPositionForView(v);
			list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
		} else {
			v.performClick();
		}
		AppHost.settle();
	}

	/** Presses the button whose text is exactly this one (where other texts hold it too). */
	public static void press(String label) {
		see(label);
		for (Button b : views(root(), Button.class))
			if (label.equals(String.valueOf(b.getText()))) {
				b.performClick();
				AppHost.settle();
				return;
			}
		throw new AssertionError("no button " + label + "\n" + screenSafe());
	}

	/**
	 * Answers the barcode scanner that the window started for a result, as the scanner app does
	 * with a read code, and lets the window handle it.
	 */
	public static void scan(String code) {
		ShadowActivity act = shadowOf(PluginManager.getInstance().getCurrActivity());
		Intent started = act.getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
		act.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
		AppHost.settle();
	}

	/** The text colour of the shown view whose text is exactly this one. */
	public static int colour(String text) {
		for (TextView v : views(root(), TextView.class))
			if (text.equals(String.valueOf(v.getText())))
				return v.getCurrentTextColor();
		throw new AssertionError("not shown: " + text + "\n" + screenSafe());
	}

	/** Waits until the current window is of this class. */
	public static void shown(Class<?> window) {
		assertTrue("not shown: " + window.getSimpleName() + " but " + PluginManager.getInstance().getCurrWindow() + "\n--- screen:\n" + screenSafe(),
				AppHost.waitFor(() -> window.isInstance(PluginManager.getInstance().getCurrWindow())));
	}

	/** Picks the item with this caption from the options menu of the shown window. */
	public static void option(String caption) {
		android.app.Activity act = PluginManager.getInstance().getCurrActivity();
		List<ua.renlalix.iapi.ui.OptionMenuItem> items = PluginManager.getInstance().getCurrWindow().getMenuitems();
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).getCaption(act).equals(caption)) {
				org.robolectric.Shadows.shadowOf(act).clickMenuItem(i);
				AppHost.settle();
				return;
			}
		throw new AssertionError("no option " + caption);
	}

	/** Presses the phone's Back key. */
	public static void back() {
		activity().onBackPressed();
		AppHost.settle();
	}

	/** Presses a button of the shown alert dialog. */
	public static void dialogButton(int which) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(which).performClick();
		AppHost.settle();
	}

	/** Sets the shown date picker to the day (month 1-12) and presses its OK button. */
	public static void pickDate(int year, int month, int day) {
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(year, month - 1, day);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
	}

	/** Types into the n-th text field of the screen (0-based). */
	public static void type(int n, String value) {
		List<EditText> fields = views(root(), EditText.class);
		assertTrue("no field " + n + "\n" + screenSafe(), fields.size() > n);
		fields.get(n).setText(value);
	}

	/** Types into the first text field that follows the label with this text. */
	public static void type(String label, String value) {
		see(label);
		List<View> all = views(root(), View.class);
		boolean after = false;
		for (View v : all) {
			if (after && v instanceof EditText) {
				((EditText) v).setText(value);
				return;
			}
			if (!(v instanceof EditText) && v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(label))
				after = true;
		}
		throw new AssertionError("no field after " + label + "\n" + screenSafe());
	}

	/** Selects in the n-th spinner the item whose text contains the given one. */
	public static void choose(int n, String text) {
		Spinner sp = views(root(), Spinner.class).get(n);
		for (int i = 0; i < sp.getCount(); i++)
			if (String.valueOf(sp.getItemAtPosition(i)).contains(text)) {
				sp.setSelection(i);
				AppHost.settle();
				return;
			}
		throw new AssertionError("no item " + text + " in spinner " + n);
	}

	public static <T extends View> List<T> views(View v, Class<T> type) {
		List<T> l = new ArrayList<T>();
		collect(v, type, l);
		return l;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> l) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (type.isInstance(v))
			l.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), type, l);
	}

	/**
	 * The clickable view (or list row) that shows this text or holds a view showing it; views
	 * showing exactly the text come before those that contain it.
	 */
	private static View find(View root, String text) {
		for (boolean exact : new boolean[] { true, false })
			for (TextView t : views(root, TextView.class)) {
				String shown = String.valueOf(t.getText());
				if (!(exact ? shown.equals(text) : shown.contains(text)))
					continue;
				View v = t;
				while (v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView))
					v = v.getParent() instanceof View ? (View) v.getParent() : null;
				if (v != null)
					return v;
			}
		return null;
	}

	private static String screenSafe() {
		try {
			return screen();
		} catch (RuntimeException ex) {
			return "";
		}
	}
}
