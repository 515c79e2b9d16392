/*
 * Parses an invoice JSON message and, in process, turns it into a PushMessage. The message is
 * appended to the static PushService.messages list, which is created on first use. A notification
 * is then posted that carries the message fields and the list size as a count.
 */
package ua.renlalix.websockets.model;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ua.renlalix.pm.model.PushMessage;
import ua.renlalix.pm.service.PushService;
import ua.renlalix.pm.utils.PushNotifications;
import ua.renlalix.pushmessaging.R;

public class WSInvoice implements WSMessage {
    Context ctx;
    private String id;
    private String comment;
    private String amt;
    private String ccy;
    private String sender;
    private String card;

    /**
     * Keys are read in the order id, comment, amt, ccy, card. A JSONException is only printed, so
     * the failing field and all later fields stay null.
     */
    public WSInvoice(String req, Context ctx) {
        this.ctx = ctx;
        try {
            JSONObject jo = new JSONObject(req);
            id = jo.getString("id");
            comment = jo.getString("comment");
            amt = jo.getString("amt");
            ccy = jo.getString("ccy");
            card = jo.getString("card");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCard() {
        return card;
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

    public String getCcy() {
        return ccy;
    }

    public String getSender() {
        return sender;
    }

    @Override
    public void process() {
        if (PushService.messages == null)
            PushService.messages = new ArrayList<PushMessage>();
        PushMessage invoiceMessage = new PushMessage();

        invoiceMessage.setPushMessageID(getId());
        invoiceMessage.setPushMessageCcy(getCcy());
        invoiceMessage.setPushMessageDescription(getComment());
        invoiceMessage.setPushMessageAmount(getAmt());
        invoiceMessage.setPushMessageCard(getCard());
        PushService.messages.add(invoiceMessage);

        PushNotifications pNot = new PushNotifications(ctx);
        // The id must parse as an int, or NumberFormatException leaves process. The count is taken
        // after the add, so the first invoice gives "1".
        pNot.sendUsualPush(R.drawable.unnamed,
                Integer.parseInt(id), getComment(), getAmt(), getCcy(),
                Integer.toString(PushService.messages.size()), card);

    }
}
