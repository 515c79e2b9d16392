/*
 * Holds Russian, Ukrainian and English text tables for the payment screens. A static block fills
 * three maps once, when the class loads, and each uses the same English phrases as keys. The
 * getters hand back those shared map instances, so every instance of the class and every caller
 * reads the same data, and a change made through one getter is seen everywhere. There are no error
 * or GE tables: those getters return null.
 */
package ua.renlalix.yndx.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class YNDXLang  implements LocaleMaps{
	
	/**
	 * The maps are declared without type parameters, so the getters' Map<String, String> return
	 * types rely on an unchecked conversion. Only String pairs are ever put in.
	 */
	private static final Map trans_ru = new HashMap();
	private static final Map trans_ua = new HashMap();
	private static final Map trans_en = new HashMap();
	
	static{
		//Русский
		trans_ru.put("Yandex.Money", "Яндекс.Деньги");
		// Keys are lookup identifiers that callers pass in, not display text, so a key must stay
		// the same in all three blocks even when its English value differs.
		trans_ru.put("From card", "С карты");
		trans_ru.put("Continue", "Далее");
		trans_ru.put("Summ to pay", "Сумма к оплате");
		trans_ru.put("Account", "Лицевой счет");
		trans_ru.put("Payment data", "Данные платежа");
		trans_ru.put("Paymer name", "ФИО плательщика");
		trans_ru.put("Receivers account", "Счет получателя");
		trans_ru.put("Will be payed", "Будет зачислено");
		trans_ru.put("Payment comission", "Комиссия платежа");
		trans_ru.put("Total to pay", "Всего к оплате");
		trans_ru.put("Pay", "Оплатить");
		trans_ru.put("Wallet", "Счет");
		trans_ru.put("Amount(rur)", "Сумма(руб)");
		trans_ru.put("* current rate ~", "* текущий курс ~");
		trans_ru.put("Next", "Далее");
		trans_ru.put("*15 digits", "*12-15 цифр");
		trans_ru.put("Wallet field is empty!", "Не введен счет получателя!");
		trans_ru.put("Amount field is empty!", "Не указана сумма!");
		trans_ru.put("Yandex field is incorrect!", "Счет указан неверно!");
		trans_ru.put("UAH", "грн.");
		trans_ru.put("RUR", "руб.");
		trans_ru.put("USD", "долл.");
		trans_ru.put("EUR", "евр.");
		trans_ru.put("To Archive", "В архив");
		trans_ru.put("Payment sent for processing.\nYou can find it in the archive", "Платеж отправлен в обработку.\nВы сможете найти его в архиве");
		trans_ru.put("Back", "Назад");
		//Русский
		//Украинский
		trans_ua.put("Yandex.Money", "Яндекс.Деньги");
		trans_ua.put("From card", "З карти");
		trans_ua.put("Continue", "Далі");
		trans_ua.put("Summ to pay", "Сума до сплати");
		trans_ua.put("Account", "Номер рахунка");
		trans_ua.put("Payment data", "Дані платежу");
		trans_ua.put("Paymer name", "ПІБ платника");
		trans_ua.put("Receivers account", "Рахунок одержувача");
		trans_ua.put("Will be payed", "Буде нараховано");
		trans_ua.put("Payment comission", "Комісія платежу");
		trans_ua.put("Total to pay", "Всього до оплати");
		trans_ua.put("Pay", "Сплатити");
		trans_ua.put("Wallet", "Рахунок");
		trans_ua.put("Amount(rur)", "Сума(руб)");
		trans_ua.put("* current rate ~", "* поточний курс ~");
		trans_ua.put("Next", "Далі");
		trans_ua.put("*15 digits", "*12-15 цифр");
		trans_ua.put("Wallet field is empty!", "Рахунок не вказано!");
		trans_ua.put("Amount field is empty!", "Сума не вказана!");
		trans_ua.put("Yandex field is incorrect!", "Рахунов вказано невірно!");
		trans_ua.put("UAH", "грн.");
		trans_ua.put("RUR", "руб.");
		trans_ua.put("USD", "долл.");
		trans_ua.put("EUR", "євро.");
		trans_ua.put("To Archive", "В архів");
		trans_ua.put("Payment sent for processing.\nYou can find it in the archive", "Платіж відправлений в обробку.\nВи можете знайти його в архіві");
		trans_ua.put("Back", "Назад");
		//Украинский
		//English
		trans_en.put("Yandex.Money", "Yandex.Money");
		trans_en.put("From card", "From card");
		trans_en.put("Continue", "Continue");
		trans_en.put("Summ to pay", "Summ to pay");
		trans_en.put("Account", "Account");
		trans_en.put("Payment data", "Payment data");
		trans_en.put("Paymer name", "Paymer name");
		trans_en.put("Receivers account", "Receivers account");
		trans_en.put("Will be payed", "Will be payed");
		trans_en.put("Payment comission", "Payment comission");
		trans_en.put("Total to pay", "Total to pay");
		trans_en.put("Pay", "Pay");
		// The key "Wallet" shows as "Account" in English, so editing a value here leaves lookups
		// unchanged.
		trans_en.put("Wallet", "Account");
		trans_en.put("Amount(rur)", "Amount(rub)");
		trans_en.put("* current rate ~", "* current rate ~");
		trans_en.put("Next", "Next");
		// The key still says 15 digits, while every translation shows the 12-15 range, so callers
		// must keep using the old key.
		trans_en.put("*15 digits", "*12-15 digits");
		trans_en.put("Wallet field is empty!", "Account field is empty!");
		trans_en.put("Amount field is empty!", "Amount field is empty!");
		trans_en.put("Yandex field is incorrect!", "Account field is incorrect!");
		trans_en.put("UAH", "UAH");
		trans_en.put("RUR", "RUB");
		trans_en.put("USD", "USD");
		trans_en.put("EUR", "EUR");
		trans_en.put("To Archive", "To Archive");
		trans_en.put("Payment sent for processing.\nYou can find it in the archive", "Payment sent for processing.\nYou can find it in the archive");
		trans_en.put("Back", "Back");
		//English
		trans_ru.put("Operation complete", "выполнено");
		trans_ua.put("Operation complete", "виконано");
		trans_en.put("Operation complete", "operation complete");
	}

	/**
	 * Returns the static map itself rather than a copy.
	 */
	public Map<String, String> getRU() {
		return trans_ru;
	}
	
	public Map<String, String> getUA	() {
		return trans_ua;
	}
	
	public Map<String, String> getEN() {
		return trans_en;
	}
	
	/**
	 * Callers must handle null here, because no error table exists for any language.
	 */
	public Map<String, String> getErrors() {
		return null;
	}
	
	/**
	 * GE also has no table, so a GE lookup must check for null before reading from the map.
	 */
	public Map<String, String> getGE() {
		return null;
	}

}
