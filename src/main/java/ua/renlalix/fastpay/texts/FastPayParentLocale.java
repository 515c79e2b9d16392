/*
 * Holds the translations of the "Fast pay" key, one map per language. The maps are static and
 * filled once by the static initializer, so every instance returns the same shared maps.
 */
package ua.renlalix.fastpay.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class FastPayParentLocale implements LocaleMaps{

	private static final Map trans_ru = new HashMap();
	private static final Map trans_ua = new HashMap();
	private static final Map trans_en = new HashMap();
	private static final Map trans_ge = new HashMap();

	static {
		trans_ru.put("Fast pay","Быстро оплатить");
		trans_ua.put("Fast pay","Швидко сплатити");
		// The English value differs from the key, so the caption reads "Quick pay".
		trans_en.put("Fast pay","Quick pay");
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
		// Returns null here, not an empty map as the GE getter does.
		return null;
	}

	@Override
	public Map<String, String> getGE() {
		return trans_ge;
	}
}
