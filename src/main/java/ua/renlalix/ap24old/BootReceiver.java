/*
 * Receives a broadcast and does nothing with it; the class is marked deprecated.
 */
package ua.renlalix.ap24old;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@Deprecated
public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
