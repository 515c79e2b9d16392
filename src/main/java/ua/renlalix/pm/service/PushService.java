/*
 * Android service that keeps one WebSocket to the push server open and hands its messages to
 * handlers. START and CHECK arm a one-shot alarm that sends CHECK again five minutes later, and
 * they connect when a network is up. STOP, or a CHECK that fails WSController.checkPrefs, cancels
 * the alarm, disconnects and stops the service. The socket is kept in the static
 * ApplicationIAPI.wsConnection, and curr_act lets a closed socket reconnect itself after ten
 * seconds unless the service is stopping.
 */
package ua.renlalix.pm.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ua.renlalix.iapi.ApplicationIAPI;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.util.ws.WebSocketConnection;
import ua.renlalix.iapi.util.ws.WebSocketConnectionHandler;
import ua.renlalix.pm.model.PushMessage;
import ua.renlalix.websockets.model.WSBalance;
import ua.renlalix.websockets.model.WSInvoice;
import ua.renlalix.websockets.model.WSNotify;
import ua.renlalix.websockets.utils.WSConsts;
import ua.renlalix.websockets.utils.WSController;
import ua.renlalix.websockets.utils.WSUtil;
import ua.renlalix.widget.Widget;

/**
 * Service for listening WebSockets
 * 
 */
public class PushService extends Service {

	public static final String ACTION_START = "ua.renlalix.ap24.START";
	public static final String ACTION_STOP = "ua.renlalix.ap24.STOP";
	public static final String ACTION_CHECK = "ua.renlalix.ap24.CHECK";

	/** Address of the push server's channels; the channel name is appended. */
	public static String PUSH_URL = "wss://push.bank.example:8080/listen/p24_";

	public static ArrayList<PushMessage> messages;
	
	
	
	private String curr_act;

	public static void log(String message) {
		Log.v("PushService", message);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Thread.currentThread().setName("PushService");
		log("~~~ Created" + getClass().toString());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		log("~~~ Destroyed" + getClass().toString());
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		if (intent == null || intent.getAction() == null)
			return;
		log("~~~ Received action: " + intent.getAction());

		// curr_act is set before the branches below, so that on STOP the close callback already
		// sees ACTION_STOP when disconnect closes the socket.
		curr_act = intent.getAction();

		if (intent.getAction() != null
				&& intent.getAction().equals(ACTION_CHECK)) {

			if (!WSController.checkPrefs(PushService.this)) {
				// Marking the stop before disconnecting keeps onClose from reconnecting. The tests
				// below compare intent.getAction(), which is still CHECK, so neither of those
				// branches runs.
				curr_act = ACTION_STOP;
				cancelCheck();
				if (ApplicationIAPI.wsConnection != null)
					ApplicationIAPI.wsConnection.disconnect();
				stopSelf();
			} else {
				log("Listening...");
				scheduleCheck(getApplicationContext());

				if (isOnline())
					connectWS();

			}
		}

		if (intent.getAction() != null
				&& intent.getAction().equals(ACTION_STOP)) {
			cancelCheck();
			if (ApplicationIAPI.wsConnection != null)
				ApplicationIAPI.wsConnection.disconnect();
			stopSelf();
		} else if (intent.getAction() != null
				&& intent.getAction().equals(ACTION_START)) {
			log("Listening...");
			scheduleCheck(getApplicationContext());

			if (isOnline())
				connectWS();
		}

	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Rebuilds the widget's card list from UserData, keeping only payable cards whose type is not
	 * "LIQPAY" and does not contain "bonus"; for example, a payable card typed "bonus_x" is
	 * dropped. The selection is cleared before setupCard and updateWidget. Nothing happens when
	 * UserData has no card list.
	 */
	public static void uploadCards() {
		
		if (UserData.getCards() != null) {
			log("Cards uploaded, all size = "
					+ Integer.toString(UserData.getCards().size()));
			for (Card crd : UserData.getCards())
				log("Usual = " + crd.getName());

			Widget.userCards = new ArrayList<Card>();

			for (Card crd : UserData.getCards()) {
				if (crd.isCanPay() && crd.isCard()
						&& !crd.getType().equals("LIQPAY")
						&& !crd.getType().contains("bonus"))
					Widget.userCards.add(crd);
			}

			Widget.userSelectedCard = null;
			Widget.setupCard();
			Widget.updateWidget();
		}
	}

	// /////////////////////////////////////////////////////////
	// metods
	private synchronized void connectWS() {
		// The method is synchronized so that onStart and a reconnect thread cannot both open a
		// socket. A call made while already connected does nothing, and any exception is only
		// printed.
		try {

			if (ApplicationIAPI.wsConnection == null
					|| !ApplicationIAPI.wsConnection.isConnected()) {

				// The channel comes from the login stored under "srv_login"; an empty string is
				// used when none is stored.
				String login = getSharedPreferences("ap24", Context.MODE_PRIVATE).getString(
						"srv_login", "");
				String subChannel = WSUtil.AeSimpleSHA1.makeChannel(login);

				log("~~~ reconnecting...");
				log("~~~ url: " + PUSH_URL + subChannel);

				ApplicationIAPI.wsConnection = new WebSocketConnection();

				ApplicationIAPI.wsConnection.connect(
						PUSH_URL + subChannel,
						new WebSocketConnectionHandler() {

							@Override
							public void onOpen() {
								log("~~~ connection opened");
							}

							@Override
							public void onTextMessage(String m) {
								log("~~~ received message: " + m);

								try {
									JSONObject jo = new JSONObject(m);

									// A missing type throws JSONException, and an unknown type
									// makes valueOf throw IllegalArgumentException. Both are
									// caught, so the message is dropped.
									switch (WSConsts.WSMessages.valueOf(jo
											.getString("type"))) {
									case notification:
										WSNotify wsa = new WSNotify(m,
												PushService.this);
										wsa.process();
										break;
									case invoice:
										WSInvoice wsi = new WSInvoice(m,
												PushService.this);
										wsi.process();
										break;
									case balance:
										WSBalance wsb = new WSBalance(m,
												PushService.this);
										wsb.process();
										break;

									default:
										break;

									}
								} catch (JSONException e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onClose(int code, String reason) {
								log("~~~ connection closed: " + reason
										+ " code: " + Integer.toString(code));

								// Reconnect after a pause unless the service was stopped
								if (!curr_act.equals(ACTION_STOP)) {
									// A new thread sleeps 10000 ms and then retries only when
									// online.
									Thread t = new Thread() {
										@Override
										public void run() {
											try {
												sleep(10000);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
											if (isOnline()) {
												connectWS();
											}
										}
									};
									t.start();
								}
							}
						});
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setting next alarm push
	 */
	private void scheduleCheck(Context ctx) {

		// 300000 ms is five minutes. set arms a single alarm, so each CHECK schedules the next
		// one, and RTC_WAKEUP fires even while the device sleeps.
		long interval = 300000;

		long now = System.currentTimeMillis();
		log("Scheduling check in " + interval + "ms.");

		Intent checkIntent = new Intent();
		checkIntent.setClass(ctx, PushService.class);
		checkIntent.setAction(ACTION_CHECK);
		// The class, action and request code 0 match cancelCheck, so cancelling there removes this
		// alarm.
		PendingIntent pi = PendingIntent.getService(ctx, 0, checkIntent, 0);

		AlarmManager alarmMgr = (AlarmManager) ctx
				.getSystemService(Context.ALARM_SERVICE);
		alarmMgr.set(AlarmManager.RTC_WAKEUP, now + interval, pi);
	}

	private void cancelCheck() {

		Intent checkIntent = new Intent();
		checkIntent.setClass(this, PushService.class);
		checkIntent.setAction(ACTION_CHECK);
		PendingIntent pi = PendingIntent.getService(this, 0, checkIntent, 0);

		AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmMgr.cancel(pi);
	}

	/**
	 * Check for internet connection
	 */
	private boolean isOnline() {
		// No active network, or one not yet connected, counts as offline.
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo i = conMgr.getActiveNetworkInfo();
		if (i == null)
			return false;
		if (!i.isConnected())
			return false;
		return true;
	}
}
