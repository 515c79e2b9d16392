/*
 * Holds the Russian, Ukrainian and English texts for the caption key "Credits / Savings" in static
 * maps that are filled once when the class loads, so every instance returns the same shared maps.
 */
package ua.renlalix.creddep.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class CredDepLocale implements LocaleMaps {
	
	private static final Map trans_ru = new HashMap();
	private static final Map trans_ua = new HashMap();
	private static final Map trans_en = new HashMap();

	static{
		trans_ru.put("Credits / Savings", "Кредиты / Депозиты");
		trans_ua.put("Credits / Savings", "Кредити / Депозити");
		trans_en.put("Credits / Savings", "Credits / Deposits");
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
	public Map<String, String>  getEN() {
		return trans_en;
	}

	@Override
	public Map<String, String>  getErrors() {
		// No errors map and no GE map are provided, so both getters return null.
		return null;
	}

	@Override
	public Map<String, String>  getGE() {
		return null;
	}


}
