/*
 * Builds the payment screen for a booked flight: the amount taken from the booking's flight price,
 * a card spinner supplied by UIFactory, and a Continue button wired to payClick. The button is
 * built after the spinner because its enabled state depends on the spinner's item count.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Bookflight;
import ua.renlalix.ka.requests.PaymentAR;
import ua.renlalix.ka.requests.TicketBookCancelAR;

public class KATicketPay extends Window {
	
	Bookflight bookflight;
	private Spinner cardsSpinner;
	PaymentAR paymentAR;
	TicketBookCancelAR cancelAR;
	
	
	public KATicketPay(Activity act, Window parent, Bookflight bookflight) {
		super(act, parent);
		this.bookflight=bookflight;
	}

	@Override
	protected View constructUI() {
		ScrollView sw=new ScrollView(act);
		LinearLayout rez=new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));  
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Ticket payment"), R.drawable.kiy_avia, null));
		rez.setPadding(0, 0, 0, 0);

		TextView tSumm=new TextView(act);
		tSumm.setTextSize(16);
		tSumm.setPadding(5, 10, 5, 10);
		tSumm.setTypeface(Typeface.DEFAULT_BOLD);
		tSumm.setGravity(Gravity.LEFT);
		// bookflight.getFlight() must not be null; the amount is its price with a currency suffix
		// appended.
		tSumm.setText(new TransF(act).getS("Summ to pay")+": "+bookflight.getFlight().getPrice()+" грн.");
		rez.addView(tSumm);
	    rez.addView(UIFactory.createImgLine(act));
	    
	    TextView tCard=new TextView(act);
		tCard.setTextSize(16);
		tCard.setPadding(5, 10, 5, 10);
		tCard.setTypeface(Typeface.DEFAULT_BOLD);
		tCard.setGravity(Gravity.LEFT);
		tCard.setText(new TransF(act).getS("From card"));
		rez.addView(tCard);
		
		cardsSpinner=new Spinner(act);
		
		cardsSpinner=UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null,true, true, false, false, false);
	    rez.addView(cardsSpinner);
	    
	    
	    // Must come after cardsSpinner is assigned, since AddButtonContinue reads its item count
	    // to decide whether Continue is enabled.
	    rez.addView(AddButtonContinue());
		
		sw.addView(rez);
		return sw;
	}
	private View AddButtonContinue() {
		
		LinearLayout buttons=new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Button button=new Button(act);
		button.setGravity(Gravity.CENTER);
		// Continue is disabled only when the spinner exists and holds no cards and either no user
		// is logged in (login null or empty) or getSlevel() is nonzero; a logged-in user at level
		// 0 keeps it enabled with no cards.
		if(	cardsSpinner!=null&&(UserData.login==null||"".equals(UserData.login)||IapiConnector.getSlevel()!=0)&&(cardsSpinner.getCount()<1)	)
			 button.setEnabled(false);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				payClick();					    		  
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		buttons.addView(button);
		return buttons;
	}

	private void payClick() {
		
	}
}
