/*
 * Builds a dark, scrollable archive screen from the list of ArchiveInvoice objects handed to the
 * constructor. Each invoice becomes one table row: phone and description on the left, amount and
 * payment time on the right, with the row's state code choosing the text colour. The list is kept
 * in a static field, so constructUI reads whatever list the most recent instance received. The
 * option menu adds an Update item that runs InvoiceGetArchiveOperation through AccessController
 * and passes this window's parent as its window.
 */
package ua.renlalix.invoice.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.invoice.R;
import ua.renlalix.invoice.model.ArchiveInvoice;
import ua.renlalix.invoice.operations.InvoiceGetArchiveOperation;
import ua.renlalix.invoice.requests.InvoiceGetArchiveAR;

public class InvoiceArchive extends Window {

	public final String STATE_NEW = "w";
	public final String STATE_FAIl = "r";
	public final String STATE_OK = "p";

	/**
	 * Set once per row from the invoice state, then read by that row's phone, amount and
	 * "Received" texts.
	 */
	private int currentColor;
	/**
	 * Static and shared by all instances; each constructor call replaces it, and constructUI reads
	 * it rather than a per-window copy.
	 */
	public static List<ArchiveInvoice> archive;

	public InvoiceArchive(Activity act, Window parent, List<ArchiveInvoice> arc) {
		super(act, parent);
		InvoiceArchive.archive = arc;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setPadding(0, 0, 0, 0);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Invoices archive"), R.drawable.arhive,
				new TransF(act).getS("HelpInvoceArch")));
		ScrollView sw = new ScrollView(act);
		TableLayout tw = new TableLayout(act);
		tw.setClickable(true);
		tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Column 1 holds the amount block and stretches to the full width; column 0 holds phone
		// and description and may shrink so that the row fits.
		tw.setColumnStretchable(1, true);
		tw.setColumnShrinkable(0, true);
		tw.setPadding(0, 5, 0, 5);

		// With an empty list only this centred message is added, and the loop below adds no rows
		// or separators.
		if (InvoiceArchive.archive.size() == 0) {
			TextView tNoneData = new TextView(act);
			tNoneData.setText(new TransF(act).getS("Archive is empty"));
			tNoneData.setTextSize(16);
			tNoneData.setGravity(Gravity.CENTER);
			tNoneData.setTypeface(Typeface.DEFAULT_BOLD);
			tw.addView(tNoneData);
		}

		for (ArchiveInvoice inv : InvoiceArchive.archive) {
			TableRow tr = new TableRow(act);
			tr.setClickable(true);
			tr.setPadding(0, 5, 0, 5);
			// The three checks are independent, and a state only sets the colour when it equals
			// one of the three constants exactly.
			if (inv.getState().equals(STATE_FAIl))
				currentColor = Color.RED;
			if (inv.getState().equals(STATE_NEW))
				currentColor = Color.YELLOW;
			if (inv.getState().equals(STATE_OK))
				currentColor = Color.GREEN;

			LinearLayout lDesc = new LinearLayout(act);
			lDesc.setPadding(5, 0, 5, 0);
			lDesc.setOrientation(LinearLayout.VERTICAL);

			TextView tCompany = new TextView(act);
			tCompany.setText(new TransF(act).getS("Phone: ") + inv.getPhone());
			tCompany.setTextColor(currentColor);
			tCompany.setTextSize(14);
			tCompany.setTypeface(Typeface.DEFAULT_BOLD);
			lDesc.addView(tCompany);

			TextView tFlightTime = new TextView(act);
			tFlightTime.setTypeface(Typeface.DEFAULT_BOLD);
			tFlightTime.setText(inv.getDescription());
			tFlightTime.setTextColor(Color.WHITE);
			tFlightTime.setTextSize(14);
			lDesc.addView(tFlightTime);

			tr.addView(lDesc);

			LinearLayout lRight = new LinearLayout(act);
			lRight.setOrientation(LinearLayout.VERTICAL);
			lRight.setPadding(5, 0, 5, 0);
			TextView tFlightPrice = new TextView(act);
			tFlightPrice.setText(inv.getAmount() + " " + new TransF(act).getS(" uah."));
			tFlightPrice.setTextSize(14);
			tFlightPrice.setGravity(Gravity.RIGHT);
			tFlightPrice.setTextColor(currentColor);
			tFlightPrice.setTypeface(Typeface.DEFAULT_BOLD);
			lRight.addView(tFlightPrice);
			// The comparison is with the text "null", not a null reference, so a pay date stored
			// as that word takes the "Waiting" branch.
			if (!inv.getDate_pay().equals("null")) {
				String dt = inv.getDate_pay();
				// indexOf must be greater than 0, so a value with no space, or with a space only
				// at position 0, keeps dt whole and, below, gets an empty mt; for example "d" is
				// shown as "d".
				if (dt.indexOf(" ") > 0)
					dt = dt.substring(0, dt.indexOf(" "));
				String mt = inv.getDate_pay();
				// Keeps the space and up to 8 characters after it. For "d hh:mm:ss", mt becomes "
				// hh:mm:ss", so dt + mt rebuilds the value up to the seconds.
				if (mt.indexOf(" ") > 0)
					mt = mt.substring(mt.indexOf(" "), Math.min(mt.length(), mt.indexOf(" ") + 9));
				else
					mt = "";
				TextView tDirectFly = new TextView(act);
				tDirectFly.setTextColor(currentColor);
				tDirectFly.setTypeface(Typeface.DEFAULT_BOLD);
				tDirectFly.setText(new TransF(act).getS("Received") + ":\n" + dt + mt);
				tDirectFly.setGravity(Gravity.RIGHT);
				// The right-hand texts are capped at 150 pixels wide, so longer values wrap inside
				// that width.
				tDirectFly.setMaxWidth(150);
				tDirectFly.setTextSize(14);
				lRight.addView(tDirectFly);
			} else {
				TextView tDirectFly = new TextView(act);
				tDirectFly.setTextColor(currentColor);
				tDirectFly.setTypeface(Typeface.DEFAULT_BOLD);
				tDirectFly.setText(new TransF(act).getS("Received") + ":\n" + new TransF(act).getS("Waiting"));
				tDirectFly.setGravity(Gravity.RIGHT);
				tDirectFly.setMaxWidth(150);
				tDirectFly.setTextSize(14);
				lRight.addView(tDirectFly);
			}
			tr.addView(lRight);

			tw.addView(tr);
			// A separator line follows every invoice row, including the last one.
			tw.addView(UIFactory.createImgLine(act));
		}
		sw.addView(tw, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		rez.addView(sw, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		return rez;

	}

	@Override
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		menuitems.add(0, new OptionMenuItem() {
			@Override
			public int getIcon() {
				return R.drawable.update;
			}

			@Override
			public String getCaption(Activity act) {
				return new TransF(act).getS("Update");
			}

			@Override
			public boolean onClick(Activity act, Window currentWindow) {
				// Builds the same empty-argument request that InvoiceMenu.showArchive uses, so
				// Update repeats the original archive load.
				InvoiceGetArchiveAR ar = new InvoiceGetArchiveAR("");
				new AccessController(new InvoiceGetArchiveOperation(act, ar, InvoiceArchive.this.getParent()))
						.doOperation();
				return true;
			}
		});
	}
}
