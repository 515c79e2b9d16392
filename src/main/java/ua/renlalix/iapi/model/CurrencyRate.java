/*
 * Holds a currency code with buy and sell rates as doubles; both getters round to three decimals.
 */
package ua.renlalix.iapi.model;

import java.math.BigDecimal;

public class CurrencyRate {
	String ccy;
	double buy, sell;
	public double getBuy() {
		// Rounds half-up to three places and writes the result back into the field, so 26.98765
		// becomes 26.988; getSell does the same.
		buy = new BigDecimal(buy).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
		return buy;
	}
	public void setBuy(double buy) {
		this.buy = buy;
	}
	public String getCcy() {
		return ccy;
	}
	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
	public double getSell() {
		sell = new BigDecimal(sell).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
		return sell;
	}
	
	public void setSell(double sell) {
		this.sell = sell;
	}
	
	
}
