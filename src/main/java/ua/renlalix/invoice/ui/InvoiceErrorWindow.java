/*
 * Shows a fixed failure screen with a header and one centred, bold message saying the invoice
 * could not be sent, all placed in a ScrollView. It holds no state, and every text goes through
 * TransF.getS.
 */
package ua.renlalix.invoice.ui;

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
import ua.renlalix.invoice.R;

public class InvoiceErrorWindow extends Window {

	public InvoiceErrorWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {

		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);

		rez.setOrientation(LinearLayout.VERTICAL);

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation result"), R.drawable.invioce, new TransF(act).getS("Operation result")));
		
		TextView t2 = new TextView(act);
		t2.setPadding(0, 20, 0, 0);
		t2.setText(new TransF(act).getS("Error while sending invoice.\n Please. try later"));
		// Typeface.create with a family name returns the closest match the device has when that
		// family is missing, keeping the bold style.
		t2.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		t2.setGravity(Gravity.CENTER_HORIZONTAL);

		rez.addView(t2);
		

		sw.addView(rez);

		return sw;
	}

}
