/*
 * Base for the login-stage windows, supplying the extra menu shown under their forms and the
 * listener behind the show-password checkbox. getExtMenuTable resets demo mode, the selected bank
 * and the card list, then lists a demo entry followed by the plugins registered for the login
 * menu, each item followed by a separator line. When currency rates are loaded, the rates plugin
 * appears as a compact EUR/USD table instead of a plain item.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.ap24old.R;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.rates.RatesPlugin;

/** Áàçîâàÿ KLASS äëÿ âîçâðàùåíèÿ êîíñòðóêöèè ÄÎÏÎËÍÈÒÅËÜÍÛÅ ÌÅÍÞ. Íå âûâîäèòñÿ íà ôîðìó */
public abstract class LoginWindowBased extends WindowBased{

	public LoginWindowBased(Activity act, Window parent) {
		super(act, parent);
	}
	
	
	/**
	 * "Äîïîëíèòåëüíîå ìåíþ": "äåìîâåðñèÿ", "ïðîâåðêà êóðñîâ â âàëþòå", å.ò.ä.
	 * @return TableLayout
	 */
	protected View getExtMenuTable(){
		// Building the menu clears shared state from an earlier session: demo off, no bank, empty
		// card list; a subclass that needs a bank must set it after this call.
		PluginManager.getInstance().setDemo(false);
		UserData.bank = null;
		UserData.setCards(new ArrayList<>());
		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tl.addView(UIFactory.createImgLine(act));
		
		//"Äåìîâåðñèÿ"
		tl.addView(UIFactory.createMenuitem(act, R.drawable.check_white, new LoginTransF(act).getS("Demo-version"), false, new View.OnClickListener() {
			public void onClick(View v) {
				    // Demo mode is switched on before the main menu window is created and shown.
				    PluginManager.getInstance().setDemo(true);
					MainMenuWindow mmw = new MainMenuWindow(LoginWindowBased.this.act, LoginWindowBased.this);
					mmw.show();
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		
		//"Äîïîëíèòåëüíûå ìåíþ"
		PluginManager pm = PluginManager.getInstance();
		
		// The plugin manager is prepared in this order before the loop: this window registered as
		// main window, plugins sorted, any running plugin exited, then the login-menu plugins
		// fetched and their locale set up.
		pm.setMainWindow(this);
		pm.sortPlugins();
		pm.exitPlugin();
		List<Plugin> plugins = pm.getMenuPlugins(PluginType.LOGIN_MENU);
		Plugin plugin;
		pm.initPluginsLocale(plugins);
		
		for (int i = 0; i < plugins.size(); i++) {
			plugin = plugins.get(i);
			
			
			// The rates plugin gets the custom row only when UserData.currates has entries; with
			// no rates it falls through to the ordinary plugin item, and continue keeps it from
			// being drawn twice.
			if (plugin instanceof RatesPlugin) {
				if(!UserData.currates.isEmpty()){
					tl.addView(createRatesMenu(plugin));
					tl.addView(UIFactory.createImgLine(act));
					continue;
				}
			}

			tl.addView(UIFactory.createPluginMenuItem(act, plugin));
			tl.addView(UIFactory.createImgLine(act));
		}
		
		return tl;
	}
	
	private View createRatesMenu(final Plugin plugin){
		TableRow tr = new TableRow(act);
		tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr.setPadding(0, 5, 0, 5);
		
		ImageView rate = new ImageView(act);
		rate.setPadding(5, 5, 0, 5);
		rate.setImageResource(R.drawable.dollar_icon);
		tr.addView(rate);
		
		
		TableLayout ratesTable = new TableLayout(act);
		TableRow currRow;
		TextView tccy, tbuy, tsale;
		
		for(int i=0; i < UserData.currates.size(); i++){
			String ccy = UserData.currates.get(i).getCcy();
			
			// Only EUR and USD, in any letter case, get a row; if neither is present the row still
			// shows the icon and arrow around an empty table.
			if(ccy.equalsIgnoreCase("EUR") || ccy.equalsIgnoreCase("USD")){
			    currRow = new TableRow(act);
			
			    tccy = new TextView(act);
			    tccy.setText(UserData.currates.get(i).getCcy());
			    tccy.setTextSize(14);
			    tccy.setPadding(5, 0, 0, 0);
			    currRow.addView(tccy);
			
			    tbuy = new TextView(act);
			    tbuy.setText(new TransF(act).getS("Buy") + ": " + UserData.currates.get(i).getBuy());
			    tbuy.setTextSize(14);
			    tbuy.setPadding(5, 0, 0, 0);
				currRow.addView(tbuy);
			
			    tsale = new TextView(act);
			    tsale.setText(new TransF(act).getS("Sale") + ": " + UserData.currates.get(i).getSell());
			    tsale.setTextSize(14);
			    tsale.setPadding(5, 0, 0, 0);
			    currRow.addView(tsale);
			
			    ratesTable.addView(currRow);
			}
		}
		tr.addView(ratesTable);
					
		ImageView imgGo = new ImageView(act);
		imgGo.setImageResource(R.drawable.arrow);
		imgGo.setPadding(0, 10, 10, 0);
		tr.addView(imgGo);
		// Tapping anywhere on the row runs the plugin's own menu item with this window as caller.
		tr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				plugin.getMenuItem().onClick(act, LoginWindowBased.this);
			}
		});
		
		return tr;
	}
	
	/** "check box". "Ïîêàçàòü ïàðîëü" */
	protected class CheckListener implements CompoundButton.OnCheckedChangeListener{
		
		/** ïîëå äëÿ ïàðîëÿ */
		private EditText pinput;
		
		public CheckListener(EditText passwordInput){
			pinput = passwordInput; 
		}
		/**
		 * Checked sets no transformation, showing the password as plain text; unchecked installs a
		 * fresh masking method.
		 */
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		    	 if(isChecked) pinput.setTransformationMethod(null);
		    	 else pinput.setTransformationMethod(new PasswordTransformationMethod());
		}
	
	}

}
