/*
 * Builds and runs a form for paying an account from a card. The form has an account field, a
 * hidden balance row, an amount field, and either typed card fields or a spinner of the user's
 * cards. Which one appears depends on login state and security level when the UI is built. Editing
 * the account field and then leaving it sends a lookup request whose reply fills and reveals the
 * balance row. Continue runs a chain of field checks, then passes a FreenetPayAr to a
 * FreenetPayGetter through an AccessController. The isCardAdded flag set during construction
 * decides whether the request carries typed card data or the selected saved card.
 */
package ua.renlalix.freenet.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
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

import ua.renlalix.freenet.R;
import ua.renlalix.freenet.request.FreenetCheckAr;
import ua.renlalix.freenet.request.FreenetPayAr;
import ua.renlalix.freenet.tasks.FreenetPayGetter;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class FreenetPayWindow extends Window {

    /**
     * Main table holding the account, balance and amount rows. The card-entry form is placed
     * inside it when used, and getNormalCardMenuItem adds its row here too.
     */
    private TableLayout tl;
    private Button button;
    /**
     * isCardAdded is true when the card is typed in rather than chosen from a spinner, and
     * clickContinue branches on it. doOnFocusAction is raised by the account text watcher when the
     * text differs from oldTextAccount, and the next focus change consumes it.
     */
    private boolean isCardAdded, doOnFocusAction;
    private EditText eXpyy, eXpmm, eCvv, eCard, eAmt, eAcc;
    private TextView tCard, tAcc, tAmt, tPaymFor, tExpdate, tCvv, eRest, tRest;
    private TableRow trRest;
    private Spinner spCards;
    /**
     * Both patterns are applied with String.matches, so they must match the whole text. The amount
     * pattern allows digits with a dot and one or two decimals, or digits only: "12.5" and "100"
     * pass, while "12." and "1.234" fail. The digits-only branch also matches an empty string,
     * which validateFields rejects first. The account pattern allows 1 to 10 digits.
     */
    private String sumValidator = "\\d+(\\.\\d{1,2})|(\\d*)", accountValidator = "\\d{1,10}";
    /**
     * type is sent unchanged as the payment type in every request built by clickContinue.
     * oldTextAccount holds the account text captured at the last focus change and stays null until
     * the field first gains or loses focus.
     */
    private String type = "inet", oldTextAccount;
    private LinearLayout rez;
    private IPayUtilsFacade iPayUF;
    private FreenetPayAr ar;
    /**
     * Kept so it can be handed to FreenetPayGetter along with each payment request.
     */
    private Window parent;

    public FreenetPayWindow(Activity act, Window parent) {
        super(act, parent);
        this.parent = parent;
    }

    @Override
    protected View constructUI() {

        ScrollView sw = new ScrollView(act);
        // Created before any branch below, since the card-entry form and fillValues both read from
        // this facade.
        iPayUF = new IPayUtilsFacade(act);

        rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Freenet"), R.drawable.freenet_icon, new TransF(act).getS("pay_freenet")));

        tl = new TableLayout(act);
        tl.setPadding(0, 10, 0, 0);

        // Column 0 holds the labels and may shrink; column 1 holds the inputs and stretches to
        // fill the remaining width.
        tl.setColumnShrinkable(0, true);
        tl.setColumnStretchable(1, true);

        TableRow trPaymFor = new TableRow(act);

        tPaymFor = new TextView(act);
        tPaymFor.setText(new TransF(act).getS("Payment for") + ":");
        tPaymFor.setPadding(5, 0, 0, 5);
        tPaymFor.setGravity(android.view.Gravity.FILL_VERTICAL);
        tPaymFor.setTextSize(16);
        tPaymFor.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trPaymFor.addView(tPaymFor, new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        List<String> types = new ArrayList<String>();
        types.add(new TransF(act).getS("Internet"));
        types.add(new TransF(act).getS("TV"));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, android.R.id.text1, types);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        TableRow trAcc = new TableRow(act);

        tAcc = new TextView(act);
        tAcc.setText(new TransF(act).getS("Account") + ":");
        tAcc.setPadding(5, 0, 0, 5);
        tAcc.setGravity(android.view.Gravity.FILL_VERTICAL);
        tAcc.setTextSize(16);
        tAcc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAcc.addView(tAcc, new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        eAcc = new EditText(act);
        // This 20-character limit lasts only until LimitingLengthOfTheFields runs at the end of
        // constructUI. setFilters replaces the whole filter array, leaving a 10-character limit.
        eAcc.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });
        eAcc.setInputType(InputType.TYPE_CLASS_NUMBER);
        eAcc.setSingleLine();
        // onFocusChange fires both when the field gains focus and when it loses it. Each time it
        // snapshots the text, and it runs the balance lookup only if the watcher saw a change
        // since the previous snapshot. Example: focusing on "123" stores "123", typing "4" raises
        // the flag, and leaving stores "1234", starts the lookup and clears the flag.
        eAcc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                oldTextAccount = eAcc.getText().toString();
                if (doOnFocusAction) {
                    doOnFocusChange();
                }
                doOnFocusAction = false;
            }
        });
        eAcc.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable eText) {
                // The flag is recomputed on every edit rather than only set, so undoing a change
                // back to the snapshot leaves no lookup pending. Before the first focus change
                // oldTextAccount is null, so no edit raises the flag.
                doOnFocusAction = false;
                if (oldTextAccount != null && !oldTextAccount.equals(eAcc.getText().toString())) {
                    doOnFocusAction = true;
                }
            }
        });

        trAcc.addView(eAcc, new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tl.addView(trAcc);

        // Must come after tl exists and before the amount row, so the hidden balance row sits
        // directly under the account row.
        AddResultChecked();

        TableRow trAmt = new TableRow(act);

        tAmt = new TextView(act);
        tAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") + "):");
        tAmt.setPadding(5, 0, 0, 5);
        tAmt.setGravity(android.view.Gravity.FILL_VERTICAL);
        tAmt.setTextSize(16);
        tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAmt.addView(tAmt, new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        eAmt = new EditText(act);
        // The decimal flag lets the keyboard offer a dot; sumValidator still checks the format
        // when Continue is tapped.
        eAmt.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        eAmt.setSingleLine();
        trAmt.addView(eAmt, new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tl.addView(trAmt);

        tl.addView(UIFactory.createImgLine(act));

        // Three layouts follow. Logged in at security level 0: attached cards are offered, with
        // the card-entry form as a fallback when there are none. Logged in at any other level: a
        // card spinner is shown with no fallback. Not logged in: only the card-entry form. Within
        // constructUI, isCardAdded becomes true exactly in the two card-entry cases.
        if (UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel() == 0) {
            spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
            if (spCards.getCount() < 1) {
                // The form goes into tl before tl joins rez. fillValues must follow
                // getPaymentFormView so the card fields refer to the views just built.
                tl.addView(iPayUF.getPaymentFormView(), new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                fillValues();
                rez.addView(tl);
                isCardAdded = true;
            } else {
                tCard = new TextView(act);
                tCard.setText(new TransF(act).getS("From card") + ":");
                tCard.setPadding(5, 5, 0, 5);
                tCard.setTextSize(16);
                tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                rez.addView(tl);
                rez.addView(tCard);
                rez.addView(spCards, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }
        } else if (UserData.login != null && !"".equals(UserData.login)) {
            // This branch has no typed-card fallback, so an empty spinner leaves nothing to pay
            // from. The button check below handles that case.
            spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
            tCard = new TextView(act);
            tCard.setText(new TransF(act).getS("From card") + ":");
            tCard.setTextColor(Color.WHITE);
            tCard.setPadding(5, 5, 0, 5);
            tCard.setTextSize(16);
            tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

            rez.addView(tl);
            rez.addView(tCard);
            rez.addView(spCards, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } else {
            tl.addView(iPayUF.getPaymentFormView(), new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            fillValues();
            rez.addView(tl);
            isCardAdded = true;
        }

        // tl is already attached to rez here, so this divider still appears inside the table,
        // below the card form when one was added.
        tl.addView(UIFactory.createImgLine(act));

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        button = new Button(act);
        button.setGravity(Gravity.CENTER);
        // With the values read during construction, spCards is non-null only in the two logged-in
        // branches, and the level test excludes the level-0 branch. So this disables Continue only
        // when the second branch produced an empty spinner.
        if (spCards != null && (UserData.login == null || "".equals(UserData.login) || IapiConnector.getSlevel() != 0) && spCards.getCount() < 1) {
            button.setEnabled(false);
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickContinue();
            }
        });
        button.setText(new TransF(act).getS("Continue"));
        button.setTextSize(16);
        buttons.addView(button);

        rez.addView(buttons);
        sw.addView(rez);

        // Runs last because eAmt and eAcc must already exist; it replaces their earlier filters.
        LimitingLengthOfTheFields();
        return sw;
    }

    /**
     * Appends a card-number row to the main table and returns that same table, not a new view, and
     * marks the card as typed in. Its next-focus id 802 points to the month field created by
     * getExDateAndCvvMenuItems, so focus moves there only if that view is also in the hierarchy.
     */
    private View getNormalCardMenuItem() {
        isCardAdded = true;
        TableLayout tCards = tl;

        TableRow trCard = new TableRow(act);

        tCard = new TextView(act);
        tCard.setPadding(5, 0, 0, 5);

        tCard.setText(new TransF(act).getS("Card number") + ":");
        tCard.setTextColor(Color.WHITE);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trCard.addView(tCard);

        eCard = new EditText(act);
        eCard.setSingleLine();
        eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
        eCard.setNextFocusDownId(802);
        eCard.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(16)
        });
        trCard.addView(eCard, new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tCards.addView(trCard);

        return tCards;
    }

    /**
     * Builds a standalone table with two rows. The expiry row has a label, a format hint, and
     * month and year fields; the CVV row has a masked input limited to three characters. Ids 802
     * and 803 chain focus from the card number to the month and then to the year.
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
        eXpmm.setId(802);
        eXpmm.setHint("MM");
        eXpmm.setSingleLine();
        eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpmm.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)
        });
        eXpmm.setNextFocusDownId(803);
        trExpd.addView(eXpmm, new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        eXpyy = new EditText(act);
        eXpyy.setId(803);
        eXpyy.setHint(new TransF(act).getS("YY"));
        eXpyy.setSingleLine();
        eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpyy.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)
        });
        trExpd.addView(eXpyy, new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tExpd.addView(trExpd, new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        trExpdate.addView(tExpd, new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tblOtherMenu.addView(trExpdate,
                new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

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

        trCvv.addView(tblCvvText, new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        eCvv = new EditText(act);
        eCvv.setSingleLine();
        eCvv.setTransformationMethod(new PasswordTransformationMethod());
        eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        eCvv.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3)
        });
        trCvv.addView(eCvv, new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tblOtherMenu.addView(trCvv);

        return tblOtherMenu;
    }

    private void clickContinue() {
        try {
            // The checks short-circuit in this order, so at most one message appears per tap.
            // validateAmtSum parses the amount, relying on validateFields and validateAmt having
            // accepted it. Any exception in this block is caught below and reported as a wrong pay
            // value.
            if (validateFields() && validateAccount() && validateAmt() && validateAmtSum()) {
                HideKeyboard.hideSoftKeyboard(act);
                if (isCardAdded) {
                    if (validateAddedCard()) {
                        // The expiry is sent as month followed by year: "03" and "12" become
                        // "0312", matching the format hint shown to the user.
                        ar = new FreenetPayAr("pay_freenet", type, eAmt.getText().toString(), eAcc.getText().toString(),
                                eCard.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText().toString());
                        new AccessController(
                                new FreenetPayGetter(act, ar, new TransF(act).getS("Accounts for") + eAcc.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent))
                                .doOperation();
                    }
                } else {
                    // This branch has no card fields; the card number comes from the spinner's
                    // selected item via PaymentUtil.
                    ar = new FreenetPayAr("pay_freenet", type, eAmt.getText().toString(), eAcc.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
                    new AccessController(
                            new FreenetPayGetter(act, ar, new TransF(act).getS("Accounts for") + eAcc.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString() + " UAH", parent))
                            .doOperation();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
        }
    }

    private Boolean validateFields() {
        // The array alternates label and field, so each empty field is reported under its own
        // label.
        return Validator.validateEmptyField(act, new View[]{tAcc, eAcc, tAmt, eAmt});
    }

    private Boolean validateAccount() {
        Boolean result = false;
        if (eAcc.getText().toString().matches(accountValidator)) {
            result = true;
        } else {
            Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
        }
        return result;
    }

    private Boolean validateAmt() {
        Boolean result = false;
        if (eAmt.getText().toString().matches(sumValidator)) {
            result = true;
        } else {
            Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
        }
        return result;
    }

    private Boolean validateAmtSum() {
        Boolean result = false;
        // Reached only after validateAmt accepted the text, so it parses. The minimum is
        // inclusive: "10" and "10.00" pass, while "9.99" is rejected.
        if (Double.parseDouble(eAmt.getText().toString()) >= 10.0) {
            result = true;
        } else {
            Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG).show();
        }
        return result;
    }

    private Boolean validateAddedCard() {
        Boolean result = false;
        // The arrays pair each label with its field, which is why tExpdate appears twice, once for
        // month and once for year. The checks short-circuit: emptiness first, then the card
        // number, then two-digit month and year, then a three-digit CVV.
        result = Validator.validateEmptyField(act, new Object[]{tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv}) && Validator.validateCard(act, eCard)
                && Validator.validateMinLengthField(act, new View[]{tExpdate, eXpmm, tExpdate, eXpyy}, 2) && Validator.validateMinLengthField(act, new View[]{tCvv, eCvv}, 3);
        if (result) {
            // Integer.valueOf is safe here because the length and emptiness checks above ran first
            // and the field accepts only digits. Months outside 1 to 12 are rejected with an error
            // dialog.
            if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
                result = false;
                Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
            }
        }
        return result;
    }

    private void LimitingLengthOfTheFields() {
        // setFilters replaces existing filters. The amount gets a single 8-character limit, and
        // the account drops from 20 to 10 characters, the same bound accountValidator allows.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(8);
        eAmt.setFilters(FilterArray);

        InputFilter[] FilterArray1 = new InputFilter[1];
        FilterArray1[0] = new InputFilter.LengthFilter(10);
        eAcc.setFilters(FilterArray1);

    }

    private void doOnFocusChange() {
        // An empty account field hides the balance row instead of sending a lookup.
        if (eAcc.length() != 0) {
            final FreenetCheckAr arvc = new FreenetCheckAr(eAcc.getText().toString());

            IAPIOperation operation = new IAPIOperation() {

                @Override
                public void onResponceError(int errType, String message, AccessType accessType) {
                    eRest.setText(new TransF(act).getS("No account found"));
                    trRest.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
                    // getRequests supplies exactly one request, so index 0 is the FreenetCheckAr
                    // sent above, now holding the reply.
                    FreenetCheckAr ar = (FreenetCheckAr) requests[0];
                    String rest = ar.getViasatRest();
                    // An empty rest string is treated as no account. Otherwise the value is shown
                    // with the currency appended, such as "150.00 UAH".
                    if ("".equals(rest)) {
                        eRest.setText(new TransF(act).getS("No account found"));
                    } else {
                        eRest.setText(rest + " " + new TransF(act).getS("UAH"));
                    }
                    trRest.setVisibility(View.VISIBLE);
                }

                @Override
                public ApiRequestBased[] getRequests() {
                    return new ApiRequestBased[]{arvc};
                }

                @Override
                public WindowHeader getHeader() {
                    return null;
                }
            };
            new AccessController(operation).doOperation();
        } else {
            trRest.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the balance row, hidden until a lookup finishes, and adds it to tl. doOnFocusChange
     * later writes into eRest and toggles the row's visibility.
     */
    private void AddResultChecked() {
        trRest = new TableRow(act);

        tRest = new TextView(act);
        tRest.setText(new TransF(act).getS("Rest") + ":");
        tRest.setPadding(5, 0, 0, 5);
        tRest.setGravity(android.view.Gravity.FILL_VERTICAL);
        tRest.setTextSize(16);
        tRest.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trRest.addView(tRest, new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        eRest = new TextView(act);
        eRest.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        eRest.setTextSize(16);
        eRest.setPadding(5, 0, 0, 0);
        trRest.addView(eRest, new TableRow.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        trRest.setVisibility(View.GONE);

        tl.addView(trRest, new TableLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void fillValues() {
        // Takes the card-entry views from the facade's map by key, so validateAddedCard and
        // clickContinue read the fields of the form the facade built. A missing key leaves the
        // matching field null.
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
        // Only request code 55 with RESULT_OK is passed to the facade; every result still goes on
        // to the superclass.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 55) {
            iPayUF.catchiPayResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
