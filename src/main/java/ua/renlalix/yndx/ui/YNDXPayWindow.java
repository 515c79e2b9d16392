/*
 * Shows a confirmation screen built only from the Payment handed to the constructor: payer name,
 * receiving account, amount, commission and total, each as a white label above a green value. The
 * Pay button runs payClick, which moves the same Payment to stage 2. It then sends the Payment as
 * a "yndx_payment" request through YNDXPayOperation and AccessController, the same path
 * YNDXMainWindow uses for stage 1.
 */
package ua.renlalix.yndx.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.yndx.R;
import ua.renlalix.yndx.model.Payment;
import ua.renlalix.yndx.opers.YNDXPayOperation;
import ua.renlalix.yndx.requests.YNDXPayAR;

public class YNDXPayWindow extends Window {

    /**
     * Shared with the caller; payClick changes its stage in place.
     */
    Payment pay;

    public YNDXPayWindow(Activity act, Window parent, Payment pay) {
        super(act, parent);
        this.pay = pay;
    }

    protected View constructUI() {


        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payment data"),
                                                     R.drawable.yndx, null));
        rez.setPadding(0, 0, 0, 0);


        // Each TextView added straight to a TableLayout, not inside a TableRow, becomes a row of
        // its own. As a result, every label sits above its value rather than beside it.
        TableLayout tblHeader = new TableLayout(act);
        tblHeader.setColumnStretchable(1, true);
        tblHeader.setColumnShrinkable(1, true);
        tblHeader.setPadding(0, 15, 0, 0);


        TextView tFioText = new TextView(act);
        tFioText.setTextColor(Color.WHITE);
        // Fixed width in pixels; every label in this table uses the same 165.
        tFioText.setWidth(165);
        tFioText.setPadding(5, 0, 0, 0);
        tFioText.setGravity(Gravity.FILL_VERTICAL);
        tFioText.setTextSize(16);
        tFioText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tFioText.setText(new TransF(act).getS("Paymer name") + ":");
        tblHeader.addView(tFioText);

        TextView tFioVal = new TextView(act);
        tFioVal.setTypeface(Typeface.DEFAULT_BOLD);
        tFioVal.setTextColor(Color.parseColor("#78c10c"));
        tFioVal.setText(pay.getFio());
        tFioVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tFioVal);



        TextView tWalletText = new TextView(act);
        tWalletText.setTextColor(Color.WHITE);
        tWalletText.setWidth(165);
        tWalletText.setPadding(5, 0, 0, 0);
        tWalletText.setGravity(Gravity.FILL_VERTICAL);
        tWalletText.setTextSize(16);
        tWalletText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tWalletText.setText(new TransF(act).getS("Receivers account") + ":");
        tblHeader.addView(tWalletText);

        TextView tWalletVal = new TextView(act);
        tWalletVal.setTypeface(Typeface.DEFAULT_BOLD);
        tWalletVal.setTextColor(Color.parseColor("#78c10c"));
        tWalletVal.setText(pay.getWallet());
        tWalletVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tWalletVal);


        TextView tAmountText = new TextView(act);
        tAmountText.setTextColor(Color.WHITE);
        tAmountText.setWidth(165);
        tAmountText.setPadding(5, 0, 0, 0);
        tAmountText.setGravity(Gravity.FILL_VERTICAL);
        tAmountText.setTextSize(16);
        tAmountText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tAmountText.setText(new TransF(act).getS("Will be payed") + ":");
        tblHeader.addView(tAmountText);

        TextView tAmountVal = new TextView(act);
        tAmountVal.setTypeface(Typeface.DEFAULT_BOLD);
        tAmountVal.setTextColor(Color.parseColor("#78c10c"));
        // The amount and commission are always labeled RUR, while the total below takes its
        // currency from getA_ccy.
        tAmountVal.setText(pay.getAmt_new() + " " + new TransF(act).getS("RUR"));
        tAmountVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tAmountVal);

        TextView tComissionText = new TextView(act);
        tComissionText.setTextColor(Color.WHITE);
        tComissionText.setWidth(165);
        tComissionText.setPadding(5, 0, 0, 0);
        tComissionText.setGravity(Gravity.FILL_VERTICAL);
        tComissionText.setTextSize(16);
        tComissionText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tComissionText.setText(new TransF(act).getS("Payment comission") + ":");
        tblHeader.addView(tComissionText);

        TextView tComissionVal = new TextView(act);
        tComissionVal.setTypeface(Typeface.DEFAULT_BOLD);
        tComissionVal.setTextColor(Color.parseColor("#78c10c"));
        tComissionVal.setText(pay.getComission_summ() + " " + new TransF(act).getS("RUR"));
        tComissionVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tComissionVal);



        TextView tSummaryText = new TextView(act);
        tSummaryText.setTextColor(Color.WHITE);
        tSummaryText.setWidth(165);
        tSummaryText.setPadding(5, 0, 0, 0);
        tSummaryText.setGravity(Gravity.FILL_VERTICAL);
        tSummaryText.setTextSize(16);
        tSummaryText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tSummaryText.setText(new TransF(act).getS("Total to pay") + ":");
        tblHeader.addView(tSummaryText);

        TextView tSummaryVal = new TextView(act);
        tSummaryVal.setTypeface(Typeface.DEFAULT_BOLD);
        tSummaryVal.setTextColor(Color.parseColor("#78c10c"));
        // The currency code itself goes through TransF.getS, so the suffix is whatever getS
        // returns for that code.
        tSummaryVal.setText(pay.getAmt_all() + " " + new TransF(act).getS(pay.getA_ccy()));
        tSummaryVal.setPadding(15, 5, 0, 5);
        tblHeader.addView(tSummaryVal);
        rez.addView(tblHeader);

        rez.addView(UIFactory.createImgLine(act));
        rez.addView(AddButtonContinue());

        sw.addView(rez);
        return sw;
    }


    /**
     * Same button wrapper as in YNDXMainWindow, but labeled Pay.
     */
    private View AddButtonContinue() {

        LinearLayout buttons = new LinearLayout(act);

        buttons.setPadding(5, 5, 5, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button button = new Button(act);

        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                payClick();

            }
        });

        button.setText(new TransF(act).getS("Pay"));
        button.setTextSize(16);
        buttons.addView(button);

        return buttons;
    }


    /**
     * Setting stage 2 before building the request is what makes this call differ from the stage-1
     * one. This class changes no other field of the Payment.
     */
    public void payClick() {

        pay.setStage(2);
        YNDXPayAR payAR = new YNDXPayAR("yndx_payment", pay);
        new AccessController(new YNDXPayOperation(act, payAR, this)).doOperation();


    }

}
