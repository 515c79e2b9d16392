/*
 * Builds the utility payment form: a template spinner, a card spinner from UIFactory, an amount
 * field and a currency spinner, with a Pay button enabled only when templates exist. Picking a
 * template copies its debt into the amount field and into the static CommTrans shared by every
 * instance of this window, with negative debts replaced by zero. pay checks the amount and the
 * card, maps the chosen template name back to its id, and takes the four characters after "(*" in
 * the card caption as the source. It then hands the Payment to PaySender.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.CommTrans;
import ua.renlalix.communal.model.Payment;
import ua.renlalix.communal.model.Template;
import ua.renlalix.communal.tasks.PaySender;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalPayWindow extends Window {

	/**
	 * Payment templates; the spinner shows only their names, and both the selection listener and
	 * pay find a template again by name, so the first template with a given name wins.
	 */
	private List<Template> tpl;

	private EditText eAmt;
	private Spinner spCards;
	private Spinner spCcy;
	private Spinner spTmpls;

	/**
	 * Static, so the debt written here is shared by every CommunalPayWindow instance and outlives
	 * any one window.
	 */
	private static CommTrans ct = new CommTrans();

	public CommunalPayWindow(final Activity act, List<Template> tpl, final Window parent) {
		super(act, parent);
		this.tpl = tpl;
	}

	@Override
	protected View constructUI() {
		final ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(
				UIFactory.createSimpleHeader(act, new TransF(act).getS("Utilities"), R.drawable.home_white, new TransF(
						act).getS("comm_pay")));
		TextView t5 = new TextView(act);
		t5.setText(new TransF(act).getS("Templates") + ":");
		t5.setTextColor(Color.WHITE);
		t5.setGravity(Gravity.LEFT);
		t5.setPadding(5, 5, 0, 5);
		t5.setWidth(150);
		t5.setTextSize(16);
		t5.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t5);

		spTmpls = getTemplatesList(new TransF(act).getS("Templates"));
		rez.addView(spTmpls);

		final TextView t = new TextView(act);
		t.setText(new TransF(act).getS("From card") + ":");
		t.setTextColor(Color.WHITE);
		t.setPadding(5, 5, 0, 5);
		t.setTextSize(16);
		t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t);

		// pay reads the caption of this spinner's selected item and expects it to contain "(*"
		// followed by four characters.
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), Integer.valueOf(1029),
				true, false, true, true, true

		);
		rez.addView(spCards);

		TableLayout tl1 = new TableLayout(act);
		tl1.setPadding(0, 10, 0, 10);
		tl1.setColumnStretchable(1, true);

		TableRow tr1 = new TableRow(act);
		TextView t3 = new TextView(act);
		t3.setText(new TransF(act).getS("Amount") + ":");
		t3.setTextColor(Color.WHITE);
		t3.setGravity(Gravity.CENTER_HORIZONTAL);
		t3.setWidth(150);
		t3.setTextSize(16);
		t3.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr1.addView(t3);

		eAmt = new EditText(act);
		eAmt.setSingleLine();
		// The keyboard allows digits and a decimal point; pay still parses the text and rejects
		// values that are not above zero.
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		tr1.addView(eAmt);
		tl1.addView(tr1);

		TableRow tr2 = new TableRow(act);
		TextView t4 = new TextView(act);
		t4.setText(new TransF(act).getS("Currency") + ":");
		t4.setTextColor(Color.WHITE);
		t4.setGravity(Gravity.CENTER_HORIZONTAL);
		t4.setWidth(150);
		t4.setTextSize(16);
		t4.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr2.addView(t4);
		spCcy = new Spinner(act);
		// Currency choices come from UserData; pay sends the selected string unchanged as the
		// currency.
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item,
				UserData.getCurrencies());
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCcy.setAdapter(aa);
		spCcy.setPrompt(new TransF(act).getS("Currency") + ":");
		tr2.addView(spCcy);
		tl1.addView(tr2);
		rez.addView(tl1);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		Button pay = new Button(act);
		pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				pay(); // call method to send payment

			}
		});
		pay.setText(new TransF(act).getS("Pay"));

		// With no templates the spinner holds only a placeholder, so paying is blocked here at the
		// button.
		if (tpl.isEmpty()) {
			pay.setEnabled(false);
		} else
			pay.setEnabled(true);

		buttons.addView(pay);

		rez.addView(buttons);

		sw.addView(rez);
		return sw;
	}

	/**
	 * Builds the template spinner. With no templates it shows one translated placeholder;
	 * otherwise it lists template names in list order, and the listener and pay find the template
	 * again by that name.
	 */
	private Spinner getTemplatesList(String prompt) {

		System.err.println("getTemplatesList_UIBased");
		final Spinner list = new Spinner(act);
		ArrayList<String> templates = new ArrayList<String>();
		String[] tp = new String[tpl.size() + 1];
		int i;
		String emptylst = new TransF(act).getS("Templates List is empty");

		if (tpl.isEmpty()) {
			templates.add(emptylst);
			tp[0] = emptylst;
		} else {

			for (i = 0; i < tpl.size(); i++) {
				Template c = tpl.get(i);
				System.err.println("c.getName(): " + c.getName());
				templates.add(c.getName());
			}
			Object[] otpl = templates.toArray();

			// The array is rebuilt here with one slot per name, so the adapter gets exactly the
			// template names.
			tp = new String[otpl.length];
			for (i = 0; i < otpl.length; i++) {
				System.err.println("template:" + otpl[i]);
				tp[i] = otpl[i].toString();
			}

		}

		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, tp);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		list.setAdapter(aa);
		list.setPrompt(prompt + ":");
		list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// Skipped when the only entry is the placeholder.
				if (!tpl.isEmpty()) {

					String tpl_name = list.getSelectedItem().toString();
					String tpl_debt = "";

					// The first template whose name matches wins; if none match, tpl_debt stays
					// empty, ct is left as it was, and the amount field is cleared.
					for (int i = 0; i < tpl.size(); i++) {

						if (tpl_name.equals(tpl.get(i).getName())) {
							tpl_debt = tpl.get(i).getDebt();
							ct.setDebt(tpl_debt);
							break;
						}
					}

					// A debt such as "-12.50" is stored in ct and shown as "0"; a debt such as
					// "150.00" goes into the field unchanged.
					if (tpl_debt.startsWith("-")) {
						ct.setDebt("0");
						eAmt.setText("0");

					} else
						eAmt.setText(tpl_debt);

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		return list;

	}

	/**
	 * The checks run in order: the amount must parse as a double above zero, then a card must be
	 * selected; each failure shows a toast and returns before anything is sent. The amount is sent
	 * as the typed text, not as the parsed number.
	 */
	private void pay() {
		HideKeyboard.hideSoftKeyboard(act, eAmt);
		String amt;
		try {
			amt = eAmt.getText().toString();
			// Empty or non-numeric text throws NumberFormatException, and the catch turns it into
			// the same "Incorrect amount" toast; "0" or "-5" parse but fail the check below.
			Double amtDouble = Double.parseDouble(amt);
			if (amtDouble <= 0) {
				Toast.makeText(act, new TransF(act).getS("Incorrect amount"), Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(act, new TransF(act).getS("Incorrect amount"), Toast.LENGTH_LONG).show();
			return;
		}

		if (spCards.getSelectedItem() == null) {
			Toast.makeText(act, new TransF(act).getS("No card to be debited"), Toast.LENGTH_SHORT).show();
			return;
		}
		String card = spCards.getSelectedItem().toString();
		String ccy = spCcy.getSelectedItem().toString();
		String tpl_name = spTmpls.getSelectedItem().toString();
		// Stays 0 when no template name matches.
		int tpl_id = 0;

		// Finds selected in spinner Template ID
		for (int i = 0; i < tpl.size(); i++) {

			if (tpl_name.equals(tpl.get(i).getName())) {
				tpl_id = tpl.get(i).getId();
				break;
			}
		}

		// Takes the four characters after "(*" in the caption: for a caption ending "(*1234)",
		// indexOf finds the "(", start lands two places past it, and num is "1234".
		int start = card.indexOf("(*") + 2;
		String num = card.substring(start, start + 4);
		Payment pay = new Payment();
		pay.setFrom(num);
		pay.setAmt(amt);
		pay.setCcy(ccy);
		pay.setTplID(tpl_id);
		new PaySender(act, this, pay, true).execute();
	}

}
