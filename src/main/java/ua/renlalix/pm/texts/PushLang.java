/*
 * Holds fixed translation tables for Russian, Ukrainian and English, keyed by English source text,
 * and hands them out through the LocaleMaps getters. The three maps are static and filled once in
 * the class initializer. Every PushLang instance therefore returns the same map objects, and each
 * getter passes the field itself rather than a copy. Within one map a later put with an existing
 * key replaces the earlier value. The errors and GE getters return null.
 */
package ua.renlalix.pm.texts;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class PushLang implements LocaleMaps {
	/**
	 * Keyed by the English text with Russian values; the raw Map types leave the getters'
	 * Map<String, String> unchecked, and only String keys and values are put in.
	 */
	private static final Map trans_ru = new HashMap();
	private static final Map trans_ua = new HashMap();
	/**
	 * Holds a single entry, so get on this map returns null for every other key.
	 */
	private static final Map trans_en = new HashMap();
	
	static {
		//ru
		trans_ru.put("Invoice", "Счет");
		trans_ru.put("Sum to pay", "Сумма к оплате");
		trans_ru.put("UAH", " грн.");
		trans_ru.put("Invoice description", "Описание счета");
		trans_ru.put("Pay", "Оплатить");
		trans_ru.put("Cancel", "Отменить");
		trans_ru.put("Invoice payment", "Оплата счета");
		trans_ru.put("From card", "С карты");
		trans_ru.put("Sum", "Сумма");
		trans_ru.put("Currency", "Валюта");
		trans_ru.put("To card", "На карту");
		trans_ru.put("Continue", "Продолжить");
		trans_ru.put("Operation isn't allowed in demo mode!", "Операция не разрешена в демо режиме!");
		trans_ru.put("Error, please. try later", "Ошибка. Попробуйте позже");
		trans_ru.put("There is no card to pay", "Нет карты для оплаты");
		// A second put for a key already present with the same value, so the map still holds one
		// entry for it; the same holds for "Sum" below.
		trans_ru.put("Pay", "Оплатить");
		trans_ru.put("Transfer", "Перевод");
		trans_ru.put("Payer", "Плательщик");
		trans_ru.put("Card", "Карта");
		trans_ru.put("Sum", "Сумма");
		trans_ru.put("Comission", "Комиссия");
		trans_ru.put("Recipient", "Получатель");
		trans_ru.put("Operation result", "Результат операции");
		trans_ru.put("Invoice was sended to processing.\n You can find it in archive", "Оплата счета добавлена в обработку.\n Результат операции Вы сможете найти в архиве.");
		
		//ua
		trans_ua.put("Invoice", "Рахунок");
		trans_ua.put("Sum to pay", "Сума до сплати");
		trans_ua.put("UAH", " грн.");
		trans_ua.put("Invoice description", "опис рахунка");
		// Replaced by the later put for "Pay" further down, since HashMap keeps the last value put
		// for a key; "Sum" here is likewise replaced below.
		trans_ua.put("Pay", "C\u043f\u043b\u0430\u0442\u0438\u0442\u0438");
		trans_ua.put("Cancel", "Скасувати");
		trans_ua.put("Invoice payment", "Оплата рахунка");
		trans_ua.put("From card", "С карты");
		trans_ua.put("Sum", "C\u0443\u043c\u0430");
		trans_ua.put("Currency", "Валюта");
		trans_ua.put("To card", "На карту");
		trans_ua.put("Continue", "Продовжити");
		trans_ua.put("Operation isn't allowed in demo mode!", "Операція не дозволена в демо режимі!");
		trans_ua.put("Error, please. try later", "Помилка. Спробуйте пізніше");
		trans_ua.put("There is no card to pay", "Немає карти для оплати");
		trans_ua.put("Pay", "Сплатити");
		trans_ua.put("Transfer", "Переказ");
		trans_ua.put("Payer", "Платник");
		trans_ua.put("Card", "Карта");
		trans_ua.put("Sum", "Сума");
		trans_ua.put("Comission", "Комісія");
		trans_ua.put("Recipient", "Одержувач");
		// Replaced two lines below by the later put for the same key.
		trans_ua.put("Operation result", "Результат операции");
		trans_ua.put("Invoice was sended to processing.\n You can find it in archive", "Оплата счета добавлена в обработку.\n Результат операции Вы сможете найти в архиве.");
		trans_ua.put("Operation result", "Результат операції");
		
		//en
		trans_en.put("Operation result", "Operation result");
	}
	
	@Override
	public Map<String, String> getRU() {
		// Logs at verbose level under tag "lang" on each call, then returns the shared static map
		// itself.
		Log.v("lang", "ru");
		return trans_ru;
	}

	@Override
	public Map<String, String> getUA() {
		Log.v("lang", "ua");
		return trans_ua;
	}

	@Override
	public Map<String, String> getEN() {
		Log.v("lang", "en");
		return trans_en;
	}

	@Override
	public Map<String, String> getErrors() {
		// No error map is provided; callers receive null.
		return null;
	}

	/**
	 * @see ua.renlalix.iapi.texts.LocaleMaps#getGE()
	 */
	@Override
	public Map<String, String> getGE() {
		// Returns null, so no GE map is offered.
		return null;
	}
}
