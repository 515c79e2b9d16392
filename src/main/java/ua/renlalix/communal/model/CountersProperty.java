/*
 * A form field holding meter readings, each a two-element array of previous and current value,
 * which getValue flattens into name_index_prev/curr pairs.
 */
package ua.renlalix.communal.model;

import java.util.ArrayList;
import java.util.List;

public class CountersProperty extends PropertyBased {

	private List<String[]> counters = new ArrayList<String[]>();

	public CountersProperty() {
		super(PropertyXSIType.CountersProperty);
	}
	
	@Override
	public String getValue() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < counters.size(); i++) {
			String[] counter = counters.get(i);
			// Indexes start at 1: for name water and reading {"10","15"} the first pass writes
			// water_1_prev=10;water_1_curr=15; so each array needs two elements.
			sb.append(getName()).append("_").append(i+1).append("_prev=").append(counter[0]).append(";");
			sb.append(getName()).append("_").append(i+1).append("_curr=").append(counter[1]).append(";");
		}
		return sb.toString();
	}

	public List<String[]> getCounters() {
		return counters;
	}

	public void setCounters(List<String[]> counters) {
		this.counters = counters;
	}

	
}
