/*
 * Builds a scrolling form for a bank transfer from one of the user's cards, collects the recipient
 * details, payment details and amount, and on "Pay" validates them and passes a filled Payment to
 * PaySender through AccessController. When the window is created with a UPayment, constructUI
 * prefills the recipient fields, the amount and the details from it. Several labels switch wording
 * when UserData.bank is Bank.MO. constructUI must run before createPayment, because it assigns
 * every field reference and the counter words that the text watcher and createPayment read.
 */
package ua.renlalix.uapay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.uapay.R;
import ua.renlalix.uapay.model.Payment;
import ua.renlalix.uapay.model.UPayment;
import ua.renlalix.uapay.tasks.PaySender;

public class UPaymentCreateWindow extends Window {
    private TextView tDesc;
    private TextView tDescCounter;
    private EditText edesc;
    private TextView tAmt;
    private EditText eAmt;
    private TextView tRecOkpo;
    private TextView tRecMfo;
    private TextView tRecAcc;
    private TextView tRecName;
    private EditText eRecOkpo;
    private EditText eRecMfo;
    private EditText eRecAcc;
    private EditText eRecName;

    private Spinner spCards;
    private Spinner spCcy;

    /**
     * Upper bound on the details text: the LengthFilter on edesc enforces it, and the counter
     * subtracts the current length from it, so 30 typed characters show "remaining 100 characters"
     * in the translated words.
     */
    private static final int DESC_MAX_LENGTH = 130;
    /**
     * Translated counter words, loaded in constructUI before the counter is first set and read by
     * eDescWatcher on each edit.
     */
    private String remaining;
    private String characters;

    /**
     * Rebuilds the counter text on every change to edesc; only onTextChanged does work, since the
     * new length is already known there.
     */
    private final TextWatcher eDescWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tDescCounter.setText(remaining+" "+(DESC_MAX_LENGTH-s.length())+" "+characters);
        }
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Optional template for the form; it stays null with the two-argument constructor, and then
     * every input starts empty.
     */
    private UPayment uPayment;

    public UPaymentCreateWindow(Activity act, Window parent) {
        super(act, parent);
    }

    /**
     * Opens the form prefilled from an existing UPayment; the values are copied into the inputs in
     * constructUI, not here.
     */
    public UPaymentCreateWindow(Activity act, Window parent,
        UPayment uPayment) {
        super(act, parent);
        this.uPayment = uPayment;
    }

    @Override
    protected View constructUI() {

        // The form is taller than most screens, so the whole column is wrapped in a ScrollView and
        // that is what constructUI returns.
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Create payment"),
            R.drawable.create_payment,new TransF(act).getS("upayment_create")));

        TextView tCard = new TextView(act);
        tCard.setText(new TransF(act).getS("From card") + ":");
        tCard.setTextColor(Color.WHITE);
        tCard.setPadding(5, 5, 0, 5);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tCard);

        // The last argument is the first entry of UserData.getCurrencies(), the same value
        // createPayment later sets as the payment currency.
        spCards =
            UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), 10001, true, true,
                false, false, true, null, UserData.getCurrencies()[0]);
        rez.addView(spCards);

        View line = UIFactory.createImgLine(act);
        rez.addView(line);

        TableLayout tblReq1 = new TableLayout(act);
        tblReq1.setPadding(0, 10, 0, 0);
        tblReq1.setColumnStretchable(1, true);

        TableRow trRecOkpo = new TableRow(act);

        tRecOkpo = new TextView(act);
        // The label text depends on the bank; the field read into eRecOkpo and then into
        // setRecOkpo is the same in both cases.
        if (UserData.bank == Bank.MO) {
            tRecOkpo.setText(new TransF(act).getS("PIN recipient's bank") + ":");
        } else {
            tRecOkpo.setText(new TransF(act).getS("Recipient OKPO") + ":");
        }
        tRecOkpo.setTextColor(Color.WHITE);
        tRecOkpo.setPadding(5, 0, 0, 5);
        // 0x70 is Gravity.FILL_VERTICAL.
        tRecOkpo.setGravity(0x70);
        tRecOkpo.setTextSize(16);
        tRecOkpo.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trRecOkpo.addView(tRecOkpo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        eRecOkpo = new EditText(act);
        eRecOkpo.setSingleLine(true);
        eRecOkpo.setWidth(-1);
        // Numeric keypad with the sign flag; the entered text is still passed on as a string
        // without further parsing here.
        eRecOkpo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        if (uPayment != null)
            eRecOkpo.setText(uPayment.getRecOkpo());
        trRecOkpo.addView(eRecOkpo);
        tblReq1.addView(trRecOkpo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TableRow trRecMfo = new TableRow(act);
        tRecMfo = new TextView(act);
        if (UserData.bank == Bank.MO) {
            tRecMfo.setText(new TransF(act).getS("Recipient BIC") + ":");
        } else {
            tRecMfo.setText(new TransF(act).getS("MFI recipient's bank") + ":");
        }
        tRecMfo.setTextColor(Color.WHITE);
        tRecMfo.setWidth(150);
        tRecMfo.setPadding(5, 0, 0, 5);
        tRecMfo.setGravity(0x70);
        tRecMfo.setTextSize(16);
        tRecMfo.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trRecMfo.addView(tRecMfo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        eRecMfo = new EditText(act);
        eRecMfo.setSingleLine(true);
        eRecMfo.setWidth(-1);
        eRecMfo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        if (uPayment != null)
            eRecMfo.setText(uPayment.getRecMfo());
        trRecMfo.addView(eRecMfo);
        tblReq1.addView(trRecMfo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rez.addView(tblReq1);

        // Unlike the code and bank rows, the account and name rows are added straight to rez and
        // their inputs are added as separate views, so each input sits under its label at full
        // width.
        TableRow trRecAcc = new TableRow(act);
        tRecAcc = new TextView(act);
        tRecAcc.setText(new TransF(act).getS("Recipient's account") + ":");
        tRecAcc.setTextColor(Color.WHITE);
        tRecAcc.setWidth(125);
        tRecAcc.setPadding(5, 0, 0, 5);
        tRecAcc.setGravity(0x70);
        tRecAcc.setTextSize(16);
        tRecAcc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trRecAcc.addView(tRecAcc, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        eRecAcc = new EditText(act);
        eRecAcc.setSingleLine(true);
        eRecAcc.setWidth(-1);
        eRecAcc.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        if (uPayment != null)
            eRecAcc.setText(uPayment.getRecAcc());
        
        rez.addView(trRecAcc);
        rez.addView(eRecAcc);
        
        TableRow trRecName = new TableRow(act);
        tRecName = new TextView(act);
        tRecName.setText(new TransF(act).getS("Recipient name") + ":");
        tRecName.setTextColor(Color.WHITE);
        tRecName.setWidth(170);
        tRecName.setPadding(5, 0, 0, 0);
        tRecName.setGravity(0x70);
        tRecName.setTextSize(16);
        tRecName.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trRecName.addView(tRecName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        eRecName = new EditText(act);
        eRecName.setSingleLine(true);
        eRecName.setWidth(-1);
        // Only the name is prefilled here; the name check in createPayment still applies to it.
        if (uPayment != null)
            eRecName.setText(uPayment.getRecName());
        
        
        rez.addView(trRecName);
        rez.addView(eRecName);

        View line2 = UIFactory.createImgLine(act);
        line2.setPadding(0, 5, 0, 0);
        rez.addView(line2);

        tDesc = new TextView(act);
        tDesc.setText(new TransF(act).getS("Details of payment") + ":");
        tDesc.setTextColor(Color.WHITE);
        tDesc.setPadding(5, 10, 0, 5);
        tDesc.setTextSize(16f);
        tDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tDesc);

        edesc = new EditText(act);
        edesc.setMaxLines(3);
        edesc.setMinLines(3);
        edesc.setWidth(-1);
        // The prefill keeps the text before the payer marker: for "Rent Пл-щик: X" indexOf gives 5
        // and "Rent" remains after trim; if the marker is missing (-1) or at position 0, the whole
        // details string is used.
        if (uPayment != null) {
            // Keep only the details text before the payer part
            int pk = uPayment.getDetails().indexOf("Пл-щик:");
            edesc.setText(uPayment.getDetails().substring(0, pk > 0 ? pk : uPayment.getDetails().length()).trim());
        }
        // The filter and the watcher are attached after the prefill, so that setText does not
        // update the counter; the counter is set explicitly once its view exists.
        edesc.setFilters(new InputFilter[] { new InputFilter.LengthFilter(DESC_MAX_LENGTH) });
        edesc.addTextChangedListener(eDescWatcher);
        rez.addView(edesc);

        tDescCounter = new TextView(act);

        remaining = new TransF(act).getS("remaining");
        characters = new TransF(act).getS("characters");
        
        // Starting count comes from the current text: 130 for an empty form, fewer when details
        // were prefilled.
        tDescCounter.setText(remaining+" "+(DESC_MAX_LENGTH-edesc.getText().toString().length())+" "+characters);
        tDescCounter.setTextColor(Color.WHITE);
        tDescCounter.setPadding(5, 0, 0, 5);
        tDescCounter.setTextSize(9f);
        tDescCounter.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tDescCounter);

        View line3 = UIFactory.createImgLine(act);
        rez.addView(line3);

        TableLayout tblReq3 = new TableLayout(act);
        tblReq3.setPadding(0, 10, 0, 0);
        tblReq3.setColumnStretchable(1, true);

        TableRow trAmount = new TableRow(act);

        // A nested table stacks the "Amount" label over the small currency note so both fit in the
        // first cell of the amount row.
        TableLayout tblPhoneText = new TableLayout(act);
    
        tAmt = new TextView(act);
        tAmt.setText(new TransF(act).getS("Amount") + ":");
        tAmt.setTextColor(Color.WHITE);
        tAmt.setWidth(130);
        tAmt.setPadding(5, 0, 0, 5);
        // 0x10 is Gravity.CENTER_VERTICAL.
        tAmt.setGravity(0x10);
        tAmt.setTextSize(16);
        tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tblPhoneText.addView(tAmt);

        TableRow trPhoneText2 = new TableRow(act);

        TextView tAmtDesc = new TextView(act);
        if (UserData.bank == Bank.MO) {
            tAmtDesc.setText(new TransF(act).getS("in rubles"));
        } else {
            tAmtDesc.setText(new TransF(act).getS("in hryvnia"));
        }
        tAmtDesc.setTextColor(Color.WHITE);
        tAmtDesc.setPadding(5, 0, 0, 5);
        tAmtDesc.setGravity(0x10);
        tAmtDesc.setTextSize(9f);
        tAmtDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trPhoneText2.addView(tAmtDesc);
        tblPhoneText.addView(trPhoneText2);

        trAmount.addView(tblPhoneText);

        eAmt = new EditText(act);
        eAmt.setSingleLine(true);
        eAmt.setWidth(-1);
        // The decimal flag lets the amount contain a point; createPayment rejects an amount that
        // starts with one.
        eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (uPayment != null)
            eAmt.setText(uPayment.getAmount());
        trAmount.addView(eAmt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        tblReq3.addView(trAmount, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rez.addView(tblReq3);

        View line4 = UIFactory.createImgLine(act);
        rez.addView(line4);

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The only submit control; it has no enabled state, so every tap reruns the full
        // validation in createPayment.
        Button button = new Button(act);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                createPayment();
            }
        });
        button.setText(new TransF(act).getS("Pay"));
        buttons.addView(button);
        rez.addView(buttons);

        View line8 = UIFactory.createImgLine(act);
        rez.addView(line8);

        sw.addView(rez);
        return sw;
    }

    /**
     * Validates the form and, if all checks pass, fills a stage-1 Payment and starts sending it;
     * when a check fails nothing is sent and the form stays as it is.
     */
    private void createPayment() {
        Payment payment = new Payment();
        payment.setStage(1);
        // The keyboard is hidden first so that any error dialog or the next screen is not covered
        // by it.
        HideKeyboard.hideSoftKeyboard(act, eAmt);

        Object cardItem = spCards.getSelectedItem();
        // The card number is resolved from the selected spinner item; the translated text is the
        // message PaymentUtil is given for the case where no debit card is chosen.
        String card =
            PaymentUtil.getCardNum(act, cardItem, new TransF(act)
                .getS("No card to be debited"));

        String ccy = UserData.getCurrencies()[0];

        // The && chain stops at the first failure, so the amount checks on eAmt run only after the
        // empty-field and four-character details checks pass; ".5" and "0" are then refused, while
        // "0.5" goes on.
        if (Validator.validateEmptyField(act, new Object[] { tRecOkpo, eRecOkpo, tRecMfo, eRecMfo,
            tRecAcc, eRecAcc, tRecName, eRecName, tDesc, edesc, tAmt, eAmt })
            && Validator.validateMinLengthField(act, new Object[] { tDesc, edesc }, 4)
            && eAmt.getText().toString().charAt(0) != '.'
            && !eAmt.getText().toString().equals("0")) {

            payment.setAmt(eAmt.getText().toString());
            payment.setCcy(ccy.toString());

            // Each field is run through the validator's quoting and compared with the raw text;
            // any difference means the text holds characters outside the accepted set.
            String validDescription = Validator.quoteDesc(edesc.getText().toString());
            String validRecName = Validator.quote(eRecName.getText().toString());
            
            // The details are checked before the name, so at most one error dialog is shown per
            // tap, with focus data pointing at the field in question.
            if (!validDescription.equals(edesc.getText().toString())) {
                DialogFactory
                    .showError(
                        act,
                        new TransF(act).getS("In the field") + " \""
                            + new TransF(act).getS("Details of payment") + "\" "
                            + new TransF(act)
                                .getS("accepted figures, letters and signs .,:;()+_-/*=!#№@?%! space, new line sign and single quotes sign - '"),
                        edesc);
            } else if (!validRecName.equals(eRecName.getText().toString())) {
                DialogFactory
                    .showError(
                        act,
                        new TransF(act).getS("In the field") + " \""
                            + new TransF(act).getS("Recipient name") + "\" "
                            + new TransF(act)
                                .getS("accepted figures, letters and signs .,:;()+_-/*=!#№@?%! space, new line sign and single quotes sign - '"),
                        eRecName);
            } else {

                // The raw texts are stored because, at this point, they are equal to their
                // validated forms.
                payment.setDescription(edesc.getText().toString());

                payment.setFio_b(eRecName.getText().toString());

                payment.setFrom(card);

                payment.setRecMfo(eRecMfo.getText().toString());
                payment.setRecOkpo(eRecOkpo.getText().toString());

                payment.setTo(eRecAcc.getText().toString());

                // The payment is handed to PaySender with this window, and AccessController's
                // doOperation starts it.
                new AccessController(new PaySender(act, this, payment)).doOperation();
            }
        }
    }

}
