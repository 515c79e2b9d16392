/*
 * Builds a scrollable screen with a card spinner, an SMS info status line and an add button, whose
 * text and enabled state come from the attached card list, status code and request date given to
 * the constructor. Choosing a card in the spinner, outside demo mode, starts an SmsInfoOper
 * "sms_info" request through AccessController for that card. The button starts an "add_sms_info"
 * operation instead. The static isNeedSendReq flag is shared by every instance: it is cleared when
 * a non-empty card list is shown and set again on back press.
 */
package ua.renlalix.cardman.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ua.renlalix.cardman.R;
import ua.renlalix.cardman.tasks.SmsInfoOper;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;

public class SmsInfoMenuWindow extends Window {

    private Spinner spCards;
    private Spinner spNumbers;
    private String phone;
    /**
     * Static, so its value carries across instances of this window; cleared in constructUI when
     * cards is non-empty and status is not "null", and reset in onBackPressed.
     */
    private static boolean isNeedSendReq = true;
    private String[] typesCard;
    private PaymentUtil util;
    private Window window;
    /**
     * When false, the first selection callback only sets it to true and sends no request;
     * afterwards every selection (outside demo mode) sends one.
     */
    private boolean flagLoader;
    private TextView textrez;
    private ArrayList<String> cards;
    /**
     * Spinner position to show first; the add button also passes it to its operation.
     */
    private int selectedItem;
    private String status;
    /**
     * Pattern with millisecond precision used to parse date_in in the "ok" branch of constructUI.
     */
    private static final SimpleDateFormat dateForomat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private String date_in;
    private Window parent;

    /**
     * The status code is expected to be "ok", "no", "wt" or the literal string "null", which the
     * branches in constructUI test for.
     */
    public SmsInfoMenuWindow(Activity act, Window parent,ArrayList<String> cards,boolean  flagLoadTasck,int item,String status, String date_in) {
        super(act, parent);
        this.parent = parent;
        this.cards = cards;
        this.selectedItem = item;
        this.status = status;
        this.date_in = date_in;
        typesCard = new String[]{"visa", "master"};
        this.flagLoader = flagLoadTasck;
        util = new PaymentUtil();
        // The phone number is read once here and passed to every SmsInfoOper this window starts.
        phone = new PhoneUtil().getPhoneNumber(act);
    }

    @Override
    protected View constructUI() {
        window = this;
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);

        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act,new TransF(act).getS("Sms info"),R.drawable.sms_info,new TransF(act).getS("sms_info")));

        TextView tvCards = new TextView(act);
        tvCards.setText(new TransF(act).getS("select_card"));
        
        LinearLayout llCard = new LinearLayout(act);
        llCard.setPadding(5, 10, 5, 5);
        llCard.addView(tvCards);
        rez.addView(llCard);

        spCards = UIFactory
                .getCardSpinner(act, new TransF(act).getS("Card"), 7001,
                        false, false, false, false,true,
                        typesCard);
        // The selection is set before the listener is attached below.
        spCards.setSelection(selectedItem);
        rez.addView(spCards);

        rez.addView(UIFactory.createImgLine(act));



        // First case: attached cards exist and a status is known, so the status line is shown with
        // a disabled button: "OK" text if the selected card matches an attached one, otherwise the
        // text for the given status.
        if (cards!=null && cards.size() > 0 && !status.equals("null")) {
            isNeedSendReq = false;
            if(isCardAttachToSmsInfo()) {
                rez.addView(getInfoSmsStatus("OK"),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                rez.addView(getButtonAddSmsInfo(false),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            }else{
                rez.addView(getInfoSmsStatus(status), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rez.addView(getButtonAddSmsInfo(false), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }else
        if (cards!=null && cards.size() == 0 && (status.equals("wt")||status.equals("no")||status.equals("ok"))) {
            // 50 hours in milliseconds: a request newer than this is still treated as pending
            long diff = 180000000L;

            // With an empty card list isCardAttachToSmsInfo always returns false, so this branch
            // is taken exactly for "wt" and "no".
            if(isCardAttachToSmsInfo()||!status.equals("ok")) {
                rez.addView(getInfoSmsStatus(status),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                rez.addView(getButtonAddSmsInfo(false),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            else {
                // Status "ok" with no attached cards: a request made less than 50 hours ago shows
                // as pending. For example, one made 10 hours ago gives 36,000,000 ms, which is
                // below 180,000,000, so "WT" text and a disabled button.
                long date_now = new Date().getTime();
                Date createDate = null;
                try {
                    createDate = dateForomat.parse(date_in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If date_in cannot be parsed, the creation time counts as 0, so the difference is
                // the full current epoch time and the enabled button is shown.
                long date_add = createDate != null ? createDate.getTime() : 0L;
                if ((date_now - date_add) < diff) {
                    rez.addView(getInfoSmsStatus("WT"),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    rez.addView(getButtonAddSmsInfo(false),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                }else {
                    rez.addView(getButtonAddSmsInfo(true),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                }
            }
        }else{
            // Any other combination, including a null card list, shows only the enabled add
            // button.
            rez.addView(getButtonAddSmsInfo(true),LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        spCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (flagLoader && !PluginManager.getInstance().isDemo()) {

                    int select_item = spCards.getSelectedItemPosition();
                    // Sends the selected card's number and its spinner position, with the parent
                    // window, to the "sms_info" operation.
                    SmsInfoOper oper = new SmsInfoOper(act, SmsInfoMenuWindow.this.parent,  util.getCardNum(act,
                            spCards.getSelectedItem(), ""), "sms_info", phone,select_item);
                    AccessController accessController = new AccessController(oper);
                    accessController.doOperation();
                }else{
                    flagLoader = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sw.addView(rez);
        return sw;
    }

    /**
     * True if any attached card string ends with the number of the card selected in the spinner;
     * an empty list gives false.
     */
    private boolean isCardAttachToSmsInfo(){
        for(int i =0; i < cards.size(); i++){
            String s = cards.get(i);
            if (s.endsWith(util.getCardNum(act, spCards.getSelectedItem(), "")))
                return true;
        }
        return false;
    }

    /**
     * The flag controls only whether the button is enabled: the button is always added, and false
     * disables it. The click passes the position given to the constructor, not the spinner's
     * current position.
     */
    private View getButtonAddSmsInfo(boolean isVisible) {
        Button btn = new Button(act);
        btn.setPadding(5, 10, 5, 10);
        btn.setText(new TransF(act).getS("add_sms_info"));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmsInfoOper oper = new SmsInfoOper(act, parent, util.getCardNum(
                        act, spCards.getSelectedItem(), ""), "add_sms_info", phone,selectedItem);
                AccessController accessController = new AccessController(oper);
                accessController.doOperation();
            }
        });
        LinearLayout llbut = new LinearLayout(act);
        llbut.setPadding(5, 10, 5, 5);
        llbut.addView(btn, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(!isVisible)
            btn.setEnabled(isVisible);
        return llbut;
    }

    /**
     * Maps the status case-insensitively to a translated message; any other value leaves the text
     * empty.
     */
    private View getInfoSmsStatus(String status) {
        TextView tvPhone = new TextView(act);
        if(status.equalsIgnoreCase("WT")) {
            tvPhone.setText(new TransF(act).getS("operation already exist"));
        }else if(status.equalsIgnoreCase("no")) {
            tvPhone.setText(new TransF(act).getS("sms_info_about_card_err"));
        }else if(status.equalsIgnoreCase("ok")) {
            tvPhone.setText(new TransF(act).getS("sms_info_about_card"));
        }
        return tvPhone;
    }

    @Override
    public boolean onBackPressed() {
        // Sets the shared flag back to true before the window closes.
        isNeedSendReq = true;
        return super.onBackPressed();
    }
}
