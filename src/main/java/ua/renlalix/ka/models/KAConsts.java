/*
 * Static lookup tables shared by the plugin. One map turns a server error message into Russian
 * display text; the others map integer positions or booleans to short codes and labels. All are
 * public, mutable HashMaps filled once during class initialization.
 */
package ua.renlalix.ka.models;

import java.util.HashMap;

public class KAConsts {

	/**
	 * Keyed by the exact server error text; any message not in the map gets null from get. The one
	 * entry shown means "Invalid number of infants".
	 */
	public static final HashMap<String, String> errorCodes = new HashMap<String, String>();

	static {
		errorCodes.put("Invalid traveller info: TOO_MANY_INFANTS",
                "Недопустимое количество младенцев");

	}

	public final static String DEF_COUNTRY = "Украина";
	// types of passanger documents
	public final static HashMap<Integer, String> documentTypes = new HashMap<Integer, String>();
	public final static HashMap<Integer, String> passengerType = new HashMap<Integer, String>();
	public final static HashMap<Boolean, String> flType = new HashMap<Boolean, String>();
	public final static HashMap<Integer, String> passengerGender = new HashMap<Integer, String>();
	public final static HashMap<Integer, String> phoneType = new HashMap<Integer, String>();
	public final static HashMap<Integer, String> classType = new HashMap<Integer, String>();
	public final static HashMap<String, String> classTypeForSpinner = new HashMap<String, String>();
	public final static HashMap<Boolean, String> flightType = new HashMap<Boolean, String>();
	public static final String PASSANGER_CONTACT = "1";
	public static final String PASSANGER_NO_CONTACT = "0";
	
	public final static class passengerNationality {
		public static final String PASSENGER_RU = "RU";
		public static final String PASSENGER_UA = "UA";
	}

	static {
		// Static initializers run in textual order, so this block must stay below the map
		// declarations it fills.
		documentTypes.put(0, "P");
		documentTypes.put(1, "A");
		documentTypes.put(2, "C");
		documentTypes.put(3, "D");
		documentTypes.put(4, "M");
		documentTypes.put(5, "N");
		documentTypes.put(6, "T");
		documentTypes.put(7, "V");
		// INFANT -- младенец, CNN -- ребенок, ADT -- взрослый.
		passengerType.put(0, "ADT");
		passengerType.put(1, "CNN");
		passengerType.put(2, "INF");
		// flType and flightType both map booleans, but to different codes: true becomes "y" here
		// and "1" in flightType.
		flType.put(false, "n");
		flType.put(true, "y");
		passengerGender.put(0, "M"); //Male
		passengerGender.put(1, "F");//Female
		phoneType.put(0, "B"); // business
		phoneType.put(1, "H"); // home
		// The classType values are exactly the keys of classTypeForSpinner, so chaining the two
		// gives a label: 2 → "economy" → "Economy class".
		classType.put(0, "first");
		classType.put(1, "business");
		classType.put(2, "economy");
		classTypeForSpinner.put("first", "First class");
		classTypeForSpinner.put("business", "Business class");
		classTypeForSpinner.put("economy", "Economy class");
		flightType.put(true, "1");
		flightType.put(false, "0");
	}

}
