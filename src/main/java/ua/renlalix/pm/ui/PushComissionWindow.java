/*
 * Builds a payment confirmation screen inside a scroll view: a gradient header, then a two-column
 * table of the payment's details, then a single pay button. constructUI reads the Payment to pick
 * between two layouts. Type 2 gets a short four-row table; other types get a payer/recipient table
 * with amounts and commissions. It also marks the payment stage 2. Pressing the button calls pay,
 * which sets stage 2 again and hands the payment to PushPayOper through AccessController, giving
 * the operation the parent window's own parent.
 */
package ua.renlalix.pm.ui;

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
import ua.renlalix.pm.model.Payment;
import ua.renlalix.pm.operations.PushPayOper;
import ua.renlalix.pushmessaging.R;

public class PushComissionWindow extends Window {
	private Payment pay;
	/**
	 * Kept only so pay() can reach parent.getParent() when it builds the operation.
	 */
	private Window parent;

	public PushComissionWindow(Activity act, Window parent, Payment pay) {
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
		// Type 2 gets only card, amount, currency and phone rows. Every other type value falls to
		// the longer layout, which has two bold header rows.
		if (pay.getType() == 2) {
			tw.addView(getCommTableRow(act, new TransF(act).getS("From card")+":",
					"*" + pay.getFrom(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount")+":", pay.getAmt(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Currency")+":", pay.getCcy(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("To phone")+":", pay.getTo(), false));
		} else {
			tw.addView(getCommTableRow(act, new TransF(act).getS("Плательщик")+":",
					pay.getFio_a(), true));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Карта")+":",
					"*" + pay.getFrom(), false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Сумма")+":", pay.getAmt_a(),
					false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Комиссия")+":",
					pay.getCom_a(), false));

			tw.addView(getCommTableRow(act, new TransF(act).getS("Получатель")+":",
					pay.getFio_b(), true));
			// A four-character destination is shown masked like the source card, e.g. "1234"
			// becomes "*1234"; a value of any other length is shown unchanged.
			tw.addView(getCommTableRow(act, new TransF(act).getS("Карта")+":", pay
					.getTo().length() == 4 ? ("*" + pay.getTo()) : pay.getTo(),
					false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Сумма")+":", pay.getAmt_b(),
					false));
			tw.addView(getCommTableRow(act, new TransF(act).getS("Комиссия")+":",
					pay.getCom_b(), false));
		}
		ll.addView(tw);
		// The stage is set while the UI is built, before the user presses anything; pay() sets the
		// same value again when the button is pressed.
		pay.setStage(2);
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
		save.setText(new TransF(act).getS("Оплатить"));
		buttons.addView(save);
		int displayHeight = act.getWindowManager().getDefaultDisplay()
				.getHeight();
		// Keeps roughly 55% of the display height, but integer division makes the result stepped.
		// For example, 400 gives 400 - 4*45 = 220, and 470 gives 470 - 4*45 = 290 rather than
		// 258.5.
		int height = displayHeight - displayHeight / 100 * 45;
		// On small screens the detailed table gets a scrollable expandable layout
		if (pay.getType() != 2 && displayHeight < 480) {
			// The computed height is used only here, as the size given to ETLayout along with the
			// up and down arrow images.
			ETLayout etl = new ETLayout(act, ll, height, R.drawable.arrow_up,
					R.drawable.arrow_down);
			rez.addView(etl, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			rez.addView(ll, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		rez.addView(buttons);
		sw.addView(rez, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return sw;
	}

	private void pay() {
		pay.setStage(2);
		// The operation is given the parent window's parent, not this window or its direct parent.
		new AccessController(new PushPayOper(act, parent.getParent(), pay))
				.doOperation();
	}

	/**
	 * Builds one label/value row. Header rows get 10 px top padding instead of 5 and bold text in
	 * both cells.
	 */
	private TableRow getCommTableRow(Activity act, String name, String value,
			boolean isHeader) {
		TableRow tr = new TableRow(act);
		tr.setPadding(0, isHeader ? 10 : 5, 0, 0);
		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		if (isHeader) {
			tw1.setTypeface(Typeface.DEFAULT_BOLD);
		}
		tr.addView(tw1, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setPadding(5, 0, 0, 0);
		// A null or empty value leaves the value cell blank and the label width unset. Otherwise
		// the value is trimmed (" 100.00 " shows as "100.00") and the label is fixed at 130 px, so
		// labels line up across filled rows.
		if (value != null && value.length() > 0) {
			tw2.setText(value.trim());

			tw1.setWidth(130);
		}
		if (isHeader) {
			tw2.setTypeface(Typeface.DEFAULT_BOLD);
		}
		tw2.setTextColor(Color.WHITE);
		tr.addView(tw2, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		return tr;
	}

	/**
	 * Header block: a header line, then a row with the icon and translated title over a
	 * black-to-#343434 gradient, then a second header line below the table.
	 */
	private View getTransferHeader() {
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);
		TableLayout table = new TableLayout(act);
		table.setColumnStretchable(2, true);
		table.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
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
		text1.setTextSize(16);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text1.setText(new TransF(act).getS("Перевод"));
		text1.setPadding(10, 10, 0, 0);
		tr.addView(text1);
		table.addView(tr);
		head.addView(table);
		head.addView(UIFactory.createHeaderLine(act));
		return head;
	}
}
