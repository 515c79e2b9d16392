/*
 * Builds a dark-background screen headed "Contact Bank" with two menu rows, each followed by a
 * divider line. One row opens the phone dialer with a number chosen by the user's bank, and the
 * other opens an e-mail app chooser with a preset recipient.
 */
package ua.renlalix.contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.contact.R;

public class ContactWindow extends Window {

	private boolean isExt;

	public ContactWindow(Activity act, Window parent, boolean isExt) {
		super(act, parent);
		this.isExt=isExt;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act,	new TransF(act).getS("Contact Bank"), R.drawable.dollar_icon, "contact_main"));

		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.mob_pop, new TransF(act).getS("Call"), false, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The number depends only on whether the bank's string form is exactly "MO"; any
				// other value gets the second number, and a null UserData.bank would throw here.
				String phone = UserData.bank.toString();
				if ("MO".equals(phone)) {
					phone = "88000000000";
				} else {
					phone = "0800000000";
				}
				// ACTION_DIAL only fills in the dialer, so the user still has to place the call.
				act.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			}
		}));
		tl.addView(UIFactory.createImgLine(act));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.message_white, new TransF(act).getS("E-mail"), false,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
						// The message/rfc822 type narrows the choices to e-mail apps, and
						// createChooser shows the picker even when a default app is set.
						emailIntent.setType("message/rfc822");
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
						act.startActivity(Intent.createChooser(emailIntent, new TransF(act).getS("Choose Email Client")));

					}
				}));
		tl.addView(UIFactory.createImgLine(act));

		rez.addView(tl);

		return rez;
	}
}
