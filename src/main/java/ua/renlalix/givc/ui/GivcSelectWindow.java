/*
 * Builds a scrollable payment screen for a list of service items: client name and address, a table
 * of services, a running total, a card source and a Continue button. The services table is rebuilt
 * on every row tap; one row opens for editing and the rest close, using each item's see flag. Edit
 * fields in an open row recompute that item's payable amount, then total all items into sum and
 * the sum label. clickContinue reads sum, outer and isCardAdded to pick the payment operation: an
 * outer one with a typed-in card, an outer one with a spinner card, or the final one with a
 * spinner card. The card input fields are only filled in from IPayUtilsFacade when its payment
 * form is shown.
 */
package ua.renlalix.givc.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import ua.renlalix.givc.R;
import ua.renlalix.givc.model.GivcSelectItem;
import ua.renlalix.givc.model.NewAttachedCard;
import ua.renlalix.givc.tasks.GivcFinalOper;
import ua.renlalix.givc.tasks.GivcOuterOper;
import ua.renlalix.givc.texts.HelpT;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

/**
 * The items list is changed in place by row taps and text edits, so the caller's list object ends
 * up holding the new see flags, readings and payable amounts.
 */
public class GivcSelectWindow extends Window {

    private Spinner                 spCards;
    private Button                  btnContinue;
    private TableLayout             tblServices;
    private TableLayout             tblClient;
    private LinearLayout            rez;
    private ScrollView              sw;
    /**
     * Index of the last tapped row, -1 until the first tap; while it is -1, onTextChanged updates
     * no single item but still totals them all.
     */
    private int                     currentItem = -1;
    /**
     * Changes only inside onTextChanged, so until some field is edited it stays 0.0 and Continue
     * shows the zero-amount alert.
     */
    private Double                  sum         = 0.0;
    /**
     * Set only by fillValues; they stay null when a card spinner is shown, so they are read only
     * when isCardAdded is true.
     */
    private EditText                eCard, eXpmm, eXpyy, eCvv;
    private TextView                tSum, tCard, tExpdate, tCvv;
    private IPayUtilsFacade         iPayUF;
    /**
     * Set only in the row click handler; it becomes true on a second tap of the same row and false
     * on any other tap.
     */
    private Boolean                 second = false;
    private String                  addr, name;
    private ArrayList<GivcSelectItem> items;
    private boolean outer;   //false – работаем во внутренней части приложения, true – во внешней
    private boolean isCardAdded = false;  //true when the payment form for a new card was added

    /**
     * Stores the data only; views are built later in constructUI.
     */
    public GivcSelectWindow(Activity act, Window parent, String name, String addr, ArrayList<GivcSelectItem> items) {
        super(act, parent);
        this.addr = addr;
        this.name = name;
        this.items = items;
        // Checked once here, so outer keeps this value even if the level changes after the window
        // is created.
        if (IapiConnector.getSlevel() == 0)
            outer = true;
        else
            outer = false;
    }

    @Override
    protected View constructUI() {
        // Must be created before AddCards, which may take its payment form and field map, and
        // onActivityResult passes payment results to it.
        iPayUF = new IPayUtilsFacade(act);
        sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Givc"), R.drawable.home_white, new HelpT(act).getS("select_givc")));
        ///////////Client information
        tblClient = new TableLayout(act);
        // Column 0 holds labels fixed at width 120; column 1 holds the name and address values and
        // takes the rest of the row.
        tblClient.setColumnStretchable(1, true);

        TableRow trName = new TableRow(act);
        TextView tName = new TextView(act);
        tName.setText(new TransF(act).getS("Name") + ": ");
        tName.setTextColor(Color.WHITE);
        tName.setWidth(120);
        tName.setPadding(5, 0, 0, 5);
        tName.setGravity(Gravity.CENTER_VERTICAL);
        tName.setTextSize(16);
        tName.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trName.addView(tName);

        TextView tTName = new TextView(act);
        tTName.setText(name);
        tTName.setTextColor(Color.WHITE);
        tTName.setPadding(5, 0, 0, 5);
        tTName.setGravity(Gravity.CENTER_VERTICAL);
        tTName.setTextSize(16);
        tTName.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trName.addView(tTName);
        tblClient.addView(trName);

        TableRow trAddress = new TableRow(act);
        TextView tAddress = new TextView(act);
        tAddress.setText(new TransF(act).getS("Address") + ": ");
        tAddress.setTextColor(Color.WHITE);
        tAddress.setWidth(120);
        tAddress.setPadding(5, 0, 0, 5);
        tAddress.setGravity(Gravity.CENTER_VERTICAL);
        tAddress.setTextSize(16);
        tAddress.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAddress.addView(tAddress);

        TextView tTAddress = new TextView(act);
        tTAddress.setText(addr);
        tTAddress.setTextColor(Color.WHITE);
        tTAddress.setPadding(5, 0, 0, 5);
        tTAddress.setGravity(Gravity.CENTER_VERTICAL);
        tTAddress.setTextSize(16);
        tTAddress.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAddress.addView(tTAddress);
        tblClient.addView(trAddress);
        tblClient.setColumnStretchable(1, true);
        tblClient.setColumnShrinkable(1, true);
        rez.addView(tblClient, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rez.addView(UIFactory.createImgLine(act));
        ///////////Table of services
        tblServices = new TableLayout(act);
        tblServices.setBackgroundColor(Color.GRAY);
        // Column 0 is each row's nested info table and stretches; column 1 is the optional arrow
        // image.
        tblServices.setColumnStretchable(0, true);
        tblServices.setColumnShrinkable(1, true);
        rez.addView(tblServices);
        ///////////Sum
        tSum = new TextView(act);
        // sum is 0.0 at this point, so the label starts without a currency; edits later rewrite it
        // with "UAH" added.
        tSum.setText(new TransF(act).getS("Sum") + ": " + sum.toString());
        tSum.setTextColor(Color.WHITE);
        tSum.setWidth(120);
        tSum.setPadding(5, 0, 0, 5);
        tSum.setGravity(Gravity.CENTER_VERTICAL);
        tSum.setTextSize(16);
        tSum.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tSum);

        rez.addView(UIFactory.createImgLine(act));
        ///////////Cards

        tCard = new TextView(act);
        tCard.setText(new TransF(act).getS("From card") + ":");
        tCard.setTextColor(Color.WHITE);
        tCard.setPadding(5, 5, 0, 5);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tCard);
        // Must run after the header tCard is added: fillValues may point the tCard field at the
        // form's own label, which validateAddedCard then checks.
        AddCards();
        ///////////
        rez.addView(UIFactory.createImgLine(act));
        ///////////Button
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnContinue = new Button(act);
        btnContinue.setGravity(Gravity.CENTER);
        btnContinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                clickContinue();
            }
        });
        btnContinue.setText(new TransF(act).getS("Continue"));
        buttons.addView(btnContinue);
        rez.addView(buttons);
        rez.addView(UIFactory.createImgLine(act));
        // Builds the first set of rows before any tap, so currentItem is still -1.
        loadTbl(-1);
        sw.addView(rez, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return sw;
    }

    /**
     * Chooses the card source: logged in at level 0 gives the attached-card spinner, or the
     * payment form when there are no attached cards; logged in at any other level gives the
     * general card spinner; not logged in gives the payment form. isCardAdded is set only where
     * the form is added.
     */
    private void AddCards() {
        //If the user is not logged in, you should add the payment form.
        if (!(UserData.login == null || "".equals(UserData.login)) && IapiConnector.getSlevel() == 0) {
            spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
            // With no attached cards the screen falls back to the typed-in card form, so the outer
            // flow still has a card to pay from.
            if (spCards.getCount() >= 1) {
                rez.addView(spCards, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                rez.addView(iPayUF.getPaymentFormView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fillValues();
                isCardAdded = true;
            }
        } else if (!(UserData.login == null || "".equals(UserData.login))) {
            spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
            rez.addView(spCards, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            rez.addView(iPayUF.getPaymentFormView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fillValues();
            isCardAdded = true;
        }
    }

    private void fillValues() {
        // Each key must be present in the facade's map; HashMap.get returns null for a missing
        // key, leaving that field null.
        HashMap<String, View> hm = iPayUF.getValues();
        tCard = (TextView) hm.get("tCard");
        eCard = (EditText) hm.get("eCard");
        tExpdate = (TextView) hm.get("tExpdate");
        eXpmm = (EditText) hm.get("eXpmm");
        eXpyy = (EditText) hm.get("eXpyy");
        tCvv = (TextView) hm.get("tCvv");
        eCvv = (EditText) hm.get("eCvv");
    }

    private void clickContinue() {
        // A zero or negative total stops here with an alert and nothing is sent.
        if (sum > 0) {
            // Outer mode sends either a typed-in card or the spinner to GivcOuterOper; inner mode
            // always sends the spinner to GivcFinalOper. Both run through
            // AccessController.doOperation.
            if (outer) {
                if (isCardAdded) {
                    // If validation fails nothing is sent and the user stays on the form.
                    if (validateAddedCard()) {
                        // Card number, CVV, month and year are copied as the raw text typed in.
                        NewAttachedCard newAtCard = new NewAttachedCard();
                        newAtCard.setCardnum(eCard.getText().toString());
                        newAtCard.setCvv(eCvv.getText().toString());
                        newAtCard.setExpmonth(eXpmm.getText().toString());
                        newAtCard.setExpyear(eXpyy.getText().toString());
                        new AccessController(new GivcOuterOper(act, this, newAtCard, items)).doOperation();
                    }
                } else
                    new AccessController(new GivcOuterOper(act, this, spCards, items)).doOperation();
            } else
                new AccessController(new GivcFinalOper(act, this, spCards, items)).doOperation();
        } else {
            showAlertDialog(act, new TransF(act).getS("Payment amount can not be zero."));
        }
    }

    private Boolean validateAddedCard() {
        Boolean result;
        // The checks run in order and stop at the first that fails: required fields, card number,
        // month and year at least 2 characters, then CVV at least 3.
        if (Validator.validateEmptyField(act, new Object[]{tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv}) &&
                Validator.validateCard(act, eCard) &&
                Validator.validateMinLengthField(act, new View[]{tExpdate, eXpmm, tExpdate, eXpyy}, 2) &&
                Validator.validateMinLengthField(act, new View[]{tCvv, eCvv}, 3)) {
            // Months outside 1 to 12 are rejected here; all other checks are left to the Validator
            // calls above.
            if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
                // For example, "07" parses to 7 and passes, while "00" and "13" land here.
                Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
                result = false;
            } else
                result = true;
        } else
            result = false;
        return result;
    }

    /**
     * Returns the dialog that is shown; clickContinue ignores it.
     */
    private Dialog showAlertDialog(Activity act, String message) {
        AlertDialog.Builder db = new AlertDialog.Builder(act);
        db.setMessage(message);
        return db.show();
    }

    /**
     * Rebuilds every row from items. A row with see true shows the service and a coloured Pay line
     * with an arrow; a row with see false shows its editable details.
     */
    private void loadTbl(int lastPos) {
        // Old rows and their EditTexts are removed; each item then gets the new edits through
        // setEditPay and setEditNewVal while its row is built.
        tblServices.removeAllViewsInLayout();
        TableRow tr;
        for (int i = 0; i < items.size(); i++) {
            // Final copy of the index for use inside the click listener.
            final int pos = i;
            tr = new TableRow(act);
            tr.setBackgroundColor(Color.parseColor("#343434"));
            TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            trParams.setMargins(0, 0, 0, 1);
            tr.setLayoutParams(trParams);

            TableLayout tblInfo = new TableLayout(act);
            tblInfo.addView(createRowInfo(new TransF(act).getS("Service") + ":", items.get(i).getServiceName(), 0));
            tblInfo.setColumnShrinkable(1, true);
            tblInfo.setColumnStretchable(1, true);
            if (items.get(i).getSee().equals(true))
                tblInfo.addView(createRowInfo(new TransF(act).getS("Pay") + ":", items.get(i).getPayable() +" "+ new TransF(act).getS("UAH"), 1));

            if (items.get(i).getSee().equals(false)) {
                // ExtraFee items show debt, grant and compensation read-only, with an editable
                // payable; other items show tariff and previous reading, an editable new reading
                // (step 0) and a disabled payable (step 1).
                if (items.get(i).getType().equals("ExtraFee")) {
                    tblInfo.addView(createRowInfo(new TransF(act).getS("Debt") + ":", items.get(i).getExtraFee()+" "+ new TransF(act).getS("UAH"), 0));
                    tblInfo.addView(createRowInfo(new TransF(act).getS("Grant") + ":", items.get(i).getGrant()+" "+ new TransF(act).getS("UAH"), 0));
                    tblInfo.addView(createRowInfo(new TransF(act).getS("Compensation") + ":", items.get(i).getCompensation()+" "+ new TransF(act).getS("UAH"), 0));
                    tblInfo.addView(createRowEdit(new TransF(act).getS("Payable") + ":", items.get(i).getPayable(), items.get(i), 1));//only the payable edit
                } else {
                    // step goes from 0 to 1 so createRowEdit can tell the reading field from the
                    // payable field.
                    int step = 0;
                    tblInfo.addView(createRowInfo(new TransF(act).getS("Tariff") + ":", items.get(i).getTariff(), 0));
                    tblInfo.addView(createRowInfo(new TransF(act).getS("Previous value") + ":", items.get(i).getPreviousValue(), 0));
                    tblInfo.addView(createRowEdit(new TransF(act).getS("New value") + ":", items.get(i).getNewValue(), items.get(i), step)); //new value edit
                    step++;
                    tblInfo.addView(createRowEdit(new TransF(act).getS("Payable") + ":", items.get(i).getPayable(), items.get(i), step));//and pay edit
                }
            }
            tr.addView(tblInfo);
            if (items.get(i).getSee().equals(true)) {
                ImageView im = new ImageView(act);
                im.setImageResource(android.R.drawable.arrow_down_float);
                im.setPadding(0, 10, 5, 0);
                tr.addView(im);
            }

            tr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the tapped item between open and closed; all other items are then
                    // forced closed.
                    if (items.get(pos).getSee().equals(true))
                        items.get(pos).setSee(false);
                    else
                        items.get(pos).setSee(true);
                    for (int t = 0; t < items.size(); t++) {
                        if (t != pos) {
                            items.get(t).setSee(true);
                        }
                    }
                    // Example from start: first tap on row 2 finds currentItem -1, so second is
                    // false; a second tap on row 2 finds currentItem 2 and second false, so it
                    // becomes true; a third tap sets it false again.
                    if ((currentItem == pos) && (second.equals(false))) {
                        second = true;
                    } else
                        second = false;
                    // The rebuilt rows call setText before adding their watchers, so rebuilding
                    // does not fire onTextChanged; currentItem is set afterwards, so later edits
                    // go to this row's item.
                    loadTbl(pos);
                    currentItem = pos;
                }
            });
            tblServices.addView(tr);
        }


    }

    /**
     * fieldType 0 gives white text; fieldType 1 gives green text, or red when the value equals
     * exactly "0 UAH" or "0.00 UAH" with the translated currency, so "0.0 UAH" stays green.
     */
    private TableRow createRowInfo(String caption, String value, int fieldType) {
        TableRow tr = new TableRow(act);
        tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tCaption = new TextView(act);
        tCaption.setText(caption);
        tCaption.setTextColor(Color.WHITE);
        tCaption.setTextSize(16);
        tCaption.setPadding(0, 0, 5, 0);
        tCaption.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tr.addView(tCaption);
        TextView tValue = new TextView(act);
        tValue.setText(value);
        if (fieldType == 1 && (value.equals("0 "+new TransF(act).getS("UAH")) || value.equals("0.00 "+new TransF(act).getS("UAH"))))
            tValue.setTextColor(Color.RED);
        else
            tValue.setTextColor(Color.GREEN);
        // Replaces the colour chosen just above for plain info rows.
        if (fieldType == 0)
            tValue.setTextColor(Color.WHITE);
        tValue.setTextSize(16);
        tValue.setPadding(0, 0, 5, 0);
        tValue.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr.addView(tValue);
        return tr;
    }

    /**
     * The watcher decides the branch from itemGivc's type but writes to items.get(currentItem);
     * after a tap only the tapped row is left open, so these two match.
     */
    private TableRow createRowEdit(String caption, String value, final GivcSelectItem itemGivc, final int step) {
        TableRow tr = new TableRow(act);

        TextView tCaption = new TextView(act);
        tCaption.setText(caption);
        tCaption.setTextColor(Color.WHITE);
        tCaption.setTextSize(16);
        tCaption.setPadding(0, 0, 5, 0);
        tCaption.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tr.addView(tCaption);

        EditText eValue = new EditText(act);
        eValue.setSingleLine(true);
        eValue.setText(value);
        eValue.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        eValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Per-item updates are skipped until a row has been tapped; the total below is
                // still recomputed.
                if (!(currentItem == -1)) {
                    if (itemGivc.getType().equals("ExtraFee")) {
                        // An emptied ExtraFee field is stored as "0.0" so the total can still
                        // parse it.
                        items.get(currentItem).setPayable(s.length() == 0 ? "0.0" : s.toString());
                    } else {
                        // Only the reading field (step 0) drives a new payable here; the step 1
                        // field is disabled and not focusable, so it gets no typing.
                        if (step == 0) {
                            String tarif = items.get(currentItem).getTariff();
                            String previos = items.get(currentItem).getPreviousValue();
                            String newVal = s.toString();
                            items.get(currentItem).setNewValue(newVal);
                            Double tarifDbl, previosDbl, newValDbl, payable;
                            try {
                                tarifDbl = Double.parseDouble(tarif);
                                previosDbl = Double.parseDouble(previos);
                                newValDbl = Double.parseDouble(newVal);

                                payable = 0.0;
                                // Example: previous 120, new 150, tariff 1.5 gives (150 - 120) *
                                // 1.5 = 45.0, stored as "45.00"; a reading at or below the
                                // previous one stores "0.00". A field that does not parse goes to
                                // the catch, which stores "0.00" and shows a toast.
                                if (newValDbl > previosDbl)
                                    payable = (newValDbl - previosDbl) * tarifDbl;
                                items.get(currentItem).setPayable(new BigDecimal(payable).setScale(2, RoundingMode.HALF_UP).toString());
                            } catch (Exception ex) {
                                items.get(currentItem).setPayable("0.00");
                                Toast.makeText(act, new TransF(act).getS("Wrong counter field value"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                // Sums every item's payable, with an empty string counted as zero; for example
                // 45.00 and 12.5 give 57.5, shown as "57.5 UAH" because BigDecimal.valueOf keeps
                // the double's shortest decimal form.
                sum = 0.0;
                try {
                    BigDecimal total = BigDecimal.ZERO;
                    for (int k = 0; k < items.size(); k++)
                        total = total.add(BigDecimal.valueOf(Double.parseDouble(items.get(k).getPayable().equals("") ? "0.0" : items.get(k).getPayable())));
                    sum = total.doubleValue();
                    tSum.setText(new TransF(act).getS("Sum") + ": " + total.toPlainString() + " "+new TransF(act).getS("UAH"));
                } catch (Exception ex) {
                    // When some payable does not parse, the current item is reset to "0.00", the
                    // total is computed again and a toast is shown.
                    items.get(currentItem).setPayable("0.00");
                    BigDecimal total = BigDecimal.ZERO;
                    for (int k = 0; k < items.size(); k++)
                        total = total.add(BigDecimal.valueOf(Double.parseDouble(items.get(k).getPayable().equals("") ? "0.0" : items.get(k).getPayable())));
                    sum = total.doubleValue();
                    tSum.setText(new TransF(act).getS("Sum") + ": " + total.toPlainString() + " "+new TransF(act).getS("UAH"));
                    Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // ExtraFee payables use the phone keypad; meter readings use the number class, which
        // allows digits only; the computed payable cannot be edited.
        if (itemGivc.getType().equals("ExtraFee")) {
            eValue.setInputType(InputType.TYPE_CLASS_PHONE);
            // The item keeps its current payable edit field, replaced on each rebuild.
            itemGivc.setEditPay(eValue);
        } else {
            if (step == 0) {
                eValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                itemGivc.setEditNewVal(eValue);
            } else {
                itemGivc.setEditPay(eValue);
                eValue.setEnabled(false);
                eValue.setFocusable(false);
            }
        }
        tr.addView(eValue);
        return tr;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 55 goes to the payment facade; every result still
        // reaches the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 55) {
            iPayUF.catchiPayResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
