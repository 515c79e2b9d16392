/*
 * Collects a phone number, an amount and a source card for a phone top-up, then starts the
 * payment. constructUI prefills the phone and amount from the earlier paid phones passed in. It
 * picks the entry that matches the stored login and has the largest amount, and keeps it in
 * curPayPhone. The "Choise" button opens a chooser: the phonebook answer comes back through
 * onActivityResult, while the history list comes from choisePayPhone, which leaves out curPayPhone
 * and updates it on selection. clickContinue checks demo mode, the phone, the card list and the
 * amount, then builds a stage-1 Payment and passes it, with this window, to a PaySender wrapped in
 * an AccessController.
 */
package ua.renlalix.mobpop.ru.ui;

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
import android.os.Build;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.mobpop.ru.R;
import ua.renlalix.mobpop.ua.model.PayPhone;
import ua.renlalix.mobpop.ru.model.Payment;
import ua.renlalix.mobpop.ru.tasks.PaySender;

public class PayPhoneWindow extends Window{

	private EditText ePhone,eAmt;
	private Spinner spCards; 
	/**
	 * Holds the phone-source chooser created in choosePhoneWay; nothing else in this class reads
	 * it.
	 */
	private AlertDialog dialog;

    /**
     * Set by the prefill in constructUI and by a pick from the history list; getPayPhones removes
     * it from the list it returns.
     */
    private PayPhone curPayPhone = null;

	/**
	 * Earlier paid phones supplied by the caller; the history picker and the prefill both read it,
	 * and no code here modifies it.
	 */
	private List<PayPhone> pphones = null;

	public PayPhoneWindow(Activity act, Window parent, List<PayPhone> pphones){
		super(act, parent);
		this.pphones = pphones;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(android.widget.LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Pay phone"), R.drawable.mob_pop ,
                new TransF(act).getS("pay_phone_1")));

		TableLayout tblHist = new TableLayout(act);
		tblHist.setColumnStretchable(1, true);
        tblHist.setPadding(10, 15, 5, 0);
		
		
		TableRow trHList = new TableRow(act);
		
		TableLayout table2 = new TableLayout(act);
			
		TableRow tr21 = new TableRow(act);
		TextView t2 = new TextView(act);
		t2.setText(new TransF(act).getS("Phone number")+":");
        t2.setPadding(0, 0, 5, 0);
        t2.setTextColor(Color.WHITE);
		t2.setTextSize(16);
        t2.setWidth(130);
        t2.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
		tr21.addView(t2);
		table2.addView(tr21,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		
		TableRow tr22 = new TableRow(act);
		TextView t3 = new TextView(act);
		t3.setText(new TransF(act).getS("Recipient's phone number"));
		t3.setPadding(0, 0, 5, 5);
        t3.setTextColor(Color.WHITE);
		t3.setTextSize(9);
        t3.setWidth(130);
		tr22.addView(t3);
		table2.addView(tr22,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			
		trHList.addView(table2);
        
		LinearLayout lbtnChoice = new LinearLayout(act);
        lbtnChoice.setOrientation(LinearLayout.VERTICAL);
        lbtnChoice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT ));
        lbtnChoice.setBackgroundColor(Color.parseColor("#343434"));

		Button btnChoice = new Button(act);
		btnChoice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				choosePhoneWay();
			}
		});
		btnChoice.setText(new TransF(act).getS("Choise"));
        lbtnChoice.addView(btnChoice);

		trHList.addView(lbtnChoice,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		tblHist.addView(trHList,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		
		rez.addView(tblHist,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);

        // Uses the activity's private preferences; the "+7" default stands for "no login stored",
        // and in that case the prefill loop is skipped and the phone field shows "+7".
        SharedPreferences settings = act.getPreferences(Context.MODE_PRIVATE);
        String login = settings.getString("login", "+7");

        // Reset on every build so a stale pick from an earlier construction does not survive.
        curPayPhone = null;
        if(!login.equals("+7"))
            for(PayPhone pp: pphones){
                if(login.equals(pp.getPhone())) {
                    if(curPayPhone == null){
                        curPayPhone = pp;
                    } else {
                        // Among entries whose phone equals the login, the one with the largest
                        // amount wins and ties keep the first; for example amounts "100" and
                        // "250.5" select the "250.5" entry. An amount that is not a number makes
                        // parseDouble throw NumberFormatException out of constructUI.
                        double amt = Double.parseDouble(pp.getAmount());
                        double curAmt = Double.parseDouble(curPayPhone.getAmount());
                        if(amt > curAmt){
                            curPayPhone = pp;
                        }
                    }
                }
            }

        LinearLayout llPhone = new LinearLayout(act);
        llPhone.setPadding(10, 0, 5, 5);
		ePhone = new EditText(act);
		ePhone.setSingleLine();
        ePhone.setText(curPayPhone != null ? curPayPhone.getPhone() : login);
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		ePhone.setWidth(LayoutParams.FILL_PARENT);
	    // Caps typed input at 14 characters; text set by code through setText is also passed
	    // through this filter.
	    ePhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(14) });
		llPhone.addView(ePhone,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		rez.addView(llPhone,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);


        TableLayout tl = new TableLayout(act);
        tl.setColumnStretchable(1, true);
        tl.setPadding(10, 0, 5, 5);

        TableRow tr2 = new TableRow(act);

        LinearLayout ll2 = new LinearLayout(act);
        ll2.setOrientation(LinearLayout.VERTICAL);
        TextView t4 = new TextView(act);
        t4.setText(new TransF(act).getS("Amount of replenishment")+":");
        t4.setTextColor(Color.WHITE);
        t4.setTextSize(16);
        t4.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
        t4.setWidth(130);
        ll2.addView(t4);


        TextView t5 = new TextView(act);
        t5.setText(new TransF(act).getS("From one RUR"));
        t5.setTextColor(Color.WHITE);
        t5.setTextSize(9);
        t5.setWidth(130);
        t5.setGravity(Gravity.LEFT);
        ll2.addView(t5);

        tr2.addView(ll2);


        eAmt = new EditText(act);
        eAmt.setSingleLine();
        // With no matching history entry, the amount starts at "30.00".
        eAmt.setText(curPayPhone != null ? curPayPhone.getAmount() : "30.00");
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        eAmt.setWidth(LayoutParams.FILL_PARENT);

        tr2.addView(eAmt,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        tl.addView(tr2,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        tl.addView(UIFactory.createImgLine(act));

        rez.addView(tl);


		TableLayout  tl2 = new TableLayout(act);
		tl2.setPadding(10, 15, 10, 5);

        rez.addView(tl2);
		TextView t = new TextView(act);
		t.setText(new TransF(act).getS("From card")+":");
		t.setTextColor(Color.WHITE);
		t.setPadding(5, 5, 10, 5);
		t.setTextSize(16);
	    t.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
		rez.addView(t);
        //передаем контекст активности и надпись с именем спинера
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), 10005, true, false, true, true,true);
		rez.addView(spCards);


		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20,0,20,0);
		buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT ));
        buttons.setBackgroundColor(Color.parseColor("#343434"));

		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				clickContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		buttons.addView(button);

		rez.addView(buttons);
        
        rez.addView(UIFactory.createImgLine(act));

		sw.addView(rez);

		return sw;
	}

    /**
     * Renders each earlier payment as phone plus amount in "RUR". getView builds its own views on
     * every call and ignores convertView, so the resource id given to the super constructor is not
     * used for these rows.
     */
    private class PayPhoneAdapter extends ArrayAdapter<PayPhone> {
        public PayPhoneAdapter(Context context, int textViewResourceId, List<PayPhone> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TableLayout tbl = new TableLayout(getContext());
            tbl.setStretchAllColumns(true);
            tbl.setPadding(10, 5, 10, 5);

            TableRow tr = new TableRow(getContext());

            TextView tvPhone = new TextView(getContext());
            tvPhone.setText(getItem(position).getPhone());
            tvPhone.setTextSize(22);
            tvPhone.setTextColor(Color.BLACK);
            tvPhone.setTypeface(Typeface.DEFAULT_BOLD);
            tr.addView(tvPhone);

            TextView tvAmount = new TextView(getContext());
            tvAmount.setText(getItem(position).getAmount() + " RUR");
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

    /**
     * When a history entry is current, a copy is returned with that entry removed, so the picker
     * does not offer what is already shown. Otherwise the caller's own list is returned, not a
     * copy.
     */
    private List<PayPhone> getPayPhones(){
        List<PayPhone> res;
        if(curPayPhone != null) {
            res = new ArrayList<>(pphones);
            res.remove(curPayPhone);
        } else
            res = pphones;
        return res;
    }

    private void setCurPayPhone(PayPhone curPayPhone){
        this.curPayPhone = curPayPhone;
    }

    private void choosePhoneWay(){
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(new TransF(act).getS("Phone from")+":");
        // On SDK levels above 8 the user picks between phonebook and history; on older levels the
        // phonebook choice is skipped and the history list opens directly.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if(sdk > 8) {
            String[] data = {new TransF(act).getS("Phonebook"), new TransF(act).getS("Payments history")};
            // A checked index of -1 means no item starts selected. Position 0 is the phonebook and
            // position 1 is the history list, matching the order of the array.
            builder.setSingleChoiceItems(data, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case 0:
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                            // Request code 1 starts the contact pick. onActivityResult does not
                            // check the request code or the result code, so any result carrying
                            // data is treated as a phone pick.
                            act.startActivityForResult(intent, 1);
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
        // A null Intent, as on a cancelled pick, leaves both fields unchanged.
        if(data != null) {
            String phone = null;
            if(data.getExtras()!=null)
                phone = data.getExtras().getString("phone");
            // A "phone" extra takes priority; the contact URI is queried only when that extra is
            // missing or empty.
            if (phone == null || phone.length() == 0) {
                boolean isErr = false;
                Uri uri = data.getData();
                if (uri != null) {
                    Cursor c = null;
                    try {
                        c = act.getContentResolver().query(uri, new String[]{
                                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                                null,
                                null,
                                null);

                        // Only the first row's number is used; an empty cursor leaves phone null,
                        // which leads to the error dialog below.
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
                // On any failure the error dialog is shown and the method returns before the
                // fields are touched, so the old phone and amount stay.
                if (isErr || phone == null || phone.length() == 0) {
                    DialogFactory.showError(act,
                            new TransF(act).getS("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application"),
                            ePhone);
                    return;
                }
            }
            phone = fillPhoneNumber(phone);
            ePhone.setText(phone);
            // A phonebook pick resets the amount to "30" but does not change curPayPhone.
            eAmt.setText("30");
        }

    }

    /**
     * приводим номер телефона к полному виду
     * @param num телефон
     * @return полный телефон
     */
    private String fillPhoneNumber(String num){
        // Null or empty input gives "". Input shorter than 9 characters is returned untouched,
        // non-digits included. Longer input loses every non-digit, including a leading "+". Then a
        // leading "8" becomes "+7" and a leading "3" gets "+", while other leading digits stay
        // without a "+". Example: "8 903 123 45 67" becomes "+79031234567".
        if(num!=null&&num.length()>0){
            if(num.length()>=9){
                num = num.replaceAll("\\D", "");
                if(num.substring(0,1).equals("8"))
                    num = "+7"+num.substring(1);
                else if(num.substring(0,1).equals("3"))
                    num = "+"+num;
            }
            return num;
        }
        return "";
    }

    /**
     * пользователь выбирает телефоны из спписка уже оплаченных
     */
    private void choisePayPhone(){
        final List<PayPhone> phones = getPayPhones();

        // An empty list, including when the only history entry is the current one, shows a short
        // toast instead of a dialog.
        if(phones==null || phones.isEmpty()){
            Toast.makeText(act, new TransF(act).getS("There is no payments"), Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(new TransF(act).getS("List of payed phones"));
        builder.setAdapter(new PayPhoneAdapter(act, -1, phones), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                // Indexes the same filtered list that backs the adapter, so the dialog position
                // matches the entry that was drawn.
                PayPhone pp = phones.get(i);
                ePhone.setText(pp.getPhone());
                eAmt.setText(pp.getAmount());
                // Recording the pick means the next opening of the list leaves this entry out.
                setCurPayPhone(pp);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * начало оплаты телефона
     * попутно проверяем, что демо режим отключен
     * производим проверку корректности введенных данных
     */
    private void clickContinue(){
        // Demo mode is checked first, so in demo mode nothing is validated and the keyboard stays
        // open.
        if(PluginManager.getInstance().isDemo()){
            new ResultWindow(act, this, new TransF(act).getS("Operation is not allowed in demo mode"), true).show();
            return;
        }
        HideKeyboard.hideSoftKeyboard(act);
        // The texts are read before validation; the phone value sent is the raw field text, not
        // passed through fillPhoneNumber.
        String tphone = ePhone.getText().toString();
        String tamt = eAmt.getText().toString();
        if(!Validator.validatePhone(act, ePhone))return;
        // An empty card spinner shows a generic error window, because getSelectedItem would have
        // nothing to return.
        if(spCards.getCount() == 0) {
            new ResultWindow(act, this, new TransF(act).getS("Error. Please try again later"), true).show();
            return;
        }

        Payment pay = new Payment();
        pay.setFromCardName(spCards.getSelectedItem().toString());
        // The card value is the four characters after "(*" in the spinner text; for example "Visa
        // (*1234)" gives "1234".
        pay.setFromCard(getCard(spCards.getSelectedItem(), new TransF(act).getS("No card to be debited")));
        pay.setPhone(tphone);
        pay.setAmt(tamt);
        pay.setStage(1);
        // Although the Payment is built above, nothing is sent unless the amount passes both
        // checks below. The pattern needs one or more digits, an optional dot and any further
        // digits: "30", "30." and "30.50" pass, while ".5", "1,5" and "" fail.
        if(!tamt.matches("\\d{1,}\\.?\\d{0,}")){
            showInvalidSumm();
            return;
        }
        // Amounts under one are rejected: "0.99" fails and "1" passes.
        if(Double.parseDouble(tamt)<1.00){
            showInvalidSumm();
            return;
        }
        // This window is passed as the window for the sender; the Payment leaves here at stage 1.
        new AccessController(new PaySender(act, this, pay)).doOperation();

    }

    private void showInvalidSumm(){
        Toast.makeText(act, new TransF(act).getS("Invalid amount"), Toast.LENGTH_SHORT).show();
    }

    /**
     * получение номера карты из текущего элемента спинера
     * если неправильно считали, возвращаем пустую строку
     * @param aselectedItem текущий элемент спинера кошельков
     * @return пустую строку или номер той карты, которая выбрана в спинере
     */
    private String getCard(Object aselectedItem, String message){
        // Returns "" when the item is null or the text cannot be cut; the exception is only
        // printed to System.err.
        String acard="";
        try{
            if(aselectedItem == null)
                throw new Exception(message);
            String sacard = aselectedItem.toString();
            // If "(*" is absent, indexOf gives -1 and the cut starts at index 1. For example
            // "Card" has only four characters, so substring(1, 5) throws, which is caught and
            // yields "".
            int ast = sacard.indexOf("(*")+2;
            acard = sacard.substring(ast, ast+4);
        }catch(Exception ex){
            ex.printStackTrace(System.err);
        }
        return acard;
    }
}
