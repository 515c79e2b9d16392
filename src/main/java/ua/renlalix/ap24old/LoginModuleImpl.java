/*
 * Supplies the login flow's windows and its password-login step. The constructor builds one
 * main-menu window and one login window up front, and the two getters return those same instances
 * on every call. doLoginByPassword proceeds only when a non-empty session key exists. It checks
 * the password, loads the card list from a per-bank preference cache or fetches it, and then calls
 * doPostLoginMethod. That method stores the returned sign as the login, loads the legal-entity
 * accounts and leaves demo mode.
 */
package ua.renlalix.ap24old;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import ua.renlalix.ap24old.UI.LoginWindow;
import ua.renlalix.ap24old.UI.MainMenuWindow;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.request.AccountsYurAR;
import ua.renlalix.iapi.request.CardListAR;
import ua.renlalix.iapi.tasks.CardsGetter;
import ua.renlalix.iapi.ui.Window;

public class LoginModuleImpl implements LoginModule {
	private MainMenuWindow menuWindow;
	private LoginWindow loginWindow;
	private Activity act;

	public LoginModuleImpl(Activity act){
		this.act = act;
		menuWindow = new MainMenuWindow(act, null);
		loginWindow = new LoginWindow(act, null, false);
	}
	
	private void doPostLoginMethod(String sign) throws InterruptedException, ExecutionException{
		UserData.login = sign;
		try{
			AccountsYurAR accsReq = new AccountsYurAR();
			AccountsYurAR accsResp = (AccountsYurAR) IapiConnector.sendRequest(accsReq);
			UserData.yurAccounts = accsResp.getAccounts();
		}catch(Exception ex){
			ex.printStackTrace(System.err);
		}
		
		PluginManager.getInstance().setDemo(false);
		
	}

	@Override
	public Window getPostLoginWindow() {
		return menuWindow;
	}

	@Override
	public void doLoginByPassword(String pwd) throws Exception {
		// With a null or empty session key the method returns without error and changes nothing.
		if (IapiConnector.getSessionKey()!=null && IapiConnector.getSessionKey().length()>0){
			String sign = IapiConnector.sendCheckPass(pwd);
			PluginManager.getInstance().setDemo(false);

		    SharedPreferences settings = act.getPreferences(Activity.MODE_PRIVATE);
		    // The cache key includes the bank's enum name, so each bank keeps its own cached card
		    // list; "" means none is cached.
		    String resp = settings.getString("cardlist_"+UserData.bank.name(), "");
		    // The card list is cleared before either branch fills it.
		    UserData.setCards(new ArrayList<>());
			CardListAR cardReq = new CardListAR(act,"","");
			if (resp!=null && resp.length()>0){
				// use the cached card list and refresh it in the background
				cardReq.parseResp(resp);
				UserData.setCards(cardReq.getCards());
				UserData.sortCards();
				new CardsGetter(act, false).execute();
			}else{
				// With no cache, get() blocks until the card fetch finishes, so doPostLoginMethod
				// runs only after the cards are loaded.
				new CardsGetter(act, false).execute().get();
			}

			doPostLoginMethod(sign);
		}
		
	}

	@Override
	public Window getLoginWindow() {
		return loginWindow;
	}
	
	
}
