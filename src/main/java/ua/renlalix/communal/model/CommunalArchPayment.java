package ua.renlalix.communal.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Archived payment record. Amount, commission and bank details stay strings exactly as set;
 * nothing here parses or checks them.
 */
public class CommunalArchPayment {

    private String bill_id;
    private String bill_num;
    private Date date;
    private String status;
    private String amt;
    private String pay_dest;
    private String u_name;
    private String from_card;
    private String rec_name;
    private String rec_okpo;
    private String rec_mfo;
    private String rec_acc;
    private String comission;
    /**
     * Pattern gives day.month.year, then hours:minutes on a 24-hour clock, in the default time
     * zone. Each record owns its own formatter instance.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    /**
     * @return the bill_id
     */
    public String getBill_id() {
        return bill_id;
    }
    /**
     * @param bill_id the bill_id to set
     */
    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }
    /**
     * @return the bill_num
     */
    public String getBill_num() {
        return bill_num;
    }
    /**
     * @param bill_num the bill_num to set
     */
    public void setBill_num(String bill_num) {
        this.bill_num = bill_num;
    }
    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }
    /**
     * @return the date
     */
    public String getDateStr() {
        // The date must be set first; formatting a null date throws NullPointerException.
        return dateFormat.format(date);
    }
    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        // Keeps the caller's Date object itself, so changing it later changes this record.
        this.date = date;
    }
    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }
    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * @return the amt
     */
    public String getAmt() {
        return amt;
    }
    /**
     * @param amt the amt to set
     */
    public void setAmt(String amt) {
        this.amt = amt;
    }
    /**
     * @return the pay_dest
     */
    public String getPay_dest() {
        return pay_dest;
    }
    /**
     * @param pay_dest the pay_dest to set
     */
    public void setPay_dest(String pay_dest) {
        this.pay_dest = pay_dest;
    }
    /**
     * @return the u_name
     */
    public String getU_name() {
        return u_name;
    }
    /**
     * @param u_name the u_name to set
     */
    public void setU_name(String u_name) {
        this.u_name = u_name;
    }
    /**
     * @return the from_card
     */
    public String getFrom_card() {
        return from_card;
    }
    /**
     * @param from_card the from_card to set
     */
    public void setFrom_card(String from_card) {
        this.from_card = from_card;
    }
    /**
     * @return the rec_name
     */
    public String getRec_name() {
        return rec_name;
    }
    /**
     * @param rec_name the rec_name to set
     */
    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }
    /**
     * @return the rec_okpo
     */
    public String getRec_okpo() {
        return rec_okpo;
    }
    /**
     * @param rec_okpo the rec_okpo to set
     */
    public void setRec_okpo(String rec_okpo) {
        this.rec_okpo = rec_okpo;
    }
    /**
     * @return the rec_mfo
     */
    public String getRec_mfo() {
        return rec_mfo;
    }
    /**
     * @param rec_mfo the rec_mfo to set
     */
    public void setRec_mfo(String rec_mfo) {
        this.rec_mfo = rec_mfo;
    }
    /**
     * @return the rec_acc
     */
    public String getRec_acc() {
        return rec_acc;
    }
    /**
     * @param rec_acc the rec_acc to set
     */
    public void setRec_acc(String rec_acc) {
        this.rec_acc = rec_acc;
    }

    /**
     * @return the dateFormat
     */
    public SimpleDateFormat getDateFormat() {
        // Returns the same formatter getDateStr uses, so applying another pattern to it changes
        // every later getDateStr result.
        return dateFormat;
    }
    /**
     * @return the comission
     */
    public String getComission() {
        return comission;
    }
    /**
     * @param comission the comission to set
     */
    public void setComission(String comission) {
        this.comission = comission;
    }

}
