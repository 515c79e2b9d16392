/*
 * Returns help text in Russian, Ukrainian or English for a context key, reading the language from
 * the activity's saved "lang" preference on each call.
 */
package ua.renlalix.ipay.texts;

import android.app.Activity;

import java.util.HashMap;

public class HelpT {
	private static final HashMap h_ru = new HashMap();
	private static final HashMap h_ua = new HashMap();
	private static final HashMap h_en = new HashMap();
	private Activity act;

	static {
		h_ua.put("result", "Результат попередньої операції");
		
		h_ru.put("result", "Результат предыдущей операции");
		
		h_en.put("result", "The result of previous operation");
	}

	public HelpT(Activity act) {
		this.act = act;
	}

	public String getS(String context) {
		// Because the preference is read on every lookup, a language change applies to the next
		// lookup; with no saved value, Russian is used.
		String lang = this.act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
		String rez = "";
		// A known language with an unknown key returns that language's not-found message, while
		// any code other than ru, ua or en returns the empty string.
		if (lang.equals("ru"))
			rez = h_ru.containsKey(context) ? h_ru.get(context).toString()
					: "Справка для этого раздела не найдена";
		else if (lang.equals("ua"))
			rez = h_ua.containsKey(context) ? h_ua.get(context).toString()
					: "Довідка для цього розділу не знайдена";
		else if (lang.equals("en"))
			rez = h_en.containsKey(context) ? h_en.get(context).toString()
					: "Help for this section was not found";
		return rez;
	}
}
