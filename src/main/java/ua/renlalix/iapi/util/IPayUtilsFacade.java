/*
 * Builds a card-payment form programmatically and can prefill it from a card-reading activity. The
 * form holds the card number, expiry month and year, and CVV. The constructor creates the input
 * and label views once and registers them in a map. getPaymentFormView lays those same instances
 * out in nested tables, and getValues hands the map out so callers can read what was entered. The
 * Read Card button calls readCard, which launches an external activity for a result, and
 * catchiPayResult copies the card number and expiry from a returned intent into the fields.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import ua.renlalix.iapi.texts.TransF;

public class IPayUtilsFacade
{
	private Activity act;

	/**
	 * Maps each field's variable name, such as "eCard", to the live view; getValues exposes the
	 * inputs only through this map.
	 */
	private HashMap<String, View> hm;
	private TextView tCard;

	private EditText eCard;
	private TextView tExpdate;
	private EditText eXpmm;

	private EditText eXpyy;
	private TextView tCvv;
	private EditText eCvv;

	/**
	 * The views are created here because getPaymentFormView and getValues both work on these exact
	 * instances. A view can have only one parent, so the form built from them can be attached only
	 * once per facade.
	 */
	public IPayUtilsFacade(Activity act)
	{
		this.act = act;
		hm = new HashMap<String, View>();
		tCard = new TextView(act);
		eCard = new EditText(act);
		tExpdate = new TextView(act);
		eXpmm = new EditText(act);
		eXpyy = new EditText(act);
		tCvv = new TextView(act);
		eCvv = new EditText(act);
		hm.put("tCard", tCard);
		hm.put("eCard", eCard);
		hm.put("tExpdate", tExpdate);
		hm.put("eXpmm", eXpmm);
		hm.put("eXpyy", eXpyy);
		hm.put("tCvv", tCvv);
		hm.put("eCvv", eCvv);
	}

	/**
	 * Returns the outer TableLayout. It holds a Read Card button row, the card-number row, then a
	 * centered block with the expiry row (label, format hint, MM and YY fields) and the CVV row
	 * (hint text and masked field).
	 */
	public View getPaymentFormView()
	{
		TableRow rez = new TableRow(act);
		rez.setOrientation(TableRow.VERTICAL);

		TableLayout tblOtherMenu = new TableLayout(act);
		android.widget.LinearLayout.LayoutParams toplayoutparam = new android.widget.LinearLayout.LayoutParams(
				android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		tblOtherMenu.setLayoutParams(toplayoutparam);
		tblOtherMenu.setPadding(5, 5, 5, 5);
		tblOtherMenu.setColumnStretchable(0, true);
		tblOtherMenu.setColumnShrinkable(1, true);

		TableLayout tblBtn = new TableLayout(act);
		tblBtn.setColumnStretchable(0, true);
		tblBtn.setPadding(20, 5, 20, 5);
		android.widget.LinearLayout.LayoutParams tblBtnlayoutparam = new android.widget.LinearLayout.LayoutParams(
				android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		tblBtn.setLayoutParams(tblBtnlayoutparam);
		TableRow trbut = new TableRow(act);
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view)
			{
				// Passes the facade's own activity, so the result is delivered to that activity's
				// onActivityResult.
				readCard(act);

			}
		});
		button.setText(new TransF(act).getS("Read Card"));

		button.setTextSize(16);
		trbut.addView(button);
		tblBtn.addView(trbut);
		tblOtherMenu.addView(tblBtn);

		TableLayout tblC = new TableLayout(act);
		tblC.setColumnStretchable(1, true);
		tblC.setPadding(5, 5, 5, 5);
		android.widget.LinearLayout.LayoutParams tbllayoutparam = new android.widget.LinearLayout.LayoutParams(
				android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		tblC.setLayoutParams(tbllayoutparam);
		TableRow trCard = new TableRow(act);
		tCard.setPadding(5, 5, 5, 5);
		tCard.setText(new TransF(act).getS("Card number") + ":");
		tCard.setTextColor(Color.WHITE);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trCard.addView(tCard, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		trCard.setOrientation(TableRow.VERTICAL);
		eCard.setSingleLine(true);
		eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		// 802 is the id given to eXpmm further down, so moving focus down from the card number
		// goes to the month field. The chain works only after this method has assigned the ids.
		eCard.setNextFocusDownId(802);
		// Caps the card number at 16 characters, which with the number input type means at most 16
		// digits.
		InputFilter.LengthFilter lengthFilter_eCard = new InputFilter.LengthFilter(16);
		eCard.setFilters(new InputFilter[] { lengthFilter_eCard });
		trCard.addView(eCard, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		tblC.addView(trCard);
		tblOtherMenu.addView(tblC);
		LinearLayout ll = new LinearLayout(act);
		android.widget.LinearLayout.LayoutParams lllayoutparam = new android.widget.LinearLayout.LayoutParams(
				android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(lllayoutparam);
		ll.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		ll.setPadding(5, 5, 5, 5);
		TableLayout tbl = new TableLayout(act);
		TableRow trExpdate = new TableRow(act);

		TableLayout tblExpdateText = new TableLayout(act);
		tblExpdateText.setColumnStretchable(0, true);
		TableRow trExpdateText1 = new TableRow(act);
		tExpdate.setText(new TransF(act).getS("Expiry Date") + ":");
		tExpdate.setTextColor(Color.WHITE);
		tExpdate.setTextSize(16);
		tExpdate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trExpdateText1.addView(tExpdate);
		tblExpdateText.addView(trExpdateText1);
		TableRow trExpdateText2 = new TableRow(act);
		TextView tExpdateDesc = new TextView(act);
		tExpdateDesc.setText(new TransF(act)
		.getS("Input format: MMYY, eg 0312"));
		tExpdateDesc.setTextColor(Color.WHITE);
		tExpdateDesc.setTextSize(9);
		tExpdateDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trExpdateText2.addView(tExpdateDesc);
		tblExpdateText.addView(trExpdateText2);
		trExpdate.addView(tblExpdateText);

		TableLayout tExpd = new TableLayout(act);
		TableRow trExpd = new TableRow(act);

		// The explicit ids 802 and 803 are what the setNextFocusDownId calls refer to, giving the
		// focus order card, then month, then year.
		eXpmm.setId(802);
		eXpmm.setHint("MM");
		eXpmm.setSingleLine(true);
		eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Month and year are each limited to two digits to match the MMYY hint, for example 03 and
		// 12. Values are not range-checked here, so 13 or 00 can be entered.
		InputFilter.LengthFilter lengthFilter_eXpyy = new InputFilter.LengthFilter(2);
		eXpmm.setFilters(new InputFilter[] { lengthFilter_eXpyy });
		eXpmm.setNextFocusDownId(803);

		trExpd.addView(eXpmm, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);

		eXpyy.setId(803);
		eXpyy.setHint(new TransF(act).getS("YY"));
		eXpyy.setSingleLine(true);
		eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter.LengthFilter lengthFilter_eXpyy1 = new InputFilter.LengthFilter(2);
		eXpyy.setFilters(new InputFilter[] { lengthFilter_eXpyy1 });

		trExpd.addView(eXpyy, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		tExpd.addView(trExpd, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);

		trExpdate.addView(tExpd, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		tbl.addView(trExpdate, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);
		TableRow trCvv = new TableRow(act);

		TableLayout tblCvvText = new TableLayout(act);
		tblCvvText.setColumnShrinkable(0, true);
		TableRow trCvvText1 = new TableRow(act);
		tCvv.setText("");
		trCvvText1.addView(tCvv);
		tblCvvText.addView(trCvvText1);
		TableRow trCvvText2 = new TableRow(act);
		TextView tCvvDesc = new TextView(act);
		tCvvDesc.setText(new TransF(act)
		.getS("The three-digit code located on back of card"));
		tCvvDesc.setTextSize(9);
		trCvvText2.addView(tCvvDesc);
		tblCvvText.addView(trCvvText2);
		trCvv.addView(tblCvvText,
				android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);

		eCvv.setSingleLine(true);

		// The CVV is masked like a password, typed on a number pad without suggestions, and
		// limited to three digits.
		eCvv.setTransformationMethod(new PasswordTransformationMethod());
		eCvv.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		InputFilter.LengthFilter lengthFilter_eCvv = new InputFilter.LengthFilter(3);
		eCvv.setFilters(new InputFilter[] { lengthFilter_eCvv });
		trCvv.addView(eCvv, android.widget.TableRow.LayoutParams.FILL_PARENT,
				android.widget.TableRow.LayoutParams.WRAP_CONTENT);

		tbl.addView(trCvv);
		ll.addView(tbl);

		tblOtherMenu.addView(ll);
		return tblOtherMenu;
	}

	/**
	 * Copies the extras card, expM and expY into the card, month and year fields and leaves the
	 * CVV for the user. The intent must carry extras, because getExtras() is dereferenced
	 * directly.
	 */
	public void catchiPayResult(Intent intent) {
		eCard.setText(intent.getExtras().getString("card"));
		eXpmm.setText(intent.getExtras().getString("expM"));
		eXpyy.setText(intent.getExtras().getString("expY"));
	}

	/**
	 * Returns the internal map itself rather than a copy, so callers read the current text of the
	 * views.
	 */
	public HashMap<String, View> getValues()
	{
		return hm;
	}

	/**
	 * Starts an implicit intent with the custom READ_CARD action and type read_p24 for a result.
	 * It uses request code 55, which the caller's onActivityResult can check to recognise the
	 * answer.
	 */
	public void readCard(Activity act)
	{

		try
		{
			Intent intent = new Intent();
			intent.setAction("ua.renlalix.merchant.READ_CARD");
			intent.putExtra("type", "read_p24");
			act.startActivityForResult(intent, 55);
		}
		catch (Exception ex)
		{
			// Reached when launching fails, for example with ActivityNotFoundException when no
			// installed activity handles the action. The user is then asked to install or update
			// the card-reading app.
			Toast.makeText(act,new TransF(act).getS("Pleace, update or install iPay."), Toast.LENGTH_LONG)
					.show();
		}
		
	}
}
