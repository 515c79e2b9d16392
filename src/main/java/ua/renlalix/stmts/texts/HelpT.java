/*
 * Returns help texts in Russian, Ukrainian or English, chosen by the "lang" value in the
 * activity's private preferences, with "ru" used when none is stored. The three static maps are
 * filled once and hold only the "result" key. Any other context gives that language's not-found
 * message, and a language other than these three gives an empty string. For example, lang "en"
 * with "result" returns "The result of previous operation".
 */
package ua.renlalix.stmts.texts;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Тексты помощи
 * */
public class HelpT {
	
	/**
	 * Raw maps, so values are read back through toString.
	 */
	private static final HashMap h_ru = new HashMap();
	private static final HashMap h_ua = new HashMap();
	private static final HashMap h_en = new HashMap();
	
	private Activity act;
	
	static {
		h_ua.put("result", "Результат попередньої операції");
		
		h_ru.put("result", "Результат предыдущей операции");
		
		h_en.put("result", "The result of previous operation");

	}
	
	/**
	 * Конструктор
	 * @param act: Activity
	 */
	public HelpT(Activity act) {
		this.act = act;
	}
	
	/**
	 * Возвращает текст для помощи
	 * @param context: контекст, для которого нужен текст
	 * @return текст для помощи
	 */
	public String getS(String context) {
		SharedPreferences sp = act.getPreferences(Activity.MODE_PRIVATE);

		String lang = sp.getString("lang", "ru");
		
		return lang.equals("ru") ? (h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена") :
			  (lang.equals("ua") ? (h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена") : 
			  (lang.equals("en") ? (h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found") : ""));
		
	}

}
