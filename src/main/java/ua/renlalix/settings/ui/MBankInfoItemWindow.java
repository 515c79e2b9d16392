/*
 * Shows a form built from a description string and turns its input into an SMS command text, then
 * opens the messaging app addressed to MBankinInfoWindow.PHONE. constructUI has GuiBuider draw the
 * fields, then validateBefore restricts their input. Every later access finds views by tag through
 * getViewByTag, which searches the rez layout. The type passed in picks the command format in
 * sendSms and, for type 1, prefills the phone field. Tapping Send SMS runs validateAfter and sends
 * only when it returns true.
 */
package ua.renlalix.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.settings.R;
import ua.renlalix.settings.util.GuiBuider;

public class MBankInfoItemWindow extends Window {

    /**
     * constr is the description GuiBuider turns into fields. caption may hold HTML and is shown in
     * the header as plain text.
     */
    private String constr, caption;
    private int type;
    private GuiBuider builder2;
    /**
     * Root of every drawn field; getViewByTag searches only here, so it must be built before any
     * lookup.
     */
    private LinearLayout rez;

    public MBankInfoItemWindow(Activity act, Window parent, int type, String constr, String caption) {
        super(act, parent);
        this.caption = caption;
        this.constr = constr;
        this.type = type;
    }

    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        rez = new LinearLayout(act);
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        rez.setOrientation(android.widget.LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act,
                Html.fromHtml(caption).toString(),
                R.drawable.sms_icon,
                null
        ));
        rez.setPadding(0, 0, 0, 0);

        // Logs constr before the null check; a null description is logged as the text "null".
        Log.v("Options string", String.valueOf(constr));
        // Without a description only the button is added, and every tag lookup then returns null.
        if (constr != null) {
            builder2 = new GuiBuider(constr, act);

            rez.addView(builder2.drawUI());
        }

        rez.addView(AddButtonContinue());

        sw.addView(rez);
        // Must run after the GuiBuider fields are in rez, because it finds them there.
        validateBefore();
        if (type == 1) {
            EditText e = (EditText) getViewByTag("phone");
            String phone = UserData.login;
            if (phone != null) {
                // A login longer than 10 characters loses its first three, so "+123456789012"
                // becomes "3456789012". The result is not null-checked, so a type 1 form needs a
                // field tagged "phone".
                if(phone.length() > 10) {
                    phone = phone.substring(3, phone.length());
                }

                e.setText(phone);
            }
        }
        return sw;
    }

    private View AddButtonContinue() {
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(5, 5, 5, 5);

        buttons.setOrientation(android.widget.LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button button = new Button(act);
        button.setFocusable(true);
        button.setGravity(android.view.Gravity.CENTER_HORIZONTAL
                | android.view.Gravity.CENTER_VERTICAL);

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (validateAfter()) {
                    sendSms(type);
                }
            }
        });


        button.setText(new TransF(act).getS("Send SMS"));
        button.setTextSize(16);
        buttons.addView(button);
        return buttons;
    }

    /**
     * Sets numeric input and maximum lengths for each known tag present: card 4, phone 10, amn 9,
     * sendcard 16. Tags the form lacks are skipped.
     */
    private void validateBefore() {
        final EditText card = (EditText) getViewByTag("card");
        if (card != null) {
            card.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            card.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        final EditText phone = (EditText) getViewByTag("phone");
        if (phone != null) {
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        final EditText amn = (EditText) getViewByTag("amn");
        if (amn != null) {
            amn.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            amn.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        final EditText sendcard = (EditText) getViewByTag("sendcard");
        if (sendcard != null) {
            sendcard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            sendcard.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Checks card (at least 4 characters), sendcard (16), phone (10) and amn (non-empty) in that
     * order. It shows an error on the first field that falls short and returns false; missing
     * fields pass. Given validateBefore's caps, card, sendcard and phone must be filled to exactly
     * their maximum.
     */
    private boolean validateAfter() {
        boolean res = false;
        EditText card = (EditText) getViewByTag("card");
        if (card != null && card.getText().toString().length() < 4)
            DialogFactory.showError(act, new TransF(act).getS("Wrong card number"), card);
        else {
            card = (EditText) getViewByTag("sendcard");
            if (card != null && card.length() < 16)
                DialogFactory.showError(act, new TransF(act).getS("Wrong card number"), card);
            else {
                card = (EditText) getViewByTag("phone");
                if (card != null && card.length() < 10)
                    DialogFactory.showError(act, new TransF(act).getS("Wrong phone number"), card);
                else {
                    card = (EditText) getViewByTag("amn");
                    if (card != null && card.length() < 1)
                        DialogFactory.showError(act, new TransF(act).getS("Enter the amount"), card);
                    else res = true;
                }
            }
        }

        return res;
    }

    /**
     * A "rate" spinner maps positions 0 to 3 to UAH, USD, EUR and RUR. An "amnsp" spinner gives
     * "5" for position 0 and "25" otherwise. An edit field gives its text. Anything else,
     * including a missing view or a rate position above 3, yields "".
     */
    public String getTextViewByTag(String tag) {
        View v = getViewByTag(tag);
        if (v instanceof Spinner) {
            if (tag.equals("rate")) {
                switch (((Spinner) v).getSelectedItemPosition()) {
                    case 0:
                        return "UAH";
                    case 1:
                        return "USD";
                    case 2:
                        return "EUR";
                    case 3:
                        return "RUR";
                }
            }
            if (tag.equals("amnsp")) {
                if (((Spinner) v).getSelectedItemPosition() == 0)
                    return "5";
                else
                    return "25";
            }
        } else if (v instanceof EditText) {
            return ((EditText) v).getText().toString();
        }
        return "";
    }

    /**
     * Linear search of rez's touchable descendants for the first view whose tag text equals the
     * given tag. Views that are not touchable cannot be found this way, and null is returned when
     * nothing matches.
     */
    public View getViewByTag(String tag) {

        for (View v : rez.getTouchables()) {
            if (v.getTag() != null && v.getTag().toString().equals(tag)) {
                return v;
            }
        }
        return null;
    }

    /**
     * The body comes from the current field values. Type 1 with amn "100", card "1234" and phone
     * "0501234567" gives "PAY100+1234+0501234567". Type 4 with the USD rate gives
     * "SEND100USD+1234+" followed by the sendcard digits.
     */
    private void sendSms(int type) {

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", MBankinInfoWindow.PHONE);
        String text = "";
        switch (type) {
            // Погашение кредита mobile account card
            case 1:
                text = "PAY" + getTextViewByTag("amn") + "+" + getTextViewByTag("card") + "+" + getTextViewByTag("phone");
                break;
            // Проверка баланса
            case 2:
                text = getTextViewByTag("card");
                break;
            // Включение SMS уведомления
            case 3:
                text = "SMSON+" + getTextViewByTag("card");
                break;
            // Перевод на текущий счет по карте
            case 4:
                text = "SEND" + getTextViewByTag("amn") +
                        getTextViewByTag("rate") + "+" +
                        getTextViewByTag("card") + "+" +
                        getTextViewByTag("sendcard");
                break;
            // Заблокировать карту
            case 6:
                text = "BLOCK+" + getTextViewByTag("card");
                break;
            // пополнение скайпа
            case 7:
                text = "SKYPE" + getTextViewByTag("amnsp") + "+" + getTextViewByTag("card");
                break;
            // Выключение SMS уведомления
            case 8:
                text = "SMSOFF+" + getTextViewByTag("card");
                break;
            // Types without a case, 5 included, send an empty body.
            default:
                break;
        }

        smsIntent.putExtra("sms_body", text);

        // Started from the plugin manager's current activity. Any exception, such as no app
        // handling the intent, shows a toast instead.
        try {
            PluginManager.getInstance().getCurrActivity().startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(act,
                    new TransF(act).getS("Unable to send sms message."),
                    Toast.LENGTH_LONG).show();
        }
    }
}
