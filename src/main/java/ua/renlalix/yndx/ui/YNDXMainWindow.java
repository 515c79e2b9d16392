/*
 * Builds the first screen of a payment: an account field, a ruble amount field with a live
 * conversion to hryvnia, and a card selector, all inside a scroll view. Typing in the amount field
 * parses the text into rubValue and calls calcValues, which looks up the RUR buy rate in
 * UserData.currates and rewrites the conversion and rate labels. The Next button runs payClick,
 * which checks the fields in a fixed order, fills a Payment at stage 1 and hands it to
 * YNDXPayOperation through AccessController. The wallet text is kept in a FormSaver so a later
 * constructUI on the same instance can prefill the account field.
 */
package ua.renlalix.yndx.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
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

import java.math.BigDecimal;
import java.math.RoundingMode;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.yndx.R;
import ua.renlalix.yndx.model.FormSaver;
import ua.renlalix.yndx.model.Payment;
import ua.renlalix.yndx.opers.YNDXPayOperation;
import ua.renlalix.yndx.requests.YNDXPayAR;

public class YNDXMainWindow extends Window {

    /**
     * Only assigned in payClick; while it is null, constructUI leaves the account field empty.
     */
    FormSaver saver;

    EditText eWalletEdit;
    EditText eSummaEdit;

    TextView tWalletNote;
    TextView tSumm;
    TextView tSummCalc;

    private Spinner cardsSpinner;

    /**
     * Last whole-ruble amount parsed from eSummaEdit; reset to 0 at the start of constructUI and
     * read by calcValues.
     */
    int rubValue = 0;
    /**
     * Ruble amount times the RUR buy rate, unrounded; calcValues rounds a separate copy for
     * display.
     */
    Double uahValue = 0.0;
    Double rateVal = 0.0;

    public YNDXMainWindow(Activity act, Window parent) {
        super(act, parent);
    }

    protected View constructUI() {

        // Resetting here makes the calcValues call near the end of this method show a zero amount,
        // even if an earlier build had parsed a value.
        rubValue = 0;

        ScrollView sw = new ScrollView(act);

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Yandex.Money"), R.drawable.yndx, null));
        rez.setPadding(0, 0, 0, 0);

        TableLayout tl2 = new TableLayout(act);
        tl2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // Column 1 holds the edit fields; stretching it and turning off shrinking lets them take
        // the width the labels leave.
        tl2.setColumnStretchable(1, true);

        tl2.setColumnShrinkable(1, false);
        tl2.setPadding(0, 0, 5, 0);

//ваш счет

        TextView tWallHeader = new TextView(act);
        tWallHeader.setGravity(Gravity.LEFT);
        tWallHeader.setPadding(0, 10, 0, 10);
        // This gravity replaces the LEFT set two lines above, so the header ends up centered.
        tWallHeader.setGravity(Gravity.CENTER_HORIZONTAL);
        tWallHeader.setText(new TransF(act).getS("Payment data"));
        tWallHeader.setTypeface(Typeface.DEFAULT_BOLD);
        tl2.addView(tWallHeader);

        TableRow tr1 = new TableRow(act);
        tr1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        tr1.setPadding(0, 0, 0, 0);

        TextView tWallet = new TextView(act);
        tWallet.setGravity(Gravity.LEFT);
        tWallet.setPadding(5, 5, 5, 0);
        tWallet.setTypeface(Typeface.DEFAULT_BOLD);
        tWallet.setText(
                new TransF(act).getS("Account") + ":"
        );
        tr1.addView(tWallet);

        eWalletEdit = new EditText(act);
        eWalletEdit.setGravity(Gravity.FILL_HORIZONTAL);
        eWalletEdit.setSingleLine();
        // The keyboard offers digits.
        eWalletEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // saver is only set in payClick, so the prefill applies only when constructUI runs again
        // on this instance after a payment attempt.
        if (saver != null) {
            eWalletEdit.setText(
                    saver.getWallet()
            );

        }

        // Caps the account at 15 characters; validateWallet separately rejects fewer than 11, so
        // accepted lengths are 11 to 15.
        int maxLengthR = 15;
        InputFilter[] FilterArray2 = new InputFilter[1];
        FilterArray2[0] = new InputFilter.LengthFilter(maxLengthR);
        eWalletEdit.setFilters(FilterArray2);

        tr1.addView(eWalletEdit);
        tl2.addView(tr1);

        tWalletNote = new TextView(act);
        tWalletNote.setGravity(Gravity.RIGHT);
        tWalletNote.setTextColor(Color.parseColor("#78c10c"));
        tWalletNote.setTypeface(Typeface.DEFAULT_BOLD);

        tWalletNote.setTextSize(12);
        tWalletNote.setText(new TransF(act).getS("*15 digits"));
        tWalletNote.setPadding(5, 0, 5, 0);
        tl2.addView(tWalletNote);
        rez.addView(tl2);


        TableRow tr2 = new TableRow(act);
        tr2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        tr2.setPadding(0, 10, 0, 0);

        tSumm = new TextView(act);
        tSumm.setGravity(Gravity.LEFT);
        tSumm.setTypeface(Typeface.DEFAULT_BOLD);
        tSumm.setPadding(5, 5, 5, 0);
        tSumm.setText(
                new TransF(act).getS("Amount(rur)") + ":"
        );
        tr2.addView(tSumm);

        eSummaEdit = new EditText(act);
        eSummaEdit.setGravity(Gravity.FILL_HORIZONTAL);
        eSummaEdit.setSingleLine();

        // At most five characters, so the largest amount is 99999, which Integer.parseInt in the
        // watcher handles without overflow.
        int maxLength = 5;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        eSummaEdit.setFilters(FilterArray);

        eSummaEdit.setText("");
        // Fires on every touch event, not only the first tap. Clearing the text runs the watcher's
        // empty branch, which resets the conversion label. Returning false lets the EditText still
        // take focus and show the keyboard.
        eSummaEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Clear the EditText
                eSummaEdit.setText("");
                return false;
            }
        });

        eSummaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        eSummaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // On empty text the label is reset to a zero conversion, but rubValue keeps its
                // last parsed value.
                if (s.length() == 0) {
                    tSummCalc.setText(
                            new TransF(act).getS(
                                    "0 " + new TransF(act).getS("RUR") + " = 0.0 " + new TransF(act).getS("UAH") + " *"
                            )
                    );
                } else {
                    // The value is stored before calcValues runs because calcValues reads
                    // rubValue, not the field text.
                    rubValue = Integer.parseInt(s.toString());
                    calcValues();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        
        tr2.addView(eSummaEdit);
        tl2.addView(tr2);

        // Conversion line that calcValues fills in; it starts at zero.
        tSummCalc = new TextView(act);
        tSummCalc.setGravity(Gravity.RIGHT);
        tSummCalc.setTypeface(Typeface.DEFAULT_BOLD);
        tSummCalc.setPadding(5, 5, 5, 0);
        tSummCalc.setText(
                new TransF(act).getS(
                        "0 " + new TransF(act).getS("RUR") + " ~ 0 " + new TransF(act).getS("UAH") + " *"
                )
        );

        // The field now points at a new view, so from here on tWalletNote is the rate note that
        // calcValues writes. The "*15 digits" note added earlier keeps its text.
        tWalletNote = new TextView(act);
        tWalletNote.setGravity(Gravity.RIGHT);
        tWalletNote.setTextColor(Color.parseColor("#78c10c"));
        tWalletNote.setTypeface(Typeface.DEFAULT_BOLD);

        tWalletNote.setTextSize(12);
        tWalletNote.setPadding(5, 0, 5, 5);
        // For Bank.MO the conversion line and rate note are built but never added to the layout,
        // though calcValues still writes to them.
        if (UserData.bank != Bank.MO) {
        tl2.addView(tSummCalc);

        tl2.addView(tWalletNote);}
        // Fills the labels once before any typing; with rubValue at 0 the line reads 0 RUR and 0.0
        // UAH at whatever rate is found.
        calcValues();


        TextView tCard = new TextView(act);
        tCard.setTextSize(16);
        tCard.setPadding(5, 0, 5, 10);
        tCard.setTypeface(Typeface.DEFAULT_BOLD);
        tCard.setGravity(Gravity.LEFT);
        tCard.setText(
                new TransF(act).getS("From card")
        );

        rez.addView(tCard);

       
        cardsSpinner = new Spinner(act);
        // The spinner comes from UIFactory.getCardSpinner. payClick later turns its selected item
        // into a card number through PaymentUtil.getCardNum.
        cardsSpinner = UIFactory.
                getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, true, false, true);

        rez.addView(cardsSpinner);
        rez.addView(UIFactory.createImgLine(act));



        rez.addView(AddButtonContinue());
        sw.addView(rez);
        return sw;
    }

    /**
     * Scans every UserData.currates entry and keeps the buy rate of the last one whose currency
     * equals "RUR", ignoring case. If there is no such entry, the rate stays 0.0 and the converted
     * amount is 0.
     */
    public void calcValues() {

        if (!eSummaEdit.getText().equals("")) {
            Double rate = 0.0;
        for(int i = 0; i < UserData.currates.size();i++)
        {
            if(UserData.currates.get(i).getCcy().equalsIgnoreCase("RUR"))
            {
                rate = UserData.currates.get(i).getBuy();
            }
        }
        

        uahValue = rubValue * rate;
        // new BigDecimal(double) takes the exact binary value, so HALF_DOWN only matters at true
        // ties. For example, 150 at rate 0.25 gives 37.5 and the line "150 RUR ~ 37.5 UAH *",
        // while 9 at rate 0.125 gives exactly 1.125, which is shown as 1.12.
        double bsumm = new BigDecimal(uahValue).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
        tWalletNote.setText(new TransF(act).getS("* current rate ~" ) + Double.toString(rate));
        tSummCalc.setText(
                Integer.toString(rubValue) + " " + new TransF(act).getS("RUR") + " ~ " + Double.toString(bsumm) + " " + new TransF(act).getS("UAH") + " *"
        );}
    }

   

    /**
     * Wraps a single full-width Next button in its own vertical layout; a click goes to payClick.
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

        button.setText(new TransF(act).getS("Next"));
        button.setTextSize(16);
        buttons.addView(button);

        return buttons;
    }

    /**
     * The checks run in order and && stops at the first failure, so later checks are skipped. The
     * order is: empty account, empty amount, amount against the minimum of 1, then the account
     * length.
     */
    public boolean validateParams() {
        return
                Validator.validateEditField(act,
                        new TransF(act).getS("Wallet field is empty!"),
                        new Object[]{
                                eWalletEdit
                        }
                )
                        && Validator.validateEditField(act,
                        new TransF(act).getS("Amount field is empty!"),
                        new Object[]{
                                eSummaEdit
                        }
                )
                        && Validator.validateMinValueField(act,
                        new Object[]{
                                tSumm, eSummaEdit
                        }, 1, "")
                        && validateWallet()
                ;

    }

    /**
     * Checks only the length: fewer than 11 characters shows an alert and returns false, so a
     * 10-digit account fails and an 11-digit one passes.
     */
    public boolean validateWallet() {
        String wallet_val = eWalletEdit.getText().toString();
        boolean ret = true;
        if (wallet_val.length() < 11) {
            alertMessage(new TransF(act).getS("Yandex field is incorrect!"));
            ret = false;
        } else {
            ret = true;
        }
        return ret;

    }

    /**
     * Hides the soft keyboard first. No Payment is built unless validateParams passes.
     */
    private void payClick() {
        HideKeyboard.hideSoftKeyboard(act);
        if (validateParams()) {
            Payment pay = new Payment();

            // The card number comes from the spinner's selected item, with an empty string as the
            // third argument.
            pay.setFrom_card(
                    PaymentUtil.getCardNum(
                            act,
                            cardsSpinner.getSelectedItem(),
                            ""
                    )
            );

            // The amount is sent as the raw field text, not as rubValue.
            pay.setAmt(eSummaEdit.getText().toString());
            // Stage 1 marks this first request; YNDXPayWindow resends the same request name with
            // stage 2.
            pay.setStage(1);
            pay.setWallet(eWalletEdit.getText().toString());


            // A fresh FormSaver replaces any earlier one and holds only the wallet, which
            // constructUI uses to prefill the account field.
            saver = new FormSaver();
            saver.setWallet(eWalletEdit.getText().toString());

            YNDXPayAR payAR = new YNDXPayAR("yndx_payment", pay);
            // The operation receives this window, and AccessController starts it through
            // doOperation.
            new AccessController(new YNDXPayOperation(act, payAR, this)).doOperation();
        }
    }

    /**
     * Shows a modal error dialog with a single OK button whose handler does nothing; AlertDialog
     * closes itself when that button is pressed.
     */
    public void alertMessage(String message) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(act).create();
        alertDialog.setTitle(new TransF(act).getS("Error"));
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alertDialog.show();
    }
}
