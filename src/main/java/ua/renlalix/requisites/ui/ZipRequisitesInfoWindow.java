/*
 * Shows the payment details held in a Requisites object and lets the user choose a payment
 * template from a spinner. Each choice rebuilds the detail area and writes a template name and
 * currency into the same Requisites instance. constructUI builds the header, the spinner, the
 * detail container layoutInfo and an action button. The button clears the amount, details, mail
 * and phone fields on Requisites, wraps it in a "zip_requisit" request and runs
 * GetRequisitesOperations through AccessController. The create*ReqForm methods produce the detail
 * forms, each adding one caption/value row per non-empty field through createItemInfo.
 * getCreateView depends on layoutInfo, so it can only run after constructUI.
 */
package ua.renlalix.requisites.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.requisites.R;
import ua.renlalix.requisites.model.Requisites;
import ua.renlalix.requisites.opers.GetRequisitesOperations;
import ua.renlalix.requisites.request.RequisitesAR;

public class ZipRequisitesInfoWindow extends Window {

    private static Object par;
    /**
     * Shared model for the whole window: the constructor receives it, constructUI and the spinner
     * listener change it, and the button sends it.
     */
    private Requisites requisites;
    private RadioButton radioEmail, radioPhone;
    private ScrollView sw;
    private CheckBox checkSend;
    /**
     * editSum is reassigned on every call of createSWIFTReqForm, so it points at the sum field of
     * the most recently built SWIFT form.
     */
    private EditText editSum, editDetails;
    /**
     * layoutInfo is the container whose single child getCreateView swaps whenever the template
     * changes.
     */
    private LinearLayout layoutInfo, layoutSend;
    private RadioGroup group;
    /**
     * Created by createSendView and then cleared and reconfigured by the phone radio listener.
     */
    private EditText editAddresSend;

    public ZipRequisitesInfoWindow(Activity act, Window parent, Requisites requisites) {
        super(act, parent);
        this.requisites = requisites;
    }

    @Override
    protected View constructUI() {
        // The spinner has two entries, so its positions are 0 for Ukraine and 1 for RF. The
        // listener and getCreateView map these positions to forms and currencies.
        String[] templateItems = new String[2];
        templateItems[0] = new TransF(act).getS("For payment to Ukraine");
        templateItems[1] = new TransF(act).getS("For payment to RF");

        // Phone and mail are emptied each time the UI is built, so values set earlier on this
        // Requisites object do not carry into this screen.
        requisites.setPhone("");
        requisites.setMail("");

        sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));

        LinearLayout layoutHead = new LinearLayout(act);
        layoutHead.setOrientation(layoutHead.VERTICAL);
        layoutHead.setBackgroundColor(Color.parseColor("#343434"));
        layoutHead.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        layoutInfo = new LinearLayout(act);
        // layoutHead.VERTICAL reads the static LinearLayout.VERTICAL constant through an instance,
        // giving the same value.
        layoutInfo.setOrientation(layoutHead.VERTICAL);
        layoutInfo.setBackgroundColor(Color.parseColor("#343434"));
        layoutInfo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout l11 = new LinearLayout(act);
        l11.setOrientation(LinearLayout.VERTICAL);
        l11.setPadding(5, 0, 5, 15);
        Spinner spinnerTemplate = new Spinner(act);
        // simple_spinner_item lays out the closed spinner, and the app's
        // cards_spinner_dropdown_item layout is used for the open list.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(act, android.R.layout.simple_spinner_item, templateItems);
        adapter.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
        spinnerTemplate.setAdapter(adapter);
        // A Spinner reports its initial selection once it is laid out. So this listener also runs
        // for position 0 without user action, rebuilding the Ukrainian form and setting uapay/UAH.
        spinnerTemplate.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                                      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                          // The form is rebuilt before the template and
                                                          // currency change. The forms read only name, account
                                                          // and bank getters, so this order does not alter
                                                          // what is shown.
                                                          getCreateView(position);
                                                          switch (position) {
                                                              // Position 0 selects uapay with UAH, 1 selects rupay
                                                              // with RUB, and 2 and 3 select swift with USD or
                                                              // EUR. Any other position leaves the previous
                                                              // template and currency in place.
                                                              case 0:
                                                                  requisites.setTemplate("uapay");
                                                                  requisites.setCurrency("UAH");
                                                                  break;
                                                              case 1:
                                                                  requisites.setTemplate("rupay");
                                                                  requisites.setCurrency("RUB");
                                                                  break;
                                                              case 2:
                                                                  requisites.setTemplate("swift");
                                                                  requisites.setCurrency("USD");
                                                                  break;
                                                              case 3:
                                                                  requisites.setTemplate("swift");
                                                                  requisites.setCurrency("EUR");
                                                                  break;
                                                              default:
                                                                  break;
                                                          }
                                                      }

                                                      public void onNothingSelected(AdapterView<?> arg0) {
                                                      }
                                                  }
        );

        layoutHead.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Reduce payment details"),
                R.drawable.user_data, new TransF(act).getS("Service contractions payment details")));

        TextView t1 = new TextView(act);
        t1.setText(new TransF(act).getS("Select payment type") + ":");
        t1.setTextColor(Color.WHITE);
        t1.setPadding(5, 10, 5, 5);
        t1.setTextSize(14);
        t1.setTypeface(null, Typeface.BOLD);
        t1.setGravity(Gravity.CENTER);
        layoutHead.addView(t1);

        l11.addView(spinnerTemplate);
        layoutHead.addView(l11);
        layoutHead.addView(UIFactory.createImgLine(act));

        // The Ukrainian form is added here so the area has content before the first selection
        // callback replaces it.
        layoutInfo.addView(createUAReqForm());
        layoutHead.addView(layoutInfo);

        layoutHead.addView(UIFactory.createImgLine(act));


        layoutHead.addView(UIFactory.createImgLine(act));


        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(10, 5, 10, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        buttons.setBackgroundColor(Color.parseColor("#343434"));
        Button b1 = new Button(act);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Amount, details, mail and phone are set to empty strings just before the request
                // is built, so whatever they held earlier is not sent.
                requisites.setAmmount("");
                requisites.setDetails("");
                requisites.setMail("");
                requisites.setPhone("");
                // The request pairs the action string zip_requisit with the whole Requisites
                // object, including the template and currency set by the spinner.
                RequisitesAR requisitesAR = new RequisitesAR("zip_requisit", requisites);
                // The operation receives this window and is started through
                // AccessController.doOperation.
                new AccessController(new GetRequisitesOperations(act, requisitesAR, ZipRequisitesInfoWindow.this)).doOperation();
            }
        });
        b1.setText(new TransF(act).getS("Perform the operation"));
        buttons.addView(b1);
        layoutHead.addView(buttons);
        layoutHead.addView(UIFactory.createImgLine(act));

        sw.addView(layoutHead);
        return sw;
    }

    /**
     * Fields that are null or empty are skipped by createItemInfo, so this form can end up holding
     * only the trailing divider line.
     */
    private View createUAReqForm() {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        createItemInfo(rez, "Account", requisites.getAccountNum());
        createItemInfo(rez, "Name", requisites.getName());
        createItemInfo(rez, "Bank code (MFO)", requisites.getMfo());
        createItemInfo(rez, "Code of the recipient (OKPO code)", requisites.getEdrpou());
        rez.addView(UIFactory.createImgLine(act));
        return rez;
    }

    /**
     * currency serves only as the hint of the sum field, for example USD for position 2 and EUR
     * for position 3.
     */
    private View createSWIFTReqForm(String currency) {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        createItemInfo(rez, "Name recipient", requisites.getName());
        createItemInfo(rez, "Beneficiary account number", requisites.getAccountNum());
        createItemInfo(rez, "Code of the recipient", requisites.getRegPersNo());
        createItemInfo(rez, "Address of the recipient", requisites.getAddress());
        createItemInfo(rez, "Name of beneficiary bank", requisites.getBankName());
        createItemInfo(rez, "SWIFT Code beneficiary bank", requisites.getSwiftBankCode());
        createItemInfo(rez, "Address of beneficiary bank", requisites.getBankAddress());
        createItemInfo(rez, "Name of bank intermediary", requisites.getInterBankName());
        createItemInfo(rez, "SWIFT Code bank intermediary", requisites.getSwiftBankCode());
        createItemInfo(rez, "Address of bank intermediary", requisites.getInterBankAddress());
        rez.addView(UIFactory.createImgLine(act));
        TextView t = new TextView(act);
        t.setText(new TransF(act).getS("Sum") + ":");
        t.setTextColor(Color.WHITE);
        t.setPadding(25, 5, 5, 5);
        t.setTextSize(14);
        rez.addView(t);

        LinearLayout l = new LinearLayout(act);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setPadding(10, 0, 10, 0);
        // A new sum field is created on each call, replacing the one the field pointed to before.
        editSum = new EditText(act);
        editSum.setHint(currency);
        l.addView(editSum);
        rez.addView(l);

        editSum.setSingleLine(true);
        // The number class with the decimal flag accepts a fraction separator. Without the signed
        // flag, a minus sign cannot be typed.
        editSum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter [] filterArr = new InputFilter[1];
        // The limit is 10 characters including the separator, so 1234567.89 fits but 12345678.90
        // does not.
        filterArr[0] = new InputFilter.LengthFilter(10);
        editSum.setFilters(filterArr);

        return rez;
    }

    private View createRFReqForm() {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        createItemInfo(rez, "Name", requisites.getName());
        createItemInfo(rez, "Account", requisites.getAccountNum());
        createItemInfo(rez, "INN", requisites.getInn());
        createItemInfo(rez, "Name bank", requisites.getBankName());
        createItemInfo(rez, "BIK bank", requisites.getBikBank());
        return rez;
    }

    /**
     * Adds nothing when value is null or empty, so missing fields simply drop out of the form.
     * Both the caption and the value are passed through TransF, with the value used as a lookup
     * key just like the caption.
     */
    private void createItemInfo(LinearLayout parent, String caption, String value) {
        if (value != null && !value.equals("")) {
            LinearLayout l = new LinearLayout(act);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView t = new TextView(act);
            t.setText(new TransF(act).getS(caption) + ":");
            t.setTextColor(Color.WHITE);
            t.setTypeface(null, Typeface.BOLD);
            t.setPadding(10, 10, 5, 5);
            t.setTextSize(14);
            l.addView(t);

            TextView t1 = new TextView(act);
            t1.setText(new TransF(act).getS(value));
            t1.setTextColor(Color.WHITE);
            t1.setPadding(30, 0, 5, 5);
            t1.setTextSize(14);
            l.addView(t1);

            parent.addView(l);
        }
    }

    /**
     * Adds a caption row and an empty EditText in a padded wrapper, and returns the field so the
     * caller can read it later.
     */
    private EditText addItemEdit(LinearLayout parent, String caption) {
        TextView t = new TextView(act);
        t.setText(new TransF(act).getS(caption) + ":");
        t.setTextColor(Color.WHITE);
        t.setPadding(25, 5, 5, 5);
        t.setTextSize(14);
        parent.addView(t);

        LinearLayout l = new LinearLayout(act);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setPadding(10, 0, 10, 0);
        EditText e = new EditText(act);
        l.addView(e);
        parent.addView(l);
        return e;
    }

    /**
     * Clears layoutInfo first, so a position outside 0 to 3 leaves the detail area empty. Each
     * call builds a fresh form from the current Requisites values. layoutInfo must already exist,
     * or removeAllViews throws a NullPointerException.
     */
    public void getCreateView(int position) {
        layoutInfo.removeAllViews();

        switch (position) {
            case 0:
                layoutInfo.addView(createUAReqForm());
                break;
            case 1:
                layoutInfo.addView(createRFReqForm());
                break;
            case 2:
                layoutInfo.addView(createSWIFTReqForm("USD"));
                break;
            case 3:
                layoutInfo.addView(createSWIFTReqForm("EUR"));
                break;
            default:
                break;
        }
    }

    /**
     * Passing false empties layoutSend. Passing true appends a horizontal e-mail/phone radio group
     * and an address field. Each true call creates new views and reassigns group, radioEmail,
     * radioPhone and editAddresSend.
     */
    private void createSendView(boolean isActive) {
        if (!isActive) {
            layoutSend.removeAllViews();
        } else {
            group = new RadioGroup(act);
            group.setOrientation(RadioGroup.HORIZONTAL);
            group.setPadding(20, 5, 5, 5);
            radioEmail = new RadioButton(act);
            radioEmail.setText(new TransF(act).getS("E-mail") + "    ");
            radioEmail.setTextSize(12);
            group.addView(radioEmail);
            radioPhone = new RadioButton(act);
            // Only radioPhone has a listener. Inside a RadioGroup, switching between the two
            // buttons changes radioPhone either way, so the listener fires with true for phone and
            // false for e-mail.
            radioPhone.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The text is cleared before the input type and limit change, so an entry
                        // typed in one mode never stays in the other. Phone mode allows 13
                        // characters and text mode allows 200.
                        editAddresSend.setText("");
                        editAddresSend.setInputType(InputType.TYPE_CLASS_PHONE);
                        InputFilter [] filterArr = new InputFilter[1];
                        filterArr[0] = new InputFilter.LengthFilter(13);
                        editAddresSend.setFilters(filterArr);
                    } else {
                        editAddresSend.setText("");
                        editAddresSend.setInputType(InputType.TYPE_CLASS_TEXT);
                        InputFilter [] filterArr = new InputFilter[1];
                        filterArr[0] = new InputFilter.LengthFilter(200);
                        editAddresSend.setFilters(filterArr);
                    }
                }
            });
            radioPhone.setText(new TransF(act).getS("Mobile phone"));
            radioPhone.setTextSize(12);
            group.addView(radioPhone);
            // Checking e-mail leaves radioPhone unchanged, so its listener does not run yet. This
            // matters because editAddresSend is only created a few lines below.
            group.check(radioEmail.getId());
            layoutSend.addView(group);

            LinearLayout l = new LinearLayout(act);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setPadding(5, 0, 5, 0);
            editAddresSend = new EditText(act);
            l.addView(editAddresSend);
            layoutSend.addView(l);
        }
    }
}
