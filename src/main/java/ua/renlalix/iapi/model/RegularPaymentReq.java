/*
 * Collects the parts of a regular payment request: scalar fields set by callers and a keyed set of
 * request XML fragments. getRequestSb wraps the fragments in a regular element, with the device
 * IMEI as ext_id, and emits them in the order their keys were first added.
 */
package ua.renlalix.iapi.model;

import java.util.LinkedHashMap;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.util.PhoneUtil;

public class RegularPaymentReq {
	
	private String payXml="";
	private String dateStart="";
	private String period="";
	private String interval="";
	private String interval_count="";
	private String amt="";
	private String ccy="";
	private String acard="";
	/**
	 * Insertion-ordered, so a second addReq with an existing key replaces that fragment but keeps
	 * its original place.
	 */
	private LinkedHashMap <String, String>  listXml = new LinkedHashMap<String, String>();
	
	public String getAcard() {
		return acard;
	}
	public void setAcard(String acard) {
		this.acard = acard;
	}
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
	/**
	 * Maps 0 to day, 1 to month and every other id, including negatives, to year.
	 */
	public void setPeriod(int id) {
		if(id == 0){
			this.period = "day";
		}else if(id == 1){
			this.period = "month";
		}else{
			this.period = "year";
		}
		this.period = period;
	}
	public String getInterval() {
		return interval;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	public String getInterval_count() {
		return interval_count;
	}
	public void setInterval_count(String interval_count) {
		this.interval_count = interval_count;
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
	
	public void addReq(String req, String key){
		listXml.put(key, req);
	}
	
	public String getRequest(){
		return getRequestSb().toString();
	}
	
	//формируем финальный xml		
	public StringBuilder getRequestSb(){
		// Needs PluginManager to have a current activity for the IMEI lookup; with no fragments
		// added, the result is just the wrapper and ext_id. The printed amount and currency come
		// from RegularManager's shared request, which is not necessarily this object.
		StringBuilder sb = new StringBuilder();
		sb.append("<regular>");
		sb.append("<ext_id>").append(PhoneUtil.getImei(PluginManager.getInstance().getCurrActivity())).append("</ext_id>");
		
		for(String key : listXml.keySet()){
			sb.append(listXml.get(key));
		}
		
		sb.append("</regular>");
		System.err.println("result xml ======= >>>>> AMT" + RegularManager.getInstance().getReqReq().getAmt() + " CCY" + RegularManager.getInstance().getReqReq().getCcy());
		return sb;
	}
}
