/*
 * Holds one gold exchange rate as strings. The two rate setters parse their input, divide it by
 * 31.1, round half-up to two decimals and store the result as text.
 */
package ua.renlalix.goldpayments.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GoldRates {

	private String ccy;
	private String base_ccy;
	private String buyRate;
	private String sellRate;

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getBaseCcy() {
		return base_ccy;
	}

	public void setBaseCcy(String base_ccy) {
		this.base_ccy = base_ccy;
	}

	public String getBuyRate() {
		return buyRate;
	}

	public void setBuyRate(String buyRate) {
		// For example, "3110" gives 100.00, which floatValue turns into "100.0", so trailing zeros
		// are dropped. A null or non-numeric input throws before anything is stored.
		this.buyRate = ""+new BigDecimal(Float.valueOf(buyRate)/31.1).setScale(2,RoundingMode.HALF_UP).floatValue();
	}

	public String getSellRate() {
		return sellRate;
	}

	public void setSellRate(String sellRate) {
		this.sellRate = ""+new BigDecimal(Float.valueOf(sellRate)/31.1).setScale(2,RoundingMode.HALF_UP).floatValue();
	}
	
	


}
