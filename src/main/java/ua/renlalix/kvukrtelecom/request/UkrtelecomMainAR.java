/*
 * Lookup request that asks the server for payment details by phone number or account. getParams
 * builds the XML body, the ApiRequestBased base sends it, and parseRParams copies the account,
 * address, amount, phone and any error text from the reply into one ModelPay. UkrtelecomMainGetter
 * reads that model through getModelPay after the request finishes.
 */
package ua.renlalix.kvukrtelecom.request;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.kvukrtelecom.model.ModelPay;

public class UkrtelecomMainAR extends ApiRequestBased {

    private String phoneOrAcc;
    private Boolean isPhone;
    /**
     * Created once per request, so parseRParams fills the same instance that getModelPay returns.
     */
    private ModelPay modelPay = new ModelPay();

    public UkrtelecomMainAR(String act, String phoneOrAcc, Boolean isPhone) {
        super(act);
        this.isPhone = isPhone;
        this.phoneOrAcc = phoneOrAcc;
    }

    public boolean isTest() {
        return true;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // isPhone is a Boolean and is unboxed here, so it must not be null.
        if (isPhone) {
            sb.append("<phone>").append(phoneOrAcc).append("</phone>");
        } else {
            sb.append("<acc>").append(phoneOrAcc).append("</acc>");
        }
        // The lookup sends isTest as 1, while the payment request sends 0.
        sb.append("<isTest>").append("1").append("</isTest>");
        Log.v("REQUEST - ",sb.toString());
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        modelPay.setAccount(XMLParser.getTagContent(resp, "account"));
        modelPay.setAddress(XMLParser.getTagContent(resp, "address"));
        modelPay.setAmt(XMLParser.getTagContent(resp, "amt"));
        modelPay.setPhone(XMLParser.getTagContent(resp, "phone"));
        String err = XMLParser.getTagContent(resp, "error");
        // Only a non-empty error tag marks the model as failed; the other fields are still set
        // from the reply either way.
        if (err != null && !err.isEmpty()) {
            modelPay.setIsError(true);
            modelPay.setError(err);
        }
    }

    public ModelPay getModelPay() {
        return modelPay;
    }
}
