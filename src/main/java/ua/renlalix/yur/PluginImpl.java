/*
 * Adds a main-menu entry for the accounts in UserData.yurAccounts and supplies its translated
 * texts. getMenuItem returns an anonymous item whose visibility, disabled state and click action
 * read shared state from UserData and the PluginManager singleton. A click opens YurAccListWindow,
 * or a notice window in demo mode. getLocaleMaps returns the texts that TransF.getS looks up by
 * English key, with the same ten keys in the Ukrainian, Russian and English maps.
 */
package ua.renlalix.yur;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.yur.ui.YurAccListWindow;

public class PluginImpl implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

    @Override
	public PluginMenuItem getMenuItem() {
		// A new item is built on each call, so disableLV holds only the result of this instance's
		// most recent isDisabled call.
		return new PluginMenuItem(){
            boolean disableLV;

            @Override
            public String getCaption(Activity act) {
				return new TransF(act).getS("I'm legal person");
			}

            @Override
			public int getIcon() {
				return R.drawable.ic_account;
			}

            @Override
			public void onClick(Activity activity, Window parent) {
                // In demo mode the account window is never opened; the user sees a fixed notice
                // instead, translated from its English key.
                if (PluginManager.getInstance().isDemo()) {
                    ResultWindow rw = new ResultWindow(activity, parent, new TransF(activity).getS("Operation is not allowed in demo mode"), true);
                    rw.show();
                } else new YurAccListWindow(activity, parent).show();
			}

            @Override
            public boolean isVisible() {
                // The item is hidden when the list is null or empty, so onClick is reached only
                // when there is at least one account.
                return (UserData.yurAccounts != null) && !UserData.yurAccounts.isEmpty();
            }

            @Override
            public boolean isDisabled() {
                // The item is disabled only outside demo mode and only when the current bank is
                // Bank.LV; in demo mode it stays enabled, so a click leads to the demo notice.
                disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
                return disableLV;
            }
        };
	}

	@Override
	public PluginType getType() {
		// Places the item in the main menu.
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new LocaleMaps() {
			@Override
			public Map<String, String> getUA() {
				Map<String, String> rez = new HashMap<>();
				rez.put("Operation Result", "Результат операції");
				rez.put("The movement on account", "Рух по рахунку");
				rez.put("I'm legal person", "Я - юридична особа");
				rez.put("Opening balance for today", "Залишок на сьогоднi");
				rez.put("No account transactions for the current month.", "Нема операцій за рахунком за поточний місяць");
				rez.put("List of accounts jur. persons", "Список рахунків юрособи");
				rez.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
				rez.put("yur_acc", "Список рахунків юр. осіб.");
				rez.put("yur_acc_statements", "Виписки по обраному рахунку.");
				rez.put("This possibility for the current bank is temporarily unavailable","Дана можливість для обраного банку тимчасово недоступна");
				return rez;
			}

			@Override
			public Map<String, String> getRU() {
				Map<String, String> rez = new HashMap<>();
				rez.put("Operation Result", "Результат операции");
				rez.put("The movement on account", "Движение по счёту");
				rez.put("I'm legal person", "Я - юрлицо");
				rez.put("Opening balance for today", "Остаток на сегодня");
				rez.put("No account transactions for the current month.", "Нет операций за текущий месяц.");
				rez.put("List of accounts jur. persons", "Список счетов юрлица");
				rez.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
				rez.put("yur_acc", "Список счетов юр. лиц.");
				rez.put("yur_acc_statements", "Выписки по выбранному счету.");
				rez.put("This possibility for the current bank is temporarily unavailable","Данная возможность для текущего банка временно недоступна");
				return rez;
			}

			// Returns null rather than a map, as getGE does for its language.
			@Override
			public Map<String, String> getErrors() {
				return null;
			}

			@Override
			public Map<String, String> getEN() {
				Map<String, String> rez = new HashMap<>();
				rez.put("Operation Result", "Operation Result");
				rez.put("The movement on account", "The movement on account");
				rez.put("I'm legal person", "I'm legal person");
				rez.put("Opening balance for today", "Opening balance for today");
				rez.put("No account transactions for the current month.", "No account transactions for the current month.");
				rez.put("List of accounts jur. persons", "List of accounts jur. persons");
				rez.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
				rez.put("yur_acc", "The list of accounts jur. persons.");
				rez.put("yur_acc_statements", "Statements for the selected account.");
				rez.put("This possibility for the current bank is temporarily unavailable","This possibility for the current bank is temporarily unavailable");
				return rez;
			}

			@Override
			public Map<String, String> getGE() {
				return null;
			}
		};
	}

	/**
	 * Returns a fixed constant string.
	 */
	@Override
	public String getSign() {
		return "SfulaFOQ6/N1CBVM27fygn1QW4e7nQ/1";
	}

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }
}
