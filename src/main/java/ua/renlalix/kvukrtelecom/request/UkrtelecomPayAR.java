/*
 * Payment request built from the ModelPay filled by a lookup, plus the amount and card. getParams
 * picks which identifiers to send from the flag and the model, then adds isTest 0, the sum and the
 * card as XML tags. Nothing is read from the response here; the caller shows the result once the
 * request completes.
 */
package ua.renlalix.kvukrtelecom.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.kvukrtelecom.model.ModelPay;

public class UkrtelecomPayAR extends ApiRequestBased {

    private String amount;
    private String card;
    private ModelPay modelPay;
    /**
     * Stays 0 when the four-argument constructor is used, so getParams then takes the
     * phone-or-account branch.
     */
    private int flag;
    public static final int PAY = 1;

    public UkrtelecomPayAR(String act, ModelPay modelPay, String amount, String card) {
        super(act);
        this.modelPay = modelPay;
        this.amount = amount;
        this.card = card;
    }
    public UkrtelecomPayAR(String act, ModelPay modelPay, String amount, String card, int flag) {
        super(act);
        this.modelPay = modelPay;
        this.amount = amount;
        this.card = card;
        this.flag = flag;
    }

    @Override
    protected String getParams() {

        StringBuilder sb = new StringBuilder();
        // With PAY both phone and account are sent; otherwise the phone is sent if set, else the
        // account, so flag 0 with a null phone gives just the acc tag followed by isTest, sum and
        // card.
        if(flag == PAY){
            sb.append("<phone>").append(modelPay.getPhone()).append("</phone>");
            sb.append("<acc>").append(modelPay.getAccount()).append("</acc>");
        } else if (modelPay.getPhone() != null) {
            sb.append("<phone>").append(modelPay.getPhone()).append("</phone>");
        } else {
            sb.append("<acc>").append(modelPay.getAccount()).append("</acc>");
        }
        sb.append("<isTest>").append("0").append("</isTest>");
        sb.append("<sum>").append(amount).append("</sum>");
        sb.append("<card>").append(card).append("</card>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {

    }
}
