/*
 * Adds a "Deposits" item under CredDepPlugin in the main menu. Clicking it opens a popup with
 * three entries, and the index of the chosen entry selects the DepositsOperation that runs through
 * AccessController. The item is always visible and enabled, exit does nothing, and its texts come
 * from DepLocale.
 */
package ua.renlalix.dep;

import android.app.Activity;

import ua.renlalix.creddep.CredDepPlugin;
import ua.renlalix.dep.tasks.DepositsOperation;
import ua.renlalix.dep.texts.DepLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.PopupListener;
import ua.renlalix.iapi.ui.Window;

/**
 * "Deposits" under "Credits / Savings": opening a deposit (or a deposilka), the active and the
 * closed deposits.
 */
public class DepPlugin implements Plugin {

	/**
	 * The operation of each popup entry, in the order of the entries.
	 */
	private static final int[] OPERS = { DepositsOperation.GET_DEPOSIT_TYPES, DepositsOperation.GET_DEPOSITS_ACTIVE,
			DepositsOperation.GET_DEPOSITS_ARCH };

	@Override
	public Class getParent() {
		// Names CredDepPlugin as the parent this item is placed under.
		return CredDepPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new PluginMenuItem() {
			@Override
			public String getCaption(Activity act) {
				return new TransF(act).getS("Deposits");
			}

			@Override
			public int getIcon() {
				return R.drawable.cards_white;
			}

			@Override
			public void onClick(final Activity act, final Window currentWindow) {
				TransF t = new TransF(act);
				// The entries follow the order of OPERS, so a new entry here needs a matching
				// operation there. The new listener's onClick is called at once with a null view.
				new PopupListener(act, t.getS("Deposits"), new String[] { t.getS("Open deposit"), t.getS("Active deposits"),
						t.getS("Archive deposits") }) {
					@Override
					public void onClickPopupItem(int item) {
						// The item's position picks the operation: for example, 1 ("Active
						// deposits") gives GET_DEPOSITS_ACTIVE, which runs on currentWindow
						// through AccessController.
						new AccessController(new DepositsOperation(act, OPERS[item], currentWindow)).doOperation();
					}
				}.onClick(null);
			}

			@Override
			public boolean isVisible() {
				return true;
			}

			@Override
			public boolean isDisabled() {
				return false;
			}
		};
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new DepLocale();
	}

	@Override
	public String getSign() {
		return "";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}
}
