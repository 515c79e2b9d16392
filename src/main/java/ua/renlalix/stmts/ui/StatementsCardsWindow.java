/*
 * Shows the user's cards in a tabbed window with Cards, Accounts, Bonus and Liqpay tabs. Each tab
 * is filled by a StatementsTabContent built from UserData.getCards() and a type string.
 * constructUI builds the TabHost by hand and picks the opening tab, and the static curTab records
 * the tab the user last chose so that a later build of the UI opens it again. In non-demo mode the
 * menu gets an Update item that reloads balances through CardsGetter.
 */
package ua.renlalix.stmts.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.Date;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.tasks.CardsGetter;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.stmts.R;

/**
 * Окно карт - вкладки
 */
public class StatementsCardsWindow extends StatementsWindowBased {
	/**
	 * Static, so all instances share it; -1 means no tab has been chosen since the last window was
	 * created.
	 */
	public static int curTab =-1;

	/***
	 * Конструктор
	 * 
	 * @param act
	 *            - Activity
	 * @param parent
	 *            - окно предка
	 */
	public StatementsCardsWindow(Activity act, Window parent) {
		super(act, parent);
		// Reset so that each new window opens on its default tab instead of one chosen in an
		// earlier window.
		curTab =-1;
	}

	@Override
	protected View constructUI() {

		TabHost tabHost = new TabHost(act, null);
		tabHost.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		// создаем раскладку, где будут находится вкладки
		LinearLayout lll = new LinearLayout(act);
		lll.setOrientation(LinearLayout.VERTICAL);

		// создание набора вкладок
        TabWidget tabWidget = new TabWidget(act);
        // TabHost.setup() finds its tab widget and content frame by the android.R.id.tabs and
        // android.R.id.tabcontent ids, so these ids must be set before setup is called.
        tabWidget.setId(android.R.id.tabs);
        lll.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                	        
        // создание содержимого вкладок
        FrameLayout frameLayout = new FrameLayout(act);
        frameLayout.setId(android.R.id.tabcontent);
        lll.addView(frameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        tabHost.addView(lll, TabHost.LayoutParams.FILL_PARENT, TabHost.LayoutParams.FILL_PARENT);
        // Must run after the layout is attached and before any addTab call.
        tabHost.setup();

        Resources res = act.getResources();
        TabHost.TabSpec tabcards = tabHost.newTabSpec("TAB_TAG_1");
        tabcards.setIndicator(new TransF(act).getS("Cards"), res.getDrawable(R.drawable.ic_card));
        tabcards.setContent(new StatementsTabContent(act, "card", UserData.getCards(), this));
        tabHost.addTab(tabcards);

        TabHost.TabSpec tabacc = tabHost.newTabSpec("TAB_TAG_2");
        tabacc.setIndicator(new TransF(act).getS("Accounts"), res.getDrawable(R.drawable.ic_account));
        tabacc.setContent(new StatementsTabContent(act, "account", UserData.getCards(), this));
        tabHost.addTab(tabacc);

        TabHost.TabSpec tbonus = tabHost.newTabSpec("TAB_TAG_3");
        tbonus.setIndicator(new TransF(act).getS("Bonus"), res.getDrawable(R.drawable.ic_bonus));
        tbonus.setContent(new StatementsTabContent(act, "bonus", UserData.getCards(), this));
        tabHost.addTab(tbonus);
        
        TabHost.TabSpec tliqpay = tabHost.newTabSpec("TAB_TAG_3");
        tliqpay.setIndicator("Liqpay", res.getDrawable(R.drawable.ic_liqpay));
        tliqpay.setContent(new StatementsTabContent(act, "liqpay", UserData.getCards(), this));
        tabHost.addTab(tliqpay);
        
        // For the LV bank the Accounts tab, at index 1, opens first; a remembered curTab on the
        // next line still takes precedence.
        if (UserData.bank == Bank.LV){
        	tabHost.setCurrentTab(1);
        }
        if (curTab != -1 ){ tabHost.setCurrentTab(curTab);}
        // Tab colours are applied once here and again on every tab change.
        setTabColor(tabHost);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                setTabColor(tabHost);
                // Remembers the selection for the next constructUI call.
                curTab = tabHost.getCurrentTab() ;
           }
        }); 
 
		return tabHost;
	}

	/**
	 * Добавить панель с опциями
	 * 
	 * @param menuitems - лист элементов опций
	 * */
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		if (!PluginManager.getInstance().isDemo()){
			// Inserted at index 0 so that Update is the first menu item.
			menuitems.add(0, new OptionMenuItem() {
				@Override
				public int getIcon() {
					return R.drawable.update;
				}

				@Override
				public String getCaption(Activity act) {
					return new TransF(act).getS("Update");
				}

				@Override
				public boolean onClick(Activity act, Window currentWindow) {
					updateBalance();
					return true;
				}
			});
		}

	}
	
	/** Обновление балансов */
	private void updateBalance(){
	    // Records the start time in UserData before the window is shown again and CardsGetter
	    // reloads the cards.
	    UserData.timeStart=new Date().getTime();
	    show();	           
		new CardsGetter(act,false).execute();		                	  
	}
	
}
