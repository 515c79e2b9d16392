/*
 * Holds short help texts in Russian, Ukrainian and English. getS picks the map that matches the
 * activity's saved language and looks up a help key in it.
 */
package ua.renlalix.auction.texts;

import android.app.Activity;

import java.util.HashMap;

public class HelpT {

	private final static HashMap h_ru = new HashMap();
	private final static HashMap h_ua = new HashMap();
	private final static HashMap h_en = new HashMap();
    private Activity act;
	static {
        h_ua.put("result", "Результат попередньої операції");
        h_ua.put("auction", "У цьому меню Ви зможете продавати речі, використовуючи мережу Facebook");

		h_ru.put("result", "Результат предыдущей операции");
		h_ru.put("auction", "В этом меню Вы сможете продавать вещи, используя сеть Facebook");


		h_en.put("result", "The result of previous operation");
        h_en.put("auction", "In this menu you can sell things using Facebook");

	}

	public HelpT(Activity a){
		this.act = a;
	}

    public String getS(String key) {
		// The language comes from this activity's private preferences under "lang". If it was
		// never saved, it defaults to "ru".
		String lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");

		if (lang.equals("ru")) {
			// A missing key gives a "help not found" message in that language. For example, with
			// lang "en", "result" gives "The result of previous operation", while any other key
			// outside "result" and "auction" gives "Help for this section was not found".
			if (h_ru.containsKey(key))
				return h_ru.get(key).toString();
			else
				return "Справка для этого раздела не найдена";
		} else if (lang.equals("ua")) {
			if (h_ua.containsKey(key))
				return h_ua.get(key).toString();
			else
				return "Довідка для цього розділу не знайдена";
		} else if  (lang.equals("en")) {
			if (h_en.containsKey(key))
				return h_en.get(key).toString();
			else
				return "Help for this section was not found";
		} else {
			// A language code other than ru, ua or en gets an empty string, not a fallback
			// language.
			return "";	
		}
	}
}
