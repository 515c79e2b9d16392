/*
 * Runs one iPay operation per task instance, chosen by the code passed to the constructor. doTask
 * makes the network calls for that code through IPayConnector or IapiConnector, and postTask then
 * opens the matching window or dialog for the same code. Most network branches retry once after a
 * 100 ms pause if the first call throws. The oper and checkOtp fields carry state from doTask into
 * postTask. showResponceError turns known server error prefixes into translated messages.
 */
package ua.renlalix.ipay.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.ipay.IPayPlugin;
import ua.renlalix.ipay.connectors.IPayConnector;
import ua.renlalix.ipay.models.User;
import ua.renlalix.ipay.request.IPAYRegistrationAR;
import ua.renlalix.ipay.request.IPAYSessionAR;
import ua.renlalix.ipay.ui.IPAYMenuWindow;
import ua.renlalix.ipay.ui.OTPWindow;
import ua.renlalix.ipay.ui.ResultWindowIpay;
import ua.renlalix.ipay.ui.SendPaymentWindow;
import ua.renlalix.ipay.ui.SettingsWindow;
import ua.renlalix.ipay.ui.SignWindow;
import ua.renlalix.ipay.ui.TransactionsWindow;

public class IPAYTask extends IAPITask {

	/**
	 * Operation codes used as the switch keys in doTask and postTask; READ has a case in neither,
	 * so it falls to default and doTask returns null.
	 */
	public static final int LOGIN = 0;
	public static final int READ = 1;

	public static final int MANUAL_PAYMENT = 2;
	public static final int CREATE_PAYMENT = 3;
	public static final int PAYMENT_CONFIRM = 4;
	
	public static final int SEND_SIGN = 5;
	public static final int PAYMENT_CONFIRM_NO_OTP = 6;
	public static final int TRANSACTIONS = 7;
	public static final int REGISTER = 8;

	public static final int SHOW_SETTINGS = 9;
	public static final int SAVE_SETTINGS = 10;
	public static final int ORDER_READER = 11;
	
	private int oper;
	/**
	 * Set only on the non-activation SAVE_SETTINGS path; postTask reads it to decide whether to
	 * show the completion window.
	 */
	private boolean checkOtp;
	public IPAYTask(int oper, Activity act, Window parent, boolean showProgress) {
		super(act, parent, showProgress);
		this.oper = oper;
	}

	@Override
	protected Object doTask(Object... param) throws Exception, IapiException {
		Object result = null;
		switch (oper) {

		// Stores the session request's result map in the plugin, sends the request once more
		// (retrying once), then copies the "ipay_session" value into the static
		// IPayConnector.session that postTask puts into the launch intent.
		case IPAYTask.LOGIN: {
			IPAYSessionAR ar = new IPAYSessionAR();
			IPayPlugin pl = (IPayPlugin)PluginManager.getInstance().getCurrPlugin();
			pl.ipaySessData = ((IPAYSessionAR)IapiConnector.sendRequest(ar)).getResult();
			
			try{				
				IapiConnector.sendRequest(ar);
			}catch(Exception e){
				Thread.sleep(100);
				IapiConnector.sendRequest(ar);
			}
			
			IPayConnector.session = (String)pl.ipaySessData.get("ipay_session");		
			
			break;
		}

		// Expected param layout: [0] IMEI, [2] OTP flag, [3] activation flag, [4] OTP code, [5]
		// User. Boolean.valueOf gives true only for "true" in any case, so a null flag means
		// false.
		case IPAYTask.SAVE_SETTINGS: {
			if (Boolean.valueOf(((String) param[3]))) {
				try{
					result = IPayConnector.activateUser( param);	

				}catch(Exception e){
					Thread.sleep(100);
					result = IPayConnector.activateUser(param);
				}
				// Activation returns its own result and skips the reload below.
				break;
			}
			
			checkOtp = Boolean.valueOf((String) param[2]);
			String imei = (String) param[0];
			
			if (!checkOtp) {
				IPayConnector.editUserInfo((User) param[5]);
				System.err.print(result);
			} else
				IPayConnector.editUserInfoConfirm(new String[] {imei, (String) param[4]});
			
			// falls through: user info is reloaded after saving
		}
			
		// Works on a copy so the caller's array is untouched, replacing index 1 with the User
		// fetched by IMEI; postTask expects the card list at index 0. For example, {cards, null}
		// becomes {cards, User}. When SAVE_SETTINGS falls through, its own param[1] is overwritten
		// the same way.
		case IPAYTask.SHOW_SETTINGS: {
			Object[] par = new Object[param.length];
			for(int i = 0; i < param.length; i++){
				par[i] = param[i];
			}
			try {
				par[1] = IPayConnector.getUserInfo(PhoneUtil.getImei(act));
			} catch (Exception e) {
				Thread.sleep(100);
				par[1] = IPayConnector.getUserInfo(PhoneUtil.getImei(act));
			}

			result = par;			
			break;
		}
			
		// Any failure falls back to a single currency, "UAH", with no retry.
		case IPAYTask.MANUAL_PAYMENT:
			try{
				result = IPayConnector.getCurrencies(PhoneUtil.getImei(act));
			} catch (Exception e) {
				result = new String[] { "UAH" };
			}
			break;
			
		// postTask unboxes this as a Boolean, so it must be non-null: true opens the OTP window,
		// false starts a PAYMENT_CONFIRM_NO_OTP task.
		case IPAYTask.CREATE_PAYMENT:
			try {
				result = IPayConnector.pay((String[]) param);
			}catch(Exception e){
				Thread.sleep(100);
				result = IPayConnector.pay((String[]) param);
			}
			break;
			
		// This is the only payment step without a retry; the returned string is shown in
		// ResultWindowIpay.
		case IPAYTask.PAYMENT_CONFIRM:
			result = IPayConnector.payConfirm((String[]) param);
			break;
			
		case IPAYTask.SEND_SIGN:
			try {
				result = IPayConnector.sendPaymentSign((String[]) param);
			} catch (Exception e) {
				Thread.sleep(100);
				result = IPayConnector.sendPaymentSign((String[]) param);
			}
			break;
			
		case IPAYTask.PAYMENT_CONFIRM_NO_OTP:
			try {
				result = IPayConnector.payConfirmNoOTP((String[]) param);
			}catch(Exception e){
				Thread.sleep(100);
				result = IPayConnector.payConfirmNoOTP((String[]) param);
			}
			break;
			
		case IPAYTask.TRANSACTIONS:
			try{
				result = IPayConnector.getTransactionsList(new String[]{PhoneUtil.getImei(act)});
			}catch(Exception e){
				Thread.sleep(100);
				result = IPayConnector.getTransactionsList(new String[]{PhoneUtil.getImei(act)});
			}
			break;
			
		case IPAYTask.REGISTER: {
			// parent must be a SettingsWindow, or these casts throw.
			String type = ((SettingsWindow)parent).getType();
			String num = ((SettingsWindow)parent).getNum();
			String email = ((SettingsWindow)parent).getEmail();
			String actCode = ((SettingsWindow)parent).getActCode();
			
			IPAYRegistrationAR req = new IPAYRegistrationAR(type, num, email, actCode);
			
			try{
				IapiConnector.sendRequest(req);
			}catch(Exception e){
				Thread.sleep(100);
				IapiConnector.sendRequest(req);
			}
			
			
			IPayPlugin pl = (IPayPlugin) PluginManager.getInstance().getCurrPlugin();
			// The status becomes "yes" when an activation code was given and "old" otherwise.
			pl.ipaySessData.put("ipay_status", "old");

			if (actCode.length() > 0)
				pl.ipaySessData.put("ipay_status", "yes");
		
			break;
		}
			
		case IPAYTask.ORDER_READER:			
			try{
				// param[1] is replaced by the login before the first call, so the retry reuses the
				// already modified array.
				param[1] = UserData.login;
				result = IPayConnector.orderReader((String[])param);
			}catch(Exception e){
				Thread.sleep(100);
				result = IPayConnector.orderReader((String[])param);
			}
			break;

		default:
			break;
		}

		return result;
	}

	@Override
	protected void postTask(Object result) {
		// Dismissed first, whatever the operation.
		dialog.dismiss();

		switch (oper) {


		case IPAYTask.LOGIN: {
			// Passes the session and a bank code to another app through an action intent. PB maps
			// to "UA" and MO to "RU"; any other bank adds no bank extra.
			Intent intent = new Intent("ua.renlalix.merchant.RUN_IPAY");
			intent.putExtra("session", IPayConnector.session);
			switch (UserData.bank) {
				case PB:
					intent.putExtra("bank", "UA");
					break;
				case MO:
					intent.putExtra("bank", "RU");
					break;
			}

			try {
				act.startActivity(intent);
			} catch (Exception e) {
				// If the launch fails and the device is online, this opens the store page instead;
				// offline, nothing is shown.
				if (PhoneUtil.isOnline(act)) {
					Uri uri = Uri.parse("market://details?id=ua.renlalix.merchant");
					Intent irate = new Intent(Intent.ACTION_VIEW, uri);
					try {
						act.startActivity(irate);
					} catch (ActivityNotFoundException e1) {
						e1.printStackTrace();
					}
				}
			}
			break;
		}

			
		case IPAYTask.SHOW_SETTINGS: {
			Object[] obj = (Object[]) result;
			ArrayList<Card> cards = (ArrayList<Card>) obj[0];
			User u = (User) obj[1];
			new SettingsWindow(act, PluginManager.getInstance().getCurrWindow(), cards, false, u, 1).show();
			break;
		}
			
		case IPAYTask.MANUAL_PAYMENT: {
			// The instanceof test already rejects null.
			if (result != null && result instanceof String[]) {
				String[] currencies = (String[]) result;
				new SendPaymentWindow(act, parent, "manual", "receive",	currencies).show();
			}
			break;
		}
			
		case IPAYTask.CREATE_PAYMENT: {
			if ((Boolean) result) {
				String amt = ((SendPaymentWindow) parent).getAmt();
				String ccy = ((SendPaymentWindow) parent).getCcy();
				String phone = ((SendPaymentWindow) parent).getClientPhone();
				new OTPWindow(act, parent, phone, "payment_otp", amt, ccy, false).show();
			} else {
				// The no-OTP path chains a new task with only the IMEI as its parameter.
				new IPAYTask(IPAYTask.PAYMENT_CONFIRM_NO_OTP, act, parent, true).execute(new String[]{PhoneUtil.getImei(act)});
			}
			break;
		}
			
		case IPAYTask.PAYMENT_CONFIRM: {
			// parent must be the OTPWindow that supplies the amount and currency.
			new ResultWindowIpay(act, parent, (String) result, ((OTPWindow) parent).getAmount(),	((OTPWindow) parent).getCcy()).show();
			break;
		}
		
		case IPAYTask.SEND_SIGN: {
			if ((Boolean) result) {
				AlertDialog alertDialog = new AlertDialog.Builder(act).create();
				alertDialog.setTitle(new TransF(act).getS("Operation result"));
				alertDialog.setMessage(new TransF(act).getS("Check is successfully sent to the\ne-mail") + " " + ((SignWindow)parent).getMail());
				alertDialog.setButton(new TransF(act).getS("Continue"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								Window winMenu = parent;
								// Walks up the window chain and shows the nearest IPAYMenuWindow
								// ancestor, so one must exist above parent.
								while(!(winMenu instanceof IPAYMenuWindow)){
									winMenu = winMenu.getParent();
								}
								winMenu.show();
							}
						});
				alertDialog.show();
			}
			break;
		}
		
		case IPAYTask.PAYMENT_CONFIRM_NO_OTP: {
			String amt = ((SendPaymentWindow) parent).getAmt();
			String ccy = ((SendPaymentWindow) parent).getCcy();
			new ResultWindowIpay(act, parent, (String) result, amt, ccy).show();
			break;
		}
		
		case IPAYTask.TRANSACTIONS: {
			new TransactionsWindow(act, parent, (ArrayList) result).show();
			break;
		}
			
		case IPAYTask.REGISTER: {
			// Goes back to the window that opened the settings screen.
			parent.getParent().show();
			break;
		}
					
		case IPAYTask.SAVE_SETTINGS: {
			// Only saves confirmed by OTP show a completion message; plain edits and activations
			// close silently.
			if(checkOtp)
				new ResultWindow(act, parent.getParent(), new TransF(act).getS("operation complete"), false).show();
			break;
		}
		
		case IPAYTask.ORDER_READER: {
			if((Boolean) result){
				AlertDialog alertDialog = new AlertDialog.Builder(act).create();
				alertDialog.setTitle(new TransF(act).getS("Operation result"));
				alertDialog.setMessage(new TransF(act).getS("Your order is successfully issued, within an hour you will contact the operator."));
				alertDialog.setButton(new TransF(act).getS("Continue"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				alertDialog.show();
			}
			break;
		}
		
		default:
			break;
		}
	}
	
	protected void showResponceError(int errType, String errMess) {
		// A failed registration clears the session data and shows the error two levels up,
		// skipping the settings window.
		if (oper == REGISTER){			
			((IPayPlugin)PluginManager.getInstance().getCurrPlugin()).ipaySessData = null;
			parent = parent.getParent().getParent();
		}
		ResultWindow rw;
		// The prefix tests run in order, while "registration_not_available_yet" may appear
		// anywhere in the message. Any other message, including null, is shown unchanged.
		if(errMess!=null && errMess.startsWith("err_save_")){
			rw = new ResultWindow(act, parent, new TransF(act).getS("err_connect_to_bd"), true);
		}else if(errMess!=null && errMess.startsWith("err_null_param_")){
			rw = new ResultWindow(act, parent, new TransF(act).getS("null_parameter"), true);
		}else if(errMess!=null && errMess.startsWith("err_incorrect_")){
				rw = new ResultWindow(act, parent, new TransF(act).getS("incorrect_parameter"), true);
			}else if(errMess!=null && errMess.contains("registration_not_available_yet")){
				rw = new ResultWindow(act, parent, new TransF(act).getS("registration_not_available_yet"), true);
			}else{
				rw = new ResultWindow(act, parent, errMess, true);
			}
		rw.show();
	}

}
