/*
 * Builds a pay_viasat request body from bill, amount and card, each HTML-encoded. Expiry date and
 * CVV are added when the five-argument constructor is used. The request requires OTP confirmation,
 * opts out of the timeout and reads nothing from the response.
 */
package ua.renlalix.viasat.request;

import android.text.TextUtils;

import ua.renlalix.iapi.request.ApiRequestBased;

public class ViasatPayAR extends ApiRequestBased {

    private String card;
    private String bill;
    private String amt;
    private String date;
    private String cvv;

    public ViasatPayAR(String amt ,String bill, String card ) {
        super("pay_viasat");
        this.bill = bill;
        this.amt = amt;
        this.card=card;
    }
    
     /**
      * Only this constructor sets date and cvv. The three-argument form leaves both null, which
      * selects the card-only body.
      */
     public ViasatPayAR(String amt ,String bill, String card , String date,String cvv) {
        super("pay_viasat");
        this.bill = bill;
        this.amt = amt;
        this.card=card;
        this.date=date;
        this.cvv=cvv;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<bill>").append(escape(bill)).append("</bill>");
        sb.append("<amt>").append(escape(amt)).append("</amt>");
        // The card tag is written in both branches. The extra tags appear if either date or cvv is
        // non-null. For example, date "12/25" with cvv null yields
        // <exdate>12/25</exdate><cvv>null</cvv>, because escape passes null through.
        if(date==null&&cvv==null)
              sb.append("<card>").append(escape(card)).append("</card>");
        else{
            sb.append("<card>").append(escape(card)).append("</card>");
            sb.append("<exdate>").append(escape(date)).append("</exdate>");
            sb.append("<cvv>").append(escape(cvv)).append("</cvv>");
        }
        return sb.toString();
    }

    private static String escape(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    protected void parseRParams(String resp) {
        
    }
    
    @Override
    public boolean getNeedOTP() {
        return true;
    }
    
    @Override
    public boolean needTimeOut() {
        return false;
    }
    
    
}
