package ua.renlalix.communal.model;

/**
 * A period from a begin month/year to an end month/year; its value is the begin as year and
 * two-digit month, as the form sends it (e.g. 2012 and 3 give "201203").
 */
public class PeriodProperty extends PropertyBased {

	private int beginMonth;
	private int beginYear;
	private int endMonth;
	private int endYear;

	public PeriodProperty() {
		super(PropertyXSIType.PeriodProperty);
	}

	public int getBeginMonth() {
		return beginMonth;
	}

	public void setBeginMonth(int beginMonth) {
		this.beginMonth = beginMonth;
	}

	public void setBeginYear(int beginYear) {
		this.beginYear = beginYear;
	}

	public void setEndMonth(int endMonth) {
		this.endMonth = endMonth;
	}

	public void setEndYear(int endYear) {
		this.endYear = endYear;
	}

	@Override
	public String getValue() {
		return String.format("%d%02d", beginYear, beginMonth);
	}
}
