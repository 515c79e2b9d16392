/*
 * Builds the main menu screen: the header above a list of the plugins registered for the main
 * menu, each drawn as a menu item followed by a separator line. The login menu's demo entry opens
 * it with the login window as parent; the one-argument constructor leaves the parent null.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import java.util.List;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

/** Ãëàâíîå ìåíþ (ôîðìà, âûâîäèìàÿ â êîíöå äåìîâåðñèè èëè ïðè óñïåøíîé àâòîðèçàöèè ) */
public class MainMenuWindow extends WindowBased{
	/**
	 * {@link Activity} äëÿ ýòîãî îêíà.
	 * @param act
	 */
	public MainMenuWindow(Activity act) {
		super(act, null);
	}

	/**
	 * Êîíñòðóêòîð. 
	 * @param act
	 * @param parent
	 */
	public MainMenuWindow(Activity act, Window parent){
		super(act, parent);
	}
	
	@Override
	protected View constructUI() {
		ScrollView scroll = new ScrollView(act);
		LinearLayout main = new LinearLayout(act);
		main.setOrientation(LinearLayout.VERTICAL);
		main.addView(getHeader(act));
		// The plugin list goes directly under the header inside the scroll view, so a long list
		// scrolls.
		main.addView(getIntMenuTable());
		scroll.addView(main);
		return scroll;
	}

	/**
	 * Âòîðîé óðîâåíü ìåíþ - êíîïêè ñîñíîâíûõ óñëóã.
	 * @return TableLayout
	 */
	private View getIntMenuTable(){
		TableLayout tl = new TableLayout(act);
		tl.setColumnShrinkable(1, true);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	
		// The plugin manager is pointed at this window and any running plugin is exited before the
		// main-menu plugins are fetched and their translations set up with TransF.initTrans.
		PluginManager pm = PluginManager.getInstance();
		pm.setMainWindow(this);        
		pm.exitPlugin();		
		List<Plugin> plugins = pm.getMenuPlugins(PluginType.MAIN_MENU);
		Plugin plugin; 
		TransF.initTrans(plugins);
        for (int i = 0; i < plugins.size(); i++) {
        	plugin = plugins.get(i);
        	
        	tl.addView(UIFactory.createPluginMenuItem(act, plugin), LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            	
        	tl.addView(UIFactory.createImgLine(act));
        	
        	
        }
		return tl;
	}


	/**
	 * Äîïîëíèòåëüíîå îôîðìëåíèå äëÿ ïóíêòîâ ìåíþ
	 */
	
	@Override
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		
	}
}
