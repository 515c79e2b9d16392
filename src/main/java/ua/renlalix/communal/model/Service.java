package ua.renlalix.communal.model;

/**
 * A service of a division, with the settlement account and bank (MFO) payments for it go to.
 */
public class Service {

	private final int id;
	private final String label;
	private String account;
	private String mfo;
	private DivisionService division;

	public Service(int id, String label) {
		this.id = id;
		this.label = label;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setMfo(String mfo) {
		this.mfo = mfo;
	}

	public DivisionService getDivision() {
		return division;
	}

	public void setDivision(DivisionService division) {
		this.division = division;
	}
}
