package ua.renlalix.communal.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A division of a company with its services. Two divisions are the same when they have the same
 * id and company, so the services a company lists outside any division gather in one division
 * without an id.
 */
public class DivisionService {

	private int id;
	private String label;
	private Company company;
	private final List<Service> services = new ArrayList<Service>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public List<Service> getServices() {
		return services;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DivisionService))
			return false;
		DivisionService d = (DivisionService) o;
		return id == d.id && (company == null ? d.company == null : company.equals(d.company));
	}

	@Override
	public int hashCode() {
		return id * 31 + (company == null ? 0 : company.hashCode());
	}
}
