/*
 * Holds one ticket record as strings plus an int state, and turns the state into a display color
 * and text. The amount is reformatted to two decimals. The creation date is either split onto
 * lines for display or parsed as dd.MM.yyyy HH:mm, with the epoch as the fallback.
 */
package ua.renlalix.tickets.model;

import android.app.Activity;
import android.graphics.Color;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.tickets.model.TicketsConstants.TicketStates;

public class Ticket {

	/**
	 * This uses the default locale's symbols, so the decimal separator may be a comma; TripVariant
	 * pins its formatter to Locale.US instead.
	 */
	private static DecimalFormat decimalFormater = new DecimalFormat("######.00");
	private static SimpleDateFormat dateFormater = new SimpleDateFormat("dd.MM.yyyy HH:mm");

	private String ticket;
	private String summ;
	private String comiss;
	private int state;
	private String payDate;
	private String createDate;
	private String tripData;
	private String account;

	/**
	 * PROCESSING and AUTO share yellow, ERROR is red and POSTED takes the caller's color. Any
	 * other code, including an unset 0, gives white.
	 */
	public int getStateColor(int postedColor) {
		int color;
		switch (state) {
		case TicketStates.PROCESSING:
		case TicketStates.AUTO:
			color = Color.YELLOW;
			break;
		case TicketStates.ERROR:
			color = Color.RED;
			break;
		case TicketStates.POSTED:
			color = postedColor;
			break;
		default:
			color = Color.WHITE;
			break;
		}
		return color;
	}

	/**
	 * Pending and failed states show a translated label in place of the stored ticket text, which
	 * appears only for other states.
	 */
	public String getTicket(Activity act) {
		String t;
		if (state == TicketStates.PROCESSING || state == TicketStates.AUTO) {
			t = new TransF(act).getS("In processing");
		} else if (state == TicketStates.ERROR) {
			t = new TransF(act).getS("Error");
		} else {
			t = ticket;

		}
		return t;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getComiss() {
		return comiss;
	}

	public void setComiss(String comiss) {
		this.comiss = comiss;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getSumm() {
		// summ must parse as a number: "7" gives "7.00", while null throws NullPointerException
		// and non-numeric text throws NumberFormatException.
		return decimalFormater.format(Double.parseDouble(summ));
	}

	public void setSumm(String summ) {
		this.summ = summ;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getTripData() {
		return tripData;
	}

	public void setTripData(String tripData) {
		this.tripData = tripData;
	}

	public String getCreateDate() {
		// Every space becomes a line break, so the date and the time end up on separate lines.
		return createDate.trim().replace(" ", "\n");
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDateAsDate() {
		Date d;
		try {
			d = dateFormater.parse(createDate);
		} catch (ParseException e) {
			d = new Date(0);
		}
		return d;
	}

}
