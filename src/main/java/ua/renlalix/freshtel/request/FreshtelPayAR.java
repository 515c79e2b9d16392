/*
 * Builds the pay_freshtel request body from a contract number, an amount and a card. It can also
 * carry a personal account number and the card's expiry date and CVV. The four constructors differ
 * only in which of those optional fields they set. Fields left unset stay null, and getParams
 * decides from those nulls what to emit. The response is not parsed here.
 */
package ua.renlalix.freshtel.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class FreshtelPayAR extends ApiRequestBased {

    private String contract_number;
    private String amt;
    private String card;
    private String personal_account_number;
    private String cvv;
    private String date;

    public FreshtelPayAR(String amt, String contract_number, String card, int needLevel) {
        super("pay_freshtel");
        this.contract_number = contract_number;
        this.amt = amt;
        this.card = card;
    }

    public FreshtelPayAR(String amt, String contract_number, String card, String personal_account_number, int needLevel) {
        super("pay_freshtel");
        this.contract_number = contract_number;
        this.amt = amt;
        this.card = card;
        this.personal_account_number = personal_account_number;
    }

    public FreshtelPayAR(String amt, String contract_number, String card, String date, String cvv, Integer needLevel) {
        super("pay_freshtel");
        this.contract_number = contract_number;
        this.amt = amt;
        this.card = card;
        this.date =date;
        this.cvv = cvv;
    }

    public FreshtelPayAR(String amt, String contract_number, String card, String date, String cvv, String personal_account_number, Integer needLevel) {
        super("pay_freshtel");
        this.contract_number = contract_number;
        this.amt = amt;
        this.card = card;
        this.date =date;
        this.cvv = cvv;
        this.personal_account_number = personal_account_number;
    }

    @Override
    protected String getParams() {
        // Tags come in a fixed order: contract_number, the optional personal_account_number, amt,
        // card, then exdate and cvv. For example, the first constructor with amt "100", contract
        // "C1" and card "X" yields
        // <contract_number>C1</contract_number><amt>100</amt><card>X</card>.
        StringBuilder sb = new StringBuilder();
        sb.append("<contract_number>").append(contract_number).append("</contract_number>");
        if(personal_account_number != null) sb.append("<personal_account_number>").append(personal_account_number).append("</personal_account_number>");
        sb.append("<amt>").append(amt).append("</amt>");
        // Both branches emit card. Exdate and cvv are added when either one is set, and a null one
        // then appears as the text null, because StringBuilder appends null that way.
        if (date == null && cvv == null) {
            sb.append("<card>").append(card).append("</card>");
        } else {
            sb.append("<card>").append(card).append("</card>");
            sb.append("<exdate>").append(date).append("</exdate>");
            sb.append("<cvv>").append(cvv).append("</cvv>");
        }
        return sb.toString();
    }

    @Override
    protected void parseRParams(String roughResponce) {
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
