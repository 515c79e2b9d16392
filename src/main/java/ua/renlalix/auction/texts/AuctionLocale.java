/*
 * Supplies the auction screens' caption translations to the host as one string map per language.
 * The static block fills the Russian, Ukrainian and English maps once, when the class loads. Each
 * of the three maps holds the same twenty English keys, so a lookup that works in one language
 * works in the others. getErrors and getGE return null rather than a map, so callers must handle a
 * missing map for those two.
 */
package ua.renlalix.auction.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class AuctionLocale implements LocaleMaps {
	/**
	 * Raw HashMaps are handed out as Map<String, String>, which relies on every key and value put
	 * in the static block being a String.
	 */
	private final static HashMap ru = new HashMap();
	private final static HashMap ua = new HashMap();
	private final static HashMap en = new HashMap();

	static {
		// Keys are the English captions themselves. Adding a caption means adding the same key to
		// all three maps so no language misses it.
		ru.put("Title(required)", "Название(обязательно)"); 
		ru.put("Description", "Описание"); 
		ru.put("Attach photo", "Прикрепить фото"); 
		ru.put("Duration", "Продолжительность"); 
		ru.put("days", "дней"); 
		ru.put("Start price", "Начальная цена"); 
		ru.put("Bet step", "Шаг ставки"); 
		ru.put("Min price", "Минимальная цена"); 
		ru.put("Cash", "Наличными"); 
		ru.put("Sell", "Продать"); 
		ru.put("Currency", "Валюта"); 
		ru.put("Payment types", "Способы оплаты"); 
		ru.put("Unnecessarily", "Свободно"); 
		ru.put("Select number of days", "Выберите количество дней"); 
		ru.put("Select a currency", "Выберите валюту"); 
		ru.put("Title", "Название"); 
		ru.put("At least one payment method must be selected", "По крайней мере один способ оплаты должен быть выбран"); 
		ru.put("Loading...", "Загрузка..."); 
		ru.put("Min price must be higher or equal start price", "Минимальная цена должна быть больше или равной стартовой цене"); 
		ru.put("How it works?", "Как это работает?"); 
		
		ua.put("Title(required)", "Назва(обов'язково)"); 
		ua.put("Description", "Опис"); 
		ua.put("Attach photo", "Прикріпити фото"); 
		ua.put("Duration", "Тривалість"); 
		ua.put("days", "днів"); 
		ua.put("Start price", "Початкова ціна"); 
		ua.put("Bet step", "Крок ставки"); 
		ua.put("Min price", "Мінімальна ціна"); 
		ua.put("Cash", "Готівкою"); 
		ua.put("Sell", "Продати"); 
		ua.put("Currency", "Валюта"); 
		ua.put("Payment types", "Способи оплати"); 
		ua.put("Unnecessarily", "Вільно"); 
		ua.put("Select number of days", "Оберіть кількість днів"); 
		ua.put("Select a currency", "Оберіть валюту"); 
		ua.put("Title", "Назва"); 
		ua.put("At least one payment method must be selected", "Принаймні один спосіб оплати повинен бути вибраний"); 
		ua.put("Loading...", "Завантаження..."); 
		ua.put("Min price must be higher or equal start price", "Мінімальна ціна має бути вищою або рівною стартовій ціні"); 
		ua.put("How it works?", "Як це працює?"); 
		
		// English values equal their keys, so, for example, "Bet step" maps to "Bet step".
		en.put("Title(required)", "Title(required)"); 
		en.put("Description", "Description"); 
		en.put("Attach photo", "Attach photo"); 
		en.put("Duration", "Duration"); 
		en.put("days", "days"); 
		en.put("Start price", "Start price"); 
		en.put("Bet step", "Bet step"); 
		en.put("Min price", "Min price"); 
		en.put("Cash", "Cash"); 
		en.put("Sell", "Sell"); 
		en.put("Currency", "Currency"); 
		en.put("Payment types", "Payment types"); 
		en.put("Unnecessarily", "Unnecessarily"); 
		en.put("Select number of days", "Select number of days"); 
		en.put("Select a currency", "Select a currency"); 
		en.put("Title", "Title"); 
		en.put("At least one payment method must be selected", "At least one payment method must be selected"); 
		en.put("Loading...", "Loading..."); 
		en.put("Min price must be higher or equal start price", "Min price must be higher or equal start price"); 
		en.put("How it works?", "How it works?"); 
	}

	@Override
	public Map<String, String> getRU() {
		// Returns the shared static map itself, not a copy, so any change a caller makes is seen
		// by every AuctionLocale instance.
		return ru;
	}

	@Override
	public Map<String, String> getUA() {
		return ua;
	}

	@Override
	public Map<String, String> getErrors() {
		// No error-message translations are defined for this plugin.
		return null;
	}

	@Override
	public Map<String, String> getEN() {
		return en;
	}

	@Override
	public Map<String, String> getGE() {
		return null;
	}
}
