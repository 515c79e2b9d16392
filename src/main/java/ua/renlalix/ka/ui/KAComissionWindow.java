/*
 * Shows the payment details of a booked ticket and lets the user go on to pay. constructUI lists
 * the ticket status, the total and commission amounts with their currencies, and the booking time
 * window, all taken from the models given to the constructor, then adds a Continue button.
 * Continue builds a ticketing payment request from the booking's ID and code plus the card string
 * passed in, and runs it through the access controller with this window. All data arrives through
 * the constructor, so the models must be non-null by the time the window is built or Continue is
 * pressed.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Bookflight;
import ua.renlalix.ka.models.CommonInfo;
import ua.renlalix.ka.models.PaymentInfo;
import ua.renlalix.ka.opers.TicketPayOperation;
import ua.renlalix.ka.requests.PaymentAR;
import ua.renlalix.ka.requests.TicketBookCancelAR;

public class KAComissionWindow extends Window
{

    /**
     * Supplies the start and end of the booking availability period shown in the table.
     */
    CommonInfo commonInfo;
    //PaymentAR and TicketBookCancelAR requests
    PaymentAR paymentAR;
    TicketBookCancelAR cancelAR;
    //models
    PaymentInfo paymentInfo;
    /**
     * paymentInfo supplies the status and amounts; bookflight supplies the booking ID and code
     * that payClick puts into the payment request.
     */
    Bookflight bookflight;
    //strings
    String fromCard;
    //ui controls
    private Spinner cardsSpinner;
    
    /**
     * Stores the models and card string exactly as given, with no checks; a null model fails
     * later, when constructUI or payClick reads it.
     */
    public KAComissionWindow(Activity act, Window parent, CommonInfo common, PaymentInfo paymentInfo_, Bookflight bookflight_, String from) {
        super(act, parent);
        paymentInfo = paymentInfo_;
        commonInfo = common;
        bookflight = bookflight_;
        fromCard = from;
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payment data"), R.drawable.kiy_avia, null));
        rez.setPadding(0, 0, 0, 0);

        // Each label and value is added straight to the TableLayout without a TableRow, so every
        // view becomes its own full-width row and the label/value pairs stack vertically.
        TableLayout tblHeader = new TableLayout(act);
        tblHeader.setColumnStretchable(1, true);
        tblHeader.setColumnShrinkable(1, true);
        tblHeader.setPadding(0, 15, 0, 0);        
               
        TextView tTicketStatus = new TextView(act);
        tTicketStatus.setTextColor(Color.WHITE);
        tTicketStatus.setWidth(165);
        tTicketStatus.setPadding(5, 0, 0, 0);
        tTicketStatus.setGravity(Gravity.FILL_VERTICAL);
        tTicketStatus.setTextSize(16f);
        tTicketStatus.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tTicketStatus.setText(new TransF(act).getS("Ticket status") + ":");
        tblHeader.addView(tTicketStatus);
        
        TextView tTicketStatusVal = new TextView(act);
        tTicketStatusVal.setTypeface(Typeface.DEFAULT_BOLD);
        tTicketStatusVal.setTextColor(Color.parseColor("#78c10c"));
        // Only the status goes through translation; amounts and dates are shown as received.
        tTicketStatusVal.setText(new TransF(act).getS(paymentInfo.getStatus()));
        tTicketStatusVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tTicketStatusVal);
        
        TextView tCommonSumm = new TextView(act);
        tCommonSumm.setTextColor(Color.WHITE);
        tCommonSumm.setWidth(165);
        tCommonSumm.setPadding(5, 0, 0, 0);
        tCommonSumm.setGravity(Gravity.FILL_VERTICAL);
        tCommonSumm.setTextSize(16f);
        tCommonSumm.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tCommonSumm.setText(new TransF(act).getS("Total summ") + ":");
        tblHeader.addView(tCommonSumm);
        
        TextView tCommonSummVal = new TextView(act);
        tCommonSummVal.setTypeface(Typeface.DEFAULT_BOLD);
        tCommonSummVal.setTextColor(Color.parseColor("#78c10c"));
        // Amount and currency are joined with a space, so a total of 100 in UAH shows as "100
        // UAH".
        tCommonSummVal.setText(paymentInfo.getTotalSum() + " " + paymentInfo.getTotalCur());
        tCommonSummVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tCommonSummVal);

        TextView tChargeSumm = new TextView(act);
        tChargeSumm.setTextColor(Color.WHITE);
        tChargeSumm.setWidth(165);
        tChargeSumm.setPadding(5, 0, 0, 0);
        tChargeSumm.setGravity(Gravity.FILL_VERTICAL);
        tChargeSumm.setTextSize(16f);
        tChargeSumm.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tChargeSumm.setText(new TransF(act).getS("Comission") + ":");
        tblHeader.addView(tChargeSumm);
        
        TextView tChargeSummVal = new TextView(act);
        tChargeSummVal.setTypeface(Typeface.DEFAULT_BOLD);
        tChargeSummVal.setTextColor(Color.parseColor("#78c10c"));
        tChargeSummVal.setText(paymentInfo.getChargeSum() + " " + paymentInfo.getChargeCur());
        tChargeSummVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tChargeSummVal);
        
        TextView tTimeBeg = new TextView(act);
        tTimeBeg.setTextColor(Color.WHITE);
        tTimeBeg.setWidth(165);
        tTimeBeg.setPadding(5, 0, 0, 0);
        tTimeBeg.setGravity(Gravity.FILL_VERTICAL);
        tTimeBeg.setTextSize(16f);
        tTimeBeg.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tTimeBeg.setText(new TransF(act).getS("Booking avaiable from") + ":");
        tblHeader.addView(tTimeBeg);
        
        TextView tTimeBegVal = new TextView(act);
        tTimeBegVal.setTypeface(Typeface.DEFAULT_BOLD);
        tTimeBegVal.setTextColor(Color.parseColor("#78c10c"));
        tTimeBegVal.setText(commonInfo.getBegDateTime());
        tTimeBegVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tTimeBegVal);

        TextView tTimeEnd = new TextView(act);
        tTimeEnd.setTextColor(Color.WHITE);
        tTimeEnd.setWidth(165);
        tTimeEnd.setPadding(5, 0, 0, 0);
        tTimeEnd.setGravity(Gravity.FILL_VERTICAL);
        tTimeEnd.setTextSize(16f);
        tTimeEnd.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tTimeEnd.setText(new TransF(act).getS("Booking avaiable to") + ":");
        tblHeader.addView(tTimeEnd);
        
        TextView tTimeEndVal = new TextView(act);
        tTimeEndVal.setTypeface(Typeface.DEFAULT_BOLD);
        tTimeEndVal.setTextColor(Color.parseColor("#78c10c"));
        tTimeEndVal.setText(commonInfo.getEndDateTime());
        tTimeEndVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tTimeEndVal);

        
        rez.addView(tblHeader);
                
        // The button block is added after the table, so it sits at the bottom of the scrolling
        // content.
        rez.addView(AddButtonContinue());
        sw.addView(rez);
        return sw;
    }
    
    /**
     * Builds the Continue button inside its own padded, full-width vertical container.
     */
    private View AddButtonContinue()    {
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(5, 5, 5, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramsee;
        paramsee = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        buttons.setLayoutParams(paramsee);

        Button button = new Button(act);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 5, 0, 5);

        // The button is disabled only when a card spinner exists, the user is not logged in or the
        // security level is nonzero, and the spinner holds no items. In every other case,
        // including a null spinner, it stays enabled.
        if (cardsSpinner != null && (UserData.login == null || "".equals(UserData.login) || IapiConnector.getSlevel() != 0)) {
            if (cardsSpinner.getCount() < 1) {
                button.setEnabled(false);
            }
        }

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                payClick();
            }
        });
        button.setText(new TransF(act).getS("Continue"));
        button.setTextSize(16f);
        buttons.addView(button);
        return buttons;
    }
    
    public void payTicket()	{
    	
    }
    
    /**
     * Creates a new payment request on each click, keeps it in paymentAR, and hands it to the
     * payment operation with this window.
     */
    private void payClick()	{
    	paymentAR = new PaymentAR("ka_ticketing", bookflight.getBookID(), bookflight.getBookCode(), fromCard);
    	new AccessController(new TicketPayOperation(act, paymentAR, this))
				.doOperation();
    }
    
    public void cancelTicket() {
    	
    }
}
