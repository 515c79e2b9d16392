/*
 * Looks up help texts by section key in three languages. Three static maps, one each for Russian,
 * Ukrainian and English, are filled once when the class loads. Each getS call reads the activity's
 * "lang" preference and picks one map.
 */
package ua.renlalix.tickets.texts;

import android.app.Activity;

import java.util.HashMap;

/**
 * Словарь для текстов справки 
 */
public class HelpT {

	/**
	 * Таблица строк с русским языком 
	 */
	private final static HashMap h_ru = new HashMap();

	/**
	 * Таблица строк с украинским языком 
	 */
	private final static HashMap h_ua = new HashMap();

	/**
	 * Таблица строк с английским языком 
	 */
	private final static HashMap h_en = new HashMap();

	/**
	 * Used only to read the language preference on each getS call, so a changed setting applies to
	 * the next lookup.
	 */
	private Activity act;

	static {

		// Keys are section names shared across the three tables. Putting a key that is already
		// present replaces its value, so each key holds one text per map.
		h_ua.put("result", "Результат попередньої операції");

		h_ua.put("tickets_route", "Виберіть вид транспорту, вкажіть точки куди і звідки, дату відправлення та натисніть Пошук");
		h_ua.put("select_menu", "Виберіть розділ");
		h_ua.put("tickets_trips_gd", "Виберіть ж/д білет");
		h_ua.put("tickets_trips_bus", "Виберіть автобусний білет");
		h_ua.put("tickets_pay", "Вкажіть карту списання, введіть пароль і натисніть на кнопку Оплатити");
		h_ua.put("tickets_bus_places", "Виберіть місце, натиснувши на рядок з номером");
		h_ua.put("tickets_train_attrs", "На проїзд дітей до 14 років діє знижка, для отримання її вкажіть кількість дітей та їх дати народження. Ви можете замовити постільні комплекти, а також місця в одному купе.");
		h_ua.put("tickets_train_places", "Виберіть тип місця за комфортом, вагон і номер місця. За один раз Ви можете придбати до 4 квитків");
		h_ua.put("tickets_pay", "Вкажіть карту списання, введіть пароль і натисніть на кнопку Оплатити");

		
        h_ru.put("result", "Результат предыдущей операции");

        h_ru.put("tickets_route", "Выберите вид транспорта, укажите точки куда и откуда, дату отправки и нажмите Поиск");
        h_ru.put("select_menu", "Выберите раздел");
        h_ru.put("tickets_trips_gd", "Выберите ж/д билет");
        h_ru.put("tickets_trips_bus", "Выберите автобусный билет");
        h_ru.put("tickets_pay", "Укажите карту списания, введите пароль и нажмите на кнопку Оплатить");
        h_ru.put("tickets_bus_places", "Выберите место, нажав на строку с номером");
		h_ru.put("tickets_train_attrs", "На проезд детей до 14 лет действует скидка, для получения ее укажите количество детей и их даты рождения. Вы можете  заказать постельные комплекты, а так же места в одном купе.");
		h_ru.put("tickets_train_places", "Выберите тип места по комфорту, вагон и номер места. За один раз Вы можете приобрести до 4 билетов");
        h_ru.put("tickets_pay", "Укажите карту списания, введите пароль и нажмите на кнопку Оплатить");

		
        h_en.put("result", "The result of previous operation");

        h_en.put("tickets_route", "Select the type of transport, set the from point, and to point, the date of shipment, and click Search");
        h_en.put("select_menu", "Select menu");
        h_en.put("tickets_route", "Select the type of transport, set the from point, and to point, the date of shipment, and click Search");
        h_en.put("tickets_trips_gd", "Select train ticket");
        h_en.put("tickets_trips_bus", "Select bus ticket");
        // This key exists only in the English table, so in Russian or Ukrainian it resolves to the
        // not-found message.
        h_en.put("tickets_trips", "Select train/bus");
        h_en.put("tickets_pay", "Selet the card for debits, enter your password and click on Pay");
        h_en.put("tickets_bus_places", "Select the place by clicking on row with number");
		h_en.put("tickets_train_attrs", "For children under 14 years old there is a discount to obtain it specify the number of children and their birth dates. You can order the bed linen, as well as places in the same compartment.");
        h_en.put("tickets_train_places", "Select the type of place of comfort, carriage and seat number. For once you can get up to 4 tickets");
        h_en.put("tickets_pay", "Selet the card for debits, enter your password and click on Pay");
	}

	/**
	 * Конструктор 
	 * @param act текущее окно Android 
	 */
	public HelpT(Activity act) {
		this.act = act;
	}

	/**
	 * Получить строку из словаря текста в соответствии с языком текущим 
	 * @param context ключ раздела справки
	 * @return строка в соответствии с языком 
	 */
	public String getS(String context) {
		// The language comes from this activity's private preferences and defaults to "ru" when
		// unset. For example, lang "en" with key "select_menu" gives "Select menu". Lang "en" with
		// key "foo" gives the English not-found text.
		String lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
		// Stays empty when the language is none of "ru", "ua" or "en", since no branch below
		// assigns it. For example, lang "de" returns "".
		String s = "";
		if (lang.equals("ru")){
			// containsKey is checked first because get returns null for an absent key, and calling
			// toString on that would throw.
			s = h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена"; 
		} else if (lang.equals("ua")){
			s = h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена";
		} else if (lang.equals("en")) {
			s = h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found"; 
		} 
		return s;
	}

}
