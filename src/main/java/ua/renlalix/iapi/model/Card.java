/*
 * Mutable holder for one card or account entry, filled through setters by response parsers or by
 * getDemoCards. Amounts, limits and balances are kept as text exactly as received, with no parsing
 * or arithmetic here. isCard derives the card or account split from the type string, so type must
 * be set before it is called.
 */
package ua.renlalix.iapi.model;

import java.util.ArrayList;

public class Card {
	/**
	 * Text values stay null until their setter runs, and getters return whatever was last set,
	 * including null.
	 */
	@SuppressWarnings("unused")
	private String err,name, num, amt, ccy, change, status, type, balance, creditLimit, minPay, expd, avbalans, oldCardNumber;
	private int id, rate;
	/**
	 * Flags default to false until a setter changes them.
	 */
	private boolean canPay, isPB, isCredit, hideStmns, hidePays, isRuningRbalance;
	
	@SuppressWarnings("unused")
	private Long timeUpdateLong;
	@SuppressWarnings("unused")
	private Long timeUpdateFast;
	
	public String getAvbalans() {
		return avbalans;
	}
	public void setAvbalans(String avbalans) {
		this.avbalans = avbalans;
	}
	public void setErr(String err) {
		this.err = err;
	}
	public String getErr() {
		return err;
	}
	public boolean isIsPB() {
		return isPB;
	}
	public void setIsPB(boolean isPB) {
		this.isPB = isPB;
	}
	public String getExpd() {
		return expd;
	}
	public void setExpd(String expd) {
		this.expd = expd;
	}
	/**
	 * Builds three new cards on each call, in order: a payable UAH card, a payable USD card and a
	 * non-payable EUR card with amount 0.00. Ids, statuses and balances are left unset.
	 */
	public static ArrayList<Card> getDemoCards() {
		ArrayList<Card> rez = new ArrayList<Card>();
		{
			Card c = new Card();
			c.setAmt("100.02");
			c.setCcy("UAH");
			c.setName("Demo UAH card");
			c.setCanPay(true);
			c.setNum("*1234");
			c.setRate(10);
			c.setType("visa");
			rez.add(c);
		}
		{
			Card c = new Card();
			c.setAmt("20.00");
			c.setCcy("USD");
			c.setName("Demo USD card");
			c.setCanPay(true);
			c.setNum("*2315");
			c.setRate(9);
			c.setType("master");
			rez.add(c);
		}
		{
			Card c = new Card();
			c.setAmt("0.00");
			c.setCcy("EUR");
			c.setName("Demo EUR card");
			c.setCanPay(false);
			c.setNum("*2214");
			c.setRate(8);
			c.setType("master");
			rez.add(c);
		}
		return rez;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public void setCanPay(boolean canPay) {
		this.canPay = canPay;
	}
	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
	public void setChange(String change) {
		this.change = change;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setRate(int rate) {
		this.rate = rate;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	public String getAmt() {
		return amt;
	}
	public boolean isCanPay() {
		return canPay;
	}
	/**
	 * Treats any type beginning with "account" as a non-card, so "account_uah" gives false and
	 * "visa" gives true. The match is case-sensitive, and a card whose type was never set makes
	 * startsWith throw a NullPointerException.
	 */
	public boolean isCard() {
		return !type.startsWith("account");
	}
	public String getCcy() {
		return ccy;
	}
	public String getChange() {
		return change;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getNum() {
		return num;
	}
	public int getRate() {
		return rate;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	/**
	 * The parameter feeds hidePays and has no link to the canPay field despite its name.
	 */
	public void setHidePays(boolean canPay) {
		this.hidePays = canPay;
	}
	public boolean getHidePays() {
		return hidePays;
	}
	
	public void setHideStmns(boolean hideStmns) {
		this.hideStmns = hideStmns;
	}
	public boolean getHideStmns() {
		return hideStmns;
	}
	
	public void setOldCardNumber(String oldCardNumber) {
		this.oldCardNumber = oldCardNumber;
	}
	public String getOldCardNumber() {
		return oldCardNumber;
	}
	
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	
	public String getCreditLimit() {
		return creditLimit;
	}
	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}
	
	public String getMinPay() {
		return minPay;
	}
	public void setMinPay(String minPay) {
		this.minPay = minPay;
	}
	
	/**
	 * Both time fields are boxed, so they start as null, and a caller that unboxes one before it
	 * is set gets a NullPointerException.
	 */
	public Long getTimeUpdateLong() {
		return timeUpdateLong;
	}
	public void setTimeUpdateLong(Long timeUpdateLong) {
		this.timeUpdateLong = timeUpdateLong;
	}
	public Long getTimeUpdateFast() {
		return timeUpdateFast;
	}
	public void setTimeUpdateFast(Long timeUpdateFast) {
		this.timeUpdateFast = timeUpdateFast;
	}
	public void setIsRuningRbalance(boolean b) {
		isRuningRbalance = b;		
	}
	public boolean getIsRuningRBalance(){
		return isRuningRbalance;
	}
	public boolean isCredit() {
		return isCredit;
	}
	public void setCredit(boolean isCredit) {
		this.isCredit = isCredit;
	}
	
}
