/*
 * Collects a transfer between two of the user's own cards and hands it straight to PaySender, with
 * no confirmation screen. constructUI builds a source-card spinner, an amount field limited by
 * DecimalDigitsInputFilter and a destination-card spinner; when a constructor received payment
 * data, it then preselects both spinners by the last four digits of the stored cards and copies
 * the amount. clickContinue validates the form, takes the card digits and the currency from the
 * spinner texts, and fills a separate type 0 Payment captured by the Continue button.
 */
package ua.renlalix.transfers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.transfers.R;
import ua.renlalix.transfers.model.Payment;
import ua.renlalix.transfers.task.PaySender;

public class OPTransferWindow extends Window {

	private Spinner spFromCard;
	private Spinner spToCard;
	private EditText eAmount;
	private TextView tAmount;
	private String toCard;
	/**
	 * Prefill data only: read in constructUI to set the spinners and amount, never sent;
	 * clickContinue fills the pay object created in constructUI instead.
	 */
	private Payment payment;
	private Window parent;
	/**
	 * Optional message shown centred in green above the form when non-empty; only the six-argument
	 * constructor sets it.
	 */
	private String note;

	public OPTransferWindow(Activity act, Window parent) {
		super(act, parent);
		this.parent = parent;
	}

	public OPTransferWindow(Activity act, Window parent, Payment payment) {
		super(act, parent);
		this.parent = parent;
		this.payment = payment;
	}

	/**
	 * Builds prefill data with destination, currency and amount; the source card is not set here,
	 * so the source spinner is left at its default selection when getFrom() is null.
	 */
	public OPTransferWindow(Activity act, Window parent, String toCard,
			String ccy, String amt, String note) {
		super(act, parent);
		this.parent = parent;
		this.payment = new Payment();
		this.payment.setTo(toCard);
		this.payment.setCcy(ccy);
		this.payment.setAmt(amt);
		this.note = note;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		sw.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		ll.addView(UIFactory.createSimpleHeader(act, new TransF(act)
				.getS("To your card"), R.drawable.ic_card, null));

		if (note != null && note.length() > 0) {
			TextView twNote = new TextView(act);
			twNote.setText(note);
			twNote.setPadding(0, 15, 0, 10);
			twNote.setTextColor(Color.GREEN);
			twNote.setTextSize(16f);
			twNote.setGravity(Gravity.CENTER_HORIZONTAL);
			twNote.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			ll.addView(twNote);
		}

		TextView tw = new TextView(act);
		tw.setText(new TransF(act).getS("From card") + ":");
		tw.setPadding(0, 15, 0, 10);
		tw.setTextColor(Color.WHITE);
		tw.setTextSize(16f);
		tw.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll.addView(tw);

		spFromCard = UIFactory.getCardSpinner(act, new TransF(act)
				.getS("From card"), null, true, false, true, false, true);
		ll.addView(spFromCard);

		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		TableRow tr2 = new TableRow(act);
		tr2.setPadding(0, 10, 0, 0);

		tAmount = new TextView(act);
		tAmount.setText(new TransF(act).getS("Amount") + ":");
		tAmount.setWidth(100);
		tAmount.setTextColor(Color.WHITE);
		tAmount.setTextSize(16f);
		tAmount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr2.addView(tAmount);

		eAmount = new EditText(act);
		// A decimal number keypad is used for the amount. DecimalDigitsInputFilter limits its format.
		eAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmount.setSingleLine(true);
		// Allows two digits after the separator; the filter also stops the integer part from
		// growing past 7 digits.
		eAmount.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2) });
		eAmount.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		tr2.addView(eAmount);
		tl.addView(tr2);
		ll.addView(tl);

		TextView tToCard = new TextView(act);
		tToCard.setPadding(0, 10, 0, 10);
		tToCard.setText(new TransF(act).getS("To card") + ":");
		tToCard.setTextColor(Color.WHITE);
		tToCard.setWidth(100);
		tToCard.setTextSize(16f);
		tToCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll.addView(tToCard);

		spToCard = UIFactory.getCardSpinner(act,
				new TransF(act).getS("To card"), null, false, false, false,
				false, true);
		ll.addView(spToCard);

		// Created once per constructUI call and captured by the listener, so every press reuses
		// and overwrites this instance.
		final Payment pay = new Payment();
		pay.setType(0);
		pay.setStage(1);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 10, 20, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickContinue(pay);
			}
		});
		save.setText(new TransF(act).getS("Continue"));
		buttons.addView(save);

		ll.addView(buttons);

		sw.addView(ll);

		// Each spinner is searched for the first item containing the last four characters of the
		// stored card, e.g. "2222" from "4149000011112222"; with no match the selection stays as
		// it was.
		if (payment != null) {
			for (int i = 0; i < spFromCard.getAdapter().getCount(); i++) {
				String s = (String) spFromCard.getItemAtPosition(i);
				// The source search is skipped when getFrom() is null, as after the six-argument
				// constructor.
				if (payment.getFrom()!=null && s.contains(payment.getFrom().substring(
						payment.getFrom().length() - 4))) {
					spFromCard.setSelection(i);
					break;
				}
			}
			for (int i = 0; i < spToCard.getAdapter().getCount(); i++) {
				String s = (String) spToCard.getItemAtPosition(i);
				if (s.contains(payment.getTo().substring(
						payment.getTo().length() - 4))) {
					spToCard.setSelection(i);
					break;
				}
			}

			
			// The amount is copied as its stored text.
			eAmount.setText(payment.getAmt());
			return sw;
		}

		return sw;
	}

	/**
	 * Order of checks: demo mode, non-empty amount, both spinners non-empty; then the keyboard is
	 * hidden and the amount text is checked before anything is sent.
	 */
	private void clickContinue(final Payment pay) {
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, this,
					new TransF(act)
							.getS("Operation is not allowed in demo mode"), true);
			rw.show();
		} else if (Validator.validateEmptyField(act, new Object[] { tAmount,
				eAmount })) {
			// An empty spinner means no card list is available, so a generic error is shown
			// instead of building a payment.
			if (spFromCard.getCount() == 0 || spToCard.getCount() == 0) {
				ResultWindow rw = new ResultWindow(act, this, new TransF(act)
						.getS("Error. Please try again later"), true);
				rw.show();
				return;
			}
			HideKeyboard.hideSoftKeyboard(act);
			// Only the exact texts "." and "0" are stopped, silently with no message; "0.5" or
			// "00" go on.
			if (!eAmount.getText().toString().equals(".") && !(eAmount.getText().toString().equals("0"))) {
				String aselectedItem = (String) spFromCard.getSelectedItem();
				String acard = getCard(aselectedItem, new TransF(act)
						.getS("No card to be debited"));
				String amts = eAmount.getText().toString();
				String bselectedItem = (String) spToCard.getSelectedItem();
				String bcard = getCard(bselectedItem, new TransF(act)
						.getS("No card to be credited"));
				String sbcard = bselectedItem.toString();
				// The currency is the text after the last space of the destination item, e.g.
				// "Card (*1234) UAH" gives "UAH"; with no space, lastIndexOf returns -1 and the
				// whole text is taken.
				String ccy = sbcard.substring(sbcard.lastIndexOf(" ") + 1,
						sbcard.length());

				// Comparing the full item texts catches the same entry chosen in both spinners; a
				// toast is shown and nothing is sent.
				if (aselectedItem.toString().equals(sbcard)) {
					Toast
							.makeText(
									act,
									new TransF(act)
											.getS("You can not to send to same card"),
									Toast.LENGTH_SHORT).show();
					return;
				}

				pay.setFrom(acard);
				pay.setTo(bcard);
				pay.setAmt(amts);
				pay.setCcy(ccy);

				// PaySender gets this window as its parent; AccessController.doOperation runs it.
				AccessController ac = new AccessController(new PaySender(act,
						this, pay));
				ac.doOperation();
			}
		}
	}

	/**
	 * Same extraction as in LQTransferWindow: four characters after the first "(*", or the empty
	 * string after a printed exception for a null item or an out-of-range substring.
	 */
	private String getCard(Object aselectedItem, String message) {
		String acard = "";
		try {
			if (aselectedItem == null)
				throw new Exception(message);
			String sacard = aselectedItem.toString();
			int start = sacard.indexOf("(*");
			acard = sacard.substring(start + 2, start + 2 + 4);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return acard;
	}
	
	
	/**
	 * Limits amount input. Without a separator, an edit is accepted only if it starts before
	 * position 7, deletes or brings a separator, so appending stops at 7 digits. After a '.' or
	 * ',' at least one character from the start, at most decimalDigits digits may follow it.
	 */
	public class DecimalDigitsInputFilter implements InputFilter {
		  /**
		   * Number of digits allowed after the separator; constructUI passes 2.
		   */
		  private final int decimalDigits;		 
		 
		  public DecimalDigitsInputFilter(int decimalDigits) {
		    this.decimalDigits = decimalDigits;
		  }
		 
		  /**
		   * Returning null keeps the edit as typed and returning "" drops it, per InputFilter;
		   * dest is the current text and dstart..dend the range being replaced by
		   * source[start..end).
		   */
		  @Override
		  public CharSequence filter(CharSequence source, int start, int end,
		      Spanned dest, int dstart, int dend) {
		 
		    // Find the index of . or ,
		    int dotPos = -1;
		    int len = dest.length();
		    for (int i = 0; i < len; i++) {
		      char c = dest.charAt(i);
		      if ((c == '.') || (c == ',')) {
		        dotPos = i;
		        break;
		      }
		    }
		  
		    // For example, with "1234567" typed, appending a digit starts at 7 and is rejected;
		    // a deletion or a separator still passes.
		    if(dotPos<0){
		    	if(dstart<7 || end-start==0 || source.toString().contains(".") || source.toString().contains(","))
		    		return null;
		    	// Reaching here means dstart is at least 7, and dend is never below dstart, so
		    	// every remaining edit is dropped.
		    	if(dend>=7)
		    		return "";
		    }
		    
		    // len - dotPos counts the separator plus the digits after it: for "12.3" it is 2, not
		    // above 2, so "12.34" can be typed; for "12.34" it is 3, so any edit ending after the
		    // separator is dropped. A separator at index 0 gives dotPos 0 and skips this check.
		    if (dotPos > 0) {
			    if (dend > dotPos) {
			      if ((len - dotPos) > decimalDigits) {
			        return "";
			      }
			    }
		    }
		    
		    // Everything else, including edits to the left of the separator, is kept unchanged.
		    return null;
		  }
		 
		}
	
	
}
