/*
 * Carries one transfer between the request classes as mutable string and boolean properties, with
 * no checks on any value. WUSendPrpAR reads the sender-entered fields to build its request, then
 * writes the response figures back into the same instance. WUArchiveAR and WUSearchAR instead
 * build fresh instances from response attributes. The requests append values straight into XML
 * text, so a null property appears there as the text null; that is why a few fields start as empty
 * strings.
 */
package ua.renlalix.wu.model;

public class WUTransfer {
    private String type;
    private String ref;
    private String message;
    private String oriCcy;
    private String ccy;
    private String amt;
    private String recCountryName;
    private String recFullName;
    /**
     * These amount fields are only filled from responses. WUSendPrpAR writes all seven from
     * attributes of its result element. WUArchiveAR fills principal, expPayout, currentFX, charges
     * and gross, but not plusCharges or msgTolls.
     */
    private String principal;
    private String plusCharges;
    private String msgTolls;
    private String gross;
    private String expPayout;
    private String currentFX;
    private String charges;
    /**
     * recCity, recMName, recRegion and recPhone start as empty strings, so WUSendPrpAR sends an
     * empty element such as <rec_city></rec_city> instead of <rec_city>null</rec_city> when they
     * are never set. A setter can still put null back.
     */
    private String recCity = "";
    private String recCountryId;
    private String recFioType;
    private String recFirstName;
    private String recLastName;
    private String recMName = "";
    private String recRegion = "";
    private String recPhone = "";
    private String aCard;
    private String MTCN;
    private String date;
    /**
     * Both flags default to false. WUSendPrpAR writes them as the text true or false in its
     * noncommerce and wterms elements.
     */
    private boolean chkInv;
    private boolean chkTerms;
    private String senCountryId;
    private String senFullName;
    /**
     * testQuestion and testAnswer stay null unless set, and in that case WUSendPrpAR leaves their
     * elements out entirely.
     */
    private String testQuestion;
    private String testAnswer;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getRef() {
        return ref;
    }

    /**
     * WUSendPrpAR sets the reference from its result element's ref attribute. WUPayCancelAR later
     * sends it, reading it only when it builds its parameters.
     */
    public void setRef(String id) {
        this.ref = id;
    }

    public String getRecCity() {
        return recCity;
    }

    public void setRecCity(String recCity) {
        this.recCity = recCity;
    }

    public String getRecCountryId() {
        return recCountryId;
    }

    public void setRecCountryId(String recCountryId) {
        this.recCountryId = recCountryId;
    }

    public String getRecFioType() {
        return recFioType;
    }

    public void setRecFioType(String recFioType) {
        this.recFioType = recFioType;
    }

    public String getRecFirstName() {
        return recFirstName;
    }

    public void setRecFirstName(String recFirstName) {
        this.recFirstName = recFirstName;
    }

    public String getRecLastName() {
        return recLastName;
    }

    public void setRecLastName(String recLastName) {
        this.recLastName = recLastName;
    }

    public String getRecMName() {
        return recMName;
    }

    public void setRecMName(String recMName) {
        this.recMName = recMName;
    }

    /**
     * Maps a null message to an empty string, so WUSendPrpAR gets an empty msg element rather than
     * null. The field itself still holds null, and WUArchiveAR and WUSearchAR overwrite it with
     * the msg attribute.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRecRegion() {
        return recRegion;
    }

    public void setRecRegion(String recRegion) {
        this.recRegion = recRegion;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public boolean isChkInv() {
        return chkInv;
    }

    public void setChkInv(boolean chekInv) {
        this.chkInv = chekInv;
    }

    public boolean isChkTerms() {
        return chkTerms;
    }

    public void setChkTerms(boolean chkTerms) {
        this.chkTerms = chkTerms;
    }

    public String getOriCcy() {
        return oriCcy;
    }

    public void setOriCcy(String ociCcy) {
        this.oriCcy = ociCcy;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public String getCurrentFX() {
        return currentFX;
    }

    public void setCurrentFX(String currentFX) {
        this.currentFX = currentFX;
    }

    public String getExpPayout() {
        return expPayout;
    }

    public void setExpPayout(String expPayout) {
        this.expPayout = expPayout;
    }

    public String getGross() {
        return gross;
    }

    public void setGross(String gross) {
        this.gross = gross;
    }

    public String getMsgTolls() {
        return msgTolls;
    }

    public void setMsgTolls(String msgTolls) {
        this.msgTolls = msgTolls;
    }

    public String getPlusCharges() {
        return plusCharges;
    }

    public void setPlusCharges(String plusCharges) {
        this.plusCharges = plusCharges;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getRecFullName() {
        return recFullName;
    }

    public void setRecFullName(String recFullName) {
        this.recFullName = recFullName;
    }

    public String getRecCountryName() {
        return recCountryName;
    }

    public void setRecCountryName(String recCountryName) {
        this.recCountryName = recCountryName;
    }

    public String getACard() {
        return aCard;
    }

    public void setACard(String aCard) {
        this.aCard = aCard;
    }

    public String getMTCN() {
        return MTCN;
    }

    public void setMTCN(String MTCN) {
        this.MTCN = MTCN;
    }

    public String getSenCountryId() {
        return senCountryId;
    }

    public void setSenCountryId(String senCountryId) {
        this.senCountryId = senCountryId;
    }

    public String getSenFullName() {
        return senFullName;
    }

    public void setSenFullName(String senFullName) {
        this.senFullName = senFullName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTestAnswer() {
        return testAnswer;
    }

    public void setTestAnswer(String testAnswer) {
        this.testAnswer = testAnswer;
    }

    public String getTestQuestion() {
        return testQuestion;
    }

    public void setTestQuestion(String testQuestion) {
        this.testQuestion = testQuestion;
    }
}
