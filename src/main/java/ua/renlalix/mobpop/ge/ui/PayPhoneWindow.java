/*
 * Builds a scrollable form for paying a phone number from a card, then hands a Payment to
 * PaySender through AccessController. constructUI pre-fills the phone and amount fields from the
 * supplied list of earlier payments, preferring the entry that matches the stored login. The phone
 * can then be replaced from the contact picker, which returns through onActivityResult, or from a
 * history dialog. Both the history dialog and constructUI set curPayPhone, and getPayPhones leaves
 * that entry out of the history list. clickPay reads the current field values, checks demo mode,
 * card and amount, and only then starts the send.
 */
package ua.renlalix.mobpop.ge.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.mobpop.ge.R;
import ua.renlalix.mobpop.ua.model.PayPhone;
import ua.renlalix.mobpop.ge.model.Payment;
import ua.renlalix.mobpop.ge.tasks.PaySender;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Extends the framework Window; constructUI supplies the view, and the host is expected to forward
 * contact-picker results to onActivityResult.
 */
public class PayPhoneWindow extends Window {
    /**
     * Kept as a field so the single-choice listener in choosePhoneWay can dismiss the dialog that
     * contains it.
     */
    private AlertDialog dialog;
    private EditText ePhone;
    private EditText eAmt;
    private Spinner spCards;
    /**
     * The history entry currently loaded into the fields, or null; getPayPhones uses it to hide
     * that entry from the history list.
     */
    private PayPhone curPayPhone = null;
    /**
     * Shared list from the caller; it is read here and never modified, because getPayPhones copies
     * it before removing anything.
     */
    private List<PayPhone> pphones;

    public PayPhoneWindow(Activity act, Window parent, List<PayPhone> pphones) {
        super(act, parent);
        this.pphones = pphones;
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Pay phone"), R.drawable.mob_pop, new TransF(act).getS("pay_phone_1")));

        {//Select phone and so on
            TableLayout tblHist = new TableLayout(act);
            tblHist.setColumnStretchable(1, true);
            tblHist.setPadding(10, 15, 5, 0);
            {
                TableRow trHList = new TableRow(act);
                {
                    TableLayout table2 = new TableLayout(act);
                    {
                        TableRow tr21 = new TableRow(act);
                        TextView t2 = new TextView(act);
                        t2.setText(new TransF(act).getS("Phone number") + ":");
                        t2.setPadding(0, 0, 5, 0);
                        t2.setWidth(130);
                        t2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                        tr21.addView(t2);
                        table2.addView(tr21, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                    }
                    {
                        TableRow tr22 = new TableRow(act);
                        TextView t3 = new TextView(act);
                        t3.setText(new TransF(act).getS("Recipient's phone number"));
                        t3.setTextSize(9);
                        t3.setPadding(0, 0, 5, 5);
                        t3.setWidth(130);
                        tr22.addView(t3);
                        table2.addView(tr22, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                    }
                    trHList.addView(table2);
                }
                {
                    LinearLayout l = new LinearLayout(act);
                    l.setOrientation(LinearLayout.VERTICAL);
                    l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    {
                        Button btnChoice = new Button(act);
                        btnChoice.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                choosePhoneWay();
                            }
                        });
                        btnChoice.setText(new TransF(act).getS("Choise"));
                        l.addView(btnChoice);
                    }
                    trHList.addView(l, FILL_PARENT, WRAP_CONTENT);
                }
                tblHist.addView(trHList, FILL_PARENT, WRAP_CONTENT);
            }

            rez.addView(tblHist, FILL_PARENT, WRAP_CONTENT);
        }


        // The stored login defaults to the prefix string itself, so a value equal to prefix means
        // no login is saved and the history search below is skipped.
        SharedPreferences settings = act.getPreferences(Context.MODE_PRIVATE);
        String prefix = "+380";
        String login = settings.getString("login", prefix);

        // Reset on every rebuild so a choice from an earlier build does not carry over.
        curPayPhone = null;
        if (!login.equals(prefix)) {
            // Among the entries whose phone equals the login, the one with the largest amount
            // wins; on a tie the earlier entry stays, because only a strictly greater amount
            // replaces it. For example, matches with amounts 20 then 50 then 50 select the first
            // 50.
            for (PayPhone pp : pphones) {
                if (login.equals(pp.getPhone())) {
                    if (curPayPhone == null) {
                        curPayPhone = pp;
                    } else {
                        double amt = Double.parseDouble(pp.getAmount());
                        double curAmt = Double.parseDouble(curPayPhone.getAmount());
                        if (amt > curAmt)
                            curPayPhone = pp;
                    }
                }
            }
        }


        {//phone number
            LinearLayout llPhone = new LinearLayout(act);
            llPhone.setPadding(10, 0, 5, 5);

            ePhone = new EditText(act);
            ePhone.setSingleLine();
            // Falls back to the login, which may be just the prefix, so the user types only the
            // rest of the number.
            ePhone.setText(curPayPhone != null ? curPayPhone.getPhone() : login);
            ePhone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
            ePhone.setWidth(FILL_PARENT);
            // Caps input at 14 characters, which is enough for a plus sign and a 13-digit number.
            ePhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});

            llPhone.addView(ePhone, FILL_PARENT, WRAP_CONTENT);

            rez.addView(llPhone, FILL_PARENT, WRAP_CONTENT);

        }
        {
            TableLayout tl = new TableLayout(act);
            tl.setColumnStretchable(1, true);
            tl.setPadding(10, 0, 5, 5);
            TableRow tr2 = new TableRow(act);
            {
                LinearLayout ll2 = new LinearLayout(act);
                ll2.setOrientation(LinearLayout.VERTICAL);
                TextView t4 = new TextView(act);
                t4.setText(new TransF(act).getS("Amount of replenishment") + ":");
                t4.setTextColor(Color.WHITE);
                t4.setTextSize(16);
                t4.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                t4.setWidth(130);
                ll2.addView(t4);
                TextView t5 = new TextView(act);
                t5.setText(new TransF(act).getS("From one hryvnia"));
                t5.setTextColor(Color.WHITE);
                t5.setTextSize(9);
                t5.setWidth(130);
                t5.setGravity(Gravity.LEFT);
                ll2.addView(t5);
                tr2.addView(ll2);
            }
            eAmt = new EditText(act);
            eAmt.setSingleLine();
            // Defaults to 10.00 when no matching history entry exists.
            eAmt.setText(curPayPhone != null ? curPayPhone.getAmount() : "10.00");
            eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            eAmt.setWidth(FILL_PARENT);
            tr2.addView(eAmt, FILL_PARENT, WRAP_CONTENT);

            tl.addView(tr2, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            tl.addView(UIFactory.createImgLine(act));
            rez.addView(tl);
        }

        {//Spinner card
            TableLayout tl2 = new TableLayout(act);
            tl2.setPadding(10, 15, 10, 5);

            {
                // The empty TableLayout tl2 is added only for its padding; the label and spinner
                // are added directly to rez, not inside it.
                rez.addView(tl2);
                TextView t = new TextView(act);
                t.setText(new TransF(act).getS("From card") + ":");
                t.setTextColor(Color.WHITE);
                t.setPadding(5, 5, 10, 5);
                t.setTextSize(16);
                t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                rez.addView(t);
                // The spinner's selected item text is later parsed by getCard, so the card label
                // format it produces matters to clickPay.
                spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), 10005, true, false, true, true, true);
                rez.addView(spCards);

            }
        }
        //Pay button
        {
            LinearLayout buttons = new LinearLayout(act);
            buttons.setPadding(20, 0, 20, 0);
            buttons.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 5, 0, 5);
            buttons.setLayoutParams(lp);
            {
                Button button = new Button(act);
                button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        clickPay();
                    }
                });
                button.setText(new TransF(act).getS("Pay phone"));
                buttons.addView(button, lp);
            }
            rez.addView(buttons);
        }
        rez.addView(UIFactory.createImgLine(act));
        sw.addView(rez);
        return sw;
    }

    /**
     * Returns a filtered copy when an entry is selected, so removing it never touches pphones.
     * Otherwise it returns pphones itself, which may be null or empty; choisePayPhone checks both.
     */
    private List<PayPhone> getPayPhones() {
        List<PayPhone> list;

        if (curPayPhone != null) {
            list = new ArrayList<PayPhone>(pphones);
            // Removes only the first element equal to curPayPhone, by the PayPhone equality rules.
            list.remove(curPayPhone);
        } else {
            list = pphones;
        }

        return list;
    }

    private void setCurPayPhone(PayPhone curPayPhone) {
        this.curPayPhone = curPayPhone;
    }

    private void choosePhoneWay() {

        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(new TransF(act).getS("Phone from") + ":");

        // Devices with SDK level 8 or lower skip the source dialog and go straight to payment
        // history, so the phonebook path is offered only above level 8.
        if (android.os.Build.VERSION.SDK_INT > 8) {

            String[] data = new String[]{new TransF(act).getS("Phonebook"), new TransF(act).getS("Payments history")};
            builder.setSingleChoiceItems(data, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    switch (which) {
                        case 0: {
                            dialog.dismiss();
                            // Asks any app that can supply a phone contact item. The result comes
                            // back through the Activity to onActivityResult. Request code 1 is
                            // passed, but onActivityResult does not check it.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                            act.startActivityForResult(intent, 1);
                        }
                        break;
                        case 1:
                            dialog.dismiss();
                            choisePayPhone();
                            break;
                    }
                }
            });
            dialog = builder.create();
            dialog.show();
        } else {
            choisePayPhone();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {

            String phone = null;
            // An explicit phone extra takes priority; the content URI is queried only when that
            // extra is absent or empty.
            if (data.getExtras() != null)
                phone = data.getExtras().getString("phone");

            boolean isErr = false;
            if (phone == null || phone.length() == 0) {
                Uri uri = data.getData();
                if (uri != null) {
                    Cursor c = null;
                    try {
                        // Reads only the NUMBER column and takes the first row. The cursor is
                        // closed in finally, even when the query throws.
                        c = act.getContentResolver().query(uri,
                                new String[]{
                                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                                }, null, null, null);

                        if (c != null && c.moveToFirst()) {
                            phone = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        }
                    } catch (Exception e) {
                        isErr = true;
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }

                }
            }
            // A query failure and an empty result lead to the same error dialog; the fields are
            // left as they were.
            if (isErr || phone == null || phone.length() == 0) {

                DialogFactory.showError(act, new TransF(act).getS("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application"), ePhone);
            } else {
                phone = fillPhoneNumber(phone);
                ePhone.setText(phone);
                // A number picked from contacts always resets the amount to 30, replacing whatever
                // was typed.
                eAmt.setText("30");
            }

        }

    }

    /**
     * Normalizes a contact number to international form, but only when the raw string is at least
     * 9 characters. Shorter input comes back unchanged, with its non-digits intact. Null or empty
     * input gives an empty string.
     */
    private String fillPhoneNumber(String num) {
        String s = "";
        if (num == null || num.length() <= 0) return s;

        if (num.length() >= 9) {
            // Strips everything but digits, then adds the missing leading part by the first digit.
            // For example, "8 (050) 123-45-67" becomes "80501234567" and then "+380501234567";
            // "0501234567" becomes "+380501234567"; "380501234567" gains only "+". A number
            // starting with any other digit is returned as bare digits.
            num = num.replaceAll("\\D", "");
            if (num.substring(0, 1).equals("8")) {
                num = "+3" + num;
            } else if (num.substring(0, 1).equals("0")) {
                num = "+38" + num;
            } else if (num.substring(0, 1).equals("3")) {
                num = "+" + num;
            }
        }
        s = num;

        return s;
    }

    /**
     * Shows the history list, minus the selected entry. When there is nothing to show, it gives a
     * short toast and opens no dialog.
     */
    private void choisePayPhone() {

        final List<PayPhone> phones = getPayPhones();

        if (phones == null || phones.isEmpty()) {
            Toast.makeText(act, new TransF(act).getS("There is no payments"), Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(new TransF(act).getS("List of payed phones"));
        builder.setAdapter(new PayPhoneAdapter(act, -1, phones),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Indexes into the same list the adapter was built from, so the position
                        // maps to the entry that was shown.
                        PayPhone pp = phones.get(i);
                        ePhone.setText(pp.getPhone());
                        eAmt.setText(pp.getAmount());

                        //remove PayPhone from list
                        setCurPayPhone(pp);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Checks run in order: demo mode stops everything first, then a missing card. Only after that
     * is the Payment built. The amount is checked last, so the Payment object is created even when
     * the amount is rejected.
     */
    private void clickPay() {
        if (PluginManager.getInstance().isDemo()) {
            ResultWindow rw = new ResultWindow(act, this, new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
            return;
        }

        HideKeyboard.hideSoftKeyboard(act);

        // The phone text is sent exactly as typed; it is not passed through fillPhoneNumber and
        // its length is not checked.
        String tphone = ePhone.getText().toString();
        String tamt = eAmt.getText().toString();

        if (spCards.getSelectedItem() == null) {
            Toast.makeText(act, new TransF(act).getS("No card to be debited"), Toast.LENGTH_SHORT).show();
            return;
        }

        Payment pay = new Payment();

        pay.setFromCardName(spCards.getSelectedItem().toString());
        // The full spinner label is stored as the card name, and getCard extracts four characters
        // from it as the card identifier.
        pay.setFromCard(getCard(spCards.getSelectedItem(), new TransF(act).getS("No card to be debited")));

        pay.setPhone(tphone);
        pay.setAmt(tamt);
        pay.setStage(2);

        // an unparsable amount is treated as invalid
        double amt;
        try {
            amt = Double.parseDouble(tamt);
        } catch (NumberFormatException e) {
            amt = 0;
        }

        // Amounts below 0.5 are rejected, including unparsable text, which becomes 0. For example,
        // "0.3" and "abc" show "Invalid amount", while "10.00" is sent.
        if (amt >= 0.5) {
            new AccessController(new PaySender(act, this, pay, true)).doOperation();
        } else {
            Toast.makeText(act, new TransF(act).getS("Invalid amount"), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Takes the four characters after the first "(*" in the item's text. For example, "Visa
     * (*1234)" has "(*" at index 5, so start is 7 and the result is "1234". Any exception,
     * including a null item or a label too short, is printed to stderr and an empty string is
     * returned.
     */
    private String getCard(Object selectedItem, String message) {
        String acard = "";
        try {
            if (selectedItem != null) {
                String sacard = selectedItem.toString();
                int start = sacard.indexOf("(*") + 2;
                acard = sacard.substring(start, start + 4);
            } else {
                throw new Exception(message);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return acard;
    }

    /**
     * Renders each history entry as one bold row: phone on the left, and on the right the amount
     * with a fixed " UAH" suffix.
     */
    private class PayPhoneAdapter extends ArrayAdapter<PayPhone> {

        /**
         * The -1 resource id is never used to inflate anything, because getView builds every row
         * itself.
         */
        public PayPhoneAdapter(Context context, int textViewResourceId, List<PayPhone> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TableLayout tbl = new TableLayout(getContext());
            tbl.setStretchAllColumns(true);
            tbl.setPadding(5, 5, 5, 5);

            TableRow tr = new TableRow(getContext());
            TextView tvPhone = new TextView(getContext());
            tvPhone.setText(getItem(position).getPhone());
            tvPhone.setTextSize(22);
            tvPhone.setTextColor(Color.BLACK);
            tvPhone.setTypeface(Typeface.DEFAULT_BOLD);
            tr.addView(tvPhone);
            TextView tvAmount = new TextView(getContext());
            tvAmount.setText(getItem(position).getAmount() + " UAH");
            // A fixed width of 90 keeps the right-aligned amounts in one column, while the phone
            // column takes the rest of the stretched row.
            tvAmount.setWidth(90);
            tvAmount.setTextSize(22);
            tvAmount.setTextColor(Color.BLACK);
            tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
            tvAmount.setGravity(Gravity.RIGHT);
            tr.addView(tvAmount);
            tbl.addView(tr);


            return tbl;
        }
    }
}
