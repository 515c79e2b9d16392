package ua.renlalix.yur.model;

/**
 * One row of a legal entity's account movement (yur_rest): besides the card statement's amount,
 * currency and text, the operation date as sent and its direction ("r" = credit).
 */
public class Statement extends ua.renlalix.stmts.model.Statement {
	private String dateNorm;
	private String status;

	public String getDateNorm() {
		return dateNorm;
	}

	public void setDateNorm(String dateNorm) {
		this.dateNorm = dateNorm;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
