/*
 * A TextProperty tagged as PlainTextProperty that also carries preferred column and row counts for
 * its input.
 */
package ua.renlalix.communal.model;

public class PlainTextProperty extends TextProperty {

	/**
	 * Both stay 0 until set.
	 */
	private int prefferedCols;
	private int prefferedRows;

	public PlainTextProperty() {
		super(PropertyXSIType.PlainTextProperty);
	}

	public int getPrefferedCols() {
		return prefferedCols;
	}

	public void setPrefferedCols(int prefferedCols) {
		this.prefferedCols = prefferedCols;
	}

	public int getPrefferedRows() {
		return prefferedRows;
	}

	public void setPrefferedRows(int prefferedRows) {
		this.prefferedRows = prefferedRows;
	}

}
