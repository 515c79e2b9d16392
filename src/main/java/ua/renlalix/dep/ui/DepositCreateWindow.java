/*
 * Shows the form for opening a deposit of one DepositSubType. It lists the debit card, the
 * subtype's currency, term and rate, and an amount that starts at the subtype's minimum.
 * constructUI builds the views and keeps the amount label, amount field and card spinner as fields
 * for createDeposit. When the button is pressed, createDeposit checks the amount against the
 * minimum. It then builds a Deposit with the card, amount, subtype currency and type code, and
 * passes it to a DepositsOperation that opens the result over this window.
 */
package ua.renlalix.dep.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.dep.R;
import ua.renlalix.dep.model.Deposit;
import ua.renlalix.dep.model.DepositSubType;
import ua.renlalix.dep.tasks.DepositsOperation;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class DepositCreateWindow extends Window
{
	/**
	 * Supplies the currency, term, rate, minimum amount and type code; it must be non-null when
	 * constructUI and createDeposit run.
	 */
	private DepositSubType subType;
	
	private TextView tAmount;
	private Spinner spCards;
	private EditText etAmt;
	
	public DepositCreateWindow(Activity activity, Window parent, DepositSubType subType)
	{
		super(activity, parent);
		this.subType = subType;
	}
	
	@Override
	protected View constructUI()
	{	
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		// The header sits outside the scroll view added below, so only the form under it scrolls.
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Open deposit"), R.drawable.cards_white, new TransF(act).getS("deposit_open")));
		rez.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		ScrollView sw = new ScrollView(act);
		
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		TextView tCard = new TextView(act);
	    tCard.setText(new TransF(act).getS("From card")+":");
	    tCard.setTextColor(Color.WHITE);
	    tCard.setPadding(5, 5, 0, 5);
	    tCard.setTextSize(16);
	    tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    ll.addView(tCard);
	    // The card flags differ from the Deposilka form's spinner, so this spinner may list a
	    // different set of cards.
	    spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, true, true, true);
		ll.addView(spCards);
		ll.addView(UIFactory.createImgLine(act));
		
		TableLayout tblInfo = new TableLayout(act);
		tblInfo.setStretchAllColumns(true);
		// Each info row shows a label and a value from the subtype; the term is joined to an empty
		// string to turn it into text.
		tblInfo.addView(createRowInfo(new TransF(act).getS("Currency")+":", subType.getCcy()));
		tblInfo.addView(createRowInfo(new TransF(act).getS("Term")+":", ""+subType.getType().getTermin()));
		tblInfo.addView(createRowInfo(new TransF(act).getS("% rate (APR)")+":", subType.getPercent()));
		ll.addView(tblInfo);
		ll.addView(UIFactory.createImgLine(act));
		
		TableLayout tblAmount = new TableLayout(act);
		tblAmount.setColumnStretchable(1, true);
		tblAmount.setPadding(0, 5, 0, 0);
		
		TableRow trAmount = new TableRow(act);
		
		LinearLayout llAmount = new LinearLayout(act);
		llAmount.setOrientation(LinearLayout.VERTICAL);
		
		tAmount = new TextView(act);
	    tAmount.setText(new TransF(act).getS("Amount")+":");
	    tAmount.setTextColor(Color.WHITE);
	    tAmount.setWidth(170);
	    tAmount.setPadding(5, 0, 0, 5);
	    tAmount.setGravity(Gravity.CENTER_VERTICAL);
	    tAmount.setTextSize(16);
	    tAmount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    llAmount.addView(tAmount);
	    
	    TextView tAmountDesc = new TextView(act);
	    tAmountDesc.setText(new TransF(act).getS("Minimum amount")+": "+subType.getMinAmount());
	    tAmountDesc.setTextColor(Color.WHITE);
	    tAmountDesc.setWidth(170);
	    tAmountDesc.setPadding(5, 0, 0, 5);
	    tAmountDesc.setTextSize(9);
	    tAmountDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    llAmount.addView(tAmountDesc);
	    trAmount.addView(llAmount, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    
	    etAmt = new EditText(act);
	    etAmt.setSingleLine(true);
	    etAmt.setWidth(LayoutParams.FILL_PARENT);
	    etAmt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
	    // Prefilled with the minimum, so pressing the button without editing passes the minimum
	    // check.
	    etAmt.setText(subType.getMinAmount());
	    trAmount.addView(etAmt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    
	    tblAmount.addView(trAmount, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    ll.addView(tblAmount);
	    ll.addView(UIFactory.createImgLine(act));
	    
	    LinearLayout buttons = new LinearLayout(act);
	    buttons.setPadding(20, 5, 20, 5);
	    buttons.setOrientation(LinearLayout.VERTICAL);
	    buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	    Button button = new Button(act);
	    button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	    button.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				createDeposit();
			}
		});
	    button.setText(new TransF(act).getS("Open deposit"));
	    buttons.addView(button);
	    ll.addView(buttons);
	    ll.addView(UIFactory.createImgLine(act));
	    
	    sw.addView(ll);
	    rez.addView(sw);
	    return rez;
	}
	
	/**
	 * Builds a two-column row with the plain name on the left and the value on the right, centred
	 * and bold because the second typeface call replaces the first.
	 */
	private TableRow createRowInfo(String name, String value) {
		TableRow tr = new TableRow(act);
		tr.setPadding(0, 5, 0, 0);
		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setPadding(5, 0, 0, 5);
		tw1.setTextColor(Color.WHITE);
		tr.addView(tw1, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setText(value);
		tw2.setGravity(Gravity.CENTER_HORIZONTAL);
		tw2.setTypeface(Typeface.DEFAULT_BOLD);
		tr.addView(tw2, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		return tr;
	}
	
	private void createDeposit()
	{
		// The keyboard is hidden first so the error dialog or the next window is not covered.
		HideKeyboard.hideSoftKeyboard(act, etAmt);
		boolean valid = Validator.validateEmptyField(act, new Object[] {tAmount, etAmt});
		if (valid) {
			// Both values start at 0, and a parse failure leaves the affected value at 0 for the
			// comparison below.
			double minAmt = 0;
			double amt = 0;
			try{
				minAmt = Double.parseDouble(subType.getMinAmount());
				amt = Double.parseDouble(etAmt.getText().toString());
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			// Example: with a minimum of "100", typing 50 gives 50 < 100 and shows the error;
			// typing 100 or more goes on to create the deposit.
			if (amt < minAmt)
			{
				AlertDialog alertDialog = new AlertDialog.Builder(act).create();
				alertDialog.setTitle(new TransF(act).getS("Error"));
				alertDialog.setMessage(new TransF(act).getS("Invalid amount"));
				alertDialog.setButton("OK", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Pressing OK returns focus to the amount field so it can be corrected.
						etAmt.requestFocus();
					}
				});
				alertDialog.show();
			}
			else
			{
				// card number is taken from the spinner text between '*' and the closing ')'
				String scard = spCards.getSelectedItem().toString();
				// Example: a spinner text ending in "*1234)" gives "1234"; lastIndexOf takes the
				// last ')' in the text.
				String card = scard.substring(scard.indexOf("*")+1, scard.lastIndexOf(")"));
				
				Deposit deposit = new Deposit();
				// The amount is sent as the typed text, not the parsed value used for the check.
				deposit.setAmount(etAmt.getText().toString());
				deposit.setCard(card);
				deposit.setCcy(subType.getCcy());
				deposit.setTypeCode(subType.getType().getCode());
				
				// This window becomes the parent of the result or error window the operation
				// opens.
				new AccessController(new DepositsOperation(act, DepositsOperation.CREATE_DEPOSIT, this, deposit)).doOperation();
			}
		}
	}
}
