/*
 * Parses a notification message's id and description and, in process, posts a plain notification
 * with them.
 */
package ua.renlalix.websockets.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ua.renlalix.pm.utils.PushNotifications;

public class WSNotify implements WSMessage {
    Context ctx;
    private String id;
    private String comment;

    /**
     * The comment field is filled from the "description" key. A missing key leaves the fields null
     * and only prints the exception.
     */
    public WSNotify(String req, Context ctx) {
        this.ctx = ctx;
        try {
            JSONObject jo = new JSONObject(req);

            id = jo.getString("id");
            comment = jo.getString("description");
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

    @Override
    public void process() {
        PushNotifications pNot = new PushNotifications(ctx);
        // The id must be numeric text, or Integer.parseInt throws out of process.
        pNot.sendNotifyPush(Integer.parseInt(id), comment);

    }
}
