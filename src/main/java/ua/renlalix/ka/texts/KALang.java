/*
 * Builds three static hash maps once, when the class is first initialised, by running the static
 * block, which feeds every phrase through the put helper. The instance getters then hand those
 * maps out by language: Russian, Ukrainian and English each get their map, while the error table
 * and the getGE locale give null. Lookups are exact-string HashMap matches, so a key that is not
 * listed gets null from every map.
 */
package ua.renlalix.ka.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Texts of the air ticket screens in three languages. Each key is the phrase the screens look up;
 * every key is put into all three maps. The air ticket windows are opened from the tickets plugin,
 * so TicketsLang takes these maps in as well.
 */
public class KALang implements LocaleMaps {

	/**
	 * The three tables are static and final, so every KALang instance shares them. They are full
	 * before any getter runs, because creating an instance first completes the static block.
	 */
	private static final HashMap<String, String> trans_ru = new HashMap<String, String>();
	private static final HashMap<String, String> trans_ua = new HashMap<String, String>();
	private static final HashMap<String, String> trans_en = new HashMap<String, String>();

	/** Puts one key with its English, Russian and Ukrainian text. */
	private static void put(String key, String en, String ru, String ua) {
		// The parameters come in English, Russian, Ukrainian order, unlike the field order above,
		// so a call that swaps two texts files each one under the other language without any
		// error.
		trans_en.put(key, en);
		// A key put twice keeps only its last texts, in all three maps at once, because
		// HashMap.put replaces the earlier value.
		trans_ru.put(key, ru);
		trans_ua.put(key, ua);
	}

	static {
		// menu, archive and the headers of the operations
		put("KATickets", "Air tickets", "Авиабилеты", "Авіаквитки");
		// This key and the separate Buy air ticket key in the search form share the English label
		// but give different Russian and Ukrainian texts, so which key a screen asks for decides
		// the wording.
		put("Buy ticket", "Buy air ticket", "Купить авиабилет", "Придбати авіаквиток");
		put("Tickets archive", "Tickets archive", "Архив билетов", "Архів квитків");
		// This header key shows the same texts as KATickets, so both headers read alike in every
		// language.
		put("KA Countries Get", "Air tickets", "Авиабилеты", "Авіаквитки");
		put("KA tickets Get", "Flight search", "Поиск рейсов", "Пошук рейсів");
		put("KA rules Get", "Tariff rules", "Правила тарифа", "Правила тарифу");
		put("KA ticket archive", "Air tickets archive", "Архив авиабилетов", "Архів авіаквитків");
		put("KA ticket cancelling", "Booking cancellation", "Отмена бронирования", "Скасування бронювання");
		put("KA ticket pay", "Air ticket payment", "Оплата авиабилета", "Оплата авіаквитка");
		// HashMap keys are case-sensitive, so this key and the next one, which differ only in the
		// case of Void, are separate entries, and a lookup with either spelling finds its texts
		// only because both are listed.
		put("KA Void ticket", "Ticket voiding", "Аннулирование билета", "Анулювання квитка");
		put("KA void ticket", "Ticket voiding", "Аннулирование билета", "Анулювання квитка");
		put("Void ticket", "Void ticket", "Аннулировать билет", "Анулювати квиток");
		// Here the key is the Russian sentence itself, so the Russian map returns its own key
		// unchanged.
		put("Бронирование билета отменено.", "Ticket booking cancelled.", "Бронирование билета отменено.", "Бронювання квитка скасовано.");
		put("Booking canceled", "Booking cancelled", "Бронирование отменено", "Бронювання скасовано");
		put("Archive", "Archive", "Архив", "Архів");
		// The whole long English sentence is the key and must match the lookup character for
		// character. The reworded texts are only the values, so editing the key rather than a
		// value breaks the match.
		put("In this archive you can find codes booked tickets. Green recorded successfully purchased tickets. Yellow - tickets are in the process of waiting for payment. Red - Rejected",
				"In this archive you can find the codes of booked tickets. Green: tickets bought. Yellow: tickets waiting for payment. Red: rejected.",
				"В этом архиве Вы найдете коды забронированных билетов. Зеленым отмечены купленные билеты, желтым - ожидающие оплаты, красным - отклоненные.",
				"В цьому архіві Ви знайдете коди заброньованих квитків. Зеленим позначено придбані квитки, жовтим - ті, що очікують оплати, червоним - відхилені.");
		put("Archive is empty", "The archive is empty", "Архив пуст", "Архів порожній");
		put("Book code", "Booking code", "Код брони", "Код броні");

		// search form
		put("Buy air ticket", "Buy air ticket", "Покупка авиабилета", "Придбання авіаквитка");
		// Keys keep their spelling as written, since lookups compare exact strings. Changing the
		// wording of a key changes which strings find it, while changing a value only changes what
		// is shown.
		put("Specify the place of departure and arrivel", "Specify the places of departure and arrival", "Укажите места вылета и прилета", "Вкажіть місця вильоту та прильоту");
		put("Place from", "Departure", "Откуда", "Звідки");
		put("Place to", "Arrival", "Куда", "Куди");
		// The From and To keys for country and city give identical texts, so departure and arrival
		// fields can be relabelled separately by changing just one value.
		put("From country", "Country", "Страна", "Країна");
		put("To country", "Country", "Страна", "Країна");
		put("From city", "City", "Город", "Місто");
		put("To city", "City", "Город", "Місто");
		put("Departure city", "Departure city", "Город вылета", "Місто вильоту");
		put("Arrival city", "Arrival city", "Город прилета", "Місто прильоту");
		put("Direct flight", "Direct flight", "Прямой рейс", "Прямий рейс");
		put("Return ticket", "Return ticket", "Обратный билет", "Зворотний квиток");
		put("Ticket class", "Ticket class", "Класс билета", "Клас квитка");
		put("First class", "First class", "Первый класс", "Перший клас");
		put("Business class", "Business class", "Бизнес-класс", "Бізнес-клас");
		put("Economy class", "Economy class", "Эконом-класс", "Економ-клас");
		put("Departure date", "Departure date", "Дата вылета", "Дата вильоту");
		put("Return date", "Return date", "Дата возвращения", "Дата повернення");
		put("Nearby dates", "Nearby dates", "Соседние даты", "Сусідні дати");
		put("Tickets count", "Tickets", "Количество билетов", "Кількість квитків");
		put("Adults", "Adults", "Взрослые", "Дорослі");
		put("Children", "Children", "Дети", "Діти");
		put("Infants", "Infants", "Младенцы", "Немовлята");
		put("Search", "Search", "Поиск", "Пошук");
		put("Coming soon", "Coming soon", "Скоро будет доступно", "Незабаром буде доступно");
		put("Date can not be less than the current!", "The date can not be before today!", "Дата не может быть раньше текущей!", "Дата не може бути раніше поточної!");
		put("Date of return can not be less than the departure date!", "The return date can not be before the departure date!", "Дата возвращения не может быть раньше даты вылета!", "Дата повернення не може бути раніше дати вильоту!");
		put("Direction from isn't choosed", "The departure city is not chosen", "Не выбран город вылета", "Не обрано місто вильоту");
		put("Direction to isn't choosed", "The arrival city is not chosen", "Не выбран город прилета", "Не обрано місто прильоту");
		put("This direction isn't avaiable", "This direction is not available", "Это направление недоступно", "Цей напрямок недоступний");
		put("Department date is missing", "The departure date is missing", "Не указана дата вылета", "Не вказано дату вильоту");

		// found flights and a flight
		put("Found", "Found", "Найдено", "Знайдено");
		put("No tickets", "No tickets", "Билетов нет", "Квитків немає");
		put("UNDEFINED", "Unknown", "Неизвестно", "Невідомо");
		// For this currency key, English keeps the code UAH while Russian and Ukrainian both show
		// the same short form.
		put("UAH", "UAH", "грн.", "грн.");
		// The spaces belong to the texts, so numbers can be joined straight onto them: for two
		// hours fifteen minutes, 2 + " h. " + 15 + " min." gives 2 h. 15 min., and in Russian 2 ч.
		// 15 мин.
		put("h.", " h. ", " ч. ", " год. ");
		// The minutes text has only a leading space, so anything appended after it needs its own
		// separator.
		put("m.", " min.", " мин.", " хв.");
		put("Flight time", "Flight time", "Время в пути", "Час у дорозі");
		// Departure here and Department further down give the same texts in all three languages.
		put("Departure", "Departure", "Вылет", "Виліт");
		put("Back", "Back", "Обратно", "Назад");
		put("Two way ticket", "Return ticket", "Билет туда и обратно", "Квиток туди й назад");
		put("Indirect flight", "With transfers", "С пересадками", "З пересадками");
		put("Selected flight is not available", "The selected flight is not available", "Выбранный рейс недоступен", "Обраний рейс недоступний");
		put("Ticket info", "Ticket", "Билет", "Квиток");
		put("Flight numbers", "Flights", "Рейсы", "Рейси");
		put("Flight number", "Flight", "Рейс", "Рейс");
		put("Price", "Price", "Цена", "Ціна");
		put("Company", "Airline", "Авиакомпания", "Авіакомпанія");
		put("Airplane model", "Aircraft", "Самолет", "Літак");
		put("From", "From", "Откуда", "Звідки");
		put("To", "To", "Куда", "Куди");
		put("Transfer in an airport", "Transfers", "Пересадки", "Пересадки");
		put("Class", "Class", "Класс", "Клас");
		put("First", "First", "Первый", "Перший");
		put("Business", "Business", "Бизнес", "Бізнес");
		put("Economy", "Economy", "Эконом", "Економ");
		put("Department", "Departure", "Вылет", "Виліт");
		put("Arriving", "Arrival", "Прилет", "Приліт");
		put("Book", "Book", "Забронировать", "Забронювати");

		// passengers
		put("Book passengers", "Passengers", "Пассажиры", "Пасажири");
		put("Passengers", "Passengers", "Пассажиры", "Пасажири");
		put("Add", "Add", "Добавить", "Додати");
		put("Remove", "Remove", "Удалить", "Видалити");
		put("Incorrect passengers count", "Wrong number of passengers", "Неверное количество пассажиров", "Невірна кількість пасажирів");
		put("Ticket", "Ticket", "Билет", "Квиток");
		put("For me", "For me", "Для меня", "Для мене");
		put("For another person", "For another person", "Для другого человека", "Для іншої особи");
		put("Passenger info", "Passenger", "Пассажир", "Пасажир");
		put("Personal info", "Personal data", "Личные данные", "Особисті дані");
		put("(Latin)", "(Latin letters)", "(латиницей)", "(латиницею)");
		put("Passenger type", "Passenger type", "Тип пассажира", "Тип пасажира");
		put("Adult", "Adult", "Взрослый", "Дорослий");
		// Displayed labels follow the values, not the key words: First name shows the surname
		// label and Second name the given-name label in all three languages, so screens that pair
		// these keys with fields must keep that mapping.
		put("First name", "Surname", "Фамилия", "Прізвище");
		put("Second name", "Name", "Имя", "Ім'я");
		put("Middle name", "Middle name", "Отчество", "По батькові");
		put("Gender", "Gender", "Пол", "Стать");
		put("Male", "Male", "Мужской", "Чоловіча");
		put("Female", "Female", "Женский", "Жіноча");
		put("Day of birth", "Date of birth", "Дата рождения", "Дата народження");
		put("Set", "Set", "Указать", "Вказати");
		put("Contact info", "Contacts", "Контакты", "Контакти");
		put("Type", "Type", "Тип", "Тип");
		put("Work", "Work", "Рабочий", "Робочий");
		put("Home", "Home", "Домашний", "Домашній");
		put("Mobile", "Mobile", "Мобильный", "Мобільний");
		put("Phone type", "Phone type", "Тип телефона", "Тип телефону");
		put("Documents", "Documents", "Документы", "Документи");
		put("Passport", "Passport", "Паспорт", "Паспорт");
		put("Alien's passport", "Foreign passport", "Заграничный паспорт", "Закордонний паспорт");
		put("The civil passport", "Civil passport", "Общегражданский паспорт", "Загальногромадянський паспорт");
		put("Document replacing the passport", "Document replacing the passport", "Документ, заменяющий паспорт", "Документ, що замінює паспорт");
		put("Military ID", "Military ID", "Военный билет", "Військовий квиток");
		put("Refugee passport", "Refugee passport", "Паспорт беженца", "Паспорт біженця");
		put("The document for crossing the border", "Border crossing document", "Документ для пересечения границы", "Документ для перетину кордону");
		put("Nationality", "Nationality", "Гражданство", "Громадянство");
		put("Ukrainian", "Ukrainian", "Украинское", "Українське");
		put("Russian", "Russian", "Российское", "Російське");
		put("Number", "Number", "Номер", "Номер");
		put("Doc elapsed time", "Valid until", "Действителен до", "Дійсний до");
		put("Adults more than was indicated in the search!", "More adults than given in the search!", "Взрослых больше, чем указано в поиске!", "Дорослих більше, ніж вказано в пошуку!");
		put("Children more than was indicated in the search!", "More children than given in the search!", "Детей больше, чем указано в поиске!", "Дітей більше, ніж вказано в пошуку!");
		put("Infants more than was indicated in the search!", "More infants than given in the search!", "Младенцев больше, чем указано в поиске!", "Немовлят більше, ніж вказано в пошуку!");
		put("Check your personal information", "Check the personal data", "Проверьте личные данные", "Перевірте особисті дані");
		put("Check your contact information", "Check the contacts", "Проверьте контакты", "Перевірте контакти");
		put("Check your document number", "Check the document number", "Проверьте номер документа", "Перевірте номер документа");
		put("Doc elapsed date is missing", "The document's expiry date is missing", "Не указан срок действия документа", "Не вказано термін дії документа");
		put("You can't use expired document!", "The document has expired!", "Срок действия документа истек!", "Термін дії документа минув!");
		put("Birthday date is missing", "The date of birth is missing", "Не указана дата рождения", "Не вказано дату народження");
		put("Birthday date can't be greater than today!", "The date of birth can not be after today!", "Дата рождения не может быть позже сегодняшней!", "Дата народження не може бути пізніше сьогоднішньої!");

		// basket, rules and payment
		put("Basket", "Basket", "Корзина", "Кошик");
		put("Tariff rules", "Tariff rules", "Правила тарифа", "Правила тарифу");
		put("Tarif article", "Rule", "Правило", "Правило");
		put("Choose rules article", "Choose a rule", "Выберите правило", "Оберіть правило");
		// The short key Cancel yields a booking-specific label, so any screen looking up Cancel
		// shows cancel booking rather than a plain cancel.
		put("Cancel", "Cancel booking", "Отменить бронь", "Скасувати бронь");
		put("Pay", "Pay", "Оплатить", "Сплатити");
		put("From card", "From card", "С карты", "З картки");
		put("Do you want to cancel the booking?", "Cancel the booking?", "Отменить бронирование?", "Скасувати бронювання?");
		put("Yes", "Yes", "Да", "Так");
		put("No", "No", "Нет", "Ні");
		put("Payment data", "Payment", "Оплата", "Оплата");
		put("Ticket status", "Booking status", "Состояние брони", "Стан броні");
		put("Booked", "Booked", "Забронирован", "Заброньовано");
		put("Total summ", "Total", "Всего", "Усього");
		put("Comission", "Commission", "Комиссия", "Комісія");
		// In Russian and Ukrainian this key shows the same text as Booked above, while English
		// says Booked at.
		put("Booking avaiable from", "Booked at", "Забронирован", "Заброньовано");
		put("Booking avaiable to", "Booking valid until", "Бронь действительна до", "Бронь дійсна до");
		put("Ticket payment", "Ticket payment", "Оплата билета", "Оплата квитка");
		put("Summ to pay", "Amount to pay", "Сумма к оплате", "Сума до сплати");
	}

	/** There is no error table for this module. */
	@Override
	public Map<String, String> getErrors() {
		return null;
	}

	@Override
	public Map<String, String> getGE() {
		// Null, not an empty map, comes back for this locale, so code that reads entries from the
		// result without a null check throws NullPointerException.
		return null;
	}

	@Override
	public Map<String, String> getRU() {
		// Each language getter returns the shared static map itself, not a copy, so a put or
		// remove through the returned map changes the texts for every user of this class.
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
