/*
 * Translates short codes from banking records into display labels: two-character credit program
 * codes into Russian program names, deposit status codes into Russian status names, and numeric
 * currency codes into letter codes. Three static initializer blocks fill the shared static maps
 * once, when the class is first initialized, so every lookup method finds them already filled.
 * Each getter takes a code, searches its map and returns the label, or an empty string when
 * nothing matches. No instance is needed, and callers can also read or change the maps directly,
 * since final fixes only the references and not the contents.
 */
package ua.renlalix.dep.texts;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CredDepGuides {
	
	/**
	 * Program code to program name. Every key is two characters except the single empty key.
	 * Values may contain "\n", so a label shows on two lines wherever the text is displayed as is.
	 */
	public static final HashMap<String, String> credprog = new HashMap<String, String>();
	/**
	 * Keys are String arrays, and arrays compare by identity, so depstatus.get with a newly built
	 * array never finds an entry; getDepStatus scans each entry's array instead. The LinkedHashMap
	 * keeps insertion order, and that order decides which label wins for a code listed in several
	 * groups.
	 */
	public static final HashMap<String[], String> depstatus = new LinkedHashMap<String[], String>();
	/**
	 * Keys are ISO 4217 numeric currency codes held as strings, and values are the matching
	 * alphabetic codes.
	 */
	public static final HashMap<String, String> currency = new HashMap<String, String>();
	
	/**
	 * Holds exactly the 15 codes of the "Открыт", "Лонгирован" and "В обработке" groups in
	 * depstatus, in the same order, so a change to those groups needs the matching change here.
	 */
	public static final String[] activeStates = {"O", "X", "B", "r",
		"s", "BA", "BB", "BC", "BM", "R", "L", "T", "U",
		"p", "x"};
	
	static {
		// When put is called again with a key that is already present, it replaces the earlier
		// value, so lookups see the last value put for a key.
		credprog.put("A~", "Страховка - финлизинг");
		credprog.put("A0", "АвтоКредит за 30 мин");
		credprog.put("A1", "Авто в кредит - основной");
		credprog.put("A2", "Кредит на аванс");
		credprog.put("A3", "Кредитные каникулы(авто)");
		credprog.put("A4", "Залог авто (ПУФК)");
		credprog.put("A5", "Стандартный автокредит \n(без страховок)");
		credprog.put("A6", "Упрощённый автокредит \n(без страховок)");
		credprog.put("A7", "Кредит без страховки (новые)");
		credprog.put("A8", "Кредит без страховки (Б/У)");
		credprog.put("A9", "Стандартный Б/У авто \n(с резервированием)");
		credprog.put("AA", "Авто \n(прочие под залог автотранспорта)");
		credprog.put("AB", "приобр. Авто Б/У");
		credprog.put("AC", "покупка а/м Пежо (Илта) - схема 1");
		credprog.put("AD", "Авто Б/У с площадок банка \n(некомис)");
		credprog.put("AE", "Авто \n(Б/У с ежемесячной комиссией)");
		credprog.put("AF", "Trade-in \n(авто с площадок)");
		credprog.put("AG", "Акц.3 мес. Бесплатно - УкрАвто");
		credprog.put("AH", "Покупка а/м Пежо(Илта) - стандарт");
		credprog.put("AI", "Автоинвест (с комиссией)");
		credprog.put("AK", "АвтоКредит \n(с ежемесячной комиссией)");
		credprog.put("AL", "Автокредитование (льготное)");
		credprog.put("AM", "Стандартный автокредит \n(новые авто)");
		credprog.put("AN", "Авто новые с площадок \n(комиссионное)");
		credprog.put("AO", "Упрощенный б/у авто с \nрезервированием");
		credprog.put("AP", "Автокредит (персональный)");
		credprog.put("AQ", "Авто с резервированием \n(упрощённый)");
		credprog.put("AR", "Авторассрочка (с картой)");
		credprog.put("AS", "Страховка в кредит");
		credprog.put("AT", "Стандартный для б/у авто (ПУФК)");
		credprog.put("AU", "Кредиты УкрАвто");
		credprog.put("AV", "Упрощённый новые авто (ПУФК)");
		credprog.put("AW", "Автофранчайзинг");
		credprog.put("AX", "Автокредит (Стандартный)");
		credprog.put("AY", "Автокредит (упрощённый)");
		credprog.put("AZ", "Б/У авто по ген. Доверенности");
		credprog.put("BA", "Беспроцентный АБВ \n(Приват Кредит)");
		credprog.put("BL", "Бланковый кредит");
		credprog.put("BR", "Беспроцентный Рейнфорд");
		credprog.put("CC", "CASH - credit");
		credprog.put("CD", "Залог финансов");
		credprog.put("CR", "Стандарт (Рейнфорд)");
		credprog.put("DA", "Беспроцентный Домотехника \n(Просто)");
		credprog.put("DP", "Оплата частями");
		credprog.put("DR", "Дешёвый (Рейнфорд)");
		credprog.put("F0", "Кредит с отсрочкой платежа");
		credprog.put("F1", "Экспресс кредит (Фокстрот)");
		credprog.put("F2", "Эконом-кредит отсрочка \n(Фокстрот)");
		credprog.put("F3", "Потребительская корзина \n(Фокстрот)");
		credprog.put("F4", "Фокстрот \n(меньше цена до 1500грн)");
		credprog.put("F5", "Фокстрот \n(меньше цена от 1501 до 3000грн)");
		credprog.put("F6", "Фокстрот \n(меньше цена от 3001 до 4500грн)");
		credprog.put("F7", "Фокстрот \n(меньше цена от 4501 до 6000грн)");
		credprog.put("F8", "Фокстрот \n(меньше цена от 6001 до 7500 грн)");
		credprog.put("F9", "10*10*10 (Фокстрот)");
		credprog.put("FA", "0% переплаты (Фокстрот)");
		credprog.put("FB", "0% переплаты Фокстрот");
		credprog.put("FC", "Экспресс -Фокстрот (мобильные)");
		credprog.put("FD", "Рассрочка-экспресс Фокстрот");
		credprog.put("FE", "Фокстрот (Карта комфорта)");
		credprog.put("FF", "Фокстрот (Лояльный)");
		credprog.put("FG", "Фокстрот (Удобный)");
		credprog.put("FH", "Ипотека с резервированием \n(стандартный)");
		credprog.put("FI", "Ипотека-стандарт (ПУФК)");
		credprog.put("FJ", "Ипотека-упрощенный (ПУФК)");
		credprog.put("FK", "ПростоКредит Фокстрот");
		credprog.put("FL", "ТЕХНОПОЛИС акция 10 мес \n(РКО 1%)");
		credprog.put("FM", "ТЕХНОПОЛИС акция 6 мес \n(РКО 1%)");
		credprog.put("FN", "ТЕХНОПОЛИС акция 25 мес \n(РКО 1%)");
		credprog.put("FO", "Схема с РКО 0.5 %");
		credprog.put("FP", "Ипотека с резервированием \n(упрощенный)");
		credprog.put("FQ", "Кредитование охранников");
		credprog.put("FR", "Акция 0% \n(ДОМОТЕХНИКА)");
		credprog.put("FS", "10*10*10 \n(ДОМОТЕХНИКА)");
		credprog.put("FT", "ПРОСТОЙ \n(ДОМОТЕХНИКА)");
		credprog.put("FU", "ДОМАШНИЙ \n(ДОМОТЕХНИКА)");
		credprog.put("FV", "МОБИЛЬНЫЙ со справкой \n(ДОМОТЕХНИКА)");
		credprog.put("FW", "МОБИЛЬНЫЙ без справки \n(ДОМОТЕХНИКА)");
		credprog.put("FW", "МОБИЛЬНЫЙ без справки \n(ДОМОТЕХНИКА)");
		credprog.put("FX", "ГИБКИЙ /10-19.99/ \n(ДОМОТЕХНИКА)");
		credprog.put("FY", "ГИБКИЙ /20-39.99/ \n(ДОМОТЕХНИКА)");
		credprog.put("FZ", "ГИБКИЙ /40/ \n(ДОМОТЕХНИКА)");
		credprog.put("G0", "ГИБКИЙ /40/ \n(ДОМОТЕХНИКА)");
		credprog.put("G1", "жильё в кредит - основной");
		credprog.put("G2", "кредит на аванс \n(жильё в кредит)");
		credprog.put("G3", "Ипотека реструктуризация 3 мес.");
		credprog.put("G4", "Ипотека через ГИУ \n(основная сделка)");
		credprog.put("G5", "Ипотека через ГИУ \n(кредит на аванс)");
		credprog.put("G7", "Ипотека (МКПБ) - Дельта кредит");
		credprog.put("GA", "Жильё в кредит \n(прочий под залог недвижимости)");
		credprog.put("GB", "Первичное жильё");
		credprog.put("GC", "Жильё студентам");
		credprog.put("GD", "Жильё \n(льготное через Фонд)");
		credprog.put("GE", "Ипотека \n(Стандартный с ежем ком)");
		credprog.put("GF", "Жильё в кредит \n(с Фондом)");
		credprog.put("GG", "Первичный рынок \n(залог вторичного)");
		credprog.put("GI", "Ипотека через ГИУ");
		credprog.put("GK", "Жильё с ежемес ком");
		credprog.put("GL", "Жильё в кредит \n(льготное)");
		credprog.put("GM", "Жильё - МИССИЯ");
		credprog.put("GN", "Нотариальный аутсорсинг");
		credprog.put("GO", "Ипотека с облигациями");
		credprog.put("GP", "Жильё \n(персональный кредит)");
		credprog.put("GR", "Кредит на ремонт");
		credprog.put("GS", "Жильё \n(персональный кредит через Фонд)");
		credprog.put("GT", "Стандартная ипотека (ПУФК)");
		credprog.put("GU", "Акционная ипотека (ПУФК)");
		credprog.put("GV", "Вторая ипотека \n(увеличение действия кредита)");
		credprog.put("GW", "Ипотечный ломбард");
		credprog.put("GX", "Залог ипотека (ПУФК)");
		credprog.put("GY", "Рефинансирование заемщиков \n(из др. банков)");
		credprog.put("KE", "Кредитный франчайзинг \n(единоразовый)");
		credprog.put("KF", "Кредитный франчайзинг \n(единоразовый)");
		credprog.put("KL", "Кредит льготный \n(ПриватКредит)");
		credprog.put("KP", "Просто Кредит \n(ПриватКредит)");
		credprog.put("KR", "Кредит руководителю");
		credprog.put("KS", "Cтандартный  (ПриватКредит)");
		credprog.put("KT", "Кредит руководителю \n(ТОБО Пр. 889)");
		credprog.put("LK", "Ломбардное кредитование");
		credprog.put("LL", "Лояльный кредит \n(ПриватКредит)");
		credprog.put("MA", "Агро-Кредит");
		credprog.put("ME", "Экспресс-кредит");
		credprog.put("MK", "Микрокредит (ПУФК)");
		credprog.put("MM", "Микрокредит");
		credprog.put("MO", "Овердрафт микро кредит");
		credprog.put("MR", "Рассрочка микро кредит");
		credprog.put("NL", "Кредит на неотложные нужды \n(льготный)");
		credprog.put("NN", "Кредит на неотложные нужды");
		credprog.put("NP", "Кредит на неотложные нужды \n(персональный)");
		credprog.put("OF", "Овердрафт товары оптом ф.л.");
		credprog.put("OO", "Овердрафт на корп карту");
		credprog.put("OT", "Овердрафт товары оптом ф.л.");
		credprog.put("PC", "POS-CREDIT");
		credprog.put("PK", "станд потреб кредит");
		credprog.put("PL", "потреб кредит (льготный)");
		credprog.put("PP", "Потреб кредит (персональный)");
		credprog.put("PS", "Потреб кредит с ежем. Комис");
		credprog.put("PZ", "Льготный кредит (аванс для ГИУ)");
		credprog.put("R0", "станд. технология Рассрочка");
		credprog.put("R1", "COMFY (Комфортный)");
		credprog.put("R2", "COMFY (Экономный)");
		credprog.put("R3", "COMFY, АБВ (10*10*10)");
		credprog.put("R4", "COMFY (Простой кредит)");
		credprog.put("R5", "COMFY(Беспроцентный кредит)");
		credprog.put("R6", "COMFY (Стандартный кредит)");
		credprog.put("R7", "COMFY (Мобильный)");
		credprog.put("R8", "АБВ (Простой)");
		credprog.put("R9", "АБВ (Экономный)");
		credprog.put("RA", "АБВ Лидер Кредит");
		credprog.put("RB", "технология Рассрочка \n(очное в торг. т.)");
		credprog.put("RC", "Рассрочка (комбинирован. комис.)");
		credprog.put("RD", "АБВ (Хит кредит)");
		credprog.put("RE", "Рассрочка (Евросеть)");
		credprog.put("RF", "Рассрочка (Фокстрот)");
		credprog.put("RG", "Каталожная торговля");
		credprog.put("RH", "Банковский шериф (рассрочка)");
		credprog.put("RI", "Скутеры в кредит");
		credprog.put("RJ", "Скутеры в кредит");
		credprog.put("RJ", "АБВ (Базовый 0)");
		credprog.put("RK", "Рассрочка(с ежемес комис)");
		credprog.put("RL", "АЛЛО акция ноутбуки");
		credprog.put("RM", "Рассрочка \n(техника в сельских отдел)");
		credprog.put("RO", "Кредит Лояльный");
		credprog.put("RP", "Кредит Партнёрский");
		credprog.put("RQ", "Рассрочка Рейнфорд акция");
		credprog.put("RR", "АЛЛО акция плазмы");
		credprog.put("RS", "Беспроцентный кредит");
		credprog.put("RT", "Эльдорадо акция 0*0*0*10");
		credprog.put("RU", "Экспресс Рассрочка");
		credprog.put("RV", "Алло Беспроцентный");
		credprog.put("RW", "Эльдорадо акция 10*10*10");
		credprog.put("RX", "Экспресс рассрочка");
		credprog.put("RY", "Аллло Беспроцентный");
		credprog.put("RZ", "Рассрочка с 0% авансом \n(для зарплатн)");
		credprog.put("SA", "Событийное на отдых");
		credprog.put("SE", "Событийное (с ежемес комис)");
		credprog.put("SH", "Банковский шериф");
		credprog.put("SK", "Событийное кредитование");
		credprog.put("SL", "Собыфтийное (льготное)");
		credprog.put("SN", "Обучайся легко");
		credprog.put("SO", "Кредит на обучение \n(возм за счёт б.)");
		credprog.put("SP", "Событийное \n(под поручительство)");
		credprog.put("SR", "Кредит руководителю");
		credprog.put("ST", "Cельхозтехника в кредит");
		credprog.put("SU", "кредиты WT");
		credprog.put("SZ", "Событийное на заработки");
		credprog.put("TP", "Только паспорт \n(Приват Кредит)");
		// getCredProg turns an empty code into an empty fullprog, and this is the entry such a
		// lookup matches.
		credprog.put("", "");
	}
	
	static{
		// Each put adds one group: the array lists every status code that shares the label. For
		// example, "C" appears only in the "Закрыт" group, so getDepStatus("C") returns "Закрыт".
		depstatus.put(new String[]{"O", "X", "B", "r", "s", "BA", "BB", "BC", "BM", "R"}, "Открыт");
		depstatus.put(new String[]{"L", "T", "U"}, "Лонгирован");
		depstatus.put(new String[]{"p", "x"}, "В обработке");
		depstatus.put(new String[]{"C"}, "Закрыт");
		depstatus.put(new String[]{"K", "Z"}, "Расторгнут");
		depstatus.put(new String[]{"b", "e"}, "Ошибка");
		// "X", "B", "BA", "BB", "BC" and "BM" also appear in the "Открыт" group. getDepStatus
		// returns the first group in insertion order, so they resolve to "Открыт".
		depstatus.put(new String[]{"X", "B", "BA", "BB", "BC", "BM", "BS",
						"CL", "KU", "KV", "KX", "SB",
						"KA", "KE", "KB", "EX", "KD", "RV", "IP",
						"ZK", "KC"}, "Ошибка");
	}
	
	static{
		// The three currencies here are the only ones getCurrency can resolve, and any other code
		// gives an empty string.
		currency.put("980", "UAH");
		currency.put("840", "USD");
		currency.put("978", "EUR");
	}
	
	/**
	 * Builds a longer key from the code and its first letter, then tries the code itself, and
	 * returns "" when neither is a key. Example: "A" gives "AA", which is a key, so the result is
	 * the "Авто (прочие под залог автотранспорта)" label. "A1" gives "A1A", which is no key, so it
	 * falls back to "A1" and returns "Авто в кредит - основной". A null prog throws
	 * NullPointerException at prog.length().
	 */
	public static String getCredProg(String prog){
		String res = "";
		// the code with its first letter appended takes precedence over the code itself
		String fullprog;
		// substring(0, 1) throws on an empty string, so this length check keeps an empty code from
		// failing and sends it to the empty key instead.
		if (prog.length() > 0){
			fullprog = prog + prog.substring(0, 1);
		} else {
			fullprog = "";
		}
		// For a two-character code such as "F1", fullprog is "F1F", three characters, while every
		// non-empty key has two. Only one-letter codes like "F" (giving "FF") can match here.
		if (credprog.containsKey(fullprog)){
			res = credprog.get(fullprog);
		} 
		
		else if (credprog.containsKey(prog)){
			res = credprog.get(prog);
		}
		return res;
	}
	
	/**
	 * Walks the groups in insertion order and compares status with each code in the group's array
	 * using equals, which is case-sensitive, so "r" and "R" are different codes. Example: "KU" is
	 * absent from the first six groups, is found in the last one and yields "Ошибка". "Q" matches
	 * nothing and yields "". A null status throws NullPointerException at status.equals on the
	 * first code checked.
	 */
	public static String getDepStatus(String status){
		String res = "";
    	// The scan over entrySet stands in for depstatus.get, which cannot match array keys by
    	// content.
    	Set<Map.Entry<String[], String>> set = depstatus.entrySet();
    	Iterator<Map.Entry<String[], String>> iter = set.iterator();
    	while (iter.hasNext()) {
    		Map.Entry<String[], String> me = iter.next();
    		String[] key = me.getKey();
    		// Checks every code of the current group before moving to the next group, so the cost
    		// grows with the total number of codes across all groups.
    		for (int i = 0; i < key.length; i++){
    			if (status.equals(key[i])){
    				res = me.getValue();
    				// Entries are iterated in insertion order. A code listed under several
    				// entries takes the value of the first one.
    				return res;
    			}
    		}
    	}
		// Reached only after every group has been checked without a match, so res is still "".
		return res;
	}
	
	/**
	 * Scans the entries and compares each key with equals. For a non-null code this returns the
	 * same label as currency.get(code), except that an unknown code gives "" rather than null.
	 * Example: "978" gives "EUR", while "036" gives "". A null code throws NullPointerException at
	 * code.equals, because the map is never empty.
	 */
	public static String getCurrency(String code){
		String res = "";
		Set<Map.Entry<String, String>> set = currency.entrySet();
		Iterator<Map.Entry<String, String>> iter = set.iterator();
    	while (iter.hasNext()) {
    		Map.Entry<String, String> me = iter.next();
    		String key = me.getKey();
    		if (code.equals(key)){
    			res = me.getValue();
    			// Map keys are unique, so at most one entry can match, and stopping here skips the
    			// rest of the scan.
    			break;
    		}
    	}
		return res;
	}
	
}
