/*
 * One bill line, either an extra fee or a meter counter as marked by type, holding the server's
 * string amounts alongside the EditText views bound to it. Setting payable also pushes the value
 * into the bound pay field for non-fee lines, so the model and screen stay in step once a view is
 * attached.
 */
package ua.renlalix.givc.model;

import android.widget.EditText;

public class GivcSelectItem {

	private String payable;
	private String previousValue;
	private String compensation;
	private String grant;
	private String extraFee;
	private String code;
	private String subCode;
	private String type;
	private String serviceName;
	private String tariff;
    /**
     * For fee lines GivcPay fills pay from the bill's ExtraFee value, while payable, the sum
     * actually sent in the pay requests, starts at "0".
     */
    private String pay;
    private String newValue;
    private EditText editNewVal;
    private EditText editPay;
	/**
	 * Starts as true; being a Boolean it can also be set to null.
	 */
	private Boolean see=true;

	public String getCompensation() {
		return compensation;
	}

	public String getExtraFee() {
		return extraFee;
	}

	public String getGrant() {
		return grant;
	}

	public String getPayable() {
		return payable;
	}

	public String getPreviousValue() {
		return previousValue;
	}

	public String getTariff() {
		return tariff;
	}

	public String getType() {
		return type;
	}

	public String getServiceName() {
		return serviceName;
	}

    public String getPay() {
        return pay;
    }

	public Boolean getSee() {
		return see;
	}

	public String getNewValue() {
		return newValue;
	}

	public EditText getEditNewVal() {
		return editNewVal;
	}

	public EditText getEditPay() {
		return editPay;
	}

	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setCompensation(String compensation) {
		this.compensation = compensation;
	}

	public void setExtraFee(String extraFee) {
		this.extraFee = extraFee;
	}

	public void setGrant(String grant) {
		this.grant = grant;
	}

	public void setPayable(String payable) {
		this.payable = payable;
		// The mirror needs the view attached and the type set first: while editPay is still null,
		// as when GivcPay sets "0", only the field changes, and fee lines never touch editPay
		// here.
		if(this.editPay != null && !"ExtraFee".equals(this.type)) {
			this.editPay.setText(payable);
		}
	}

	public void setPreviousValue(String previousValue) {
		this.previousValue = previousValue;
	}

	public void setTariff(String tariff) {
		this.tariff = tariff;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

    public void setPay(String pay) {
        this.pay = pay;
    }

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	public void setEditNewVal(EditText editNewVal) {
		this.editNewVal = editNewVal;
	}

	public void setEditPay(EditText editPay) {
		this.editPay = editPay;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	public void setSee(Boolean see) {
		this.see = see;
	}



}
