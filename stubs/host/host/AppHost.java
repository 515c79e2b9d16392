/*
 * The host's part of running the app under Robolectric (in place of a device): starts the
 * servers' replacements and points the app at them, runs the services the app starts, gives the phone an IMEI, the permissions of
 * the manifest and a non-null sourceDir (so that plugin discovery runs), starts MainActivity, lets
 * the main looper and the background tasks run, and reads back or saves what the window shows.
 */
package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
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
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import bank.BankServer;
import push.PushServer;
import ua.renlalix.ap24old.MainActivity;
import ua.renlalix.auction.ui.AuctionWindow;
import ua.renlalix.iapi.ApplicationIAPI;
import ua.renlalix.iapi.PluginFactory;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.util.LocationUtils;
import ua.renlalix.pm.service.PushService;
import ua.renlalix.widget.Widget;
import ua.renlalix.ipay.connectors.IPayConnector;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

	private static final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
	private static final java.util.List<Activity> shown = new java.util.ArrayList<>();

	/** Background tasks started and not yet done. */
	private static final java.util.concurrent.atomic.AtomicInteger running = new java.util.concurrent.atomic.AtomicInteger();

	/**
	 * The timer threads of the app's earlier runs (each test is a new run of the app, as a new
	 * process is on a device): what they still hand to the thread pool is not run.
	 */
	private static volatile java.util.Set<Thread> earlierTimers = java.util.Collections.emptySet();

	/** The thread pool that runs the app's background tasks, counting those not yet done. */
	private static final java.util.concurrent.Executor POOL = task -> {
		if (earlierTimers.contains(Thread.currentThread()))
			return;
		running.incrementAndGet();
		android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
			try {
				task.run();
			} finally {
				running.decrementAndGet();
			}
		});
	};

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
		PushService.PUSH_URL = PushServer.get().url();
		// The earlier run's push service stops, as it would with the app's process: left running, it
		// reconnects 10 s after its connection closes, with that run's context, into this run.
		ServiceController<?> push = services.get(PushService.class);
		if (push != null)
			push.withIntent(new Intent(PushService.ACTION_STOP)).startCommand(0, 0);
		services.clear();
		if (ApplicationIAPI.wsConnection != null)
			ApplicationIAPI.wsConnection.disconnect();
		ApplicationIAPI.wsConnection = null;
		PushService.messages = null;
		Widget.instance = null;
		Widget.userCards = null;
		Widget.userSelectedCard = null;
		Widget.userTraction = null;
		Widget.widgetIDS = null;
		ipay.IPayServer.get().reset();
		IPayConnector.URL = ipay.IPayServer.get().url();
		qrapi.QrApi.get().reset();
		IapiConnector.QRAPI_URL = qrapi.QrApi.get().url();
		auction.AuctionSite.get().reset();
		AuctionWindow.SAPI_URL = auction.AuctionSite.get().url();
		gdata.GDataServer.get().reset();
		ua.renlalix.iapi.google.gdata.DocsClient.DEFAULT_URL = gdata.GDataServer.get().docsFeed();
		for (Class<?> c : new Class<?>[] { PluginManager.class, PluginFactory.class, LocationUtils.class, RegularManager.class })
			clearStatics(c);
		UserData.resetSession();
		UserData.bank = null;
		UserData.timeStart = null;
		UserData.currates = new java.util.ArrayList<>();
		// As on a device, a spinner tells its listener of a new selection after the next layout,
		// not from within setSelection (windows select items before all their views exist).
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		Application app = RuntimeEnvironment.getApplication();
		shown.clear();
		app.registerActivityLifecycleCallbacks(new ActivityStack());
		java.util.Set<Thread> timers = new java.util.HashSet<>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-"))
				timers.add(t);
		earlierTimers = timers;
		// As Android's ActivityThread does for apps that target SDK 12 or lower.
		if (app.getApplicationInfo().targetSdkVersion <= 12)
			android.os.AsyncTask.setDefaultExecutor(POOL);
		app.getApplicationInfo().sourceDir = new File(System.getProperty("app.classes", "target/classes")).getAbsolutePath();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.GET_ACCOUNTS, Manifest.permission.CAMERA);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).setAlwaysRecreateViewsDuringUpdate(true);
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
			runStartedServices();
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idle();
			if (idle && running.get() == 0 && !busyThreads()) {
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
			runStartedServices();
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

	/** The activity in front: the last one resumed that is still there. */
	public static Activity top() {
		for (int i = shown.size() - 1; i >= 0; i--)
			if (!shown.get(i).isFinishing())
				return shown.get(i);
		return null;
	}

	/** Keeps the activities in the order they came to the front, as the system's task does. */
	private static class ActivityStack implements Application.ActivityLifecycleCallbacks {
		public void onActivityResumed(Activity a) {
			shown.remove(a);
			shown.add(a);
		}

		public void onActivityDestroyed(Activity a) {
			shown.remove(a);
		}

		public void onActivityCreated(Activity a, android.os.Bundle b) {
		}

		public void onActivityStarted(Activity a) {
		}

		public void onActivityPaused(Activity a) {
		}

		public void onActivityStopped(Activity a) {
		}

		public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {
		}
	}

	/** Runs the services the app started, as the system does: one instance per service class. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void runStartedServices() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
				ServiceController c = services.get(cls);
				if (c == null) {
					c = Robolectric.buildService(cls).create();
					services.put(cls, c);
				}
				c.withIntent(intent).startCommand(0, services.size());
			} catch (ClassNotFoundException ex) {
				throw new IllegalStateException(ex);
			}
		}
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
