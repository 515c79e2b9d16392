/*
 * A mutable set of payment-detail strings, each with a getter and a setter except action, which
 * can only be written. No field has a default or a check, so any unset field reads back as null
 * and callers must handle that.
 */
package ua.renlalix.requisites.model;

/**
 * Payment details of an account, to be reduced to a short code: the template (uapay, rupay or
 * swift) and currency, the account and its holder, the bank's codes and addresses, and the zip
 * code the server returns for them.
 */
public class Requisites {
	/**
	 * Template decides which of the fields below are meaningful, but nothing here ties them
	 * together, so fields belonging to another template may be set as well.
	 */
	private String template;
	/**
	 * The account number is kept as text, which preserves leading zeros that a numeric type would
	 * drop.
	 */
	private String accountNum;
	private String mfo;
	private String edrpou;
	private String bankName;
	/**
	 * Spelled ammount in the field and in both accessors; a rename must change all three.
	 */
	private String ammount;
	private String details;
	private String mail;
	private String phone;
	private String name;
	private String address;
	private String bankAddress;
	/**
	 * The intermediary bank fields sit beside the account bank's own fields as independent
	 * strings, and they may stay null when not used.
	 */
	private String interBankAddress;
	private String interBankCode;
	private String interBankName;
	private String swiftBankCode;
	/**
	 * regPersNo, inn, kpp and bikBank are separate strings with no format checks; their length and
	 * content are whatever the setter was given.
	 */
	private String regPersNo;
	private String inn;
	private String kpp;
	private String bikBank;
	/**
	 * Currency is a free string; no list of allowed codes is kept here.
	 */
	private String currency;
	private String zipCode;
	private String action;

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getAccountNum() {
		return accountNum;
	}

	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}

	public String getMfo() {
		return mfo;
	}

	public void setMfo(String mfo) {
		this.mfo = mfo;
	}

	public String getEdrpou() {
		return edrpou;
	}

	public void setEdrpou(String edrpou) {
		this.edrpou = edrpou;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getAmmount() {
		return ammount;
	}

	public void setAmmount(String ammount) {
		this.ammount = ammount;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public String getInterBankAddress() {
		return interBankAddress;
	}

	public void setInterBankAddress(String interBankAddress) {
		this.interBankAddress = interBankAddress;
	}

	public String getInterBankCode() {
		return interBankCode;
	}

	public void setInterBankCode(String interBankCode) {
		this.interBankCode = interBankCode;
	}

	public String getInterBankName() {
		return interBankName;
	}

	public void setInterBankName(String interBankName) {
		this.interBankName = interBankName;
	}

	public String getSwiftBankCode() {
		return swiftBankCode;
	}

	public void setSwiftBankCode(String swiftBankCode) {
		this.swiftBankCode = swiftBankCode;
	}

	public String getRegPersNo() {
		return regPersNo;
	}

	public void setRegPersNo(String regPersNo) {
		this.regPersNo = regPersNo;
	}

	public String getInn() {
		return inn;
	}

	public void setInn(String inn) {
		this.inn = inn;
	}

	public String getKpp() {
		return kpp;
	}

	public void setKpp(String kpp) {
		this.kpp = kpp;
	}

	public String getBikBank() {
		return bikBank;
	}

	public void setBikBank(String bikBank) {
		this.bikBank = bikBank;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
