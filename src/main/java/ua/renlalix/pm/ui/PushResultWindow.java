/*
 * Shows a confirmation screen saying the payment was sent for processing and that its result can
 * be found in the archive. Building the UI also removes the matching message from
 * PushService.messages, so opening this window consumes that push.
 */
package ua.renlalix.pm.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.pm.model.PushMessage;
import ua.renlalix.pm.service.PushService;
import ua.renlalix.pushmessaging.R;

public class PushResultWindow extends Window {
	
	/**
	 * Push message ID whose entry is dropped from the shared message list when the UI is built.
	 */
	String id;

	public PushResultWindow(Activity act, Window w, String id) {
		super(act, w);
		this.id = id;
	}

	public boolean onBackPressed() {
		return super.onBackPressed();
	}

	protected View constructUI() {
		// Only the first message with an equal ID is removed; the break ends the for-each right
		// after the list changes, so iteration never continues over the modified list. If no ID
		// matches, the list is left as it is.
		for (PushMessage mess : PushService.messages) {
			if (mess.getPushMessageID().equals(id)) {
				PushService.messages.remove(mess);
				break;
			}
		}
		ScrollView sw = new ScrollView(this.act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act)
				.getS("Результат операции"), R.drawable.earth, new TransF(
				act).getS("Operation result")));
		TextView t2 = new TextView(act);
		t2.setPadding(0, 20, 0, 0);
		t2.setText(new TransF(act)
				.getS("Платеж отправлен в обработку.\n Результат Вы сможете найти в архиве."));
		t2.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		t2.setGravity(Gravity.CENTER_HORIZONTAL);
		rez.addView(t2);
		sw.addView(rez);

		return sw;
	}
}
