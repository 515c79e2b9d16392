/*
 * Builds an Android screen for paying a Volya contract: city and service spinners, contract number
 * and amount fields, and a card source. The card source is either a spinner of the user's cards or
 * a manual card form taken from IPayUtilsFacade. constructUI builds the views in a fixed order,
 * and AddCards picks the card source from UserData.login and IapiConnector.getSlevel(), recording
 * the choice in isCardAdded. Continue runs clickContinue, which checks account and amount, then
 * PayOperation, which checks typed card data if any, packs everything into a VolyaPayAR and runs
 * it through an AccessController. onActivityResult hands one kind of activity result back to the
 * facade.
 */
package ua.renlalix.volya.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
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
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.volya.R;
import ua.renlalix.volya.opers.PayOperation;
import ua.renlalix.volya.request.VolyaPayAR;

public class VolyaPayWindow extends Window {


    /**
     * Created anew on each constructUI call; it supplies the manual card form, the map of that
     * form's views read by fillValues, and takes activity results in onActivityResult.
     */
    private IPayUtilsFacade iPayUF;
    private TextView tvTown;
    private TextView tvService;
    private TextView tvNumbAcc;
    private TextView tvAmt;
    /**
     * These card views are filled either by fillValues from the facade's form or by
     * getNormalCardMenuItem and getExDateAndCvvMenuItems; validateAddedCard and PayOperation read
     * them only when isCardAdded is true.
     */
    private TextView tCard;
    private TextView tExpdate;
    private TextView tCvv;

    private EditText eCard;
    private EditText eXpmm;
    private EditText eXpyy;
    private EditText eCvv;

    private EditText etAmt;
    private EditText etNumbAcc;

    private Spinner spTown;
    private Spinner spTypeService;
    private Spinner spCards;

    /**
     * Used with String.matches, so the whole text must fit one alternative: digits, a dot and one
     * or two decimals ("12.5", "100.25"), or any run of digits, including none ("100", ""). "12."
     * and "1.234" match neither.
     */
    private String sumValidator = "\\d+(\\.\\d{1,2})|(\\d*)";
    /**
     * One to thirty digits, the same upper bound as the length filter that
     * LimitingLengthOfTheFields puts on etNumbAcc.
     */
    private String accountValidator = "\\d{1,30}";
    /**
     * False only when getSlevel() returned 0 while constructUI ran; it chooses the service list
     * and drives serviceIndex.
     */
    private boolean isInTheSystem;
    /**
     * True when the card is typed into form fields rather than picked from spCards; PayOperation
     * branches on it, and AddCards or getNormalCardMenuItem set it.
     */
    private boolean isCardAdded;

    private TableLayout tbMain;

    private VolyaPayAR volyapay_ar;



    public VolyaPayWindow(Activity act, Window parent) {
        super(act, parent);

    }

    @Override
    protected View constructUI() {
        // Made before AddCards runs, which may ask it for the payment form view and its field map.
        iPayUF = new IPayUtilsFacade(act);
        /*
        Slevel - 0 - NoAuth
         */

        isInTheSystem = true;
        isCardAdded = false;

        // Must be settled before AddSpinnerService, which reads it to choose between four services
        // and one.
        if (IapiConnector.getSlevel() == 0)
            isInTheSystem = false;

        tbMain = new TableLayout(act);

        ScrollView sw = new ScrollView(act);

        spTown = new Spinner(act);
        spTypeService = new Spinner(act);

        etNumbAcc = new EditText(act);

        etAmt = new EditText(act);

        LinearLayout header = new LinearLayout(act);
        header.setOrientation(LinearLayout.VERTICAL);
        header.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Volya"),
                R.drawable.ic_volya,
                new TransF(act).getS("pay_volya")));
        // In the account and amount TableRows the label is column 0 and the EditText column 1, so
        // stretching column 1 gives the input the leftover width.
        tbMain.setColumnStretchable(1, true);
        tbMain.addView(header);


        //TextView Town
        LinearLayout llTextTown = new LinearLayout(act);
        tvTown = new TextView(act);
        tvTown.setText(new TransF(act).getS("Select City") + ":");
        tvTown.setPadding(5, 0, 0, 5);
        tvTown.setGravity(Gravity.FILL_VERTICAL);
        tvTown.setTextSize(16);
        tvTown.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        llTextTown.addView(tvTown);
        tbMain.addView(llTextTown);

        //Spinner Town
        LinearLayout llSpinnerTown = new LinearLayout(act);

        // The selected position, not the label text, goes into VolyaPayAR, so the town order in
        // AddSpinnerTowns is part of what is sent.
        AddSpinnerTowns();
        llSpinnerTown.addView(spTown, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        tbMain.addView(llSpinnerTown);


        //TextView Service
        LinearLayout llTextService = new LinearLayout(act);
        tvService = new TextView(act);
        tvService.setText(new TransF(act).getS("Type of service") + ":");
        tvService.setPadding(5, 0, 0, 5);
        tvService.setGravity(Gravity.FILL_VERTICAL);
        tvService.setTextSize(16);
        tvService.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        llTextService.addView(tvService);
        tbMain.addView(llTextService);

        // Spinner Service
        LinearLayout llSpinnerService = new LinearLayout(act);

        AddSpinnerService();
        llSpinnerService.addView(spTypeService, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        tbMain.addView(llSpinnerService);

        //Line
        tbMain.addView(UIFactory.createImgLine(act));

        //tvNumberAcc
        TableRow trAcc = new TableRow(act);
        trAcc.setPadding(0, 5, 0, 0);

        tvNumbAcc = new TextView(act);
        tvNumbAcc.setText(new TransF(act).getS("Contract number") + ":");
        tvNumbAcc.setPadding(5, 0, 0, 5);
        tvNumbAcc.setGravity(Gravity.FILL_VERTICAL);
        tvNumbAcc.setTextSize(16);
        tvNumbAcc.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        trAcc.addView(tvNumbAcc, LayoutParams.WRAP_CONTENT,	LayoutParams.WRAP_CONTENT);
        trAcc.addView(etNumbAcc,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tbMain.addView(trAcc);

        //Amount
        TableRow trAmt = new TableRow(act);
        tvAmt = new TextView(act);
        tvAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") +"):");
        tvAmt.setPadding(5, 0, 0, 5);
        tvAmt.setGravity(Gravity.FILL_VERTICAL);
        tvAmt.setTextSize(16);
        tvAmt.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        trAmt.addView(tvAmt,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        trAmt.addView(etAmt, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tbMain.addView(trAmt);

        tbMain.addView(UIFactory.createImgLine(act));

        // Must run before AddButtonContinue, which reads spCards to decide whether the button
        // starts disabled; running after the amount row puts the card section below it.
        AddCards();

        AddButtonContinue();

        // Runs once etAmt and etNumbAcc exist, setting their length filters and numeric input
        // types.
        LimitingLengthOfTheFields();

        sw.addView(tbMain);

        return sw;
    }

    private void AddSpinnerTowns() {
        // Each label is translated by TransF, but the array index is what reaches VolyaPayAR:
        // picking the third town sends position 2.
        final String towns[] = {
                new TransF(act).getS("Symi"),
                new TransF(act).getS("Poltava"),
                new TransF(act).getS("Kharkov"),
                new TransF(act).getS("Donetsk"),
                new TransF(act).getS("Chernovci"),
                new TransF(act).getS("Lvov"),
                new TransF(act).getS("Vinnica"),
                new TransF(act).getS("Sevastopol"),
                new TransF(act).getS("Kiev"),
                new TransF(act).getS("Hmelnickii"),
                new TransF(act).getS("Dnepropetrovsk"),
                new TransF(act).getS("Novomoskovsk"),
                new TransF(act).getS("Makeevka"),
                new TransF(act).getS("Alchevsk"),
                new TransF(act).getS("Kherson")
        };

        ArrayAdapter<String> townsAdapter = new ArrayAdapter<String>(act,
                android.R.layout.simple_spinner_item, towns);
        townsAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTown.setAdapter(townsAdapter);
        spTown.setPrompt(new TransF(act).getS("Select City") + " :");

    }

    /**
     * At slevel 0 only one service is offered, "TV and/or internet" (see serviceIndex).
     */
    private void AddSpinnerService() {
        // Both branches set an adapter and the same prompt; only the list differs. At slevel 0 the
        // one-item spinner always sits at position 0, which serviceIndex then replaces with 3.
        if (isInTheSystem) {
            final String service[] = {
                    new TransF(act).getS("Analog TV"),
                    new TransF(act).getS("Digital TV"),
                    new TransF(act).getS("Internet"),
                    new TransF(act).getS("TV and/or internet")};
            ArrayAdapter<String> serviceAdapter = new ArrayAdapter<String>(act,
                    android.R.layout.simple_spinner_item, service);
            serviceAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spTypeService.setAdapter(serviceAdapter);
            spTypeService.setPrompt(new TransF(act).getS("Type of service") + " :");
        } else {
            final String service[] = {
                    new TransF(act).getS("TV and/or internet")};
            ArrayAdapter<String> serviceAdapter = new ArrayAdapter<String>(act,
                    android.R.layout.simple_spinner_item, service);
            serviceAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spTypeService.setAdapter(serviceAdapter);
            spTypeService.setPrompt(new TransF(act).getS("Type of service") + " :");
        }
    }

    private void AddCards() {
                /*
        isHaveCards
         */
        if (UserData.login!= null && !("".equals(UserData.login)) && IapiConnector.getSlevel() == 0 ) {
            spCards = UIFactory.getAttachedCardSpinner(act,new TransF(act).getS("From card"),false);
            // With no attached cards the spinner is built but never added, and the manual form is
            // shown instead; spCards stays non-null but PayOperation ignores it because
            // isCardAdded becomes true.
            if(spCards.getCount() >= 1) {
                TextView tCard = new TextView(act);
                tCard.setText(new TransF(act).getS("From card")+":");
                tCard.setPadding(5, 5, 0, 5);
                tCard.setTextSize(16);
                tCard.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
                tbMain.addView(tCard);
                tbMain.addView(spCards, LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
            }
            else{
                tbMain.addView(iPayUF.getPaymentFormView(),LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
                // Points the card fields at the views inside the facade's form, so
                // validateAddedCard and PayOperation read what the user typed there.
                fillValues();
                isCardAdded = true;
            }
        }
                /*
        isUserAuth
         */
        else if(UserData.login!= null && !("".equals(UserData.login)) ) {
            spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
            // This local label shadows the tCard field, which this branch leaves unset; the field
            // is read only when isCardAdded is true, and this branch leaves it false.
            TextView tCard = new TextView(act);

            tCard.setText(new TransF(act).getS("From card")+":");
            tCard.setTextColor(Color.WHITE);
            tCard.setPadding(5, 5, 0, 5);
            tCard.setTextSize(16);
            tCard.setTypeface(Typeface.create("Arial",Typeface.NORMAL));

            tbMain.addView(tCard);
            tbMain.addView(spCards, LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        }
                /*
        isNotAuth
         */
        else {
            // With no login spCards is never assigned and stays null, so this path always relies
            // on the typed card fields.
            tbMain.addView(iPayUF.getPaymentFormView(),LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
            fillValues();
            isCardAdded = true;
        }
    }

    private void AddButtonContinue() {
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        final Button button = new Button(act);
        button.setGravity(Gravity.CENTER);
        // Case by case: without a login spCards is null; logged in at slevel 0 the inner test is
        // false; so the button starts disabled only in the logged-in, nonzero-slevel branch when
        // getCardSpinner returns an empty spinner.
        if(spCards != null && (UserData.login == null || "".equals(UserData.login) || IapiConnector.getSlevel() != 0))
            if(spCards.getCount() < 1){
                button.setEnabled(false);
            }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickContinue();
            }
        });
        button.setText(new TransF(act).getS("Continue"));
        button.setTextSize(16);

        buttons.addView(button);
        tbMain.addView(buttons);
    }

    /**
     * The chosen service's index in the full list of four, which VolyaPayAR turns into the
     * service code; at slevel 0 the only one offered is the last, "TV and/or internet".
     */
    private int serviceIndex() {
        return isInTheSystem ? spTypeService.getSelectedItemPosition() : 3;
    }

    //DropDownMenu Card
    private View getExDateAndCvvMenuItems() {

        // Builds a block of an expiry row (two-line label plus MM and YY fields) and a CVV row
        // (label, hint and masked field), assigning the field views as it goes.
        TableRow trExpdate, trExpd;
        TableLayout	tblExpdateText, tExpd;
        TableLayout	tblOtherMenu = new TableLayout(act);
        tblOtherMenu.setPadding(5, 0, 0, 5);
        tblOtherMenu.setColumnStretchable(0, true);
        tblOtherMenu.setColumnShrinkable(0, true);

        trExpdate = new TableRow(act);
        tblExpdateText = new TableLayout(act);
        tblExpdateText.setColumnStretchable(0, true);
        TableRow trExpdateText1 = new TableRow(act);
        tExpdate = new TextView(act);
        tExpdate.setText(new TransF(act).getS("Expiry Date")+":");
        tExpdate.setTextColor(Color.WHITE);
        tExpdate.setTextSize(16);
        tExpdate.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        trExpdateText1.addView(tExpdate);
        tblExpdateText.addView(trExpdateText1);
        TableRow trExpdateText2 = new TableRow(act);
        TextView tExpdateDesc = new TextView(act);
        tExpdateDesc.setText(new TransF(act).getS("Input format: MMYY, eg 0312"));
        tExpdateDesc.setTextColor(Color.WHITE);
        tExpdateDesc.setTextSize(9);
        tExpdateDesc.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        trExpdateText2.addView(tExpdateDesc);
        tblExpdateText.addView(trExpdateText2);
        trExpdate.addView(tblExpdateText);

        tExpd = new TableLayout(act);
        trExpd = new TableRow(act);
        eXpmm = new EditText(act);
        // IDs 802 and 803 form the focus chain eCard to eXpmm to eXpyy through setNextFocusDownId,
        // so these numbers must stay in step with the ones set there.
        eXpmm.setId(802);
        eXpmm.setHint("MM");
        eXpmm.setSingleLine(true);
        eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpmm.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)});
        eXpmm.setNextFocusDownId(803);
        trExpd.addView(eXpmm, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        eXpyy = new EditText(act);
        eXpyy.setId(803);
        eXpyy.setHint(new TransF(act).getS("YY"));
        eXpyy.setSingleLine(true);
        eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpyy.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)});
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
        // Masks the digits as typed; the length filter below caps them at three, and
        // validateAddedCard requires at least three.
        eCvv.setTransformationMethod(new PasswordTransformationMethod());
        eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        eCvv.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3)});
        trCvv.addView(eCvv, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        tblOtherMenu.addView(trCvv);
        return tblOtherMenu;
    }

    //DropDownMenuCard
    private View getNormalCardMenuItem() {
        TableRow trCard;
        trCard = new TableRow(act);
        // isCardAdded is set to true as a side effect of building this row, which switches
        // PayOperation to the typed-card path.
        trCard.setOrientation(LinearLayout.VERTICAL);
        tCard = new TextView(act);
        tCard.setPadding(5, 5, 5, 5);
        tCard.setText(new TransF(act).getS("Card number")+":");
        tCard.setTextColor(Color.WHITE);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        trCard.addView(tCard, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        trCard.setOrientation(LinearLayout.VERTICAL);
        eCard = new EditText(act);
        eCard.setSingleLine(true);
        eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
        eCard.setNextFocusDownId(802);
        eCard.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(16)});
        trCard.addView(eCard, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        isCardAdded = true;
        return trCard;
    }

    private void PayOperation() {

        // Typed-card path: nothing is sent unless validateAddedCard passes, and on failure its own
        // dialog has already been shown.
        if(isCardAdded) {
            if (validateAddedCard()) {
                // Slevel 0 sends the operation name "pay_volia", any other level "pay_volia24";
                // the values packed in are the same either way.
                if (isUserNotAuth()) {
                    volyapay_ar = new VolyaPayAR("pay_volia", etAmt.getText().toString(),
                            etNumbAcc.getText().toString(), eCard.getText().toString(),
                            eXpmm.getText()
                                    .toString()
                                    + eXpyy.getText().toString(), eCvv.getText().toString(), spTown.getSelectedItemPosition(),
                            serviceIndex());
                } else {
                    volyapay_ar = new VolyaPayAR("pay_volia24", etAmt.getText().toString(),
                            etNumbAcc.getText().toString(), eCard.getText().toString(),
                            eXpmm.getText()
                                    .toString()
                                    + eXpyy.getText().toString(), eCvv.getText().toString(),spTown.getSelectedItemPosition(),
                            serviceIndex());
                }
                // The request is run by an AccessController around PayOperation rather than by
                // calling the operation directly.
                new AccessController(new PayOperation(act, volyapay_ar)).doOperation();
            }
        }else {
            if(isUserNotAuth()) {
                // Spinner path: no card checks here; the card number comes from
                // PaymentUtil.getCardNum for the selected item, and no expiry or CVV is passed.
                volyapay_ar = new VolyaPayAR("pay_volia", etAmt.getText().toString(),
                        etNumbAcc.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""),spTown.getSelectedItemPosition(),
                        serviceIndex());
            } else {
                volyapay_ar = new VolyaPayAR("pay_volia24", etAmt.getText().toString(),
                        etNumbAcc.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""),spTown.getSelectedItemPosition(),
                        serviceIndex());
            }
            new AccessController(new PayOperation(act, volyapay_ar)).doOperation();
        }
    }

    /**
     * Checks run in order account, amount format, amount value and stop at the first failure, so
     * at most one toast appears and validateAmtSum only parses text that matched sumValidator.
     */
    private boolean ValidateAllParametrs() {
        boolean result = false;
        if(validateAccount()) {
            if(validateAmt()) {
                if(validateAmtSum()) {
                    result = true;
                }
            }
        }
        return result;
    }

    private void clickContinue() {
        // Demo mode shows a result window and skips validation and payment entirely.
        if(PluginManager.getInstance().isDemo()) {
            ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
        } else {
            // Exceptions from validation or from building the request, such as parseDouble on an
            // empty amount or Integer.valueOf on a non-numeric month, end up as the "Wrong pay
            // field value" toast.
            try {
                if (ValidateAllParametrs()) {

                    // The keyboard is hidden only after account and amount pass, just before the
                    // payment path.
                    HideKeyboard.hideSoftKeyboard(act);

                    PayOperation();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
        Slevel - 0 - NoAuth
        */
    private Boolean isUserNotAuth() {
        // Reads the level anew on every call, unlike isInTheSystem, which was fixed when
        // constructUI ran.
        return (IapiConnector.getSlevel() == 0 ? true : false);
    }

    /**
     * Each label is paired with the field it names in the error. tExpdate labels both MM and YY.
     * Month and year must each be exactly 2 digits and the CVV exactly 3, given the length
     * filters. A month outside 1 to 12 is rejected with its own dialog.
     */
    private Boolean validateAddedCard() {
        Boolean b;
        if (Validator.validateEmptyField(act, new Object[] { tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv })
                && Validator.validateCard(act, eCard)
                && Validator.validateMinLengthField(act, new View[] { tExpdate, eXpmm, tExpdate, eXpyy }, 2)
                && Validator.validateMinLengthField(act, new View[] { tCvv, eCvv }, 3)
                ) {
            // The month text has passed the two-character check: "07" gives 7 and passes, while
            // "00" gives 0 and "13" gives 13, both rejected with the month dialog.
            if(Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
                Validator.getErrorDialog(act,new TransF(act).getS("Wrong month field value"));
                b = false;
            } else {
                b = true;
            }
        } else {
            b = false;
        }
        return b;
    }

    private Boolean validateAccount() {
        Boolean b = false;
        // The whole text must be 1 to 30 digits: "" and "12a" fail, "0123" passes and keeps its
        // leading zero as sent.
        if(etNumbAcc.getText().toString().matches(accountValidator))
            b = true;
        else {
            Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
            b = false;
        }
        return b;
    }

    private Boolean validateAmt() {
        Boolean b = false;
        if(etAmt.getText().toString().matches(sumValidator))
            b = true;
        else {
            Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
            b = false;
        }
        return b;
    }

    private Boolean validateAmtSum() {
        Boolean b = false;
        // The text already matched sumValidator: "0.99" is rejected, "1" and "1.00" pass. An empty
        // amount matches the pattern, but parseDouble then throws, which clickContinue catches.
        if(Double.parseDouble(etAmt.getText().toString()) >= 1)
            b = true;
        else {
            Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG).show();
            b = false;
        }
        return b;
    }

    private void LimitingLengthOfTheFields(){
        InputFilter[] FilterArray = new InputFilter[1];
        // Eight characters at most, enough for "99999.99"; decimal input lets the keyboard offer a
        // dot.
        FilterArray[0] = new InputFilter.LengthFilter(8);
        etAmt.setFilters(FilterArray);
        etAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        InputFilter[] FilterArray1 = new InputFilter[1];
        FilterArray1[0] = new InputFilter.LengthFilter(30);
        etNumbAcc.setFilters(FilterArray1);
        etNumbAcc.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void fillValues() {
        // Keys must match the names the facade uses; a key missing from the map leaves the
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

    //CallBack
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 55 goes to the facade; the superclass is
        // called for every result afterwards.
        if (resultCode == Activity.RESULT_OK && requestCode == 55) {
            iPayUF.catchiPayResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
