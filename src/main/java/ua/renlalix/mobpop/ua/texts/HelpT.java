/*
 * Returns help text for a screen key in the user's language, using one static table per language
 * that is filled once when the class loads. The language is read on each call from the activity's
 * private preferences under "lang", with "ru" as the default.
 */
package ua.renlalix.mobpop.ua.texts;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;

public class HelpT {

	private static final HashMap h_ru = new HashMap();
	private static final HashMap h_ua = new HashMap();
	private static final HashMap h_en = new HashMap();

	static {
		
		h_ua.put("pay_phone_ext", "У цьому меню Ви можете поповнити телефон з прив'язаної картки або вводячи данні карти.");
		
		h_ru.put("pay_phone_ext", "В этом меню Вы можете пополнить телефон с привязанной карты или вводя данные карты.");
		
		h_en.put("pay_phone_ext", "In this menu you can pay phone using attached card or when you enter a card data.");
	}

	private Activity act;

	public HelpT(Activity act) {
		this.act = act;
	} 
	
	public String getS(String context) {
		SharedPreferences prefs = act.getPreferences(Activity.MODE_PRIVATE);
		String lang = prefs.getString("lang", "ru");
		String rez = "";
		// A key missing from the chosen table gives that language's not-found text. A lang other
		// than ru, ua or en falls through every branch and returns an empty string.
		if (lang.equals("ru")) {
			rez = h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена";
		} else if (lang.equals("ua")) {
			rez = h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена";
		} else if (lang.equals("en")) {
			rez = h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found";
		}
		return rez;

	}
}
