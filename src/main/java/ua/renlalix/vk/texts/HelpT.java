package ua.renlalix.vk.texts;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Help class. Gets help text by id. Depending of language resource it is
 * different. 
 *
 */
public class HelpT 
{
	//Id-string maps depending on language
	private static final HashMap h_ru = new HashMap(); 
	/**
	 * All three maps must hold the same keys. Otherwise a text exists in one language and falls
	 * back to "not found" in another.
	 */
	private static final HashMap h_ua = new HashMap();
	private static final HashMap h_en = new HashMap();
	
	private Activity act;
	
	static
	{
		h_ua.put("result", 		"Результат попередньої операції");
		h_ua.put("vk_pay", 		"Введіть логін користувача, введіть кількість " +
				"голосів та натисніть Продовжити.");
		h_ua.put("select_menu", "Виберіть розділ");

		h_ru.put("result", 		"Результат предыдущей операции");
		h_ru.put("vk_pay", 		"Введите логин пользователя, " +
				"введите количество голосов и нажмите Продолжить.");
		h_ru.put("select_menu", "Выберите раздел");

		h_en.put("result",		"The result of previous operation");
		h_en.put("vk_pay", 		"Enter your login user, enter the number of votes and click Continue.");
		h_en.put("select_menu",	"Select menu");
	}
	
	/**
	 * Constructor sets activity (it is need to get language resources)
	 * @param act
	 */
	public HelpT(Activity act)
	{
		this.act = act;
	}
	
	/**
	 * Method returns localized text by string id.
	 * @param context
	 * @return - localized text
	 */
	public String getS(String context)
	{
		// The language comes from this activity's preferences and defaults to "ru" when it has
		// never been set.
		SharedPreferences prefs = act.getPreferences(Activity.MODE_PRIVATE);
		String lang = prefs.getString("lang", "ru");
		
		// A known language with an unknown id gives that language's "help not found" text. A
		// language other than ru, ua or en gives an empty string.
		return lang.equals("ru") ? 
				h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена" 
				: lang.equals("ua") ? 
						h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена" 
						: lang.equals("en") ?	
								h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found"
								: "";
	}
}
