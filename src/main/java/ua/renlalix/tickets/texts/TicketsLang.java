/*
 * Builds three static HashMaps from a text key to its English, Russian and Ukrainian text, once,
 * when the class is loaded. Every KALang entry is copied in first and this module's keys are added
 * after, so a key here replaces a KALang key of the same name. The getters hand out these shared
 * maps themselves, not copies, so a change made through a returned map is seen by every later
 * caller. getErrors and getGE return null.
 */
package ua.renlalix.tickets.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.ka.texts.KALang;

/**
 * Texts of the rail and bus ticket screens in three languages, keyed by the phrase the screens look
 * up. The air ticket windows are opened from the tickets menu and run under this plugin's locale,
 * so the maps start with all of KALang's texts.
 */
public class TicketsLang implements LocaleMaps {

	/**
	 * These maps are static and shared by every instance; the static block fills them before any
	 * getter can run.
	 */
	private static final HashMap<String, String> trans_ru = new HashMap<String, String>();
	private static final HashMap<String, String> trans_ua = new HashMap<String, String>();
	private static final HashMap<String, String> trans_en = new HashMap<String, String>();

	/** Puts one key with its English, Russian and Ukrainian text. */
	private static void put(String key, String en, String ru, String ua) {
		// Each key goes into all three maps together, so every key added through put has a text in
		// each language.
		trans_en.put(key, en);
		trans_ru.put(key, ru);
		trans_ua.put(key, ua);
	}

	static {
		// The putAll calls must stay before the put calls: a later put with the same key
		// overwrites KALang's text. For example, if KALang also held "Cost", this module's texts
		// would win.
		KALang ka = new KALang();
		trans_ru.putAll(ka.getRU());
		trans_ua.putAll(ka.getUA());
		trans_en.putAll(ka.getEN());

		// Keys are the phrases the screens look up, not always the English text. "Type of
		// transport", for instance, shows "Transport" in English. Renaming a key means changing
		// the lookup that uses it too.
		put("Tickets", "Tickets", "Билеты", "Квитки");
		put("Buy railway or bus ticket", "Buy railway or bus ticket", "Купить ж/д или автобусный билет", "Придбати залізничний або автобусний квиток");
		put("Buy railway ticket", "Buy railway ticket", "Покупка ж/д билета", "Придбання залізничного квитка");
		put("Buy bus ticket", "Buy bus ticket", "Покупка автобусного билета", "Придбання автобусного квитка");
		put("Type of transport", "Transport", "Вид транспорта", "Вид транспорту");
		put("Train", "Train", "Поезд", "Потяг");
		put("Bus", "Bus", "Автобус", "Автобус");
		put("From point", "From", "Откуда", "Звідки");
		put("To point", "To", "Куда", "Куди");
		put("Departure date auto", "Departure date", "Дата отправления", "Дата відправлення");
		put("Set date", "Set the departure date", "Укажите дату отправления", "Вкажіть дату відправлення");
		put("There are currently no route found", "No routes found", "Маршруты не найдены", "Маршрути не знайдено");
		put("There is no tickets in this way", "There are no tickets on this route", "Нет билетов по этому маршруту", "Немає квитків за цим маршрутом");
		put("Ability to travel between specified stations could not be found", "No way to travel between these stations was found",
				"Не найдено возможности проезда между указанными станциями", "Не знайдено можливості проїзду між вказаними станціями");
		put("Number of places", "Places", "Мест", "Місць");
		put("Cost", "Cost", "Стоимость", "Вартість");
		put("from", "from", "от", "від");
		put("Type of place", "Place type", "Тип места", "Тип місця");
		put("Select type", "Select the type", "Выберите тип", "Оберіть тип");
		put("Carriage", "Carriage", "Вагон", "Вагон");
		put("Select car", "Select the carriage", "Выберите вагон", "Оберіть вагон");
		put("Place", "Place", "Место", "Місце");
		put("Places", "Places", "Места", "Місця");
		put("Add place", "Choose places", "Выберите места", "Оберіть місця");
		put("Childrens under 14 years", "Children under 14", "Дети до 14 лет", "Діти до 14 років");
		put("Children discount", "Children travel at a discount", "Для детей действует скидка", "Для дітей діє знижка");
		put("None", "None", "Нет", "Немає");
		put("Enter the dates of birth", "Enter the dates of birth", "Укажите даты рождения", "Вкажіть дати народження");
		put("Bedding sets", "Bedding sets", "Постельные комплекты", "Постільні комплекти");
		put("In one compartment", "In one compartment", "В одном купе", "В одному купе");
		put("No card to be debited", "No card to debit", "Нет карты для списания", "Немає картки для списання");
		// Only the English text holds a line break, so it shows on two lines while the Russian and
		// Ukrainian texts stay on one.
		put("Payment to be processed. On the status of payment, you can find in the archive", "Payment sent for processing.\nYou can find its status in the archive",
				"Платеж отправлен на обработку. Его состояние Вы увидите в архиве", "Платіж відправлено на обробку. Його стан Ви побачите в архіві");
		// This key is the Cyrillic word itself, so a lookup must pass exactly that string.
		put("Архив", "Archive", "Архив", "Архів");
		put("Airtickets archive", "Air tickets archive", "Архив авиабилетов", "Архів авіаквитків");
		put("Railways tickets archive", "Railway and bus tickets archive", "Архив ж/д и автобусных билетов", "Архів залізничних та автобусних квитків");
		put("Over the last month of charges has been not found", "No tickets in the last month", "За последний месяц билетов нет", "За останній місяць квитків немає");
		put("In processing", "In processing", "В обработке", "В обробці");

		// place types and locations (TicketsConstants), shown through the same lookup
		put("Unknown", "Unknown", "Неизвестно", "Невідомо");
		// The left-hand strings must match exactly the names looked up for the place types and
		// locations; only the three texts after each key are shown.
		put("Sessile", "Seated", "Сидячий", "Сидячий");
		put("Total car", "Common", "Общий", "Загальний");
		put("Reserved seat", "Reserved seat", "Плацкарт", "Плацкарт");
		put("Reserved seat new", "Reserved seat (new)", "Плацкарт (новый)", "Плацкарт (новий)");
		put("Compartment", "Compartment", "Купе", "Купе");
		put("Compartment new", "Compartment (new)", "Купе (новый)", "Купе (новий)");
		put("Soft car", "Soft", "Мягкий", "М'який");
		put("Luxary", "Luxury", "Люкс", "Люкс");
		put("Soft bus", "Soft seat", "Мягкое кресло", "М'яке крісло");
		put("Any", "Any", "Любое", "Будь-яке");
		put("Top place", "Upper", "Верхнее", "Верхнє");
		put("Bottom place", "Lower", "Нижнее", "Нижнє");
		put("Lateral top place", "Side upper", "Боковое верхнее", "Бокове верхнє");
		put("Lateral bottom place", "Side lower", "Боковое нижнее", "Бокове нижнє");
		put("Lateral general place", "Side", "Боковое", "Бокове");
		put("Sitting", "Seat", "Сидячее", "Сидяче");
		put("Near the window", "By the window", "У окна", "Біля вікна");
		put("To pass place", "By the aisle", "У прохода", "Біля проходу");
		put("Standing", "Standing", "Стоячее", "Стояче");
	}

	/** There is no error table for this module. */
	@Override
	public Map<String, String> getErrors() {
		// Callers get null here, not an empty map, so they need a null check before reading.
		return null;
	}

	@Override
	public Map<String, String> getGE() {
		// null as in getErrors; only the RU, UA and EN maps are filled.
		return null;
	}

	@Override
	public Map<String, String> getRU() {
		// This is the live static map, so an edit made through it changes the texts for every
		// caller of this class.
		return trans_ru;
	}

	@Override
	public Map<String, String> getUA() {
		return trans_ua;
	}

	@Override
	public Map<String, String> getEN() {
		return trans_en;
	}
}
