package ua.renlalix.wu.model;

/**
 * A payout currency offered for a country (wu_currency): its code and name.
 */
public class Currency {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
