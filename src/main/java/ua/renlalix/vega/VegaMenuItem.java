package ua.renlalix.vega;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.vega.ui.VegaPayWindow;

/**
 * Пункт меню прикрепленного плагина. <br/>
 * Класс используется для определения доступности и параметров пункта меню.
 * При нажатии на пункт меню, если какие-то дополнительные параметры не требуются, текущее окно можно не скрывать и javadoc об этом должен содержать указание. 
 *
 */
public class VegaMenuItem implements PluginMenuItem {

	/**
	 * Описание пункта меню.
	 * @param argActivity контекст текущей aктивности
	 * @return название пункта меню.
	 */
	public String getCaption(Activity argActivity) {
		// "Payments Vega" is a translation key; PayOperation uses the same key for its header.
		return new TransF(argActivity).getS("Payments Vega");
	}

	/**
	 * Иконка пункта меню (в виде id картинки).
	 * @return иконка пункта меню
	 */
	public int getIcon() {
		return R.drawable.ic_vega;
	}

	/**
	 * Событие при нажатии на пункт меню.
	 * @param argActivity контекст текущей активности
	 * @param argCurrentWindow текущее открытое окно
	 */
	public void onClick(Activity argActivity, Window argCurrentWindow) {
		// The current window is passed as the parent of the payment window and is not hidden here.
		VegaPayWindow bpw = new VegaPayWindow(argActivity, argCurrentWindow);
		bpw.show();
	}

	/**
	 * Флаг активности пункта меню. <br/>
	 * Если флаг установлен в true, пункт будет отображен, но не будет доступен для нажатия.   
	 * @return активность пункта меню
	 */
	public boolean isDisabled() {
		// Disabled only outside demo mode and only when the user's bank is Bank.MO; in demo mode
		// the item is always enabled.
		return !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
	}


	/**
	 * Флаг видимости пункта меню.
	 * @return видимость пункта меню
	 */

	public boolean isVisible() {
		return true;
	}

}
