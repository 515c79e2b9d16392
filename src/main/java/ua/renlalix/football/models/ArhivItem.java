/*
 * Holds one archived ticket deal: card, deal date kept as text, details, price and ticket code,
 * read and written through plain accessors. getDealDateInteger turns the stored date text into a
 * Date.
 */
package ua.renlalix.football.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ArhivItem {

	private String card;
	private String dealDate;
	private String details;
	private Double price;
	private String ticketsCode;
	/**
	 * Expects day.month.year then hours:minutes, with two digits for each part except a four-digit
	 * year.
	 */
	private static SimpleDateFormat dateFormater = new SimpleDateFormat("dd.MM.yyyy HH:mm");

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getDealDate() {
		return dealDate;
	}

	public void setDealDate(String dealDate) {
		this.dealDate = dealDate;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getTicketsCode() {
		return ticketsCode;
	}

	public void setTicketsCode(String ticketsCode) {
		this.ticketsCode = ticketsCode;
	}

	/**
	 * Returns a Date despite its name; text that cannot be parsed yields the epoch, so such a deal
	 * compares earlier than any parsed date after it.
	 */
	public Date getDealDateInteger(){
        try{
            return dateFormater.parse(dealDate);
        }catch(ParseException pe){
            return new Date(0);
        }
    }
}
