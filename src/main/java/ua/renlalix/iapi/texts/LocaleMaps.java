/*
 * Supplies a plugin's string tables for each language, plus its own overrides for error messages.
 */
package ua.renlalix.iapi.texts;

import java.util.Map;

public interface LocaleMaps {
public Map<String, String> getUA();
public Map<String, String> getRU();
public Map<String, String> getEN();
public Map<String, String> getGE();
public Map<String, String> getErrors();
}
