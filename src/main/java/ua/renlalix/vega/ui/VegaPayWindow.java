/*
 * Builds a payment screen for Vega services and sends the payment when Continue is pressed.
 * constructUI lays out account, service type and amount rows, then adds either a spinner of
 * existing cards or a card entry form, based on UserData.login and IapiConnector.getSlevel().
 * clickContinue runs the validators in order and builds a VegaPayAR with the operation "pay_vega"
 * or "pay_vega24". It passes that request to a PayOperation, which an AccessController runs. The
 * spinner listener rewrites type and accountValidator, and isCardAdded tells clickContinue whether
 * to read typed card fields or the selected spinner card. constructUI must run before
 * clickContinue, since it creates every view the validators read.
 */
package ua.renlalix.vega.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.vega.R;
import ua.renlalix.vega.opers.PayOperation;
import ua.renlalix.vega.request.VegaPayAR;

public class VegaPayWindow extends Window  {

    private TextView tAccount, tAccType, tCard, tAmt;
    private EditText eAccount, eCard, eAmt;
    private VegaPayAR ar;
    private Spinner spAccType, spCards;
    /**
     * Starts as "inet", matching spinner position 0, so a form whose service type is never changed
     * still sends a valid type.
     */
    private String type ="inet";
    /**
     * Whole-string pattern with two alternatives: digits followed by a dot and one or two
     * decimals, or digits only. "12.5" and "12" match; "12." and "12.345" do not. The second
     * alternative also matches an empty string, but validateFields stops empty input first.
     */
    private String sumValidator = "\\d+(\\.\\d{1,2})|(\\d*)";
    /**
     * Default for "inet". The spinner listener swaps in exactly nine digits for "tel" and restores
     * this pattern for the other two types.
     */
    private String accountValidator = "\\d{1,12}";
    private Button button;
    private IPayUtilsFacade iPayUF;

    /**
     * True when the typed card fields (eCard, eXpmm, eXpyy, eCvv) hold the card, false when
     * spCards does. clickContinue branches on it.
     */
    private boolean isCardAdded;

    private TableLayout tbl;
    private LinearLayout rez;

    private TextView tExpdate;
    private EditText eXpmm;
    private EditText eXpyy;
    private TextView tCvv;
    private EditText eCvv;

    private Window parent;

    /**
     * Keeps parent in its own field as well as passing it to super; each PayOperation built in
     * clickContinue receives this field.
     */
    public VegaPayWindow(Activity act, Window parent) {
        super(act, parent);
        this.parent = parent;
    }

    @Override
    protected View constructUI() {

        // Reset before the branches below, because only the card-form branches set it back to
        // true.
        isCardAdded = false;

        ScrollView sw = new ScrollView(act);

        iPayUF = new IPayUtilsFacade(act);

        rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Vega"), R.drawable.ic_vega,
                new TransF(act).getS("pay_vega")));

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
        // Allows 20 characters, but validateAccount accepts at most 12 digits, or exactly 9 for
        // telephony.
        eAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        eAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        eAccount.setSingleLine(true);
        trAccount.addView(eAccount, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tbl.addView(trAccount);
        TableRow trAccType = new TableRow(act);
        tAccType = new TextView(act);
        tAccType.setText(new TransF(act).getS("Type of service") + ":");
        tAccType.setWidth(110);
        tAccType.setPadding(5, 0, 0, 5);
        tAccType.setGravity(Gravity.FILL_VERTICAL);
        tAccType.setTextSize(16);
        tAccType.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAccType.addView(tAccType, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        spAccType = new Spinner(act);
        List<String> types = new ArrayList<String>();
            types.add(new TransF(act).getS("Internet"));
            types.add(new TransF(act).getS("Telephony"));
            types.add(new TransF(act).getS("Telephony - account"));
        ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, android.R.id.text1, types);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAccType.setAdapter(aa);
        spAccType.setPrompt(new TransF(act).getS("Select type of service"));
        trAccType.addView(spAccType);
        tbl.addView(trAccType);
        // Position 0 maps to "inet", 1 to "tel" and 2 to "tel_acc". Selecting a type relabels the
        // account row, sets the hint and replaces accountValidator, so validation always follows
        // the current selection.
        spAccType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                switch (position){
                    case 0:{
                        type = "inet";
                        tAccount.setText(new TransF(act).getS("Personal account")+":");
                        eAccount.setHint("");
                        accountValidator = "\\d{1,12}";
                        break;
                    }
                    case 1:{
                        type = "tel";
                        tAccount.setText(new TransF(act).getS("Phone number")+":");
                        eAccount.setHint("44XXXXXXX");
                        accountValidator = "\\d{9}";
                        break;
                    }
                    case 2:{
                        type = "tel_acc";
                        tAccount.setText(new TransF(act).getS("Personal account")+":");
                        eAccount.setHint("");
                        accountValidator = "\\d{1,12}";
                        break;
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        TableRow trAmt = new TableRow(act);
            tAmt = new TextView(act);
            tAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") +"):");
            tAmt.setPadding(5, 0, 5, 5);
            tAmt.setGravity(Gravity.FILL_VERTICAL);
            tAmt.setTextSize(16);
            tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                trAmt.addView(tAmt, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            eAmt = new EditText(act);
            eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            eAmt.setSingleLine(true);
        trAmt.addView(eAmt);
        tbl.addView(trAmt);
        tbl.addView(UIFactory.createImgLine(act));

        // True only when a login is set and the session level is 0. In that case attached cards
        // are offered, or the card form is shown if there are none.
        if (isUserNotAuth()) {
            spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);

            // With at least one attached card, addCardSpiner places tbl, a label and the spinner
            // in rez. Otherwise the facade's card form goes into tbl and its fields are pulled in
            // by fillValues.
            if (spCards.getCount() >= 1) {
                addCardSpiner();
            } else {
                // add credit card
                tbl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                // Copies the form's card views into this window's fields so validateAddedCard and
                // clickContinue can read them.
                fillValues();
                rez.addView(tbl);
                isCardAdded = true;
            }
        } else {
            // isUserNotAuth is false here, so a non-empty login in this branch means the session
            // level is not 0.
            if (UserData.login != null && !"".equals(UserData.login)) {
                // user authorized
                spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"),
                        null, true, false, false, true, true);

                addCardSpiner();

            } else {
                // user guest
                // add credit card
                tbl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                // Guest path: no spinner is created, so spCards is not assigned by this method on
                // this path.
                fillValues();
                rez.addView(tbl);
                isCardAdded = true;
            }
        }

        rez.addView(UIFactory.createImgLine(act));
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        button = new Button(act);
        button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // spCards is only assigned in the two spinner branches, so on the guest card-form path
        // this check leaves the button enabled.
        if (spCards != null) {
            // Disables Continue when the spinner from the non-zero session-level branch has no
            // cards to pay from.
            if (!isUserNotAuth() && spCards.getCount() < 1) {
                button.setEnabled(false);
            }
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

        // In demo mode no field is validated and no request is built; a result window with the
        // notice is shown instead.
        if (PluginManager.getInstance().isDemo()) {
            ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
        } else {

        try {
            // The checks short-circuit left to right. validateFields rejects empty input before
            // the regexes run, and validateAmtSum calls Double.parseDouble only after validateAmt
            // has accepted the amount format. Each failing check shows its own message.
            if (validateFields() && validateAccount() && validateAmt() && validateAmtSum()) {
                HideKeyboard.hideSoftKeyboard(act);

                // On the card-form path the card data is checked only after the account and amount
                // checks have passed.
                if (isCardAdded) {
                    if (validateAddedCard()) {
                        if (IapiConnector.getSlevel() == 0) {
                            // Without a session (a guest, or a login with no attached card) the
                            // operation is "pay_vega", otherwise "pay_vega24". Both send the same
                            // fields.
                            ar = new VegaPayAR("pay_vega", type, eAmt.getText().toString(),
                                    eAccount.getText().toString(), eCard.getText().toString(),
                                    eXpmm.getText().toString() + eXpyy.getText().toString(),
                                    eCvv.getText().toString());
                        } else {
                            ar = new VegaPayAR("pay_vega24", type, eAmt.getText().toString(),
                                    eAccount.getText().toString(),
                                    eCard.getText().toString(),
                                    eXpmm.getText().toString() + eXpyy.getText().toString(),
                                    eCvv.getText().toString());
                        }

                        // The success text is joined without added spaces. Account 123 and amount
                        // 50 give getS("Accounts for") + "123" + getS("was made") + "50 UAH".
                        new AccessController(new PayOperation(act, ar, new TransF(act).getS("Accounts for") + eAccount.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent)).doOperation();

                    }
                } else {
                    // On the spinner path the operation name follows isUserNotAuth, not the raw
                    // session level as in the card-form path. "pay_vega" is used only when a login
                    // exists and the level is 0.
                    if (isUserNotAuth()) {
                        // Only the card number taken from the selected spinner item is sent; there
                        // is no expiry or CVV.
                        ar = new VegaPayAR("pay_vega", type, eAmt.getText().toString(), eAccount.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
                    } else {
                        ar = new VegaPayAR("pay_vega24", type, eAmt.getText().toString(), eAccount.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
                    }
                    new AccessController(new PayOperation(act, ar, new TransF(act).getS("Accounts for") + eAccount.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent)).doOperation();
                }
            }
        } catch (Exception e) {
            // Any exception raised while validating or building the request, such as a failed
            // number parse, ends here with the generic amount error toast.
            e.printStackTrace();
            Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
        }

        }
    }

    /**
     * Sets isCardAdded and appends a card-number row to the shared tbl, then returns tbl itself
     * rather than a new view.
     */
    private android.view.View getNormalCardMenuItem() {

        isCardAdded = true;

        // Add "Card number"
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
        // 802 is the id getExDateAndCvvMenuItems gives to eXpmm, so focus moves from the card
        // number to the expiry month.
        eCard.setNextFocusDownId(802);
        eCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        trCard.addView(eCard, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tbl.addView(trCard);

        return tbl;
    }

    /**
     * Builds a separate table with the expiry row (label, format hint, month and year inputs) and
     * the CVV row. It assigns tExpdate, eXpmm, eXpyy, tCvv and eCvv, which validateAddedCard and
     * clickContinue read.
     */
    private android.view.View getExDateAndCvvMenuItems() {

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
        // This id is the focus target set on eCard. 803 is set on eXpyy, and eXpmm points to it,
        // so focus moves from month to year.
        eXpmm.setId(802);
        eXpmm.setHint("MM");
        eXpmm.setSingleLine(true);
        eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpmm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        eXpmm.setNextFocusDownId(803);
        trExpd.addView(eXpmm, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        eXpyy = new EditText(act);
        eXpyy.setId(803);
        eXpyy.setHint(new TransF(act).getS("YY"));
        eXpyy.setSingleLine(true);
        eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpyy.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        trExpd.addView(eXpyy, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tExpd.addView(trExpd, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        trExpdate.addView(tExpd, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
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
        // The CVV is masked as it is typed and limited to three characters, the same length
        // validateAddedCard requires.
        eCvv.setTransformationMethod(new PasswordTransformationMethod());
        eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        eCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        trCvv.addView(eCvv, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tblOtherMenu.addView(trCvv);

        return tblOtherMenu;
    }

    /**
     * Returns true only if every check passes. The checks short-circuit, so the month range test
     * runs only when the fields are filled, the card is accepted and the lengths are right.
     */
    private Boolean validateAddedCard() {
        boolean value = true;

        // Each input follows the label passed with it; tExpdate is passed twice because month and
        // year share one label. Both expiry parts need at least 2 characters, and the CVV needs 3.
        if (!Validator.validateEmptyField(act, new Object[]{tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv }) ||
                !Validator.validateCard(act, eCard) ||
                !Validator.validateMinLengthField(act, new View[]{tExpdate, eXpmm, tExpdate, eXpyy}, 2) ||
                !Validator.validateMinLengthField(act, new View[]{tCvv, eCvv}, 3)) {

            value = false;
        } else {
            // Runs only after the length checks, so the month always has two digits here. Values
            // 00 and from 13 to 99 are rejected.
            if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
                // Shows the error dialog for a month outside 01 to 12 and fails validation, even
                // though every other check passed.
                Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
                value = false;
            }
        }

        return value;
    }

    /**
     * Replaces tCard with a fresh label and adds tbl before that label and spCards, so the account
     * and amount rows sit above the card choice.
     */
    private void addCardSpiner() {

        // Add "Card:"
        tCard = new TextView(act);
        tCard.setText(new TransF(act).getS("From card") + ":");
        tCard.setPadding(5, 5, 0, 5);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

        rez.addView(tbl);
        rez.addView(tCard);

        rez.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

    }

    private Boolean isUserNotAuth() {

        // True only for a non-null, non-empty login together with session level 0; a guest and a
        // login at any other level both give false.
        return (UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel() == 0) ? true : false;
    }

    private Boolean validateAccount() {
        boolean value;

        // String.matches tests the whole input against the pattern chosen for the current service
        // type. For "tel", "441234567" passes, but "4412345678" and "44123456" fail.
        if (eAccount.getText().toString().matches(accountValidator)) {
            value = true;
        } else {
            Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
            value = false;
        }

        return value;
    }

    private Boolean validateAmt() {

        boolean value;

        // Only the format is checked here; the minimum amount is tested afterwards by
        // validateAmtSum.
        if (eAmt.getText().toString().matches(sumValidator)) {
            value = true;
        } else {
            Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
            value = false;
        }

        return value;
    }

    private Boolean validateAmtSum() {
        boolean value;
        // The limit is inclusive: "10" and "10.00" pass, "9.99" fails. This relies on validateAmt
        // having accepted the text first, so the parse succeeds on the normal path.
        if (Double.parseDouble(eAmt.getText().toString()) >= 10) {
            value = true;
        } else {
            Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG).show();
            value = false;
        }

        return value;
    }

    private Boolean validateFields() {
        // Each field follows its label, so empty account or amount input is reported against its
        // label before any pattern is applied.
        return (Validator.validateEmptyField(act, new View[] { tAccount, eAccount, tAmt, eAmt }));
    }

    private void fillValues() {
        // Looks up each card view by key in the facade's map. A missing key leaves the matching
        // field null, since HashMap.get returns null. This is called right after
        // getPaymentFormView in both card-form branches.
        HashMap<String, View> hm = iPayUF.getValues();

        tCard = (TextView) hm.get("tCard");
        eCard = (EditText) hm.get("eCard");
        tExpdate = (TextView) hm.get("tExpdate");
        eXpmm = (EditText) hm.get("eXpmm");
        eXpyy = (EditText) hm.get("eXpyy");
        tCvv = (TextView) hm.get("tCvv");
        eCvv = (EditText) hm.get("eCvv");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request code 55 is handed to the facade.
        // super.onActivityResult is called afterwards for every result, whether or not it matched.
        if (resultCode == Activity.RESULT_OK && requestCode == 55) {
            iPayUF.catchiPayResult(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


}
