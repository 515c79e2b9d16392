/*
 * Returns help text for a screen key in the user's chosen language. getS reads the "lang"
 * preference of the activity, picks the matching static table and returns its entry. If the key is
 * absent, it returns a "not found" message in that language instead.
 */
package ua.renlalix.cashing.receipts.texts;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class HelpT {
	/**
	 * The three static tables share the same three screen keys: "result", "cashing_receipts" and
	 * "select_menu".
	 */
	private static final HashMap h_ru = new HashMap();
	private static final HashMap h_ua = new HashMap();
	private static final HashMap h_en = new HashMap();
	static {
		h_ua.put("result", "Результат попередньої операції");
		h_ua.put("cashing_receipts",
				"Зробіть фотографії (за допомогою відповідних кнопок у цьому меню) лицевої та зворотньої сторони чека, виберіть карту для нарахування компенсації і натисніть продовжити. Ми приймаємо іменні чеки (включаючи чеки Google AdSense)."
						+ "Оригінал чека необхідно вислати за адресою: Центр обробки, Приклад Банк, вул.Прикладна 1, м.Прикладськ, Прикладська область, 00000, Україна");
		h_ua.put("select_menu", "Виберіть розділ");

		h_ru.put("result", "Результат предыдущей операции");
		h_ru.put("cashing_receipts",
				"Сделайте фотографии (с использованием соответствующих кнопок в этом меню) лицевой и оборотной сторон чека, выберите карту для начисления компенсации и нажмите продолжить. Мы принимаем именные чеки (включая чеки Google AdSense)."
						+ "Оригинал чека необходимо выслать по адресу: Центр обработки, Пример Банк, ул.Примерная 1, г.Примерск, Примерская область, 00000, Украина");
		h_ru.put("select_menu", "Выберите раздел");

		h_en.put("result", "The result of previous operation");
		h_en.put("cashing_receipts",
				"Make a photo of the receipt pictorial and back sides, using relevant buttons in this menu, "
						+ "choise a card for compensation and press continue. We accept personal checks (including checks Google AdSense)."
						+ "Original of the receipt you must send to Processing Center, Example Bank, Sample str. 1, Sampletown, Sample region, 00000, Ukraine");
		h_en.put("select_menu", "Select menu");
	}

	/**
	 * The activity is used only to read its private preferences in getS.
	 */
	private Activity act;

	public HelpT(Activity act) {
		this.act = act;
	}

	/**
	 * Example: with lang "ua", "select_menu" gives "Виберіть розділ", and an unknown key gives the
	 * Ukrainian not-found text. A code such as "de" falls through to "".
	 */
	public String getS(String context) {
		// getPreferences is private to this activity, so "lang" must have been saved through the
		// same activity. When unset it defaults to "ru".
		String lang = act.getPreferences(Context.MODE_PRIVATE).getString(
				"lang", "ru");
		if (lang.equals("ru")) {
			// containsKey guards the toString call, because get on a missing key returns null.
			if (h_ru.containsKey(context))
				return h_ru.get(context).toString();
			else
				return "Справка для этого раздела не найдена";
		} else if (lang.equals("ua")) {
			if (h_ua.containsKey(context))
				return h_ua.get(context).toString();
			else
				return "Довідка для цього розділу не знайдена";
		} else if (lang.equals("en")) {
			if (h_en.containsKey(context))
				return h_en.get(context).toString();
			else
				return "Help for this section was not found";
		} else
			return "";
	}
}
