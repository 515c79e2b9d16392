/*
 * Registers the statements feature as a main-menu plugin: it supplies StmtsLocale translations and
 * a StatementsMenu item, has no parent class or global option item, needs no cleanup on exit and
 * reports a fixed signature string.
 */
package ua.renlalix.stmts;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.stmts.texts.StmtsLocale;

public class StatementsPlugin implements Plugin {
    public PluginType getType() {
        return PluginType.MAIN_MENU;
    }

    public void exit() {
    }

    public LocaleMaps getLocaleMaps() {
        return new StmtsLocale();
    }

    public Class getParent() {
        return null;
    }

    public PluginMenuItem getMenuItem() {
        return new StatementsMenu();
    }

    public String getSign() {
        return "Ghp5CTKnrsssq6IpgdSEoCLl6Fzz+sQz";
    }

    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }
}
