/*
 * The host's part of running the app under Robolectric (in place of a device): starts the
 * servers' replacements and points the app at them, gives the phone an IMEI, the permissions of
 * the manifest and a non-null sourceDir (so that plugin discovery runs), starts MainActivity, lets
 * the main looper and the background tasks run, and reads back or saves what the window shows.
 */
package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bank.BankServer;
import ua.renlalix.ap24old.MainActivity;
import ua.renlalix.iapi.PluginFactory;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.util.LocationUtils;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

	/** IMEI of a phone that never logged in. */
	public static final String NEW_DEVICE = "490154203237518";

	private AppHost() {
	}

	/**
	 * Brings the servers' replacements to their data files' state, forgets what an earlier run
	 * left in the app's singletons, and sets up the phone with the given IMEI.
	 */
	public static BankServer prepare(String imei) {
		BankServer bank = BankServer.get();
		bank.reset();
		IapiConnector.API_URL = bank.url();
		gdata.GDataServer.get().reset();
		ua.renlalix.iapi.google.gdata.DocsClient.DEFAULT_URL = gdata.GDataServer.get().docsFeed();
		for (Class<?> c : new Class<?>[] { PluginManager.class, PluginFactory.class, LocationUtils.class, RegularManager.class })
			clearStatics(c);
		UserData.resetSession();
		UserData.bank = null;
		UserData.timeStart = null;
		UserData.currates = new java.util.ArrayList<>();
		Application app = RuntimeEnvironment.getApplication();
		// As Android's ActivityThread does for apps that target SDK 12 or lower.
		if (app.getApplicationInfo().targetSdkVersion <= 12)
			android.os.AsyncTask.setDefaultExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
		app.getApplicationInfo().sourceDir = new File(System.getProperty("app.classes", "target/classes")).getAbsolutePath();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.GET_ACCOUNTS, Manifest.permission.CAMERA);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		return bank;
	}

	/** Starts MainActivity as the launcher does and lets start-up run. */
	public static ActivityController<MainActivity> start() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		return c;
	}

	/**
	 * Runs the main looper until the background tasks are done and nothing more is posted (at
	 * most 20 seconds).
	 */
	public static void settle() {
		long end = System.currentTimeMillis() + 20000, quietSince = 0;
		while (System.currentTimeMillis() < end) {
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idle();
			if (idle && android.os.AsyncTask.THREAD_POOL_EXECUTOR instanceof java.util.concurrent.ThreadPoolExecutor
					&& ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0
					&& !busyThreads()) {
				if (quietSince == 0)
					quietSince = System.currentTimeMillis();
				else if (System.currentTimeMillis() - quietSince > 300)
					return;
			} else {
				quietSince = 0;
			}
			sleep(20);
		}
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getState() == Thread.State.RUNNABLE)
				System.err.println("settle: busy " + t.getName() + " " + java.util.Arrays.toString(t.getStackTrace()).substring(0, 300));
	}

	/** Runs the main looper until the condition holds (at most 20 seconds). */
	public static boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			sleep(20);
		}
		return false;
	}

	/** The texts of the shown views, top to bottom, one per line. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	/** Draws the window's content into a PNG file. */
	public static void savePng(Activity act, File file) throws Exception {
		View root = act.getWindow().getDecorView();
		int w = 480, h = 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0)
				sb.append(t).append('\n');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), sb);
	}

	private static boolean busyThreads() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getState() == Thread.State.RUNNABLE && t != Thread.currentThread()
					&& (t.getName().startsWith("AsyncTask") || t.getName().startsWith("Thread-")))
				return true;
		}
		return false;
	}

	private static void clearStatics(Class<?> c) {
		for (Field f : c.getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())
					&& !f.getType().isPrimitive()) {
				try {
					f.setAccessible(true);
					f.set(null, null);
				} catch (Exception ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}
}
