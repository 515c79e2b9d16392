/*
 * Supplies the "Contact Bank" screen's texts as three maps keyed by the English text: Russian,
 * Ukrainian and English. The maps are static and filled once when the class loads, so every
 * instance returns the same maps.
 */
package ua.renlalix.contact.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Texts of the "Contact Bank" screen in Russian, Ukrainian and English.
 */
public class ContactLocale implements LocaleMaps {

	private static final Map<String, String> trans_ru = new HashMap<String, String>();
	private static final Map<String, String> trans_ua = new HashMap<String, String>();
	private static final Map<String, String> trans_en = new HashMap<String, String>();

	static {
		// Each key gets one entry per language; a new text needs all three puts to appear in every
		// language.
		trans_ru.put("Contact Bank", "Связаться с банком");
		trans_ua.put("Contact Bank", "Зв'язатися з банком");
		trans_en.put("Contact Bank", "Contact Bank");
		trans_ru.put("Call", "Телефон");
		trans_ua.put("Call", "Телефон");
		trans_en.put("Call", "Call");
		trans_ru.put("E-mail", "E-mail");
		trans_ua.put("E-mail", "E-mail");
		trans_en.put("E-mail", "E-mail");
		trans_ru.put("Choose Email Client", "Укажите программу для отправки");
		trans_ua.put("Choose Email Client", "Вкажіть програму для відправки");
		trans_en.put("Choose Email Client", "Choose Email Client");
	}

	@Override
	public Map<String, String> getRU() {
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

	@Override
	public Map<String, String> getErrors() {
		// This screen has no error texts, so null is returned.
		return null;
	}

	@Override
	public Map<String, String> getGE() {
		// No GE map is given; null is returned.
		return null;
	}
}
