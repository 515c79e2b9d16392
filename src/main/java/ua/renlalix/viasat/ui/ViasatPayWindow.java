/*
 * Builds a form for paying an account by number and sends the payment through AccessController
 * operations. constructUI lays out the account, amount and balance rows, then picks how the card
 * is given: a spinner of saved cards, or a card form embedded from IPayUtilsFacade whose fields
 * fillValues copies into this class. Changing the account and then moving focus triggers a balance
 * check that fills the hidden balance row. clickContinue validates the fields, then builds one of
 * two request types based on login state and security level, and runs it as a login or main
 * operation.
 */
package ua.renlalix.viasat.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.viasat.R;
import ua.renlalix.viasat.opers.LoginOperation;
import ua.renlalix.viasat.opers.MainOperation;
import ua.renlalix.viasat.request.ViasatCheckAR;
import ua.renlalix.viasat.request.ViasatPayAR;
import ua.renlalix.viasat.request.ViasatPayPrivatAR;
import ua.renlalix.viasat.texts.HelpT;

/**
 * Window subclass whose shared fields carry state from construction into clickContinue: the card
 * field views, the chosen card spinner and the isCardAdded flag.
 */
public class ViasatPayWindow extends Window {
    private TextView tAccount, tAmt, eRest, tCard, tRest, tExpdate, tCvv;
    private EditText eAccount, eAmt, eCard, eXpmm, eXpyy, eCvv;
    private Spinner spCards;
    private Button button;
    /**
     * True when card number, expiry and CVV are typed into the form rather than chosen from a
     * spinner; clickContinue uses it to choose which fields to validate.
     */
    private boolean isCardAdded;
    private TableRow trRest;
    /**
     * Account text captured at the last focus change, compared with the current text to detect
     * edits.
     */
    private String oldTextAccount;
    /**
     * Set by the text watcher when the account differs from oldTextAccount; the next focus change
     * consumes it to run one balance check.
     */
    private boolean doOnFocusAction = false;
    /**
     * Requests built in clickContinue; ar goes to a LoginOperation and arP to a MainOperation.
     */
    private ViasatPayAR ar;
    private ViasatPayPrivatAR arP;
    private ProgressDialog dialog;
    private IPayUtilsFacade iPayUF;
    private TableLayout tbl;
    /**
     * Kept in its own field so that every payment operation built in clickContinue receives it.
     */
    private Window parent;

    public ViasatPayWindow(final Activity act, Window parent) {
        super(act, parent);
        this.parent = parent;
    }

    /**
     * Resets isCardAdded, since only the branches that embed the card form set it again.
     */
    @Override
    protected View constructUI() {
        isCardAdded = false;
        ScrollView sw = new ScrollView(act);
        iPayUF = new IPayUtilsFacade(act);
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Viasat"),
                R.drawable.viasat_icon, new HelpT(act).getS("pay_viasat")));
        tbl = new TableLayout(act);
        tbl.setPadding(0, 10, 0, 0);
        tbl.setColumnShrinkable(0, true);
        tbl.setColumnStretchable(1, true);
        TableRow trAccount = new TableRow(act);
        tAccount = new TextView(act);
        tAccount.setText(new TransF(act).getS("Personal account") + ":");
        tAccount.setPadding(5, 0, 0, 5);
        tAccount.setGravity(Gravity.FILL_VERTICAL);
        tAccount.setTextSize(16);
        tAccount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAccount.addView(tAccount, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        eAccount = new EditText(act);
        // Caps the account at 20 characters; only digits are offered by the number input type.
        eAccount.setFilters(new InputFilter[]{new LengthFilter(20)});
        eAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        eAccount.setSingleLine(true);
        // Every focus gain or loss re-records oldTextAccount before checking the flag, so the next
        // comparison starts from the text present at that moment. Example: focus in with "", type
        // "123", focus out; the flag is true, so the check runs once for "123" and the flag is
        // cleared.
        eAccount.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                oldTextAccount = eAccount.getText().toString();
                if (doOnFocusAction) {
                    doOnFocusChange();
                }
                doOnFocusAction = false;
            }
        });
        eAccount.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
            }

            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
            }

            // The flag stays false until a focus event has set oldTextAccount, so text entered
            // before any focus change starts no check; restoring the old text clears the flag
            // again.
            public void afterTextChanged(Editable editable) {
                doOnFocusAction = false;
                if (oldTextAccount == null || oldTextAccount.equals(eAccount.getText().toString())) {
                    return;
                }
                doOnFocusAction = true;
            }
        });
        trAccount.addView(eAccount, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tbl.addView(trAccount, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        trRest = new TableRow(act);
        tRest = new TextView(act);
        tRest.setText(new TransF(act).getS("Rest") + ":");
        tRest.setPadding(5, 0, 0, 5);
        tRest.setGravity(Gravity.FILL_VERTICAL);
        tRest.setTextSize(16);
        tRest.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trRest.addView(tRest, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        eRest = new TextView(act);
        eRest.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        eRest.setTextSize(16);
        eRest.setPadding(5, 0, 0, 0);
        trRest.addView(eRest, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Hidden until doOnFocusChange has a balance result or an error to show.
        trRest.setVisibility(View.GONE);
        tbl.addView(trRest, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        TableRow trAmt = new TableRow(act);
        tAmt = new TextView(act);
        tAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") + "):");
        tAmt.setPadding(5, 0, 5, 5);
        tAmt.setGravity(Gravity.FILL_VERTICAL);
        tAmt.setTextSize(16);
        tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAmt.addView(tAmt, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        eAmt = new EditText(act);
        eAmt.setInputType(InputType.TYPE_CLASS_PHONE);
        eAmt.setSingleLine(true);
        trAmt.addView(eAmt);
        tbl.addView(trAmt);
        TableRow trComm = new TableRow(act);
        TextView t1 = new TextView(act);
        t1.setText(new TransF(act).getS("From ten hryvnia"));
        t1.setTextColor(Color.WHITE);
        t1.setPadding(5, 0, 0, 0);
        t1.setTextSize(9);
        t1.setWidth(130);
        t1.setGravity(Gravity.LEFT);
        trComm.addView(t1, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        tbl.addView(trComm);
        tbl.addView(UIFactory.createImgLine(act));
        // Three layouts: a logged-in user at security level 0 gets saved cards, another logged-in
        // user gets the general card spinner, and anyone not logged in types card details.
        if (UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel() == 0) {
            spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
            // With no saved cards, the embedded card form is used instead of an empty spinner.
            if (spCards.getCount() >= 1) {
                tCard = new TextView(act);
                tCard.setText(new TransF(act).getS("From card") + ":");
                tCard.setPadding(5, 5, 0, 5);
                tCard.setTextSize(16);
                tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                rez.addView(tbl);
                rez.addView(tCard);
                rez.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            } else {
                // The form view goes into the table, and fillValues then points the card fields at
                // the facade's views, so clickContinue reads what the user typed there.
                tbl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                fillValues();
                rez.addView(tbl);
                isCardAdded = true;
            }
        } else if (UserData.login != null && !"".equals(UserData.login)) {
            // This spinner can be empty; the button check after the layout disables payment in
            // that case.
            spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
            tCard = new TextView(act);
            tCard.setText(new TransF(act).getS("From card") + ":");
            tCard.setTextColor(Color.WHITE);
            tCard.setPadding(5, 5, 0, 5);
            tCard.setTextSize(16);
            tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
            rez.addView(tbl);
            rez.addView(tCard);
            rez.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        } else {
            tbl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            fillValues();
            rez.addView(tbl);
            isCardAdded = true;
        }

        rez.addView(UIFactory.createImgLine(act));
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button = new Button(act);
        button.setGravity(Gravity.CENTER);
        // Disables Continue only when a spinner exists, the user is not a logged-in level-0 user,
        // and it has no items. A level-0 user with no cards gets the card form instead, and with
        // no login spCards stays null, so the button remains enabled in both cases.
        if (spCards != null && ((UserData.login == null || "".equals(UserData.login) || IapiConnector.getSlevel() != 0) && spCards.getCount() < 1)) {
            button.setEnabled(false);
        }
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickContinue();
            }
        });
        button.setText(new TransF(act).getS("Continue"));
        button.setTextSize(16);
        buttons.addView(button);
        rez.addView(buttons);
        sw.addView(rez);
        return sw;
    }

    private void clickContinue() {
        // Demo mode shows a result window and sends nothing.
        if (PluginManager.getInstance().isDemo()) {
            ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
        } else if (isCardAdded) {
            // The card checks run before the account and amount check, and && stops at the first
            // failure, so one problem is reported at a time. The expiry needs two digits per part
            // and the CVV three.
            if (Validator.validateEmptyField(act, new Object[]{
                    tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv}) && Validator.validateCard(act, eCard) &&
                    Validator.validateMinLengthField(act, new View[]{tExpdate, eXpmm, tExpdate, eXpyy}, 2) &&
                    Validator.validateMinLengthField(act, new View[]{tCvv, eCvv}, 3) &&
                    Validator.validateEmptyField(act, new View[]{tAccount, eAccount, tAmt, eAmt})) {
                // Months outside 1 to 12 are rejected here. The two-digit length comes from the
                // LengthFilter and the minimum-length check above.
                if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
                    Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
                } else {
                    // matches() needs the whole text to fit one side of the top-level alternation:
                    // digits with a dot and one or two decimals, or only digits. "12.5" and "150"
                    // pass; "12." and "1.234" fail. An empty string fits the second side, but
                    // parseDouble then throws and the catch shows the same message.
                    if (!(eAmt.getText().toString().matches("\\d+(\\.\\d{1,2})|(\\d*)"))) {
                        Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // parseDouble can throw on input the pattern allows, such as the empty
                            // string; the catch below turns that into a toast. Example: "9.99"
                            // parses to 9.99, which is under 10 and is rejected.
                            double amt = Double.parseDouble(eAmt.getText().toString());
                            if (amt < 10) {
                                Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 1 UAH"), Toast.LENGTH_LONG).show();
                            } else {
                                HideKeyboard.hideSoftKeyboard(act);
                                // Typed card details go into one request: the expiry as month then
                                // year, e.g. "03" and "12" become "0312", with the CVV after.
                                // Level-0 and anonymous users both get a LoginOperation with this
                                // request.
                                if (UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel() == 0) {
                                    ar = new ViasatPayAR(eAmt.getText().toString(), eAccount.getText().toString(), eCard.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText().toString());
                                        AccessController controller = new AccessController(new LoginOperation(act, ar, new TransF(act).getS("Accounts for") + eAccount.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent));
                                    controller.doOperation();
                                } else if (UserData.login != null && !"".equals(UserData.login)) {
                                    // Here the card number comes from the spinner selection via
                                    // PaymentUtil, passed with the constant 2, and the request
                                    // runs as a MainOperation.
                                    arP = new ViasatPayPrivatAR(eAmt.getText().toString(), eAccount.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""), 2);
                                    new AccessController(new MainOperation(act, arP, new TransF(act).getS("Accounts for") + eAccount.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent)).doOperation();
                                } else {
                                    ar = new ViasatPayAR(eAmt.getText().toString(), eAccount.getText().toString(), eCard.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText().toString());
                                    new AccessController(new LoginOperation(act, ar, new TransF(act).getS("Accounts for") + eAccount.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent)).doOperation();
                                }
                            }
                        } catch (Exception ex) {
                            // Any exception from parsing or from building and running the
                            // operation ends in the same toast.
                            ex.printStackTrace();
                            Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (Validator.validateEmptyField(act, new View[]{tAccount, eAccount, tAmt, eAmt})) {
            if (!(eAmt.getText().toString().matches("\\d+(\\.\\d{1,2})|(\\d*)"))) {
                Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
            } else {
                HideKeyboard.hideSoftKeyboard(act);
                try {
                    double amt = Double.parseDouble(eAmt.getText().toString());
                    if (amt < 10) {
                        Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 1 UAH"), Toast.LENGTH_LONG).show();
                    } else {
                        // For a level-0 user the request takes four characters of the selected
                        // item's text, from length minus 6 up to length minus 2. For an item of
                        // length 20 that is indices 14 to 17. Text shorter than 6 characters makes
                        // substring throw, and the catch shows the toast.
                        if (UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel() == 0) {

                            if (isCardAdded) {
                                ar = new ViasatPayAR(eAmt.getText().toString(), eAccount.getText().toString(), eCard.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText().toString());
                            } else {
                                // The substring bounds count from the end of the item text, so the
                                // item's total length does not matter as long as it has at least 6
                                // characters.
                                ar = new ViasatPayAR(eAmt.getText().toString(), eAccount.getText().toString(),
                                        spCards.getSelectedItem().toString().substring(spCards.getSelectedItem().toString().length() - 6, spCards.getSelectedItem().toString().length() - 2));
                            }
                            new AccessController(new LoginOperation(act, ar, new TransF(act).getS("Accounts for") + eAccount.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent)).doOperation();
                        } else {
                            new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), new TransF(act).getS("operation complete"), false);
                            // Other logged-in users pay with the card number PaymentUtil extracts
                            // from the spinner item, sent as a MainOperation like the level-0 case
                            // in the card-form path.
                            arP = new ViasatPayPrivatAR(eAmt.getText().toString(), eAccount.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""), 2);
                            new AccessController(new MainOperation(act, arP, new TransF(act).getS("Accounts for") + eAccount.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent)).doOperation();

                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Adds a card-number row to tbl and returns tbl itself rather than the row, so a caller adding
     * the result would add the whole table. It sets isCardAdded so clickContinue validates typed
     * card data.
     */
    private View getNormalCardMenuItem() {
        isCardAdded = true;
        TableRow trCard = new TableRow(act);
        tCard = new TextView(act);
        tCard.setPadding(5, 0, 0, 5);
        tCard.setText(new TransF(act).getS("Card number") + ":");
        tCard.setTextColor(Color.WHITE);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trCard.addView(tCard);
        eCard = new EditText(act);
        eCard.setSingleLine(true);
        eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 802 is the id that getExDateAndCvvMenuItems gives the month field, so focus moves from
        // card to month only when both views exist in the same hierarchy.
        eCard.setNextFocusDownId(802);
        eCard.setFilters(new InputFilter[]{new LengthFilter(16)});
        trCard.addView(eCard, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tbl.addView(trCard);
        // The row is already attached to tbl above, so the return value is the table.
        return tbl;
    }

    /**
     * Builds a table with an expiry row (label, format hint, two-digit month and year fields) and
     * a CVV row, and assigns tExpdate, eXpmm, eXpyy, tCvv and eCvv for validation.
     */
    private View getExDateAndCvvMenuItems() {
        TableLayout tblOtherMenu = new TableLayout(act);
        tblOtherMenu.setPadding(5, 0, 0, 5);
        tblOtherMenu.setColumnStretchable(0, true);
        tblOtherMenu.setColumnShrinkable(0, true);
        TableRow trExpdate = new TableRow(act);
        TableLayout tblExpdateText = new TableLayout(act);
        tblExpdateText.setColumnStretchable(0, true);
        TableRow trExpdateText1 = new TableRow(act);
        tExpdate = new TextView(act);
        tExpdate.setText(new TransF(act).getS("Expiry Date") + ":");
        tExpdate.setTextColor(Color.WHITE);
        tExpdate.setTextSize(16);
        tExpdate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trExpdateText1.addView(tExpdate);
        tblExpdateText.addView(trExpdateText1);
        TableRow trExpdateText2 = new TableRow(act);
        TextView tExpdateDesc = new TextView(act);
        tExpdateDesc.setText(new TransF(act).getS("Input format: MMYY, eg 0312"));
        tExpdateDesc.setTextColor(Color.WHITE);
        tExpdateDesc.setTextSize(9);
        tExpdateDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trExpdateText2.addView(tExpdateDesc);
        tblExpdateText.addView(trExpdateText2);
        trExpdate.addView(tblExpdateText);
        TableLayout tExpd = new TableLayout(act);
        TableRow trExpd = new TableRow(act);
        eXpmm = new EditText(act);
        // Ids 802 and 803 tie the focus chain: card goes to month, and month goes to year.
        eXpmm.setId(802);
        eXpmm.setHint("MM");
        eXpmm.setSingleLine(true);
        eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpmm.setFilters(new InputFilter[]{new LengthFilter(2)});
        eXpmm.setNextFocusDownId(803);
        trExpd.addView(eXpmm, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        eXpyy = new EditText(act);
        eXpyy.setId(803);
        eXpyy.setHint(new TransF(act).getS("YY"));
        eXpyy.setSingleLine(true);
        eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpyy.setFilters(new InputFilter[]{new LengthFilter(2)});
        trExpd.addView(eXpyy, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tExpd.addView(trExpd, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        trExpdate.addView(tExpd, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tblOtherMenu.addView(trExpdate, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        TableRow trCvv = new TableRow(act);
        TableLayout tblCvvText = new TableLayout(act);
        tblCvvText.setColumnShrinkable(0, true);
        TableRow trCvvText1 = new TableRow(act);
        tCvv = new TextView(act);
        tCvv.setText("CVV/CVV2:");
        trCvvText1.addView(tCvv);
        tblCvvText.addView(trCvvText1);
        TableRow trCvvText2 = new TableRow(act);
        TextView tCvvDesc = new TextView(act);
        tCvvDesc.setText(new TransF(act).getS("The three-digit code located on back of card"));
        tCvvDesc.setTextSize(9);
        trCvvText2.addView(tCvvDesc);
        tblCvvText.addView(trCvvText2);
        trCvv.addView(tblCvvText, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        eCvv = new EditText(act);
        eCvv.setSingleLine(true);
        // Masks the CVV as typed; the filter limits it to three characters, matching the
        // minimum-length check.
        eCvv.setTransformationMethod(new PasswordTransformationMethod());
        eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        eCvv.setFilters(new InputFilter[]{new LengthFilter(3)});
        trCvv.addView(eCvv, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tblOtherMenu.addView(trCvv);
        return tblOtherMenu;
    }

    /**
     * Runs a balance check for the current account. If the field is empty, it hides the balance
     * row without a request. The result arrives in the callbacks, which update eRest and show the
     * row.
     */
    private void doOnFocusChange() {
        if (eAccount.length() != 0) {
            final ViasatCheckAR arvc = new ViasatCheckAR(
                    eAccount.getText().toString());
            IAPIOperation operation = new IAPIOperation() {
                @Override
                public ApiRequestBased[] getRequests() {
                    return new ApiRequestBased[]{arvc};
                }

                @Override
                public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
                    // getRequests returns only arvc, so index 0 is that check request after it has
                    // been filled in.
                    ViasatCheckAR checkRequest = (ViasatCheckAR) requests[0];
                    String rest = checkRequest.getViasatRest();
                    // An empty balance string is taken to mean an unknown account and shows the
                    // same text as a failed request.
                    if ("".equals(rest)) {
                        eRest.setText(new TransF(act).getS("No account found"));
                    } else {
                        eRest.setText(rest + " " + new TransF(act).getS("UAH"));
                    }
                    trRest.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponceError(int errType, String errMess, AccessType accessType) {
                    eRest.setText(new TransF(act).getS("No account found"));
                    trRest.setVisibility(View.VISIBLE);
                }


                @Override
                public WindowHeader getHeader() {
                    // No header is supplied for this background check.
                    return null;
                }
            };
            new AccessController(operation).doOperation();
        } else {
            // Clearing the account also hides any balance shown before.
            trRest.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the embedded form's views from the facade's map by key, so validation and request
     * building read those views. A key missing from the map leaves its field null.
     */
    private void fillValues() {
        HashMap<String, View> hm = iPayUF.getValues();
        tCard = (TextView) hm.get("tCard");
        eCard = (EditText) hm.get("eCard");
        tExpdate = (TextView) hm.get("tExpdate");
        eXpmm = (EditText) hm.get("eXpmm");
        eXpyy = (EditText) hm.get("eXpyy");
        tCvv = (TextView) hm.get("tCvv");
        eCvv = (EditText) hm.get("eCvv");
    }

    /**
     * Card form results come back through the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result with request code 55 is passed to the facade; other codes
            // and cancelled results are ignored here.
            switch (requestCode) {
                case 55:
                    iPayUF.catchiPayResult(data);
                    break;
            }
        }
        // super is called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
