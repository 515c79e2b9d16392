/*
 * Lets the user pay toward one credit from a chosen card. The form shows the credit account, an
 * editable amount pre-filled with the credit's monthly payment, a card spinner and a Pay button.
 * The button listener checks the amount with Validator, and creditRepay then reads the form and
 * packs the amount, card and account into a Payment. That Payment goes to a PaySender run through
 * AccessController. The widgets are kept in fields because constructUI must build them before
 * creditRepay can read them.
 */
package ua.renlalix.cred.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import ua.renlalix.cred.R;
import ua.renlalix.cred.model.Credit;
import ua.renlalix.cred.model.Payment;
import ua.renlalix.cred.tasks.PaySender;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class CreditRepayWindow extends Window {
    private Credit credit;
    /**
     * Built anew on every creditRepay call, even when the second validation fails and nothing is
     * sent.
     */
    private Payment payment;
    private Spinner spCards;
    /**
     * tAmt is the amount label and eAmt its input, and Validator always receives them as a pair.
     * accval holds the account number that becomes the payment target.
     */
    private TextView tAmt, accval;
    private EditText eAmt;

    public CreditRepayWindow(Activity act, Window parent, Credit credit) {
        super(act, parent);
        this.credit = credit;
    }

    @Override
    protected View constructUI() {

        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Repay the loan"), R.drawable.create_payment, new TransF(act).getS("repay_the_loan")));

        TableLayout tw = new TableLayout(act);
        tw.setColumnShrinkable(0, true);
        tw.setColumnStretchable(1, true);

        TableRow tr1 = new TableRow(act);
        TextView accttext = new TextView(act);
        accttext.setText(new TransF(act).getS("Credit account") + ":");
        accttext.setTextColor(Color.WHITE);
        accttext.setPadding(5, 0, 0, 5);
        accttext.setGravity(Gravity.CENTER_VERTICAL);
        accttext.setTextSize(16);
        accttext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr1.addView(accttext);
        accval = new TextView(act);
        accval.setText(credit.getBdm_3_acc());
        accval.setTextColor(Color.WHITE);
        accval.setWidth(TableRow.LayoutParams.FILL_PARENT);
        accval.setPadding(5, 0, 0, 5);
        accval.setGravity(Gravity.LEFT);
        accval.setTextSize(16);
        accval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr1.addView(accval, TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        tw.addView(tr1, TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

        TableRow trAmount = new TableRow(act);
        tAmt = new TextView(act);
        tAmt.setText(new TransF(act).getS("Amount") + ":");
        tAmt.setTextColor(Color.WHITE);
        // Fixed label width of 120 pixels; the amount input fills the rest of the row.
        tAmt.setWidth(120);
        tAmt.setPadding(5, 0, 0, 5);
        tAmt.setGravity(Gravity.CENTER_VERTICAL);
        tAmt.setTextSize(16);
        tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAmount.addView(tAmt);
        eAmt = new EditText(act);
        eAmt.setSingleLine(true);
        eAmt.setWidth(TableRow.LayoutParams.FILL_PARENT);
        eAmt.setGravity(Gravity.LEFT);
        // Numeric keyboard that also accepts a decimal point, for amounts such as 12.50.
        eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Starts with the credit's monthly payment text, which the user may edit before paying.
        eAmt.setText(credit.getMonth_paym());

        trAmount.addView(eAmt, TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        tw.addView(trAmount, TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);


        TableRow fromCard = new TableRow(act);
        TextView tCard = new TextView(act);
        tCard.setText(new TransF(act).getS("From card") + ":");
        tCard.setTextColor(Color.WHITE);
        tCard.setPadding(5, 5, 0, 5);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        fromCard.addView(tCard);
        tw.addView(fromCard);
        // The spinner is added straight to the table rather than inside a TableRow, so it takes a
        // full-width line below its label.
        spCards = UIFactory.getCardSpinner(act,
                new TransF(act).getS("From card"), 10001, true, false, true, true, true);
        tw.addView(spCards);

        tw.addView(UIFactory.createImgLine(act));


        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button button = new Button(act);
        button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        button.setOnClickListener(new OnClickListener() {
                                      public void onClick(View v) {
                                          // The amount is checked here and again in creditRepay.
                                          // When the field is empty, a short toast is shown and
                                          // creditRepay is not called.
                                          if (Validator.validateEmptyField(act, new Object[]{tAmt, eAmt})) {
                                              creditRepay();
                                          } else {
                                              Toast.makeText(act, new TransF(act).getS("The summ field can not be empty"), Toast.LENGTH_SHORT).show();
                                          }


                                      }
                                  }
        );
        button.setText(new TransF(act).getS("Pay"));
        buttons.addView(button);
        tw.addView(buttons);

        tw.addView(UIFactory.createImgLine(act));

        rez.addView(tw);

        sw.addView(rez);

        return sw;
    }

    /**
     * Runs only from the Pay button listener, after constructUI has created the widgets. It hides
     * the soft keyboard before reading the form.
     */
    private void creditRepay() {
        payment = new Payment();
        HideKeyboard.hideSoftKeyboard(act, eAmt);
        Object cardItem = spCards.getSelectedItem();
        // PaymentUtil turns the selected spinner item into a card number. The "No card to be
        // debited" text is passed along with it.
        String card = PaymentUtil.getCardNum(act, cardItem, new TransF(act).getS("No card to be debited"));
        if (Validator.validateEmptyField(act, new Object[]{tAmt, eAmt})) {
            payment.setAmt(eAmt.getText().toString());
            payment.setFrom(card);
            // The target is the account shown in accval, which was filled from the credit's
            // getBdm_3_acc.
            payment.setTo(accval.getText().toString());

            // PaySender receives the activity, this window and the filled Payment.
            // AccessController wraps it, and doOperation starts it.
            AccessController ac = new AccessController(new PaySender(act, this, payment));
            ac.doOperation();
        }
    }
}
