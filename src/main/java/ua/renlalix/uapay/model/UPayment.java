package ua.renlalix.uapay.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A payment of the archive (or a regular payment): date, reference, card, recipient's account,
 * name, MFO and OKPO, amount, status, currency, details, type and source; a regular payment also
 * has its count and the date of its next run.
 */
public class UPayment {
	private Date date;
	private String ref;
	private String card;
	private String recAcc;
	private String recName;
	private String recMfo;
	private String recOkpo;
	private String amount;
	private String status;
	private String ccy;
	private String details;
	private String type;
	private String source;
	private String count;
	private String nextDateRegularPay;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/** The date as the archive shows it, e.g. "05.03.2013 14:20"; empty for a regular payment. */
	public String getDateStr() {
		return date == null ? "" : new SimpleDateFormat("dd.MM.yyyy HH:mm").format(date);
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getRecAcc() {
		return recAcc;
	}

	public void setRecAcc(String recAcc) {
		this.recAcc = recAcc;
	}

	public String getRecName() {
		return recName;
	}

	public void setRecName(String recName) {
		this.recName = recName;
	}

	public String getRecMfo() {
		return recMfo;
	}

	public void setRecMfo(String recMfo) {
		this.recMfo = recMfo;
	}

	public String getRecOkpo() {
		return recOkpo;
	}

	public void setRecOkpo(String recOkpo) {
		this.recOkpo = recOkpo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getNextDateRegularPay() {
		return nextDateRegularPay;
	}

	public void setNextDateRegularPay(String nextDateRegularPay) {
		this.nextDateRegularPay = nextDateRegularPay;
	}
}
