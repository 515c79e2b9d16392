/*
 * Builds the parameters of a payment request from a booking ID, booking code and card number, plus
 * the login held in UserData, each one XML-escaped. The server's reply is only logged and is not
 * parsed.
 */
package ua.renlalix.ka.requests;

import android.text.TextUtils;
import android.util.Log;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.request.ApiRequestBased;

public class PaymentAR extends ApiRequestBased {

    private String bookID;
    private String bookCode;
    private String cardNum;

    public PaymentAR(String act, String bookID, String bookCode, String cardNum) {
        super(act);
        this.bookID = bookID;
        this.bookCode = bookCode;
        this.cardNum = cardNum;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<bookId>").append(escapeXml(this.bookID)).append("</bookId>");
        sb.append("<bookCode>").append(escapeXml(this.bookCode)).append("</bookCode>");
        sb.append("<userLogin>").append(escapeXml(UserData.login)).append("</userLogin>");
        sb.append("<cardNum>").append(escapeXml(this.cardNum)).append("</cardNum>");
        return sb.toString();
    }

    /**
     * Escapes the XML-special characters through TextUtils.htmlEncode, so "A&B" is sent as
     * "A&amp;B". A null argument becomes the text "null".
     */
    private static String escapeXml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    protected void parseRParams(String resp) {
        Log.v("PAYMENT REQUEST", resp);
    }

}
