package ua.renlalix.communal.model;

/**
 * A company (service provider) of a category. Its type is its process type: 1 for CONTRACT (a
 * form per service), 2 for BILL (the payer is searched for).
 */
public class Company {

	private int id;
	private String name;
	private String okpo;
	private int type;
	private Category category;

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

	public String getOkpo() {
		return okpo;
	}

	public void setOkpo(String okpo) {
		this.okpo = okpo;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The process type as the server names it: "CONTRACT" for 1, "BILL" for 2, "" otherwise.
	 */
	public String getTypeStr() {
		return type == 1 ? "CONTRACT" : type == 2 ? "BILL" : "";
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}
}
