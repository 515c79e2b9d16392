package ua.renlalix.dep.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of deposit the bank offers: code, name, term in days, what it allows (investments,
 * taking the interest or a part out, automatic extension) and its terms per currency.
 */
public class DepositType {
	private String code;
	private String name;
	private int termin;
	private boolean investments;
	private boolean removalPerc;
	private boolean removalPart;
	private boolean autoExtension;
	private List<DepositSubType> subTypes = new ArrayList<DepositSubType>();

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

	public int getTermin() {
		return termin;
	}

	public void setTermin(int termin) {
		this.termin = termin;
	}

	public boolean getInvestments() {
		return investments;
	}

	public void setInvestments(boolean investments) {
		this.investments = investments;
	}

	public boolean getRemovalPerc() {
		return removalPerc;
	}

	public void setRemovalPerc(boolean removalPerc) {
		this.removalPerc = removalPerc;
	}

	public boolean getRemovalPart() {
		return removalPart;
	}

	public void setRemovalPart(boolean removalPart) {
		this.removalPart = removalPart;
	}

	public boolean getAutoExtension() {
		return autoExtension;
	}

	public void setAutoExtension(boolean autoExtension) {
		this.autoExtension = autoExtension;
	}

	/**
	 * The terms in this currency, or null when the type is not offered in it.
	 */
	public DepositSubType getSubType(String ccy) {
		for (DepositSubType s : subTypes)
			if (s.getCcy().equals(ccy))
				return s;
		return null;
	}

	public void addSubType(DepositSubType subType) {
		subTypes.add(subType);
	}
}
