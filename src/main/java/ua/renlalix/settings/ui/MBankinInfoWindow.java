/*
 * Builds a scrolling list of mobile banking SMS commands from the COMMANDS table: a header with
 * help, a note on where to send, then one menu row and divider per entry. Tapping a row opens
 * MBankInfoItemWindow with this window as its parent, passing the entry's type number, its form
 * description and its translated caption.
 */
package ua.renlalix.settings.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.settings.R;
import ua.renlalix.settings.texts.HelpT;

/**
 * The list of SMS commands of mobile banking. Each opens MBankInfoItemWindow with its type (which
 * decides the SMS body) and its form, described in GuiBuider's format.
 */
public class MBankinInfoWindow extends Window {

    /** The bank's number that the commands are sent to. */
    public static String PHONE = "10060";

    /**
     * Each fragment ends in a semicolon, so forms are built by plain concatenation, as AMOUNT +
     * CARD in the table.
     */
    private static final String CARD = "text:card:Last 4 digits of your card;";
    private static final String AMOUNT = "text:amn:Enter the amount;";

    /** Caption, type and form of each command. */
    private static final Object[][] COMMANDS = {
            {"<b>Balance</b>", 2, CARD},
            {"Pay <b>phone</b>", 1, AMOUNT + CARD + "text:phone:Phone number;"},
            {"Transfers for the <b>card</b>", 4, AMOUNT + "select:rate:Currency transfer:UAH=UAH,USD=USD,EUR=EUR,RUR=RUR;" + CARD
                    + "text:sendcard:Card number for transfer;"},
            {"Voucher <b>Skype</b>", 7, "select:amnsp:Select sum:5=5$,25=25$;" + CARD},
            {"<b>Enable</b> SMS-info", 3, CARD},
            {"<b>Disable</b> SMS-info", 8, CARD},
            {"<b>Block</b> card", 6, CARD},
    };

    public MBankinInfoWindow(Activity act, Window parent) {
        super(act, parent);
    }

    @Override
    protected View constructUI() {
        TransF tf = new TransF(act);
        ScrollView sw = new ScrollView(act);
        LinearLayout rez = new LinearLayout(act);
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, tf.getS("SMS-commands MobileBanking"), R.drawable.sms_icon,
                new HelpT(act).getS("sms_mobile_bank")));

        TextView t = new TextView(act);
        // The number is part of the translated string and does not read PHONE, so changing PHONE
        // leaves this text as it was.
        t.setText(tf.getS("To obtain the service send an SMS-message to number 10060."));
        t.setTextColor(Color.WHITE);
        t.setPadding(5, 5, 5, 5);
        rez.addView(t);

        TableLayout tl = new TableLayout(act);
        tl.setColumnStretchable(1, true);
        for (final Object[] c : COMMANDS) {
            // The caption is translated with its bold tags still in it, so the text keys include
            // that markup.
            final String caption = tf.getS((String) c[0]);
            // fromHtml followed by toString strips the tags, so the menu row shows plain text
            // while the item window gets the tagged caption.
            tl.addView(UIFactory.createMenuitem(act, R.drawable.sms_icon, Html.fromHtml(caption).toString(), false, new View.OnClickListener() {
                public void onClick(View v) {
                    // Type and form are cast out of the Object table, so an entry of another shape
                    // fails here with ClassCastException on click.
                    new MBankInfoItemWindow(act, MBankinInfoWindow.this, (Integer) c[1], (String) c[2], caption).show();
                }
            }));
            tl.addView(UIFactory.createImgLine(act));
        }
        rez.addView(tl);
        sw.addView(rez);
        return sw;
    }
}
