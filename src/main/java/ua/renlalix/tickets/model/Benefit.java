package ua.renlalix.tickets.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import ua.renlalix.tickets.model.TicketsConstants.BenefitsType;

/**
 * A discount asked for one place: a child under 14 (the only kind), with the child's birth date.
 */
public class Benefit {

	private int type = BenefitsType.CHILDREN;
	private Date birthDay;

	public int getType() {
		return type;
	}

	public Date getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(Date birthDay) {
		this.birthDay = birthDay;
	}

	/** The birth date as sent to the server, in the form of the trip date: dd.MM.yyyy. */
	public String getBirthDayStr() {
		return new SimpleDateFormat("dd.MM.yyyy").format(birthDay);
	}
}
