/*
 * Sends action rest_viasat for a bill number and keeps the rest tag from the response, which
 * getViasatRest() returns. The request opts out of the timeout.
 */
package ua.renlalix.viasat.request;

import android.text.TextUtils;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class ViasatCheckAR extends ApiRequestBased {

    private String rest;
    private String bill;

    public ViasatCheckAR (String bill){
        super("rest_viasat");
        this.bill = bill;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // The bill is HTML-encoded so markup characters can't break the XML body. For example,
        // "a&b" is sent as "a&amp;b".
        sb.append("<bill>").append(escape(bill)).append("</bill>");
   
        return sb.toString();
    }

    private static String escape(String value) {
        // null passes through unchanged, and StringBuilder then appends the four characters null.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    protected void parseRParams(String resp) {
        try{
             // A parse failure is printed and swallowed. rest then keeps its previous value, which
             // is null if it was never set.
             rest = XMLParser.getTagContent(resp,"rest");
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
    
    public String getViasatRest(){
        return rest;
    }
    
    @Override
    public boolean needTimeOut(){
        return false;
    }
}
