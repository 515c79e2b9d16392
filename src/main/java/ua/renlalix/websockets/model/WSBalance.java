/*
 * Parses a balance-change JSON message and, in process, applies it to the home widget. The message
 * is kept only if its card matches the card stored under "widget_card", or if no card is stored.
 * Its id must also be no lower than the last id saved for that card, unless the id is -1. A kept
 * message updates the "invoice" preferences, is published in Widget.userTraction, and triggers a
 * widget refresh when a widget instance exists.
 */
package ua.renlalix.websockets.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import ua.renlalix.widget.Widget;
import ua.renlalix.widget.model.Transaction;

public class WSBalance implements WSMessage {
    Context ctx;
    private String id;
    private String comment;
    private String amt;
    private String bal_ccy;
    private String card_ccy;
    private String balance;
    private String card;

    /**
     * Keys are read in order. A missing key throws JSONException, which is only printed, so that
     * field and every later field stay null. Both currency fields come from the "Ccy" key.
     */
    public WSBalance(String req, Context ctx) {
        this.ctx = ctx;
        try {
            JSONObject jo = new JSONObject(req);
            id = jo.getString("id");
            amt = jo.getString("amount");
            card = jo.getString("card");
            comment = jo.getString("comment");
            bal_ccy = jo.getString("Ccy");
            card_ccy = jo.getString("Ccy");
            balance = jo.getString("balance");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getAmt() {
        return amt;
    }

    public String getBal_ccy() {
        return bal_ccy;
    }

    public String getCard_ccy() {
        return card_ccy;
    }

    public String getBalance() {
        return balance;
    }

    public String getCard() {
        return card;
    }

    @Override
    public void process() {
        Transaction trans = new Transaction();

        trans.setId(getId());
        trans.setAmount(getAmt());
        trans.setBalance(getBalance());
        trans.setCard(getCard());
        trans.setComment(getComment());
        trans.setCcy(getCard_ccy());

        Context applicationContext = ctx.getApplicationContext();
        Context ctx = this.ctx;
        SharedPreferences pref = applicationContext
                .getSharedPreferences("invoice", Context.MODE_PRIVATE);

        // Joins amount and comment with no separator, so "100.00" and "Top up" give "100.00Top
        // up".
        String invoice_data = trans.getAmount() + trans.getComment();
        String card_to_receive = pref.getString("widget_card", "");

        // With the default empty string every card is accepted. Otherwise the stored card must
        // equal the incoming card with surrounding whitespace trimmed.
        if (card_to_receive == null || card_to_receive.equals("") || (card_to_receive.length() != 0 && card_to_receive.equals(trans.getCard().trim())))
        {
            long saved_id = 0;
            long incoming_id = 0;

            try {
                // The saved id defaults to "0". If either parse fails, the exception is printed
                // and that variable keeps 0.
                saved_id= Long.parseLong(pref.getString("last_id_"+trans.getCard(),"0"));
                incoming_id = Long.parseLong(trans.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Equal ids pass. With saved 15, incoming 15 is stored, incoming 14 is dropped, and -1
            // is always stored.
            if ((saved_id <= incoming_id) || (incoming_id == -1)) {
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("last_id_" + trans.getCard(), trans.getId());
                // commit writes synchronously, so the last id is saved before the invoice data
                // entry.
                edit.commit();

                SharedPreferences.Editor editor = pref.edit();
                // Keys the amount-and-comment text by the transaction id in the same preferences
                // file.
                editor.putString(trans.getId(), invoice_data);
                editor.commit();

                Widget.userTraction = trans;

                if (Widget.instance != null) {
                    try {
                        // Called with null arguments; any exception is caught and printed, so
                        // process still returns normally.
                        Widget.instance.onUpdate(null, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
