/*
 * Holds one legal-entity account as four text fields (currency, name, number and status), each
 * with a getter and setter and no checks.
 */
package ua.renlalix.iapi.model;

/**
 * An account of a legal entity (yur_acc_list).
 */
public class Account {
	private String ccy, name, num, status;

	public String getCcy() {
		return ccy;
	}
	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
