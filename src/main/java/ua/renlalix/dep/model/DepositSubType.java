package ua.renlalix.dep.model;

/**
 * The terms of a deposit type in one currency: minimum amount and yearly rate.
 */
public class DepositSubType {
	private DepositType type;
	private String ccy;
	private String minAmount;
	private String percent;

	public DepositSubType(DepositType type, String ccy, String minAmount, String percent) {
		this.type = type;
		this.ccy = ccy;
		this.minAmount = minAmount;
		this.percent = percent;
	}

	public DepositType getType() {
		return type;
	}

	public String getCcy() {
		return ccy;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public String getPercent() {
		return percent;
	}
}
