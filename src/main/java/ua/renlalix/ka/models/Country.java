package ua.renlalix.ka.models;

/**
 * A country: its code and name.
 */
public class Country {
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

	@Override
	public boolean equals(Object o) {
		return o instanceof Country && String.valueOf(code).equals(((Country) o).code);
	}

	@Override
	public int hashCode() {
		return String.valueOf(code).hashCode();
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
