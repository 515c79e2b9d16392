/*
 * Root of the settings group: getParent returns null, and the plugins here whose getParent returns
 * SettingsPlugin.class sit beneath it. It supplies SettingsMenuItem for all menus,
 * SettingsOptionMenuItem as its global option item, and texts from SettingsLocale. A static
 * isAdmin compares the current login with a fixed list.
 */
package ua.renlalix.settings;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.settings.texts.SettingsLocale;

public class SettingsPlugin implements Plugin {

    /**
     * Logins granted admin status, compared as exact strings in international phone format.
     */
    private static final String[] admins = {
            "+380000000001",
            "+380000000002",
            "+380000000003",
            "+380000000004",
            "+380000000005",
            "+380000000006",
            "+380000000007",
            "+380000000008",
            "+380000000009",
            "+380000000010",
            "+380000000011"};


    public Class getParent() {
        return null;
    }


    public PluginMenuItem getMenuItem() {
        return new SettingsMenuItem();
    }

    @Override
    public PluginType getType() {
        return PluginType.ALL_MENU;
    }


    @Override
    public void exit() {

    }

    @Override
    public LocaleMaps getLocaleMaps() {
        return new SettingsLocale();
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return new SettingsOptionMenuItem();
    }

    @Override
    public String getSign() {
        return "1S7BdZnsojDQuSK4ynSObW6cAeI6Wgj1QdVEXAfGwO4=";
    }


    /**
     * Wraps the array in a fixed-size list on each call and tests UserData.login with equals. A
     * null login gives false, and a login that differs only in formatting does not match; for
     * example, one without the leading plus.
     */
    public static boolean isAdmin() {
        List<String> ddd = Arrays.asList(admins);
        return ddd.contains(UserData.login);
    }


}
