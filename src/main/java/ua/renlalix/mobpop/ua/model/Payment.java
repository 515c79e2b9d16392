/*
 * Mutable bean for one phone payment: source card and its display name, target phone, amount, a
 * password, a stage, free-form attributes and a test flag. It performs no validation or
 * conversion.
 */
package ua.renlalix.mobpop.ua.model;

import java.util.Map;

public class Payment {

    /**
     * Stage constants; setStage accepts any int, so nothing here restricts stage to these two
     * values.
     */
    public static final int STAGE_PRP = 1;

    public static final int STAGE_CMT = 2;

    private String fromCard;

    private String phone;

    private String fromCardName;

    /**
     * The amount is kept as text, so this class does no numeric parsing or rounding.
     */
    private String amt;

    private String pass;

    private int stage;

    /**
     * The map is stored by reference as given and stays null until setAttrs is called.
     */
    private Map<String, Object> attrs;

    private boolean test;

    public String getFromCard() {
        return fromCard;
    }

    public void setFromCard(String fromCard) {
        this.fromCard = fromCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFromCardName() {
        return fromCardName;
    }

    public void setFromCardName(String fromCardName) {
        this.fromCardName = fromCardName;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

}
