package ua.renlalix.ap24old;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import ua.renlalix.ipay.services.HeadSetBrstReceiver;

/**
 * Keeps HeadSetBrstReceiver registered for headset plug events, which reach only receivers
 * registered in code, while iPay runs. IPAYMenuWindow stops it when the user leaves.
 */
public class HeadSetService extends Service {
	private HeadSetBrstReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new HeadSetBrstReceiver();
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
