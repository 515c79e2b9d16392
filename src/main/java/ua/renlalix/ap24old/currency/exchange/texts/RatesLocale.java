/*
 * Supplies the currency-exchange screen's captions in three languages through the LocaleMaps
 * interface. Each table is a static map filled once in the static initializer with the same
 * English keys, and the English table maps every key to itself. The getters hand out these shared
 * maps directly, so a change made by one caller is seen by every later caller.
 */
package ua.renlalix.ap24old.currency.exchange.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class RatesLocale implements LocaleMaps {

	/**
	 * These raw HashMap fields are returned as Map<String, String> through an unchecked
	 * conversion; only String keys and values are put in.
	 */
	private static final HashMap ru = new HashMap();
	
	private static final HashMap ua = new HashMap();
	
	private static final HashMap en = new HashMap();

	
	static {
		ru.put("Currency exchange", "Обмен валют");
		ru.put("Buy", "Купить");
		ru.put("Sale", "Продать");
		ru.put("Click on the chosen currency rate to do operation", "Нажмите на выбранный курс для осуществления операции");
		// Leading spaces in keys such as " for buying" and " in " are part of the key, so lookups
		// must include them, and each translation keeps the space too.
		ru.put(" for buying"," для покупки");
		ru.put(" for selling"," для продажи");
		ru.put("Amount", "Сумма");
		ru.put(" in ", " в ");
		ru.put("From card", "С карты");
		ru.put("To card", "На карту");
		ru.put("No card in this currency", "Нет карты в данной валюте");
		ru.put("You can not continue without cards", "Вы не можете продолжать без карт");
		
		ru.put("Payer", "Плательщик");
		ru.put("Card", "Карта");
		ru.put("Commission", "Комиссия");
		ru.put("Recipient", "Получатель");
		ru.put("Pay", "Оплатить");
		
		
		ua.put("Currency exchange", "Обмін валют");
		ua.put("Buy", "Купити");
		ua.put("Sale", "Продати");
		ua.put("Click on the chosen currency rate to do operation", "Натисніть на обраний курс для здійснення операції");
		ua.put(" for buying"," для купівлі");
		ua.put(" for selling"," для продажу");
		ua.put("Amount", "Сума");
		ua.put(" in ", " в ");
		ua.put("From card", "З карти");
		ua.put("To card", "На карту");
		ua.put("No card in this currency", "Немає карти в даній валюті");
		ua.put("You can not continue without cards", "Ви не можете продовжувати без карт");
		
		// This value and the Commission value below are written as Unicode escapes rather than
		// literal characters.
		ua.put("Payer", "\u041f\u043b\u0430\u0442\u043d\u0438\u0438\u043a");
		ua.put("Card", "Карта");
		ua.put("Commission", "\u041a\u043e\u043ci\u0441i\u044f");
		ua.put("Recipient", "Отримувач");
		ua.put("Pay", "Сплатити");
		
		
		en.put("Currency exchange", "Currency exchange");
		en.put("Buy", "Buy");
		en.put("Sale", "Sale");
		en.put("Click on the chosen currency rate to do operation", "Click on the chosen currency rate to do operation");
		en.put(" for buying"," for buying");
		en.put(" for selling"," for selling");
		en.put("Amount", "Amount");
		en.put(" in ", " in ");
		en.put("From card", "From card");
		en.put("To card", "To card");
		en.put("No card in this currency", "No card in this currency");
		en.put("You can not continue without cards", "You can not continue without cards");
		
		en.put("Payer", "Payer");
		en.put("Card", "Card");
		en.put("Commission", "Commission");
		en.put("Recipient", "Recipient");
		en.put("Pay", "Pay");
	}

	@Override
	public Map<String, String> getRU() {
		return ru;
	}

	@Override
	public Map<String, String> getUA() {
		return ua;
	}

	@Override
	public Map<String, String> getEN() {
		return en;
	}

	/**
	 * Returns null, so callers must check before using this table.
	 */
	@Override
	public Map<String, String> getGE() {
		return null;
	}

	/**
	 * No error texts are provided; the result is null.
	 */
	@Override
	public Map<String, String> getErrors() {
		return null;
	}	

}
