package ua.renlalix.communal.model;

/**
 * A city of a region; its terminal names the city to the server when companies are asked for.
 */
public class City {
	private int id;
	private String name;
	private String terminal;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}
}
