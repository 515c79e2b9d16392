/*
 * Returns help text for a screen key in Russian, Ukrainian or English. The language comes from the
 * "lang" value in the activity's private preferences. The three static tables are filled once, at
 * class load, with the same four keys, and getS looks the key up in the table for the current
 * language.
 */
package ua.renlalix.settings.texts;

import android.app.Activity;

import java.util.HashMap;

public class HelpT {

	/**
	 * These are raw HashMaps, so get returns Object and getS calls toString on the result.
	 */
	private static final HashMap h_ru = new HashMap();
	private static final HashMap h_ua = new HashMap();
	private static final HashMap h_en = new HashMap();

	private Activity act;
	
	static {
		
		//ua
		h_ua.put("result", "Результат попередньої операції");
		h_ua.put("attach_card", "У цьому меню Ви можете додати картку для швидкої оплати, змінити данні картки, а також видалити прив'язані картки.");
		h_ua.put("select_menu", "Виберіть розділ");
		h_ua.put("sms_mobile_bank", "Перелік команд мобільного банкінгу."); 

		//ru
		h_ru.put("result", "Результат предыдущей операции");
		h_ru.put("attach_card", "В этом меню Вы можете привязать карту для быстрой оплаты. Также, Вы можете изменить данные карты, а также, удалить привязанные карты.");
		h_ru.put("select_menu", "Выберите раздел");
		h_ru.put("sms_mobile_bank", "Перечень команд мобильного банкинга.");

		//en
		h_en.put("result", "The result of previous operation");
		h_en.put("attach_card", "In this menu you can attach a card for quick payment. Also, you can change the data of your card and you can remove cards in this menu.");
		h_en.put("select_menu", "Select menu");
		h_en.put("sms_mobile_bank", "The list of commands of mobile banking.");

	}
	
	public HelpT(Activity act) {
		this.act=act;
	}
	
	public String  getS(String context) {
		// Activity.getPreferences reads the activity's own preference file; with no "lang" entry
		// the language defaults to "ru".
		String lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
		
		if (lang.equals("ru")) {
			// An unknown key gives a fixed not-found sentence in that language; for example,
			// getS("about") with lang "ru" returns the Russian not-found text.
			return h_ru.containsKey(context)?h_ru.get(context).toString():"Справка для этого раздела не найдена";
		}else if (lang.equals("ua")) {
			return h_ua.containsKey(context)?h_ua.get(context).toString():"Довідка для цього розділу не знайдена";
		}else if (lang.equals("en")) {
			return h_en.containsKey(context)?h_en.get(context).toString():"Help for this section was not found";
		}else {
			// Any language other than ru, ua or en yields an empty string, even for a known key.
			return "";
		}
	}
	
}
