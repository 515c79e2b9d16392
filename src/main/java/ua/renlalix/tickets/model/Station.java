package ua.renlalix.tickets.model;

/**
 * A station or bus stop: its code and name.
 */
public class Station {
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
