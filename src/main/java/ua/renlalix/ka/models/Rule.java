/*
 * Holds four strings with plain getters and setters; nothing is checked, so every field starts as
 * null and keeps whatever a setter last stored.
 */
package ua.renlalix.ka.models;

/**
 * A tariff rule of a flight: code, name, tariff and text.
 */
public class Rule {
	private String ruleCode;
	private String ruleName;
	private String ruleTariff;
	/**
	 * The rule text is kept exactly as given, of any length, with no trimming or formatting here.
	 */
	private String ruleText;

	public String getRuleCode() {
		return ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleTariff() {
		return ruleTariff;
	}

	public void setRuleTariff(String ruleTariff) {
		this.ruleTariff = ruleTariff;
	}

	public String getRuleText() {
		return ruleText;
	}

	public void setRuleText(String ruleText) {
		this.ruleText = ruleText;
	}
}
