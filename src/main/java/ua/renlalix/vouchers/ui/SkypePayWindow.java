/*
 * Builds a Skype voucher purchase screen in one of two modes and submits the payment when Pay is
 * pressed. With no info model, constructUI shows a card spinner and a nominal spinner, and
 * createPayment builds a new PaySkypeModel from the two selections, with isTest set to 1. With an
 * info model, the screen only shows the payer, nominal, amount to pay and card taken from that
 * model, and createPayment sends the model's own payment model with isTest set to 0. In both modes
 * the request is wrapped in SkypePayAR and passed, with the translated "Result" text and the
 * parent window, to SkypePayGetter run through AccessController.
 */
package ua.renlalix.vouchers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.skype.R;
import ua.renlalix.vouchers.model.PaySkypeModel;
import ua.renlalix.vouchers.model.SkypeInfoModel;
import ua.renlalix.vouchers.request.SkypePayAR;
import ua.renlalix.vouchers.tasks.SkypePayGetter;

public class SkypePayWindow extends Window {

    /**
     * Replaced with a new request on every press of Pay.
     */
    private SkypePayAR ar;
    private Window parent;
    private TableLayout tbl;
    private Spinner spCards;
    /**
     * The two spinners exist only in selection mode; createPayment reads them only when modelInfo
     * is null.
     */
    private Spinner spAmt;
    private TextView tCards;
    private TextView tAmt;
    private Button bContinue;
    private Activity act;
    private boolean isTest;

    /**
     * Leaves modelInfo null and isTest false, so the window always opens in selection mode.
     */
    public SkypePayWindow(Activity act, Window parent) {
        super(act, parent);
        this.act = act;
        this.parent = parent;
    }
    
    /**
     * Chooses the mode: null gives card and nominal selection, non-null gives the confirmation
     * view of its values.
     */
    private SkypeInfoModel modelInfo;
    
    public SkypePayWindow(Activity act, Window parent, boolean isTest, SkypeInfoModel infoModel) {
        super(act, parent);
        this.act = act;
        this.parent = parent;
        this.isTest = isTest;
        this.modelInfo = infoModel;
    }

    /**
     * Both header arguments get the same translated title. In the table, column 0 may shrink and
     * column 1 stretches, so the label column gives way while the spinner fills the remaining
     * width.
     */
    protected View constructUI() {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments SKYPE"),
                R.drawable.ic_skype, new TransF(act).getS("Payments SKYPE")));
        tbl = new TableLayout(act);
        tbl.setPadding(0, 10, 0, 0);
        tbl.setColumnShrinkable(0, true);
        tbl.setColumnStretchable(1, true);
        if(modelInfo == null){
            constructPayWindow(rez);
        }else{
            constructComissWindow(rez);
        }
        return rez;
    }

    /**
     * Adds views in this order: card label, card spinner, divider, the table holding the nominal
     * row, then the Pay button.
     */
    private void constructPayWindow(LinearLayout rez) {
        tCards = new TextView(act);
        tCards.setText(new TransF(act).getS("From card") + ":");
        tCards.setPadding(5, 0, 0, 5);
        tCards.setGravity(Gravity.FILL_VERTICAL);
        tCards.setTextSize(16);
        tCards.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tCards, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);

        // The text of the selected item is later turned into a card number by
        // PaymentUtil.getCardNum in createPayment.
        spCards = UIFactory.getCardSpinner(act,
                new TransF(act).getS("From card"), null, true, false, false, true,
                true);

        rez.addView(spCards, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        rez.addView(UIFactory.createHeaderLine(act));
        tbl.addView(getSpinnerNominal(), LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rez.addView(tbl, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rez.addView(getButtonContinue());
    }

    /**
     * Requires a non-null modelInfo. Its values are shown unchanged in green, except the nominal,
     * which gets " USD" appended; for example, a nominal of 25 shows as "25 USD".
     */
    private void constructComissWindow(LinearLayout rez) {
        TextView tFio = new TextView(act);
        tFio.setText(new TransF(act).getS("FIO") + ":");
        tFio.setPadding(5, 0, 0, 5);
        tFio.setTextSize(16);
        tFio.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tFio, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        
        TextView tFioModel = new TextView(act);
        tFioModel.setPadding(5, 0, 0, 5);
        tFioModel.setTextSize(16);
        tFioModel.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tFioModel.setTextColor(Color.parseColor("#78c10c"));
        tFioModel.setText(modelInfo.getFio());
        rez.addView(tFioModel, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        
        
        TableLayout tblcomiss = new TableLayout(act);
        tblcomiss.setPadding(5, 0, 0, 5);
        tblcomiss.setColumnShrinkable(0, true);
        tblcomiss.setColumnStretchable(1, true);
        
        TableRow trNomial = new TableRow(act);
        TextView tNominalLable = new TextView(act);
        tNominalLable.setPadding(5, 0, 0, 5);
        tNominalLable.setTextSize(16);
        tNominalLable.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tNominalLable.setText(new TransF(act).getS("Nominal") + ":");
        trNomial.addView(tNominalLable, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        TextView tNominal = new TextView(act);
        tNominal.setPadding(5, 0, 0, 5);
        tNominal.setTextSize(16);
        tNominal.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tNominal.setTextColor(Color.parseColor("#78c10c"));
        tNominal.setText(modelInfo.getNominal()+" USD");
        trNomial.addView(tNominal, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tblcomiss.addView(trNomial);
        
        TableRow trAmt = new TableRow(act);
        TextView tAmtLable = new TextView(act);
        tAmtLable.setPadding(5, 0, 0, 5);
        tAmtLable.setTextSize(16);
        tAmtLable.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tAmtLable.setText(new TransF(act).getS("WitchComiss") + ":");
        trAmt.addView(tAmtLable, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // This is a local variable that hides the tAmt field, so the field stays unset in this
        // mode.
        TextView tAmt = new TextView(act);
        tAmt.setPadding(5, 0, 0, 5);
        tAmt.setTextSize(16);
        tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tAmt.setTextColor(Color.parseColor("#78c10c"));
        // The amount with commission is shown exactly as the model returns it, with no currency
        // appended.
        tAmt.setText(modelInfo.getWitch_comiss());
        trAmt.addView(tAmt, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tblcomiss.addView(trAmt);
        
        TableRow trCard = new TableRow(act);
        TextView tCardLable = new TextView(act);
        tCardLable.setPadding(5, 0, 0, 5);
        tCardLable.setTextSize(16);
        tCardLable.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tCardLable.setText(new TransF(act).getS("From card") + ":");
        trCard.addView(tCardLable, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        TextView tCard = new TextView(act);
        tCard.setPadding(5, 0, 0, 5);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tCard.setTextColor(Color.parseColor("#78c10c"));
        tCard.setText(modelInfo.getCard());
        trCard.addView(tCard, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tblcomiss.addView(trCard);
        
        rez.addView(tblcomiss, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rez.addView(UIFactory.createHeaderLine(act));
        // Full width, natural height.
        rez.addView(getButtonContinue(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    }
    
    /**
     * Also sets the tAmt and spAmt fields, which createPayment reads later.
     */
    private View getSpinnerNominal() {
        TableRow trAmt = new TableRow(act);
        tAmt = new TextView(act);
        tAmt.setText(new TransF(act).getS("Nominal") + ":");
        tAmt.setPadding(5, 0, 0, 5);
        tAmt.setTextSize(16);
        tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAmt.addView(tAmt, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        spAmt = new Spinner(act);
        // Each entry must be a number followed by a space, because createPayment cuts the label at
        // its first space to get the amount.
        String[] amtArray = new String[] { "5 USD", "25 USD" };
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(act,
                android.R.layout.simple_spinner_item, amtArray);
        // The open drop-down list uses the app's own row layout, while the closed spinner uses the
        // platform simple_spinner_item.
        spinnerArrayAdapter
                .setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
        spAmt.setAdapter(spinnerArrayAdapter);
        spAmt.setPadding(10, 0, 0, 0);
        trAmt.addView(spAmt);
        return trAmt;
    }

    /**
     * Sets bContinue again on every call, and the listener calls createPayment, so every press
     * builds and sends a new request.
     */
    private View getButtonContinue() {
        LinearLayout llbtn = new LinearLayout(act);
        llbtn.setPadding(10, 10, 10, 0);
        bContinue = new Button(act);
        bContinue.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bContinue.setGravity(Gravity.CENTER);
        bContinue.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                createPayment();
            }
        });
        bContinue.setText(new TransF(act).getS("Pay"));
        llbtn.addView(bContinue, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        return llbtn;
    }

    /**
     * Must run only after constructUI, since the selection branch reads spinners that constructUI
     * creates.
     */
    private void createPayment() {
        if(modelInfo == null){
            PaySkypeModel model = new PaySkypeModel();
            // The spinner holds two fixed items, so there is always a selection here.
            String strAmt = spAmt.getSelectedItem().toString();
            // Keeps the text before the first space; for example, "25 USD" gives the index 2 and
            // the amount "25".
            String amount = strAmt.substring(0, strAmt.indexOf(" "));
            model.setAmt(amount);
            String card = PaymentUtil.getCardNum(act, spCards.getSelectedItem()
                    .toString(), "");
            model.setCard(card);
            model.setIsTest(1);
            ar = new SkypePayAR(model);
        }else{
            // This changes the payment model held by modelInfo itself, so the new isTest value
            // stays on that object after the call.
            modelInfo.getModel().setIsTest(0);
            ar = new SkypePayAR(modelInfo.getModel());
        }
        // The translated "Result" text and the parent window travel with the request to the
        // getter.
        new AccessController(new SkypePayGetter(act, ar,
                new TransF(act).getS("Result"), parent)).doOperation();

    }

}
