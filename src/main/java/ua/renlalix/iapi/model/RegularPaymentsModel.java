/*
 * Plain holder for a payment XML string, a start date and a period, each starting as an empty
 * string rather than null.
 */
package ua.renlalix.iapi.model;

public class RegularPaymentsModel {

	private String payXml="";
	private String dateStart="";
	private String period="";
	
	public String getPayXml() {
		return payXml;
	}
	public void setPayXml(String payXml) {
		this.payXml = payXml;
	}
	public String getDateStart() {
		return dateStart;
	}
	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
}
