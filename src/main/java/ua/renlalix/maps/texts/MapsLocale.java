/*
 * Holds fixed lookup tables that map an English message key to the text shown for each of three
 * languages (English, Russian and Ukrainian), and serves them through the LocaleMaps getters. The
 * tables are static maps filled once by the static initializer when the class is first
 * initialized, so every instance returns the same already-populated maps. Two getters of the
 * interface return null instead of a table.
 */
package ua.renlalix.maps.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Each of the three maps is filled with the same 23 keys, so a key found in one language's table
 * can also be looked up in the other two.
 */
public class MapsLocale implements LocaleMaps {
    /**
     * Declared as raw HashMap so that it can be handed out as Map<String, String> through an
     * unchecked conversion; only String keys and values are ever put into it, so lookups through
     * the typed view yield Strings.
     */
    private static final HashMap ru = new HashMap();
    private static final HashMap ua = new HashMap();

    /**
     * The English table maps most keys to an identical string, so a caller can use the same lookup
     * path for English as for the other languages.
     */
    private static final HashMap en = new HashMap();

    static {


         // ENG

        en.put("GPS Disabled. Please, turn on GPS for better location dedicating","GPS Disabled. Please, turn on GPS for better location dedicating");
        // Keys are case-sensitive, so "GPS Enabled" here and "GPS enabled" further down are two
        // separate entries, and a caller must use the exact spelling to get a hit.
        en.put("GPS Enabled", "GPS Enabled");
        en.put("We can not dedicate your location. For view you can write your city name in the field on the form and press OK.", "We can not dedicate your location. For view you can write your city name in the field on the form and press OK.");
        en.put("Shop of network Bonus+", "Shop of network Bonus+");
        en.put("ATM", "ATM");
        en.put("Branch", "Branche");
        en.put("Self-service terminal", "Self-service terminal");
        en.put("Unable to connect to the server. Check the connection settings.", "Unable to connect to the server. Check the connection settings.");
        en.put("Map of branches and ATMs", "Map of branches and ATMs");
        en.put("Please wait...", "Please wait...");
        en.put("Operation Result", "Operation Result");
        en.put("City", "City");

        en.put("We can not determine your location. You can write the city name in the box on the form and click OK.","We can not determine your location. You can write the city name in the box on the form and click OK.");
        en.put("GPS enabled", "GPS enabled");
        en.put("GPS disabled. Please, enable GPS for your location best determination", "GPS disabled. Please, enable GPS for your location best determination");
        en.put("Waiting for location...", "Waiting for location...");
        // Short code-like keys such as this one are used for filter and legend labels; their
        // values end with a space, which is returned as-is to whoever concatenates or displays
        // them.
        en.put("Bankomat", "Bankomats ");
        en.put("Otdeleniya", "Branch ");
        en.put("HideShowLegend", "Hide/Show legend");
        en.put("Bonus", "Bonus-plus points ");
        en.put("Terminal", "Terminals ");
        en.put("Filter", "Filter");
        en.put("All", "All");


        // RUS

        ru.put("GPS Disabled. Please, turn on GPS for better location dedicating","GPS отключено. Пожалуйста, включите GPS для лучшего определения местоположения");
        ru.put("GPS Enabled", "GPS включено");
        ru.put("We can not dedicate your location. For view you can write your city name in the field on the form and press OK.", "Мы не можем определить Ваше местоположение. Для просмотра Вы можете написать название города в поле на форме и нажать кнопку ОК.");
        ru.put("Shop of network Bonus+", "Магазин сети Бонус+");
        ru.put("ATM", "Банкомат");
        ru.put("Branch", "Отделение");
        ru.put("Self-service terminal", "Терминал самообслуживания");
        ru.put("Unable to connect to the server. Check the connection settings.", "Не удается связаться с сервером. Проверьте настройки подключения.");
        ru.put("Map of branches and ATMs", "Карта отделений и банкоматов");
        ru.put("Please wait...", "Подождите, запрос обрабатывается...");
        ru.put("Operation Result", "Результат операции");
        ru.put("City", "Город");



        ru.put("We can not determine your location. You can write the city name in the box on the form and click OK.","Мы не можем определить Ваше местоположение. Для просмотра Вы можете написать название города в поле на форме и нажать кнопку ОК.");
        ru.put("GPS enabled", "GPS включен");
        ru.put("GPS disabled. Please, enable GPS for your location best determination", "GPS отключено. Пожалуйста, включите GPS для лучшего определения местоположения");
        ru.put("Waiting for location...", "Ожидайте определения Вашего местоположения...");

        // The values for these label keys keep a trailing space, matching the English entries, so
        // labels built from them are spaced the same way in each language.
        ru.put("Bankomat",            "Банкоматы ");
        ru.put("HideShowLegend",            "Показать/Скрыть легенду ");
        ru.put("Otdeleniya",  "Отделения ");
        ru.put("Bonus",   "Точки бонус-плюс ");
        ru.put("Terminal",            "Терминалы ");
        ru.put("All",          "Все");
        ru.put("Filter", "Фильтр");


         // UKR

        ua.put("GPS Disabled. Please, turn on GPS for better location dedicating","GPS вимкнено. Будь-ласка увімкніть GPS для кращого визначення місцезнаходження");
        ua.put("GPS Enabled", "GPS увімкнено");
        ua.put("We can not dedicate your location. For view you can write your city name in the field on the form and press OK.", "Ми не можемо вазначити Ваше місцезнаходження. Для перегляду Ви можете ввесте назву міста в поле на формі, а потім натисніть ОК.");
        ua.put("Shop of network Bonus+", "Магазин мережі Бонус+");
        ua.put("ATM", "Банкомат");
        ua.put("Branch", "Відділення");
        ua.put("Self-service terminal", "Термінал самообслуговування");
        ua.put("Unable to connect to the server. Check the connection settings.", "Не вдається зв'язатися з сервером. Перевірте налаштування підключення.");
        ua.put("Map of branches and ATMs", "Карта відділень і банкоматів");
        ua.put("Please wait...", "Зачекайте, запит виконується...");
        ua.put("Operation Result", "Результат операції");
        ua.put("City", "Місто");
        ua.put("We can not determine your location. You can write the city name in the box on the form and click OK.","Ми не можемо визначити Ваше місцезнаходження. Для перегляду Ви можете написати назву міста у полі на формі і натиснути кнопку ОК.");
        ua.put("GPS enabled", "GPS вімкнено");
        ua.put("GPS disabled. Please, enable GPS for your location best determination", "GPS вимкнено. Будь-ласка, вімкніть GPS для кращого визначення місцезнаходження");
        ua.put("Waiting for location...", "Чекайте визначення Вашого місцезнаходження...");

        ua.put("Bankomat",           "Банкомати ");
        ua.put("HideShowLegend",            "Показати/Скрити легенду ");
        ua.put("Otdeleniya",  "Вiддiлення ");
        ua.put("Bonus",   "Точки бонус-плюс ");
        ua.put("Terminal",            "Термiнали ");
        ua.put("All",          "Усі");
        ua.put("Filter", "Фільтр");


    }

    /**
     * Returns the shared static map itself, not a copy, so any entry a caller adds or removes
     * through it changes what every later lookup sees.
     */
    @Override
    public Map<String, String> getRU() {
        return ru;
    }

    @Override
    public Map<String, String> getUA() {
        return ua;
    }

    /**
     * No error-message table is kept here, so callers get null and must check for it before
     * looking anything up.
     */
    @Override
    public Map<String, String> getErrors() {
        return null;
    }

    /**
     * Same shared instance as the other getters: the English map is filled once and handed out
     * unchanged on every call.
     */
    @Override
    public Map<String, String> getEN() {
        return en;
    }

    /**
     * No table exists for this language either; the null return means a caller asking for it has
     * no map to fall back on.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
