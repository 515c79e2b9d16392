/*
 * Posts system notifications through a NotificationManager fetched once in the constructor.
 * sendOngoingPush posts a debug entry that starts PushService. sendUsualPush and sendNotifyPush
 * vibrate for 300 ms and post a custom-layout entry that opens the invoice or info activity, with
 * the push data passed as extras. basketEndWord picks the noun endings that sendUsualPush uses to
 * build its invoice-count sentence.
 */
package ua.renlalix.pm.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.RemoteViews;

import ua.renlalix.pm.service.PushService;
import ua.renlalix.pm.ui.PushInfoActivity;
import ua.renlalix.pm.ui.PushInvoiceActivity;
import ua.renlalix.pushmessaging.R;

public class PushNotifications {
	
	private Context ctx;
	
	private NotificationManager mNotifMan;
	
	public PushNotifications(Context context) {
		this.ctx = context;
		mNotifMan = (NotificationManager) ctx
		.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Posted under NOTIF_DEBUG, which is separate from NOTIF_BOX, so it does not replace user
	 * notifications; tapping it starts PushService.
	 */
	public void sendOngoingPush(int icon, String details) {
		Notification n = new Notification();
		
		n.icon = icon;
		n.when = System.currentTimeMillis();

		PendingIntent pi = PendingIntent.getService(ctx, 0, new Intent(ctx,
				PushService.class), 0);

		n.setLatestEventInfo(ctx, "Debug", details, pi);

		mNotifMan.notify(PushConsts.NOTIF_DEBUG, n);

	}

	/**
	 * countOfInvoices must be a decimal integer string, because it is parsed with
	 * Integer.parseInt, and a NumberFormatException would escape before notify is called.
	 */
	public void sendUsualPush(int icon, int id, String details, String amt, String ccy, String countOfInvoices,String card) {
		
		Vibrator v = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(300);
		Notification n = new Notification();
		n.icon = R.drawable.dollar;
		n.when = System.currentTimeMillis();
		
		final Intent notificationIntent;
		notificationIntent = new Intent(ctx, PushInvoiceActivity.class);
		
		if (notificationIntent.getExtras() != null) notificationIntent.getExtras().clear();
		
		// The id is sent as a string extra, together with the details, amount, currency and card,
		// for PushInvoiceActivity to read.
		notificationIntent.putExtra("id", Integer.toString(id));
		notificationIntent.putExtra("details", details);
		notificationIntent.putExtra("amount", amt);
		notificationIntent.putExtra("ccy", ccy);
		notificationIntent.putExtra("card", card);

		PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, notificationIntent,
				Intent.FLAG_ACTIVITY_NEW_TASK);

		n.setLatestEventInfo(ctx, "Message", details, contentIntent);

		final RemoteViews contentView = new RemoteViews(
				ctx.getPackageName(), R.layout.custom_notification);
		contentView.setTextViewText(R.id.subject, "Приват24");
		contentView.setTextViewText(R.id.message,
				"Ожида" + basketEndWord(Integer.parseInt(countOfInvoices), "ет", "ют", "ют")
						+ " " + countOfInvoices + " счет"
						+ basketEndWord(Integer.parseInt(countOfInvoices), "", "а", "ов"));

		n.contentView = contentView;
		// FLAG_AUTO_CANCEL removes the entry once it is tapped; FLAG_INSISTENT repeats its sound
		// until the user acknowledges it.
		n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

		mNotifMan.notify(PushConsts.NOTIF_BOX, n);


	}
	
	/**
	 * Works like sendUsualPush but opens PushInfoActivity with only the details extra, and shows
	 * the details text unchanged in the custom layout.
	 */
	public void sendNotifyPush(int id, String details) {
		
		Vibrator v = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(300);
		Notification n = new Notification();
		n.icon = R.drawable.dollar;
		n.when = System.currentTimeMillis();
		
		final Intent notificationIntent;
		notificationIntent = new Intent(ctx, PushInfoActivity.class);
		
		if (notificationIntent.getExtras() != null) notificationIntent.getExtras().clear();
		
		notificationIntent.putExtra("details", details);

		PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, notificationIntent,
				Intent.FLAG_ACTIVITY_NEW_TASK);

		n.setLatestEventInfo(ctx, "Message", details, contentIntent);

		final RemoteViews contentView = new RemoteViews(ctx.getPackageName(), R.layout.custom_notification);
		contentView.setTextViewText(R.id.subject, "Приват24");
		contentView.setTextViewText(R.id.message, details);

		n.contentView = contentView;
		n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

		mNotifMan.notify(PushConsts.NOTIF_BOX, n);
		
	}
	
	/**
	 * Chooses an ending by Russian plural rules: last two digits from 11 to 19 always give five;
	 * otherwise a last digit of 1 gives one, 2 to 4 give three, and anything else gives five. For
	 * example, 21 gives one, 23 gives three, 12 gives five and 0 gives five.
	 */
	public String basketEndWord(int countObjects, String one, String three, String five) {
		String endWord = "";
		int lastDigit = countObjects % 10;
		int lastTwoDigits = countObjects % 100;
		if (lastTwoDigits <= 10 || lastTwoDigits >= 20)
			if (lastDigit == 1)
				endWord = one;
			else if (lastDigit > 1 && lastDigit < 5)
				endWord = three;
			else
				endWord = five;
		else
			endWord = five;
		return endWord;
	}

}
