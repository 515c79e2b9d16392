/*
 * Supplies the receipt-cashing screen strings in English, Russian and Ukrainian. The English
 * source text is the key in every table. The static block fills the three shared maps once per
 * class load, and every instance's getters return those same maps. There is no error table and no
 * GE table.
 */
package ua.renlalix.cashing.receipts.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class CashingReceiptsLocale implements LocaleMaps {
	/**
	 * Raw maps keyed by the literal English phrase, and each of the three gets the same ten keys.
	 * Lookups match keys exactly, so renaming a key here means changing the string callers pass.
	 */
	private static final HashMap ru = new HashMap();
	private static final HashMap ua = new HashMap();
	private static final HashMap en = new HashMap();
	static {

		
		// In the English table each value equals its key, so an English lookup returns the key
		// text unchanged.
		en.put("Cashing Google receipts", "Cashing Google receipts");
		en.put("Photo of the receipt pictorial side", "Photo of the receipt pictorial side");
		en.put("Photo of the back of receipt", "Photo of the back of receipt");
		en.put("Click to take a picture", "Click to take a picture");
		en.put("Make a photo", "Make a photo");
		en.put("Unable to focuse", "Unable to focuse");
		en.put("Make other photo", "Make other photo");
		en.put("No images selected for transfer", "No images selected for transfer");
		en.put("Compensation", "Compensation");
		en.put("From card", "From card");
		
		ru.put("Cashing Google receipts", "Обналичивание Google чеков");
		ru.put("Photo of the receipt pictorial side", "Фотография лицевой стороны чека");
		ru.put("Photo of the back of receipt", "Фотография обратной стороны чека");
		ru.put("Click to take a picture", "Нажмите, чтобы сделать фото");
		ru.put("Make a photo", "Сделать фото");
		ru.put("Unable to focuse", "Невозможно найти фокус");
		ru.put("Make other photo", "Сделать другое фото");
		ru.put("No images selected for transfer", "Не выбраны изображения для передачи");
		ru.put("Compensation", "Возмещение");
		ru.put("From card", "С карты");
		
		ua.put("Cashing Google receipts", "Виплата чеків Google");
		ua.put("Photo of the receipt pictorial side", "Фотографія лицьового боку чека");
		ua.put("Photo of the back of receipt", "Фотографія зворотнього боку чека");
		ua.put("Click to take a picture", "Натисніть щоб зробити фото");
		ua.put("Make a photo", "Зробити знімок");
		ua.put("Unable to focuse", "Неможливо знайти фокус");
		ua.put("Make other photo", "Зробити інше фото");
		ua.put("No images selected for transfer", "Не вибрані зображення для передачі");
		ua.put("Compensation", "Відшкодування");
		ua.put("From card", "З карти");

	}

	/**
	 * Returns the static map itself, so any change a caller makes is seen by every instance.
	 */
	public Map getUA() {
		return ua;
	}

	public Map getRU() {
		return ru;
	}

	/**
	 * Returns null rather than an empty map, so a caller receives no table at all.
	 */
	public Map getErrors() {
		return null;
	}

	public Map getEN() {
		return en;
	}

	/**
	 * Also null: no table exists for this language.
	 */
	public Map getGE() {
		return null;
	}
}
