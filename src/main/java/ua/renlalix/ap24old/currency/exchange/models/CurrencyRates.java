/*
 * Holds one rate row as strings: ccy is the quoted currency, baseCcy the currency it is priced in,
 * and buy and sale are the bank's two rates.
 */
package ua.renlalix.ap24old.currency.exchange.models;

/**
 * One rate of ce_get_currates: buying and selling ccy for baseCcy.
 */
public class CurrencyRates {
	/**
	 * Each field is text as received, unparsed; any getter returns null until its setter runs.
	 */
	private String ccy;
	private String baseCcy;
	private String buy;
	private String sale;

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getBaseCcy() {
		return baseCcy;
	}

	public void setBaseCcy(String baseCcy) {
		this.baseCcy = baseCcy;
	}

	public String getBuy() {
		return buy;
	}

	public void setBuy(String buy) {
		this.buy = buy;
	}

	public String getSale() {
		return sale;
	}

	public void setSale(String sale) {
		this.sale = sale;
	}
}
