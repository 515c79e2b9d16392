/*
 * Shows a fixed success screen after an invoice is sent: a header and one centred, bold message
 * saying the invoice will appear in the archive after payment, placed in a ScrollView. Its layout
 * matches InvoiceErrorWindow line for line, and only the message text differs.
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

public class InvoiceResultWindow extends Window {

	public InvoiceResultWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {

		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);

		rez.setOrientation(LinearLayout.VERTICAL);

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation result"), R.drawable.invioce, new TransF(act).getS("Operation result")));
		
		TextView t2 = new TextView(act);
		// The 20-pixel top padding places the message below the header, and the text carries its
		// own line break.
		t2.setPadding(0, 20, 0, 0);
		t2.setText(new TransF(act).getS("Invoice has been sent successfully.\n After payment, you'll find it in the archive."));
		t2.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		t2.setGravity(Gravity.CENTER_HORIZONTAL);

		rez.addView(t2);
		

		sw.addView(rez);

		return sw;
	}

}
