/*
 * Holds one billed service as read from the account lookup response, with every value kept as the
 * raw text of its XML element. UkrtelecomMainAR fills it. Seven fields come from child elements of
 * one service element. Firm name, district, account and client name come from the whole response,
 * so every service parsed from the same response carries the same four values.
 */
package ua.renlalix.ukrtelecom.model;

public class ModelInfoPayment {
    private String account;
    /**
     * Amounts such as this one and summtopay stay as strings, so any arithmetic on them must parse
     * them first.
     */
    private String alreadysumm;
    private String clientname;
    private String currentsumm;
    /**
     * Fields with no matching element in the response stay null.
     */
    private String district;
    private String firmname;
    private String method;
    private String previoussumm;
    private String servicecode;
    private String servicename;
    private String summtopay;

    public String getServicecode() {
        return this.servicecode;
    }

    public void setServicecode(String servicecode) {
        this.servicecode = servicecode;
    }

    public String getServicename() {
        return this.servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getPrevioussumm() {
        return this.previoussumm;
    }

    public void setPrevioussumm(String previoussumm) {
        this.previoussumm = previoussumm;
    }

    public String getCurrentsumm() {
        return this.currentsumm;
    }

    public void setCurrentsumm(String currentsumm) {
        this.currentsumm = currentsumm;
    }

    public String getAlreadysumm() {
        return this.alreadysumm;
    }

    public void setAlreadysumm(String alreadysumm) {
        this.alreadysumm = alreadysumm;
    }

    public String getSummtopay() {
        return this.summtopay;
    }

    public void setSummtopay(String summtopay) {
        this.summtopay = summtopay;
    }

    public String getMethod() {
        return this.method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getFirmname() {
        return this.firmname;
    }

    public void setFirmname(String firmname) {
        this.firmname = firmname;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getClientname() {
        return this.clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }
}
