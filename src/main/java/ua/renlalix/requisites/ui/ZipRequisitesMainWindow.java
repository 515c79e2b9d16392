/*
 * Lets the user pick a card from a spinner, then either requests that card's requisites or opens
 * ZipRequisitesOtherWindow for manual entry. An extra "Other card" entry is added to the shared
 * UserData card list only while the spinner is built, and is removed right afterwards. The spinner
 * listener relabels button b1 depending on whether the last item is selected. The click handler
 * decides what to do by whether PaymentUtil returns an empty card number.
 */
package ua.renlalix.requisites.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.requisites.R;
import ua.renlalix.requisites.opers.GetRequisitesOperations;
import ua.renlalix.requisites.request.RequisitesAR;

public class ZipRequisitesMainWindow extends Window{

	/**
	 * Kept as a field so the spinner listener, which is created before the button, can relabel it.
	 * The listener checks for null in case it runs before b1 is assigned.
	 */
	private Button b1;

	public ZipRequisitesMainWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));


		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Reduce payment details"),
				R.drawable.user_data, new TransF(act).getS("Service contractions payment details")));

		sw.addView(rez);
		
		TextView t1 = new TextView(act);
		t1.setText(new TransF(act).getS("Choose account")+":");
		t1.setTextColor(Color.WHITE);
		t1.setPadding(10, 10, 5, 5);
		t1.setTextSize(14);
		rez.addView(t1);

		LinearLayout layoutSpinner = new LinearLayout(act);
		layoutSpinner.setOrientation(LinearLayout.VERTICAL);
		layoutSpinner.setPadding(5, 5, 5, 15);
		final Spinner cardsSpinner;
		// Temporary "Other card" entry so the spinner offers manual input as its last item
		Card card = new Card();
		// Every field is set to an empty or zero value and canPay to true. Its empty number is
		// what makes the click handler open the manual form.
		card.setAmt("");
		card.setCcy("");
		card.setStatus("");
		card.setName(new TransF(act).getS("Other card"));
		card.setCanPay(true);
		card.setNum("");
		card.setRate(Integer.valueOf(0));
		card.setType("");
		// The entry sits in UserData.getCards() only while getCardSpinner runs, and is removed on
		// the next line, so the shared list ends as it began.
		UserData.getCards().add(card);
		cardsSpinner = UIFactory.getCardSpinner(act, new TransF(act).getS("Choose a card"), null,
				true, !PluginManager.getInstance().isDemo(), false, false, false, null, null);
		UserData.getCards().remove(card);
		cardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The last position counts as the manual-entry item. For example, if the spinner
				// holds four items, position 3 sets the label to Enter the requisites and
				// positions 0 to 2 set Get requisites.
				if(arg2 == cardsSpinner.getCount() - 1){
					if(b1 != null){
						b1.setText(new TransF(act).getS("Enter the requisites"));
					}
				}else{
					if(b1 != null){
						b1.setText(new TransF(act).getS("Get requisites"));
					}
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		layoutSpinner.addView(cardsSpinner);
		rez.addView(layoutSpinner);
		rez.addView(UIFactory.createImgLine(act));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(10, 5, 10, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		buttons.setBackgroundColor(Color.parseColor("#343434"));
		b1 = new Button(act);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The third argument is message text passed to getCardNum. An empty result, as the
				// extra entry's empty number gives, opens ZipRequisitesOtherWindow with this
				// window as its parent.
				String cardNum = PaymentUtil.getCardNum(act, cardsSpinner.getSelectedItem(), new TransF(act).getS("No card to be debited"));
				if(cardNum.equals("")){
					ZipRequisitesOtherWindow w = new ZipRequisitesOtherWindow(act, ZipRequisitesMainWindow.this);
					w.show();
				}else{
					// Otherwise a get_requisit request carrying only the card number is run
					// through AccessController with GetRequisitesOperations.
					RequisitesAR requisitesAR = new RequisitesAR("get_requisit", cardNum);
					new AccessController(new GetRequisitesOperations(act, requisitesAR, ZipRequisitesMainWindow.this)).doOperation();
				}
			}
		});
		b1.setText(new TransF(act).getS("Get requisites"));
		buttons.addView(b1);
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));

		return sw;
	}

}
