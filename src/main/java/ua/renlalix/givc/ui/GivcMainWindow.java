/*
 * Builds the form where a user enters a housing office number, a billing month and year, and a
 * personal account, either by typing or by scanning a Code 128 receipt barcode, and then starts a
 * payment operation. constructUI lays out the form. For a window created with the scanned-values
 * constructor, checkIsScanned then prefills and locks the fields. The scan button launches the
 * ZXing capture activity, and onActivityResult checks the digit string and opens a fresh window
 * carrying its parsed parts. Continue validates the fields, rejects the current or a later month,
 * and hands the payment values to GivcOperation through AccessController.
 */
package ua.renlalix.givc.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ua.renlalix.givc.R;
import ua.renlalix.givc.model.GivcPayment;
import ua.renlalix.givc.tasks.GivcOperation;
import ua.renlalix.givc.texts.HelpT;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class GivcMainWindow extends Window {
    private TextView tJek;
    private EditText eJek;

    private Spinner spMonth;
    private TextView tPeriod;
    private Calendar cal;

    private TextView tPeriodY;
    private Spinner spYear;

    private TextView tAccount;
    private EditText eAccount;
    /**
     * Request code passed to startActivityForResult when the scanner is launched.
     */
    private static final int GET_SCAN_RESULT = 1;
    /**
     * Values parsed from a scanned barcode. All stay null with the two-argument constructor, and
     * the form is prefilled only when all four are non-null. year holds only two digits, not a
     * full year.
     */
    private String jek, month, year, account;

    public GivcMainWindow(Activity act, Window parent) {
        super(act, parent);
    }
    /**
     * onActivityResult calls this with fixed-width substrings of the scan: a four-digit jek, a
     * two-digit month and year, and a six-digit account.
     */
    public GivcMainWindow(Activity act, Window parent, String jek, String month, String year, String account){
        super(act, parent);
        this.jek = jek;
        this.month = month;
        this.year = year;
        this.account = account;
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(
                UIFactory.createSimpleHeader(
                        act,
                        new TransF(act).getS("Givc"),
                        R.drawable.home_white,
                        new HelpT(act).getS("login_givc")
                )
        );

        TableLayout tbl1 = new TableLayout(act);
        tbl1.setPadding(0, 10, 0, 0);
        tbl1.setColumnStretchable(1, true);
        tbl1.setColumnStretchable(0, true);
        tbl1.setColumnShrinkable(0, true);

        TableRow trButtonScan = new TableRow(act);
        trButtonScan.setPadding(0, 0, 0, 5);
        LinearLayout buttons1 = new LinearLayout(act);
        buttons1.setPadding(5, 5, 5, 0);
        buttons1.setOrientation(LinearLayout.VERTICAL);
        buttons1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        final Button buttonScanCode = new Button(act);
        buttonScanCode.setGravity(Gravity.CENTER);
        buttonScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickScanCode();
            }
        });

        buttonScanCode.setText(new TransF(act).getS("Scan the receipt's bar code"));

        buttons1.addView(buttonScanCode, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        trButtonScan.addView(buttons1, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);


        LinearLayout imageSideAIL = new LinearLayout(act);
        ImageView imageSideAI = new ImageView(act);
        imageSideAI.setImageResource(R.drawable.android_check_icon_35x35);
        imageSideAIL.setGravity(Gravity.CENTER_VERTICAL);
        imageSideAIL.addView(imageSideAI);
        imageSideAI.setPadding(5,5,0,0);
        // The check icon and the changed button caption appear only in a window built from a scan.
        if (jek != null && month != null && year != null && account != null){
            trButtonScan.addView(imageSideAIL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            buttonScanCode.setText(new TransF(act).getS("Received. Try scanning again?"));
        }

        tbl1.addView(trButtonScan);

        rez.addView(tbl1);

        TableLayout tbl = new TableLayout(act);
        tbl.setPadding(0, 10, 0, 0);
        tbl.setColumnStretchable(1, true);

        TableRow trJek = new TableRow(act);
        tJek = new TextView(act);
        tJek.setText(new TransF(act).getS("Housing office") + ":");
        tJek.setTextColor(Color.WHITE);
        // Every label gets the same fixed width so the inputs in the stretchable column 1 line up.
        tJek.setWidth(110);
        tJek.setPadding(5, 0, 0, 5);
        tJek.setGravity(Gravity.FILL_VERTICAL);
        tJek.setTextSize(16);
        tJek.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trJek.addView(tJek, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        eJek = new EditText(act);
        eJek.setInputType(InputType.TYPE_CLASS_NUMBER);
        eJek.setSingleLine(true);
        eJek.setWidth(LayoutParams.MATCH_PARENT);
        trJek.addView(eJek);

        tbl.addView(trJek);

        TableRow trPeriod = new TableRow(act);
        tPeriod = new TextView(act);
        tPeriod.setText(new TransF(act).getS("Month") + ":");
        tPeriod.setTextColor(Color.WHITE);
        tPeriod.setWidth(110);
        tPeriod.setPadding(5, 0, 0, 5);
        tPeriod.setGravity(Gravity.FILL_VERTICAL);
        tPeriod.setTextSize(16);
        tPeriod.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trPeriod.addView(tPeriod, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        spMonth = new Spinner(act);
        List<String> monthes = new ArrayList<String>();
        // Builds zero-padded labels "01" to "12", so that year plus month later concatenates into
        // a yyyyMM period.
        for (int i=1;i<13;i++){
            String month = String.valueOf(i);
            if (month.length() == 1) month = "0"+month;
            monthes.add(month);
        }
        ArrayAdapter<String> aam = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, android.R.id.text1, monthes);
        aam.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cal = Calendar.getInstance();
        spMonth.setAdapter(aam);
        spMonth.setPrompt("Месяц");
        // Calendar.MONTH is zero-based, so adding 11 mod 12 selects the previous month. In March
        // MONTH is 2 and (2+11)%12 = 1 selects "02"; in January 0 gives 11, which selects "12".
        spMonth.setSelection((cal.get(Calendar.MONTH) + 11) % 12);
        trPeriod.addView(spMonth);

        tbl.addView(trPeriod);

        TableRow trPeriodY = new TableRow(act);
        tPeriodY = new TextView(act);
        tPeriodY.setText(new TransF(act).getS("Year") + ":");
        tPeriodY.setTextColor(Color.WHITE);
        tPeriodY.setWidth(110);
        tPeriodY.setPadding(5, 0, 0, 5);
        tPeriodY.setGravity(Gravity.FILL_VERTICAL);
        tPeriodY.setTextSize(16);
        tPeriodY.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trPeriodY.addView(tPeriodY, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        spYear = new Spinner(act);
        List<String> years = new ArrayList<String>();
        // Four years ending with the current one: index 3 is the current year and index 2 the year
        // before.
        years.add("" + (cal.get(Calendar.YEAR) - 3));
        years.add("" + (cal.get(Calendar.YEAR) - 2));
        years.add("" + (cal.get(Calendar.YEAR) - 1));
        years.add("" + (cal.get(Calendar.YEAR)));
        ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, android.R.id.text1, years);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spYear.setAdapter(aa);
        spYear.setPrompt("Год");
        // This selects the year of the previous month: the current year, or the year before it in January.
        spYear.setSelection(cal.get(Calendar.MONTH) == 0 ? 2 : 3);
        trPeriodY.addView(spYear);

        tbl.addView(trPeriodY);

        TableRow trAccount = new TableRow(act);
        tAccount = new TextView(act);
        tAccount.setText(new TransF(act).getS("Personal account") + ":");
        tAccount.setTextColor(Color.WHITE);
        tAccount.setWidth(110);
        tAccount.setPadding(5, 0, 0, 5);
        tAccount.setGravity(Gravity.FILL_VERTICAL);
        tAccount.setTextSize(16);
        tAccount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAccount.addView(tAccount, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        eAccount = new EditText(act);
        eAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        eAccount.setSingleLine(true);
        eAccount.setWidth(LayoutParams.MATCH_PARENT);
        trAccount.addView(eAccount);

        tbl.addView(trAccount);

        rez.addView(tbl);

        rez.addView(UIFactory.createImgLine(act));

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        final Button button = new Button(act);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickContinue();
            }
        });

        button.setText(new TransF(act).getS("Continue"));

        buttons.addView(button);
        rez.addView(buttons);

        rez.addView(UIFactory.createImgLine(act));


        sw.addView(rez);

        // Must run after the spinners and edit fields exist, because it writes into them.
        checkIsScanned();
        return sw;
    }

    private void clickContinue() {
        // Demo mode shows a result window and returns before any validation or operation.
        if (PluginManager.getInstance().isDemo()) {
            ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
            return;
        }
        // Stops here when the validator reports a problem with the housing office or account
        // fields.
        if (!Validator.validateEmptyField(act, new View[]{tJek, eJek, tAccount, eAccount}))
            return;

        HideKeyboard.hideSoftKeyboard(act);

        GivcPayment payment = new GivcPayment();
        payment.setJek(eJek.getText().toString());
        payment.setAccount(eAccount.getText().toString());
        // The four-digit year followed by the two-digit month label gives exactly the yyyyMM form
        // parsed below.
        payment.setPeriod(spYear.getSelectedItem().toString() + spMonth.getSelectedItem().toString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Date seldate = new Date();
        Date currdate = new Date();
        try {
            seldate = sdf.parse(payment.getPeriod());
            // Formatting now and parsing it back truncates the current date to the first day of
            // its month, so both dates compare at month granularity. On ParseException both keep
            // the current-time values assigned above.
            currdate = sdf.parse(sdf.format(new Date()));
        } catch (ParseException ex) {
            ex.printStackTrace(System.err);
        }
        // Only months strictly before the current one proceed. With the current month selected,
        // seldate equals currdate and before() is false, so the error window is shown.
        if (!seldate.before(currdate)) {
            ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act).getS("Month and year did not have to match the current"), true);
            rw.show();
        } else {
            // The operation receives this window together with the three payment values and is run
            // through the access controller's doOperation.
            new AccessController(new GivcOperation(act, this, payment.getJek(), payment.getPeriod(), payment.getAccount()))
                    .doOperation();
        }
    }

    private void clickScanCode() {
        // An explicit intent to the bundled CaptureActivity. SCAN_FORMATS restricts decoding to
        // Code 128, scan_text sets the viewfinder prompt, and the result comes back with request
        // code GET_SCAN_RESULT.
        Intent intent = new Intent(act, CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_FORMATS", BarcodeFormat.CODE_128.toString());
        intent.putExtra("scan_text", new TransF(act).getS("Place a barcode inside the viewfinder rectangle to scan it."));
        act.startActivityForResult(intent, GET_SCAN_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled scan, leaves the current window unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // обрабатываем результат
            String resultScanning = data.getExtras().getString("SCAN_RESULT");
            Log.w("Attantion!!! Bar code data is", resultScanning.toString());
            // The scan must be all digits: 26 of them by default, or 28 when it starts with "29".
            String regex = "[0-9]{26}";
            if (resultScanning.startsWith("29"))
                regex = "[0-9]{28}";
            if (resultScanning.matches(regex)) {
                // Fixed offsets are used: characters 2–3 give the year, 4–5 the month, 6–9 the
                // housing office and 10–15 the account. For "10230512345678900000000000" this
                // yields year "23", month "05", jek "1234" and account "567890". The new window's
                // constructUI then prefills and locks the form.
                GivcMainWindow gmm = new GivcMainWindow(act, getParent()
                        , resultScanning.substring(6, 10)
                        , resultScanning.substring(4, 6)
                        , resultScanning.substring(2, 4)
                        , resultScanning.substring(10, 16));
                gmm.show();
            } else {
                // A non-matching scan only raises an alert and opens no new window.
                DialogFactory.createAlertDialog(act, new TransF(act).getS("Unsupported bar code"));
            }
        }
    }

    private void checkIsScanned() {
        // The same all-four-non-null test as in constructUI, so the check icon and the prefilled
        // fields always go together.
        if (jek != null && month != null && year != null && account != null) {
            eJek.setText(jek);
            int montSelected = 0;
            // The month text must match exactly. When nothing matches, for example "13", index 0
            // ("01") stays selected; the last match wins.
            for (int i = 0; i < spMonth.getCount(); i++){
                if (spMonth.getItemAtPosition(i).toString().equals(month))
                    montSelected = i;
            }
            spMonth.setSelection(montSelected);

            int yearSelected = 0;
            // Year items have four digits, so substring(2) compares their last two, turning "2023"
            // into "23". A year outside the four listed leaves index 0, the oldest year, selected.
            for (int i = 0; i < spYear.getCount(); i++){
                if (spYear.getItemAtPosition(i).toString().substring(2).equals(year))
                    yearSelected = i;
            }

            spYear.setSelection(yearSelected);
            eAccount.setText(account);
            // Scanned values are locked; to change them the user scans again, which opens another
            // window.
            eJek.setEnabled(false);
            spMonth.setEnabled(false);
            spYear.setEnabled(false);
            eAccount.setEnabled(false);
        }
    }

    /**
     * Returns the index of the last item whose text, after its first two characters, equals value,
     * or 0 when none matches. This is the same comparison as the year loop in checkIsScanned.
     */
    private int getSelectedItem(Spinner sp, String value){
        int itemSelected = 0;
        for (int i = 0; i < sp.getCount(); i++){
            if (sp.getItemAtPosition(i).toString().substring(2).equals(value))
                itemSelected = i;
        }
        return itemSelected;
    }
}
