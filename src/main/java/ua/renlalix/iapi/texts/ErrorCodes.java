/*
 * Keeps the active table that maps error keys to messages. The defaults are copied in, plugin
 * locale maps overlay them, and lookups fall back to the general error text.
 */
package ua.renlalix.iapi.texts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.iapi.Plugin;

public class ErrorCodes {
	private static HashMap<String, String> pluginErrs;
	
	public static final String ERR_GENERAL = "err_general";
	
	private static HashMap<String, String> constErrs=new HashMap<String, String>(){{
		put(ERR_GENERAL, "Error. Please try again later");
		put("auth fail", "Error. You entered the wrong password");
		put("go_to_login_window", "go_to_login_window");
		
	}};
	 
	static{
		pluginErrs=(HashMap)constErrs.clone();
	}
	
	public static String getDescription(String errorKey) {
		// A null key, or a key no map defined (for example "timeout"), returns the "err_general"
		// text.
		return pluginErrs.containsKey(errorKey) && errorKey != null ? pluginErrs.get(errorKey) : pluginErrs.get(ERR_GENERAL);
	}

	public static void initPluginLocale(LocaleMaps locale) {
		if(locale!=null){
			// Starts again from the defaults so overrides from an earlier locale don't persist; a
			// null locale changes nothing.
			pluginErrs=(HashMap)constErrs.clone();
			Map<String, String> map = locale.getErrors();
			if(map!=null)
				pluginErrs.putAll(locale.getErrors());
		}
	}

	public static void initTrans(List<Plugin> plugins){
		pluginErrs=(HashMap)constErrs.clone();
		
		// Plugins are applied in list order, so when several define the same key, the last
		// plugin's message wins.
		for (Plugin plugin : plugins) {
			LocaleMaps lmaps = plugin.getLocaleMaps();
			if(lmaps!=null){
				Map<String, String> map = lmaps.getErrors();
				if(map!=null)
					pluginErrs.putAll(map);
			}
		}
		
		pluginErrs=(HashMap)pluginErrs.clone();
	}
}
