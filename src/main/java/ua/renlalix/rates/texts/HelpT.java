/*
 * Looks up help texts by key in the language stored in the activity's private preferences.
 */
package ua.renlalix.rates.texts;

import android.app.Activity;

import java.util.HashMap;

/**
 * Help texts of the rates window, keyed by their name, in three static maps.
 */
public class HelpT {

	private static final HashMap<String, String> h_ru = new HashMap<String, String>();
	private static final HashMap<String, String> h_ua = new HashMap<String, String>();
	private static final HashMap<String, String> h_en = new HashMap<String, String>();
	private Activity act;

	public HelpT(Activity act) {
		this.act = act;
	}

	static {
		h_ru.put("currates", "Курсы покупки и продажи валют банком");
		h_ua.put("currates", "Курси купівлі та продажу валют банком");
		h_en.put("currates", "The bank's buying and selling rates of currencies");
	}

	public String getS(String chars) {
		final String lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
		// Only "ua" and "en" pick their own map; any other value, including the default "ru",
		// falls to the Russian map.
		HashMap<String, String> h = lang.equals("ua") ? h_ua : lang.equals("en") ? h_en : h_ru;
		// An unknown key yields an empty string rather than null.
		return h.containsKey(chars) ? h.get(chars) : "";
	}
}
