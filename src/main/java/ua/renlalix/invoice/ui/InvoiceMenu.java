/*
 * Builds the invoice main menu, a dark scrollable table with three items separated by image lines.
 * The first item opens InvoiceWindow with this menu as its parent. The QR item reads "srv_login"
 * from the "ap24" preferences and returns without action when that value is empty; otherwise
 * showCode hands it to Coder2. The archive item does not open InvoiceArchive directly: it runs
 * InvoiceGetArchiveOperation through AccessController with this menu as the window.
 */
package ua.renlalix.invoice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.invoice.R;
import ua.renlalix.invoice.operations.InvoiceGetArchiveOperation;
import ua.renlalix.invoice.qr.Coder2;
import ua.renlalix.invoice.requests.InvoiceGetArchiveAR;

public class InvoiceMenu extends Window {
	/**
	 * Set in the constructor; references to act and parent inside this class resolve to these
	 * fields rather than the inherited ones.
	 */
	Activity act;
	Window parent;

	public InvoiceMenu(Activity act, Window parent) {
		super(act, parent);
		this.act = act;
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("invoice_n"), R.drawable.invioce,
				new TransF(act).getS("Select menu")));

		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		// MATCH_PARENT in both directions makes the table fill the width of the vertical layout
		// that holds it.
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.invioce, new TransF(act).getS("Send invoice menu"), false, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showInvoice();
			}
		}));

		tl.addView(UIFactory.createImgLine(act));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.qr, new TransF(act).getS("Receive invoice"), false,
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {

						SharedPreferences preferences = act.getSharedPreferences("ap24",
								Context.MODE_PRIVATE);

						// Without a stored login there is no code to show
						if (preferences.getString("srv_login", "").equals("")) {
							return;
						} else
							showCode();
					}
				}));
		tl.addView(UIFactory.createImgLine(act));
				
		tl.addView(UIFactory.createMenuitem(act, R.drawable.arhive, new TransF(act).getS("Invoices archive"), false, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showArchive();
			}
		}));

		tl.addView(UIFactory.createImgLine(act));

		rez.addView(tl);

		sw.addView(rez);

		return sw;
	}

	public void showCode() {
		SharedPreferences preferences = act
				.getSharedPreferences("ap24", Context.MODE_PRIVATE);
		// The check is repeated here, so calling showCode directly without a stored login also
		// does nothing.
		if (!preferences.getString("srv_login", "").equals("")) {
			// Coder2 receives this menu as its window and the stored login as its only argument.
			new Coder2(act, this).execute(preferences.getString("srv_login", ""));
		}
	}

	public void showInvoice() {
		InvoiceWindow i = new InvoiceWindow(act, this);
		i.show();
	}

	public void showArchive() {
		InvoiceGetArchiveAR ar = new InvoiceGetArchiveAR("");
		// InvoiceMenu.this is the same object as this here, because the method is not inside an
		// anonymous class.
		new AccessController(new InvoiceGetArchiveOperation(act, ar, InvoiceMenu.this)).doOperation();
	}

}
