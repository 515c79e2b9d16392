/*
 * Holds shared constants for fare classes, passenger types, city view roles, default countries and
 * direct or indirect flight flags, plus two time helpers. formatHoursAndMinutes turns a minute
 * count into a localized "hours, minutes" string using TransF for the unit suffixes. dateDiff
 * parses two date-time strings with setCalDate into Calendars in the device's default zone and
 * returns their difference in whole minutes.
 */
package ua.renlalix.ka.util;

import android.app.Activity;

import java.util.Calendar;

import ua.renlalix.iapi.texts.TransF;

public class KAUtil {

	public final static int CLASSNUM_FIRST = 0;
	public final static int CLASSNUM_BUSINESS = 1;
	public final static int CLASSNUM_ECONOMY = 2;

	public final static String CLASS_FIRST = "first";
	public final static String CLASS_BUSINESS = "business";
	public final static String CLASS_ECONOMY = "economy";

	public final static String PASSTYPE_ADT = "ADT";
	public final static String PASSTYPE_CNN = "CNN";
	public final static String PASSTYPE_INF = "INF";

	public final static int PASSTYPE_NUM_ADT = 0;
	public final static int PASSTYPE_NUM_CNN = 1;
	public final static int PASSTYPE_NUM_INF = 2;

	public final static String CYTI_FROM_VIEW = "from";
	public final static String CYTI_TO_VIEW = "to";

	public final static String DEF_COUNTRY_UA = "Украина";
	public final static String DEF_COUNTRY_RU = "Россия";

	public final static String FLIGHT_UNDERECT = "0";
	public final static String FLIGHT_DIRECT = "1";

	/**
	 * Hours are not padded and minutes are padded to two digits, so 125 minutes gives "2", the
	 * "h." text, "05", then the "m." text.
	 */
	public static String formatHoursAndMinutes(long totalMinutes, Activity act) {

		String minutes = Long.toString((totalMinutes % 60));
		if (minutes.length() == 1)
			minutes = "0" + minutes;

		return (totalMinutes / 60) + new TransF(act).getS("h.") + minutes
				+ new TransF(act).getS("m.");

	}

	/**
	 * Fields are read from fixed positions, so the input must start as yyyy-MM-dd. Hour and minute
	 * are read from the text after the first "T". Seconds and milliseconds are set to zero.
	 */
	private static Calendar setCalDate(String date) {
		Calendar cal = Calendar.getInstance();

		int year = Integer.parseInt(date.substring(0, 4));
		int month = Integer.parseInt(date.substring(5, 7));
		int day = Integer.parseInt(date.substring(8, 10));

		// The time must follow the "T" as HH:mm; the hour is read from the first two characters
		// and the minute from positions 3 and 4, skipping the separator between them.
		String time = date.substring(date.indexOf("T") + 1, date.length());
		int hour = Integer.parseInt(time.substring(0, 2));
		int min = Integer.parseInt(time.substring(3, 5));

		// Calendar months are zero-based
		cal.set(year, month - 1, day, hour, min);
		// Calendar.getInstance starts at the current moment, so seconds and milliseconds are
		// cleared to keep leftover clock values out of dateDiff results.
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal;
	}

	/**
	 * The result is date2 minus date1, so it is negative when date2 is earlier; both strings go
	 * through the same zone, which cancels out of the difference.
	 */
	public static long dateDiff(String date1, String date2) {

		Calendar cal1 = setCalDate(date1);
		Calendar cal2 = setCalDate(date2);

		long time2 = cal2.getTimeInMillis();
		long time1 = cal1.getTimeInMillis();

		long diff = time2 - time1;
		// Integer division truncates toward zero; for example 10:15 and 12:45 on the same day give
		// 9,000,000 ms, which is 150 minutes.
		long minute = diff / (60 * 1000);

		System.out.println("Time in minutes: " + minute + " minutes.");
		return minute;
	}

}
