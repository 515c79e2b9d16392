package ua.renlalix.ipay;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import ua.renlalix.ap24old.HeadSetService;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.ipay.connectors.IPayConnector;
import ua.renlalix.ipay.request.IPAYSessionAR;
import ua.renlalix.ipay.texts.iPayLocale;
import ua.renlalix.ipay.ui.IPAYMenuWindow;
import ua.renlalix.ipay.utils.SharedWork;

/**
 * Plugin entry point of iPay card acceptance, in the main menu, and its menu item: the item gets
 * the iPay session from the bank (act "ipay"), starts listening for the reader and opens
 * IPAYMenuWindow.
 */
public class IPayPlugin implements Plugin, PluginMenuItem {
	/** The bank's reply to act "ipay": ipay_status, ipay_active, ipay_session, ipay_otpneed. */
	public HashMap<String, Object> ipaySessData;

	public String getSign() {
		return null;
	}

	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	public PluginMenuItem getMenuItem() {
		return this;
	}

	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	public Class getParent() {
		return null;
	}

	public LocaleMaps getLocaleMaps() {
		return new iPayLocale();
	}

	public void exit() {
	}

	public int getIcon() {
		return R.drawable.reader;
	}

	public String getCaption(Activity act) {
		return new TransF(act).getS("I accept VISA/MasterCard");
	}

	public boolean isDisabled() {
		return false;
	}

	public boolean isVisible() {
		return true;
	}

	public void onClick(final Activity act, final Window parent) {
		act.startService(new Intent(act, HeadSetService.class));
		new IAPITask(act, parent, true) {
			protected Object doTask(Object... params) throws Exception {
				ipaySessData = ((IPAYSessionAR) IapiConnector.sendRequest(new IPAYSessionAR())).getResult();
				IPayConnector.session = (String) ipaySessData.get("ipay_session");
				return null;
			}

			protected void postTask(Object result) {
				new IPAYMenuWindow(act, parent).show();
			}

			protected void showResponceError(int errType, String errMess) {
				new ResultWindow(act, parent, errMess, true).show();
			}
		}.execute();
	}

	/** The reader is plugged in when HeadSetBrstReceiver last saw the headset plugged. */
	public boolean isReaderConnected(Activity act) {
		return SharedWork.getHeadSetState(act).equals("connected");
	}
}
