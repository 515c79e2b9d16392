/*
 * Entry activity that starts in demo mode, installs a chaining uncaught-exception handler, and
 * then begins the login flow. showLoginScreen requests location updates in every case. When online
 * it also starts a version check and a Loginner run; when offline it shows an offline window with
 * a toast. A background task starts the websocket service alongside the login screen. On destroy
 * the activity calls exit on the location helper and launches one more Loginner before tearing
 * down.
 */
package ua.renlalix.ap24old;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import ua.renlalix.ap24old.UI.OfflineWindow;
import ua.renlalix.ap24old.tasks.CheckVersionTask;
import ua.renlalix.ap24old.tasks.Loginner;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.ActivityIAPI;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.LocationUtils;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.websockets.utils.WSController;

public class MainActivity extends ActivityIAPI{

	final Activity act = this;
	@Override
	public void onCreate(Bundle icicle) {
	     super.onCreate(icicle);
		// Demo mode stays on until LoginModuleImpl switches it off after a successful password
		// login.
		PluginManager.getInstance().setDemo(true);
        // Set after super.onCreate, only once per process. The new handler keeps whatever default
        // was set before it and forwards to it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtGetter)) {
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtGetter());
        }
		this.showLoging();
    }
	@Override
	protected void onRestart() {
		// Registered as the current activity before the superclass restart logic runs.
		PluginManager.getInstance().setCurrActivity(this);
		super.onRestart();
	}
	private void showLoging(){
		showLoginScreen();
		// The service starts from a background thread, so the login screen is not held up by it.
		new StartServiceTask().execute("");
	}
	public class StartServiceTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... arg0) {
			// publishProgress carries no values, and onProgressUpdate only calls super, so this
			// has no visible effect.
			publishProgress();
			WSController.startService(getApplicationContext());
			return "";
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

	}
	@Override
	protected void onDestroy() {
		LocationUtils locationUtil = LocationUtils.getInstance(this);
		locationUtil.exit();
		
			// Executed asynchronously, so this task can still be running after super.onDestroy()
			// returns.
			new Loginner(
					null,
					null,
					5,
					this,
					(Window)null,
					true, null).execute();
		super.onDestroy();
	}
	
	public class UncaughtGetter implements Thread.UncaughtExceptionHandler{

		Thread.UncaughtExceptionHandler oldHandler;
		
		public UncaughtGetter(){
			// The constructor runs before the instance is set as the default, so this captures the
			// earlier handler and not itself.
			oldHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		
		@Override
		public void uncaughtException(Thread thread, Throwable throwable) {
                // pass the error on to the previously installed handler
                if (oldHandler!=null){
                	oldHandler.uncaughtException(thread, throwable);
                }

		}
		
	}
	public void showLoginScreen() {
		// The version check runs only when a connection is present at this moment.
		if (PhoneUtil.isOnline(this)){
			CheckVersionTask cvt = new CheckVersionTask(this);
			cvt.execute();
		}
		
		LocationUtils locationUtil = LocationUtils.getInstance(this);
		// Location updates are requested whether or not the device is online.
		locationUtil.requestLocationUpdates(false);
		
		// Connectivity is checked again rather than reused, so the two checks can differ if the
		// connection changes in between.
		if(PhoneUtil.isOnline(this)){
			new Loginner(null, null, 4,
					this, null,true, null).execute();

		}else{
			
			OfflineWindow offline = new OfflineWindow(this, null);			
			offline.show();
			Toast toast = new Toast(this);
			// The message is two translated strings joined end to end and shown for
			// Toast.LENGTH_LONG.
			Toast.makeText(
					this,
					new LoginTransF(this).getS("No connection to the Internet. ")
					+ new LoginTransF(this).getS("Programm will go to the offline mode"),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected LoginModule createLoginModule() {
		// Called by the base activity to obtain the login module, which owns the post-login and
		// login windows.
		return new LoginModuleImpl(this);
	}
	
}
