/*
 * Supplies Russian, Ukrainian and English display text for the single "Utilities" key through the
 * LocaleMaps getters, from static maps filled once at class load; the error and GE getters return
 * null.
 */
package ua.renlalix.communal.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class CommParentLocale implements LocaleMaps {

    /**
     * Raw static maps shared by every instance; the getters hand back these same objects, so a
     * caller's put changes them for all users.
     */
    private static final Map trans_ru = new HashMap();
    private static final Map trans_ua = new HashMap();
    private static final Map trans_en = new HashMap();

    static {

        trans_ru.put("Utilities", "Коммуналка");
        trans_ua.put("Utilities", "Комуналка");
        trans_en.put("Utilities", "Utilities");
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
        return null;
    }

    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
