/*
 * Builds the body of a payment request for one account and service from values fixed at
 * construction. The reward is always 0.0, the firm code is always UTEL and the details text is
 * always the same. The reply is not parsed, so the request carries no result beyond what the base
 * class tracks.
 */
package ua.renlalix.ukrtelecom.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class UkrtelecomPayAr extends ApiRequestBased {
    private String acc;
    private String card;
    private String clientName;
    private String details;
    private String servicecode;
    private String district = null;
    private String paymentsumm = null;
    private String isTest = null;
    /**
     * The reward is always sent as 0.0, and no constructor argument changes it.
     */
    private String rewardsumm = "0.0";
    private String firmcode = "UTEL";

    public UkrtelecomPayAr(String act, String paymentsumm, String acc, String district, String clientName, String card, String details, String servicecode) {
        super(act);
        this.paymentsumm = paymentsumm;
        this.acc = acc;
        this.district = district;
        this.clientName = clientName;
        this.card = card;
        this.details = details;
        this.servicecode = servicecode;
        // getParams writes the test flag from isTest() rather than from this field.
        this.isTest = "0";
    }

    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // StringBuilder writes a null argument as the text "null", and values are inserted without
        // escaping.
        sb.append("<acc>").append(this.acc).append("</acc>");
        sb.append("<district>").append(this.district).append("</district>");
        sb.append("<card>").append(this.card).append("</card>");
        sb.append("<servicecode>").append(this.servicecode).append("</servicecode>");
        sb.append("<paymentsumm>").append(this.paymentsumm).append("</paymentsumm>");
        sb.append("<rewardsumm>").append(this.rewardsumm).append("</rewardsumm>");
        sb.append("<firmcode>").append(this.firmcode).append("</firmcode>");
        sb.append("<clientName>").append(this.clientName).append("</clientName>");
        // The caller's details go into pu_additional, while the details element below always gets
        // the same fixed text.
        sb.append("<pu_additional>").append(this.details).append("</pu_additional>");
        sb.append("<details>").append("Оплата услуг Укртелеком (г. Запорожье)").append("</details>");
        // isTest() returns false here, so this always writes 0.
        sb.append("<isTest>").append(isTest() ? "1" : "0").append("</isTest>");
        return sb.toString();
    }

    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected void parseRParams(String resp) {
    }

    @Override
    public boolean isTest() {
        return false;
    }
}
