/*
 * Shows a scrollable submenu: a header taken from the parent menu item, then a table with one row
 * per child plugin that has a menu item, and an image line after each row. Before the UI is built,
 * locales are set up for the child plugins together with the parent plugin. The plugin list is
 * sorted in place on every redraw.
 */
package ua.renlalix.iapi.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import java.util.LinkedList;
import java.util.List;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.UIFactory;

/**
 * Окно пунктов подменю. 
 */
public class SubMenuWindow extends Window {
	private PluginMenuItem parentMenu;
	private List<Plugin> plugins;
	private Plugin parentPlugin;
	
	public SubMenuWindow(Activity act,Window parentWindow,PluginMenuItem parentMenu,List<Plugin> plugins,Plugin parentPlugin) {
		super(act, parentWindow);
		this.parentMenu = parentMenu;
		this.plugins = plugins;
		this.parentPlugin = parentPlugin;
	}
	
	@Override
	protected View constructUI() {
		
		//init Locale
		List<Plugin> transes = new LinkedList<Plugin>(plugins);
		transes.add(parentPlugin);
		PluginManager.getInstance().initPluginsLocale(transes);
		
		ScrollView sw = new ScrollView(act);
		
		LinearLayout rez=new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act,parentMenu.getCaption(act),parentMenu.getIcon(),new TransF(act).getS("Select menu")));
		rez.addView(getIntMenuTable());
		
		sw.addView(rez);
		return sw;
	}
	
	private View getIntMenuTable(){
		TableLayout tl = new TableLayout(act);
		// Column 1 stretches to take the remaining width.
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		PluginManager wm = PluginManager.getInstance();
		// Sorting changes the list passed to the constructor, because the window keeps that same
		// reference.
		wm.sortPlugins(plugins); //sort plugins before menu redraw
		for(Plugin plugin: plugins){
			// Plugins with no menu item are skipped, so they get neither a row nor a separator.
			if(plugin.getMenuItem()!=null){
				tl.addView(UIFactory.createPluginMenuItem(act, plugin));
				tl.addView(UIFactory.createImgLine(act));
			}
		}
		// exitPlugin is called once all rows are built, before the table is returned.
		wm.exitPlugin();
		return tl;
		
	}

}
