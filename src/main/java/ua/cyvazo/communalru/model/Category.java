package ua.cyvazo.communalru.model;

/**
 * A category of utilities (get_category_elexnet): its id, the code the customers are asked for
 * with, and the details shown to the user, which toString gives for spinners.
 */
public class Category {
	private String id;
	private String code;
	private String details;
	
	public void setId(String id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	
	@Override
	public String toString() {
		return details;
	}
	
}
