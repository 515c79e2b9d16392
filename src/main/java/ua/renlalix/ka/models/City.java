package ua.renlalix.ka.models;

/**
 * A city with an airport: its code and name.
 */
public class City {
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

	/** The text the spinner or the autocomplete shows. */
	@Override
	public String toString() {
		return name;
	}
}
