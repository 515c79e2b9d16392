/*
 * Shows a read-only confirmation screen for a prepared Payment and starts the payment when the
 * user presses Pay. constructUI lays out a gradient banner, a label/value table whose rows depend
 * on the payment type, and one button, and it moves the payment to stage 2. Type 2 lists card,
 * amount, currency and phone; any other type lists a payer block and a recipient block, each with
 * card, amount and commission. The Pay button hands the same Payment to PayOper through
 * AccessController, passing the parent window's own parent.
 */
package ua.renlalix.transfers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ETLayout;
import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.transfers.R;
import ua.renlalix.transfers.model.Payment;
import ua.renlalix.transfers.task.PayOper;

public class ComissionWindow extends Window {

	/**
	 * Supplied by the caller and not copied here: its getters fill the table, and this same object
	 * gets the stage changes and goes to PayOper.
	 */
	private Payment pay;
	/**
	 * Kept so pay() can reach parent.getParent().
	 */
	private Window parent;

	public ComissionWindow(Activity act, Window parent, Payment pay) {
		super(act, parent);
		this.pay = pay;
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(getTransferHeader());
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setPadding(10, 0, 10, 0);
		TableLayout tw = new TableLayout(act);
		tw.setColumnShrinkable(0, true);
		tw.setColumnStretchable(1, true);
		// Type 2 is what LQTransferWindow sets for a card-to-phone transfer, so that branch has no
		// payer, recipient or commission rows.
		if (pay.getType() == 2) {
			tw.addView(getCommTableRow(act, new TransF(act).getS("From card") + ":", "*" + pay.getFrom(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", pay.getAmt(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Currency") + ":", pay.getCcy(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("To phone") + ":", pay.getTo(), false));
		} else {
			tw.addView(getCommTableRow(act, new TransF(act).getS("Payer") + ":", pay.getFio_a(), true));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Card") + ":", "*" + pay.getFrom(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", pay.getAmt_a(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", pay.getCom_a(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Recipient") + ":", pay.getFio_b(), true));
			// A destination of exactly 4 characters is shown masked, e.g. "5678" becomes "*5678";
			// any other length is shown as stored.
			tw.addView(getCommTableRow(act, new TransF(act).getS("Card") + ":",
					(pay.getTo().length() == 4 ? "*" + pay.getTo() : pay.getTo()), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", pay.getAmt_b(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", pay.getCom_b(), false));
		}
		ll.addView(tw);
		// The stage becomes 2 as soon as the screen is built, before Pay is pressed; pay() sets it
		// again.
		pay.setStage(2);
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg) {
				pay();
			}
		});
		save.setText(new TransF(act).getS("Pay"));
		buttons.addView(save);
		int displayHeight = act.getWindowManager().getDefaultDisplay().getHeight();
		// Integer division runs before the multiply, so the 45% cut moves in steps of 100 px: 450
		// gives 450/100=4, 4*45=180, height 270; 800 gives 800-360=440.
		int height = displayHeight - (displayHeight / 100 * 45);
		// Type 2, or a display of 480 px or more, adds the table directly; only a shorter display
		// showing the eight-row layout wraps it in ETLayout with the computed height and the two
		// arrow drawables.
		if (pay.getType() == 2 || displayHeight >= 480) {
			rez.addView(ll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			ETLayout etl = new ETLayout(act, ll, height, R.drawable.arrow_up, R.drawable.arrow_down);
			rez.addView(etl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		rez.addView(buttons);
		sw.addView(rez, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return sw;
	}

	/**
	 * Runs PayOper for this payment via AccessController.doOperation; PayOper gets the window two
	 * levels up, the one that opened the form which opened this screen.
	 */
	private void pay() {
		pay.setStage(2);
		AccessController ac = new AccessController(new PayOper(act, parent.getParent(), pay));
		ac.doOperation();
	}

	/**
	 * Builds one two-cell row, label then value, in 16sp white text. Header rows get 10 px top
	 * padding instead of 5 and bold text in both cells.
	 */
	private TableRow getCommTableRow(Activity act, String name, String value, boolean isHeader) {

		TableRow tr = new TableRow(act);
		tr.setPadding(0, isHeader ? 10 : 5, 0, 0);

		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tw1.setTextSize(16f);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		if (isHeader)
			tw1.setTypeface(Typeface.DEFAULT_BOLD);
		tr.addView(tw1, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tw2.setTextSize(16f);
		tw2.setPadding(5, 0, 0, 0);
		// A null or empty value leaves the value cell blank and the label width unset; a non-empty
		// value is trimmed and fixes the label at 130 px so the values line up.
		if (value != null && value.length() > 0) {
			tw2.setText(value.trim());
			tw1.setWidth(130);
		}
		if (isHeader)
			tw2.setTypeface(Typeface.DEFAULT_BOLD);
		tw2.setTextColor(Color.WHITE);

		tr.addView(tw2, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		return tr;
	}

	/**
	 * Builds the top banner: a header line, a row with the earth icon and the translated
	 * "Transfers" title, then a second header line, all over a black-to-dark-grey gradient.
	 */
	private View getTransferHeader() {
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);

		TableLayout table = new TableLayout(act);
		table.setColumnStretchable(2, true);
		table.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		table.setBackgroundDrawable(new Gradient(new int[] {
				Color.parseColor("#000000"), Color.parseColor("#343434") }, 0)
				.SetTransparency(10));

		table.addView(UIFactory.createHeaderLine(act));

		TableRow tr = new TableRow(act);

		ImageView phone = new ImageView(act);
		phone.setPadding(10, 10, 0, 5);
		phone.setImageResource(R.drawable.earth);
		tr.addView(phone);

		TextView text1 = new TextView(act);
		text1.setTextSize(16f);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text1.setText(new TransF(act).getS("Transfers"));

		text1.setPadding(10, 10, 0, 0);
		tr.addView(text1);

		table.addView(tr);

		head.addView(table);
		head.addView(UIFactory.createHeaderLine(act));
		return head;
	}

}
