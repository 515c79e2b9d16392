/*
 * Looks up short help and payment-result texts in three hard-coded language tables, choosing the
 * table from the activity's stored "lang" preference on every call. The tables are static and
 * filled once when the class loads, so all instances share them; an instance only holds the
 * Activity used to read the preference.
 */
package ua.renlalix.ap24old.currency.exchange.texts;

import android.app.Activity;

import java.util.HashMap;

public class HelpT {

	private static final HashMap h_ru=new HashMap();

	private static final HashMap h_ua=new HashMap();
	private static final HashMap h_en=new HashMap();
	private Activity act;

	public HelpT(Activity act){
		this.act=act;
	}

	static{
		h_ua.put("result", "Результат попередньої операції");
		h_ua.put("curr_exch", "У цьому меню Ви зможете виконати обмін валют використовуючи Ваші карти");
		h_ua.put("Operation money transfer from card *", "Операція переказу грошей з карти *");
		h_ua.put(" to card *", " на карту *");
		h_ua.put(" to phone ", " на телефон ");
		h_ua.put(" was successful to the amount of ", " була успішно проведена на суму ");


		h_ru.put("result", "Результат предыдущей операции");
		h_ru.put("curr_exch", "В этом меню Вы можете выполнить обмен валют используя Ваши карты");
		h_ru.put("Operation money transfer from card *", "Операция перевода денег с карты *");
		h_ru.put(" to card *", " на карту *");
		h_ru.put(" to phone ", " на телефон ");
		h_ru.put(" was successful to the amount of ", " была успешно произведена на сумму ");

		h_en.put("result", "The result of previous operation");
		h_en.put("curr_exch", "Here you can exchange money using your cards");
		h_en.put("Operation money transfer from card *", "Operation money transfer from card *");
		h_en.put(" to card *", " to card *");
		h_en.put(" to phone ", " to phone ");
		h_en.put(" was successful to the amount of ", " was successful to the amount of ");

	}

	public String getS(String chars){
		// getPreferences reads preferences private to this activity; with no stored value the
		// language defaults to "ru".
		final String lang=act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");

		// A known language with a missing key yields that language's help-not-found sentence, e.g.
		// key "Pay" with lang "en" gives "Help for this section was not found"; any language code
		// other than ru, ua or en yields an empty string.
		return (lang.equals("ru")?(h_ru.containsKey(chars)?h_ru.get(chars).toString():"Справка для этого раздела не найдена"):
			(lang.equals("ua")?(h_ua.containsKey(chars)?h_ua.get(chars).toString():"Довідка для цього розділу не знайдена"):
				(lang.equals("en")?(h_en.containsKey(chars)?h_en.get(chars).toString():"Help for this section was not found"):"")));

	}

}
