/*
 * Holds fixed tables of user-facing text: three text maps, trans_ru, trans_ua and trans_en, plus a
 * table of error strings, all filled once by the static initializer when the class is loaded. Each
 * key is either the English text or an identifier such as vk_pay that a caller passes in, and the
 * value is the text that map supplies for it. The getters hand out these same static maps, so
 * every instance shares one set of entries and a change made through one getter is seen by all.
 * The errors map links a raw error message to a key of the text maps, so an error can be resolved
 * in two lookups.
 */
package ua.renlalix.vk.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Implements LocaleMaps by returning the static tables below; it has no instance state, so any
 * number of instances behave identically.
 */
public class VKLocale implements LocaleMaps {
	/**
	 * Declared with the raw Map type, so the getters return them as Map<String, String> through an
	 * unchecked conversion; the compiler would not stop a non-String entry from being put here,
	 * though every put in this class uses String keys and values.
	 */
	private final static Map trans_ru = new HashMap();
	private final static Map trans_ua = new HashMap();
	private final static Map trans_en = new HashMap();
	/**
	 * Maps a complete error message, matched character for character, to a key that is present in
	 * each of the three text maps rather than to text meant for display.
	 */
	private final static Map errors = new HashMap();
	
	/**
	 * Returns the static map itself, not a copy, so a put or remove made by a caller changes the
	 * text for every instance and every later lookup.
	 */
	public Map<String, String> getRU() {
		return trans_ru;
	}

	/**
	 * Returns the static trans_ua field itself, shared in the same way as the map from getRU.
	 */
	public Map<String, String> getUA() {
		return trans_ua;
	}
	
	/**
	 * Returns the static trans_en field itself, shared in the same way as the map from getRU.
	 */
	public Map<String, String> getEN() {
		return trans_en;
	}
	
	/**
	 * Returns the static errors map; a hit there yields a key such as no_find_user, which is then
	 * looked up in the map from getRU, getUA or getEN.
	 */
	public Map<String, String> getErrors() {
		return errors;
	}

	static {
		// The JVM runs this block once during class initialization and makes its writes visible to
		// every thread that later uses the class. HashMap.put replaces an existing value, so where
		// a key is put more than once in the same map, as Logon password and Pay are below, the
		// last put decides the entry.
		trans_ru.put ("Operation Result","\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0438");
	trans_ru.put ("operation complete","\u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u043e");
		trans_ru.put ("VKontakte", "\u0412\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u0435");
		trans_ru.put ("Wrong e-mail", "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 e-mail");
		trans_ru.put ("User ID", "ID \u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f");
		trans_ru.put ("User", "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c");
		trans_ru.put ("User link", "\u0421\u0442\u0440\u0430\u043d\u0438\u0446\u0430 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f");
		trans_ru.put ("Logon password", "\u041f\u0430\u0440\u043e\u043b\u044c \u0432\u0445\u043e\u0434\u0430");
		trans_ru.put ("Pay", "\u041e\u043f\u043b\u0430\u0442\u0438\u0442\u044c");
		// vk_pay is an identifier rather than displayable text, so each of the three maps,
		// trans_en included, supplies a full instruction sentence for it.
		trans_ru.put ("vk_pay", "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043b\u043e\u0433\u0438\u043d \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f, \u0432\u0432\u0435\u0434\u0438\u0442\u0435 \u0441\u0443\u043c\u043c\u0443 \u043f\u043b\u0430\u0442\u0435\u0436\u0430 \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c.");
		trans_ru.put ("Login", "\u041b\u043e\u0433\u0438\u043d");
		trans_ru.put ("Amount", "\u0421\u0443\u043c\u043c\u0430");
		trans_ru.put ("in RUR", "\u0412 \u0440\u0443\u0431\u043b\u044f\u0445");
		trans_ru.put ("From card", "\u0421 \u043a\u0430\u0440\u0442\u044b");
		trans_ru.put ("Continue", "\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c");
		trans_ru.put ("No card to be debited", "\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430 \u043a\u0430\u0440\u0442\u0430 \u0434\u043b\u044f \u0441\u043f\u0438\u0441\u0430\u043d\u0438\u044f");
		// The value contains a line break, so the message shows on two lines wherever the caller
		// renders newlines; the trans_en value for the same key has no break.
		trans_ru.put ("Operation is not allowed in demo mode", "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0430\n\u0432 \u0434\u0435\u043c\u043e\u043d\u0441\u0442\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u043e\u043c \u0440\u0435\u0436\u0438\u043c\u0435");
		trans_ru.put ("VK points", "\u0413\u043e\u043b\u043e\u0441\u043e\u0432");
		trans_ru.put ("Amount debt", "\u0421\u0443\u043c\u043c\u0430 \u0441\u043f\u0438\u0441\u0430\u043d\u0438\u044f");
		trans_ru.put ("Commission", "\u041a\u043e\u043c\u0438\u0441\u0441\u0438\u044f");
		trans_ru.put ("Logon password", "\u041f\u0430\u0440\u043e\u043b\u044c \u0432\u0445\u043e\u0434\u0430");
		trans_ru.put ("Pay", "\u041e\u043f\u043b\u0430\u0442\u0438\u0442\u044c");
		// The errors map points the message Eror 25 No such user exists at this key, so this entry
		// is what that error text resolves to in trans_ru.
		trans_ru.put ("no_find_user","\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f \u0441 \u0434\u0430\u043d\u043d\u044b\u043c \u043b\u043e\u0433\u0438\u043d\u043e\u043c \u043d\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u0435\u0442");
		trans_ua.put ("Operation Result","\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u0457");
	trans_ua.put ("operation complete","\u0432\u0438\u043a\u043e\u043d\u0430\u043d\u043e");
		trans_ua.put ("VKontakte", "\u0412\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u0435");
		trans_ua.put ("Wrong e-mail", "\u041d\u0435\u0432\u0456\u0440\u043d\u0438\u0439 e-mail");
		trans_ua.put ("User ID", "ID \u041a\u043e\u0440\u0438\u0441\u0442\u0443\u0432\u0430\u0447\u0430");
		trans_ua.put ("User", "\u041a\u043e\u0440\u0438\u0441\u0442\u0443\u0432\u0430\u0447");
		trans_ua.put ("User link", "\u0421\u0442\u043e\u0440\u0456\u043d\u043a\u0430 \u043a\u043e\u0440\u0438\u0441\u0442\u0443\u0432\u0430\u0447\u0430");
		trans_ua.put ("Logon password", "\u041f\u0430\u0440\u043e\u043b\u044c \u0432\u0445\u043e\u0434\u0443");
		trans_ua.put ("Pay", "\u0421\u043f\u043b\u0430\u0442\u0438\u0442\u0438");
		trans_ua.put ("vk_pay", "\u0412\u0432\u0435\u0434\u0456\u0442\u044c \u043b\u043e\u0433\u0456\u043d \u043a\u043e\u0440\u0438\u0441\u0442\u0443\u0432\u0430\u0447\u0430, \u0432\u0432\u0435\u0434\u0456\u0442\u044c \u0441\u0443\u043c\u0443 \u043f\u043b\u0430\u0442\u0435\u0436\u0443 \u0442\u0430 \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u041f\u0440\u043e\u0434\u043e\u0432\u0436\u0438\u0442\u0438.");
		trans_ua.put ("Login", "\u041b\u043e\u0433i\u043d");
		trans_ua.put ("Amount", "\u0421\u0443\u043c\u0430");
		trans_ua.put ("in RUR", "\u0412 \u0440\u0443\u0431\u043b\u044f\u0445");
		trans_ua.put ("From card", "\u0417 \u043a\u0430\u0440\u0442\u0438");
		trans_ua.put ("Continue", "\u041f\u0440\u043e\u0434\u043e\u0432\u0436\u0438\u0442\u0438");
		trans_ua.put ("No card to be debited", "\u041d\u0435 \u0432\u043a\u0430\u0437\u0430\u043d\u0430 \u043a\u0430\u0440\u0442\u0430 \u0434\u043b\u044f \u0441\u043f\u0438\u0441\u0430\u043d\u043d\u044f");
		trans_ua.put ("Operation is not allowed in demo mode", "\u041e\u043f\u0435\u0440\u0430\u0446i\u044f \u043d\u0435 \u0434\u043e\u0437\u0432\u043e\u043b\u0435\u043d\u0430\n\u0443 \u0434\u0435\u043c\u043e\u043d\u0441\u0442\u0440\u0430\u0446\u0456\u0439\u043d\u043e\u043c\u0443 \u0440\u0435\u0436\u0438\u043c\u0456");
		trans_ua.put ("VK points", "\u0413\u043e\u043b\u043e\u0441\u0456\u0432");
		trans_ua.put ("Amount debt", "\u0421\u0443\u043c\u0430 \u0441\u043f\u0438\u0441\u0430\u043d\u043d\u044f");
		trans_ua.put ("Commission", "\u041a\u043e\u043ci\u0441\u0456\u044f");
		trans_ua.put ("Logon password", "\u041f\u0430\u0440\u043e\u043b\u044c \u0432\u0445\u043e\u0434\u0443");
		trans_ua.put ("Pay", "\u0421\u043f\u043b\u0430\u0442\u0438\u0442\u0438");
		trans_ua.put ("no_find_user","\u041a\u043e\u0440\u0438\u0441\u0442\u0443\u0432\u0430\u0447\u0430 \u0437 \u0434\u0430\u043d\u0438\u043c \u043b\u043e\u0433\u0456\u043d\u043e\u043c \u043d\u0435 \u0456\u0441\u043d\u0443\u0454");
		// Most trans_en values repeat the key exactly, so an English lookup returns the same text
		// the caller passed in; the entries whose value differs from the key are noted where they
		// occur.
		trans_en.put ("Operation Result","Operation Result");
		trans_en.put ("operation complete","operation complete");
		trans_en.put ("VKontakte", "VKontakte");
		trans_en.put ("Wrong e-mail", "Wrong e-mail");
		trans_en.put ("User ID", "User ID");
		trans_en.put ("User", "User");
		trans_en.put ("User link", "User link");
		trans_en.put ("Logon password", "Logon password");
		trans_en.put ("Pay", "Pay");
		trans_en.put ("vk_pay", "Enter your login user, enter a payment amount and click Continue.");
		trans_en.put ("Login", "Login");
		trans_en.put ("Amount", "Amount");
		trans_en.put ("in RUR", "in RUR");
		trans_en.put ("From card", "From card");
		trans_en.put ("Continue", "Continue");
		trans_en.put ("No card to be debited", "No card to be debited");
		trans_en.put ("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
		trans_en.put ("VK points", "VK points");
		trans_en.put ("Amount debt", "Amount debt");
		trans_en.put ("Commission", "Commission");
		trans_en.put ("Logon password", "Logon password");
		trans_en.put ("Pay", "Pay");
		// Like vk_pay, no_find_user is an identifier key, so its English value is a sentence
		// rather than a copy of the key.
		trans_en.put ("no_find_user", "No such user exists");
		trans_en.put("To Archive", "To Archive");
		// The key itself contains a newline, so a lookup matches only if the caller passes the
		// exact two-line string; the values in all three maps keep the break in the same place.
		trans_en.put("Payment sent for processing.\nYou can find it in the archive", "Payment sent for processing.\nYou can find it in the archive");
		trans_en.put("Back", "Back");

		// These trans_ru and trans_ua puts come after the trans_en ones, which has no effect on
		// callers because the whole block finishes before any getter can return a map.
		trans_ru.put ("To Archive", "\u0412 \u0430\u0440\u0445\u0438\u0432");
		trans_ru.put ("Payment sent for processing.\nYou can find it in the archive", "\u041f\u043b\u0430\u0442\u0435\u0436 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d \u0432 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443.\n\u0412\u044b \u0441\u043c\u043e\u0436\u0435\u0442\u0435 \u043d\u0430\u0439\u0442\u0438 \u0435\u0433\u043e \u0432 \u0430\u0440\u0445\u0438\u0432\u0435");
		trans_ru.put ("Back", "\u041d\u0430\u0437\u0430\u0434");

		trans_ua.put ("To Archive", "\u0412 \u0430\u0440\u0445\u0456\u0432");
		trans_ua.put ("Payment sent for processing.\nYou can find it in the archive", "\u041f\u043b\u0430\u0442\u0456\u0436 \u0432\u0456\u0434\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0439 \u0432 \u043e\u0431\u0440\u043e\u0431\u043a\u0443.\n\u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0437\u043d\u0430\u0439\u0442\u0438 \u0439\u043e\u0433\u043e \u0432 \u0430\u0440\u0445\u0456\u0432\u0456");
		trans_ua.put ("Back", "\u041d\u0430\u0437\u0430\u0434");

		// This is the only error mapping; any other message gives null from errors.get, since
		// HashMap returns null for an absent key.
		errors.put ("Eror 25 No such user exists","no_find_user");
		
		trans_ru.put ("Customer", "\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442");
		trans_ru.put ("Cathegory", "\u041a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044f");
		trans_ru.put ("Communal", "\u0412\u043a\u043e\u043d\u0442\u0430\u043a\u0442\u0435");
		trans_ru.put ("Next", "\u0414\u0430\u043b\u0435\u0435");
		trans_ru.put ("Country", "\u0421\u0442\u0440\u0430\u043d\u0430");
		trans_ru.put ("Do pay", "\u041e\u043f\u043b\u0430\u0442\u0438\u0442\u044c");
		trans_ru.put ("Payment", "\u041f\u043b\u0430\u0442\u0435\u0436");
		trans_ru.put ("Paymer", "\u041f\u043b\u0430\u0442\u0435\u043b\u044c\u0449\u0438\u043a");
		trans_ru.put ("Payment details", "\u0414\u0435\u0442\u0430\u043b\u0438 \u043f\u043b\u0430\u0442\u0435\u0436\u0430");
		trans_ru.put ("To pay", "\u041a \u043e\u043f\u043b\u0430\u0442\u0435");
		trans_ru.put ("Comission", "\u041a\u043e\u043c\u0438\u0441\u0441\u0438\u044f");
		trans_ru.put ("Total to pay", "\u0412\u0441\u0435\u0433\u043e \u043a \u043e\u043f\u043b\u0430\u0442\u0435");
		trans_ru.put ("Sum", "\u0421\u0443\u043c\u043c\u0430");
		trans_ru.put ("Not all details was specified!", "\u0423\u043a\u0430\u0437\u0430\u043d\u044b \u043d\u0435 \u0432\u0441\u0435 \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u044b!");
		trans_ru.put ("Choose customer", "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430");
		trans_ru.put ("Vkontakte payment system", "\u0412\u043a\u043e\u043d\u0442\u0430\u043a\u0442\u0435 (\u043f\u043b\u0430\u0442\u0435\u0436\u043d\u044b\u0435 \u0441\u0438\u0441\u0442\u0435\u043c\u044b, \u041e\u041e\u041e '\u0412 \u041a\u043e\u043d\u0442\u0430\u043a\u0442\u0435')");
		// Unlike the other keys, this one carries a prefix and a trailing semicolon, and the value
		// keeps both unchanged around a different middle part, so code that reads that layout sees
		// the same structure after the lookup.
		trans_ru.put ("text:no_dog:User ID;", "text:no_dog:ID \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f;");
		
		trans_ua.put ("Customer", "\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442");
		trans_ua.put ("Cathegory", "\u041a\u0430\u0442\u0435\u0433\u043e\u0440i\u044f");
		trans_ua.put ("Communal", "\u041a\u043e\u043c\u0443\u043d\u0430\u043b\u043a\u0430");
		trans_ua.put ("Next", "\u0414\u0430\u043bi");
		trans_ua.put ("Country", "\u041a\u0440\u0430i\u043d\u0430");
		trans_ua.put ("Do pay", "\u0421\u043f\u043b\u0430\u0442\u0438\u0442\u0438");
		trans_ua.put ("Payment", "\u041f\u043b\u0430\u0442i\u0436");
		trans_ua.put ("Paymer", "\u041f\u043b\u0430\u0442\u043d\u0438\u043a");
		trans_ua.put ("Payment details", "\u0414\u0435\u0442\u0430\u043bi \u043f\u043b\u0430\u0442\u0435\u0436\u0443");
		trans_ua.put ("To pay", "\u0414\u043e \u0441\u043f\u043b\u0430\u0442\u0438");
		trans_ua.put ("Comission", "\u041a\u043e\u043ci\u0441i\u044f");
		trans_ua.put ("Total to pay", "\u0412\u0441\u044c\u043e\u0433\u043e \u0434\u043e \u0441\u043f\u043b\u0430\u0442\u0438");
		trans_ua.put ("Sum", "\u0412\u0441\u044c\u043e\u0433\u043e \u0434\u043e \u0441\u043f\u043b\u0430\u0442\u0438");
		trans_ua.put ("Not all details was specified!", "\u0412\u043a\u0430\u0437\u0430\u043d\u0456 \u043d\u0435 \u0432\u0441\u0456 \u0440\u0435\u043a\u0432\u0456\u0437\u0438\u0442\u0438!");
		// Error, the two payment-sum messages and the two longer error sentences reach trans_ua
		// here; later puts give trans_ua the same keys again with identical values, which leaves
		// the map unchanged.
		trans_ua.put ("Error", "\u041f\u043e\u043c\u0438\u043b\u043a\u0430");
		trans_ua.put ("Payment sum isn't specified!", "\u041d\u0435 \u0432\u043a\u0430\u0437\u0430\u043d\u0430 \u0441\u0443\u043c\u0430 \u043f\u0435\u0440\u0435\u043a\u0430\u0437\u0443!");
		trans_ua.put ("Payment sum is incorrect", "\u0421\u0443\u043c\u0430 \u043f\u0435\u0440\u0435\u043a\u0430\u0437\u0443 \u043d\u0435\u043a\u043e\u0440\u0435\u043a\u0442\u043d\u0430!");
		trans_ua.put ("Choose customer", "\u0412\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u043a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442\u0430");
		trans_ua.put ("The error in these particulars. Check the payment details.", "\u041f\u043e\u043c\u0438\u043b\u043a\u0430 \u0432 \u0437\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0445 \u0440\u0435\u043a\u0432\u0456\u0437\u0438\u0442\u0430\u0445. \u041f\u0435\u0440\u0435\u0432\u0456\u0440\u0442\u0435 \u0440\u0435\u043a\u0432\u0456\u0437\u0438\u0442\u0438 \u043f\u043b\u0430\u0442\u0435\u0436\u0443.");
		trans_ua.put ("When querying an error occurred. Please try again later.", "\u041f\u0440\u0438 \u0432\u0438\u043a\u043e\u043d\u0430\u043d\u043d\u0456 \u0437\u0430\u043f\u0438\u0442\u0443 \u0441\u0442\u0430\u043b\u0438\u0441\u044f \u043f\u043e\u043c\u0438\u043b\u043a\u0438. \u041f\u043e\u0432\u0442\u043e\u0440\u0456\u0442\u044c \u0441\u043f\u0440\u043e\u0431\u0443 \u043f\u0456\u0437\u043d\u0456\u0448\u0435.");

		trans_en.put ("Customer", "Customer");
		// The key keeps its spelling because a lookup needs the exact string the caller passes;
		// only the English value is spelled Category.
		trans_en.put ("Cathegory", "Category");
		// The English value for Communal is VKontakte, not a copy of the key.
		trans_en.put ("Communal", "VKontakte");
		trans_en.put ("Next", "Next");
		trans_en.put ("Country", "Country");
		// Do pay gets the same English value, Pay, as the separate Pay key.
		trans_en.put ("Do pay", "Pay");
		trans_en.put ("Payment", "Payment");
		trans_en.put ("Paymer", "Paymer");
		trans_en.put ("Payment details", "Payment details");
		trans_en.put ("To pay", "To pay");
		trans_en.put ("Comission", "Comission");
		trans_en.put ("Total to pay", "Total to pay");
		trans_en.put ("Sum", "Sum");
		trans_en.put ("Not all details was specified!", "Not all details was specified!");
		trans_en.put ("Choose customer", "Choose customer");
		// The English value adds a parenthesised part that the key does not contain.
		trans_en.put ("Vkontakte payment system", "Vkontakte (Payment systems, 'Vkontakte')");
		trans_en.put ("text:no_dog:User ID;", "text:no_dog:User ID;");

		trans_ru.put ("From", "\u041e\u0442");
		trans_ru.put ("To", "\u0434\u043e");
		trans_ru.put ("Rur", "\u0440\u0443\u0431\u043b\u0435\u0439");
		
		trans_ua.put ("From", "\u0412\u0456\u0434");
		trans_ua.put ("To", "\u0434\u043e");
		trans_ua.put ("Rur", "\u0440\u0443\u0431\u043b\u0456\u0432");
		
		trans_en.put ("From", "From");
		// To and Rur differ from their keys only in case: the English values are lowercase.
		trans_en.put ("To", "to");
		trans_en.put ("Rur", "rur");
		
		// trans_ru receives Error and the payment-sum messages only here, after trans_ua already
		// holds them; callers cannot see the gap because every put runs before the class is in
		// use.
		trans_ru.put ("Error", "\u041e\u0448\u0438\u0431\u043a\u0430");
		trans_ru.put ("Payment sum isn't specified!", "\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430 \u0441\u0443\u043c\u043c\u0430 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430!");
		trans_ru.put ("Payment sum is incorrect", "\u0421\u0443\u043c\u043c\u0430 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430 \u043d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u0430!");
		
		// Sets the Ukrainian "Error" entry again, with the same value set earlier in this block.
		trans_ua.put ("Error", "\u041f\u043e\u043c\u0438\u043b\u043a\u0430");
		trans_ua.put ("Payment sum isn't specified!", "\u041d\u0435 \u0432\u043a\u0430\u0437\u0430\u043d\u0430 \u0441\u0443\u043c\u0430 \u043f\u0435\u0440\u0435\u043a\u0430\u0437\u0443!");
		trans_ua.put ("Payment sum is incorrect", "\u0421\u0443\u043c\u0430 \u043f\u0435\u0440\u0435\u043a\u0430\u0437\u0443 \u043d\u0435\u043a\u043e\u0440\u0435\u043a\u0442\u043d\u0430!");
		
		trans_en.put ("Error", "Error");
		trans_en.put ("Payment sum isn't specified!", "Payment sum isn't specified!");
		// The value ends with an exclamation mark that the key lacks, so the displayed English
		// text differs from the lookup key.
		trans_en.put ("Payment sum is incorrect", "Payment sum is incorrect!");
		
		trans_ru.put ("The error in these particulars. Check the payment details.", "\u041e\u0448\u0438\u0431\u043a\u0430 \u0432 \u0443\u043a\u0430\u0437\u0430\u043d\u043d\u044b\u0445 \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u0430\u0445. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u044b \u043f\u043b\u0430\u0442\u0435\u0436\u0430.");
		trans_ru.put ("When querying an error occurred. Please try again later.", "\u041f\u0440\u0438 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0438 \u0437\u0430\u043f\u0440\u043e\u0441\u0430 \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0438 \u043e\u0448\u0438\u0431\u043a\u0438. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443 \u043f\u043e\u0437\u0436\u0435.");

		trans_en.put ("The error in these particulars. Check the payment details.", "The error in these particulars. Check the payment details.");
		trans_en.put ("When querying an error occurred. Please try again later.", "When querying an error occurred. Please try again later.");

		trans_ua.put ("The error in these particulars. Check the payment details.", "\u041f\u043e\u043c\u0438\u043b\u043a\u0430 \u0432 \u0437\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0445 \u0440\u0435\u043a\u0432\u0456\u0437\u0438\u0442\u0430\u0445. \u041f\u0435\u0440\u0435\u0432\u0456\u0440\u0442\u0435 \u0440\u0435\u043a\u0432\u0456\u0437\u0438\u0442\u0438 \u043f\u043b\u0430\u0442\u0435\u0436\u0443.");
		trans_ua.put ("When querying an error occurred. Please try again later.", "\u041f\u0440\u0438 \u0432\u0438\u043a\u043e\u043d\u0430\u043d\u043d\u0456 \u0437\u0430\u043f\u0438\u0442\u0443 \u0441\u0442\u0430\u043b\u0438\u0441\u044f \u043f\u043e\u043c\u0438\u043b\u043a\u0438. \u041f\u043e\u0432\u0442\u043e\u0440\u0456\u0442\u044c \u0441\u043f\u0440\u043e\u0431\u0443 \u043f\u0456\u0437\u043d\u0456\u0448\u0435.");
		
		// This last put gives trans_ua the Vkontakte payment system key that trans_ru and trans_en
		// received earlier in the block.
		trans_ua.put ("Vkontakte payment system", "\u0412\u043a\u043e\u043d\u0442\u0430\u043a\u0442\u0435 (\u043f\u043b\u0430\u0442\u0456\u0436\u043d\u0456 \u0441\u0438\u0441\u0442\u0435\u043c\u0438, \u0422\u041e\u0412 '\u0412 \u041a\u043e\u043d\u0442\u0430\u043a\u0442\u0435')");
		
	}
	/**
	 * Returns null instead of a map, so a caller that selects this table must check for null
	 * before calling get on it.
	 */
	public Map<String, String> getGE(){
		
		return null;
	}
}
