/*
 * Runs one remote money-transfer operation off the UI thread and then opens the screen that shows
 * its outcome. The constructor fixes the operation code. onPreExecute shows a blocking progress
 * dialog, and doInBackground sends the matching request through IapiConnector and returns its
 * payload. onPostExecute dismisses the dialog and routes the payload to a window chosen by the
 * same code. An exception in the background step is caught and recorded in isError and errMsg,
 * which onPostExecute reads to show an error screen instead of the success path.
 */
package ua.renlalix.wu.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.wu.model.Country;
import ua.renlalix.wu.model.Region;
import ua.renlalix.wu.model.WUTransfer;
import ua.renlalix.wu.request.WUArchiveAR;
import ua.renlalix.wu.request.WUCountriesAR;
import ua.renlalix.wu.request.WUCountryInfoAR;
import ua.renlalix.wu.request.WUCurrencyAR;
import ua.renlalix.wu.request.WUPayAR;
import ua.renlalix.wu.request.WUPayCancelAR;
import ua.renlalix.wu.request.WURegionsAR;
import ua.renlalix.wu.request.WUSearchAR;
import ua.renlalix.wu.request.WUSendCmtAR;
import ua.renlalix.wu.request.WUSendPrpAR;
import ua.renlalix.wu.ui.ResultArchiveLocal;
import ua.renlalix.wu.ui.WUArchiveWindow;
import ua.renlalix.wu.ui.WUComissionWindow;
import ua.renlalix.wu.ui.WUMenuWindow;
import ua.renlalix.wu.ui.WUPayWindow;
import ua.renlalix.wu.ui.WUSearchWindow;
import ua.renlalix.wu.ui.WUSendWindow;
import ua.renlalix.wu.ui.WUTermsWindow;

public class WUTask extends AsyncTask {
	
	/**
	 * Operation codes passed to the constructor. doInBackground and onPostExecute both switch on
	 * the same code, so a new operation needs a case in each. SHOW_SEND_WIN and SHOW_PAY_WIN fetch
	 * the same country list and differ only in the window opened afterwards.
	 */
	public static final int SHOW_SEND_WIN = 0;
	public static final int GET_REGIONS = 1;
	public static final int GET_CCY = 2;
	public static final int SEND_PRP = 3;
	public static final int SEND_CMT = 4;
	public static final int SHOW_PAY_WIN = 5;
	public static final int SEARCH = 6;
	public static final int ARCHIVE = 7;
	public static final int PAY = 8;
	public static final int SEND_PRP_2 = 9;
	public static final int GET_COUNTRY_INFO = 10;
	public static final int CANCEL_PAY = 11;

	/**
	 * Shown in onPreExecute and dismissed in onPostExecute, so it stays up for the whole
	 * background request, whether it succeeds or fails.
	 */
	private ProgressDialog dialog;
	private Activity act;
	/**
	 * The window that the result or error screen returns to. GET_REGIONS and GET_CCY cast it to
	 * WUSendWindow, so for those codes it must be one.
	 */
	private Window parent;
	private int oper;

	/**
	 * Set in doInBackground when the request throws and read in onPostExecute. errMsg holds the
	 * exception message, which may be null.
	 */
	private boolean isError = false;
	private String errMsg;

	public WUTask(Activity act, Window parent, int oper) {
		this.act = act;
		this.parent = parent;
		this.oper = oper;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = ProgressDialog.show(act, "", new TransF(act).getS("Please wait..."), true);
	}

	@Override
	protected Object doInBackground(Object... param) {
		Object o = null;
		try {
			switch (oper) {
			case SHOW_SEND_WIN:
				o = getCountries();
				break;
			case GET_REGIONS:
				// param[0] is the string sent with the request. param[1] is passed through
				// untouched, so onPostExecute can hand both the regions and the caption to the
				// send window.
				WURegionsAR ar = new WURegionsAR((String) param[0]);
				o = ((WURegionsAR) IapiConnector.sendRequest(ar)).getResult();
				o = new Object[] {o, param[1]};
				break;
			case GET_CCY:
				WUCurrencyAR agr = new WUCurrencyAR((String) param[0]);
				o = ((WUCurrencyAR) IapiConnector.sendRequest(agr)).getResult();
				break;
			case SEND_PRP:
				// The transfer is stored in o before the request. If the request throws, o still
				// holds it, so onPostExecute can open the terms window with it on a WU_U1501
				// error.
				WUTransfer transfer = (WUTransfer) param[0];
				o = transfer;
				WUSendPrpAR arr = new WUSendPrpAR(transfer);
				o = ((WUSendPrpAR) IapiConnector.sendRequest(arr)).getResult();
				break;
			case SEND_CMT:
				String ref = (String) param[0];
				String pass = (String) param[1];
				// The password check is sent only while IapiConnector.getSlevel() is below 2. At 2
				// or above, the commit request goes out directly.
				if(IapiConnector.getSlevel() < 2){
					IapiConnector.sendCheckPass(pass);
				}
				
				WUSendCmtAR sca = new WUSendCmtAR(ref);
				o = ((WUSendCmtAR) IapiConnector.sendRequest(sca)).getMtcn();
				break;
			case SHOW_PAY_WIN:
				o = getCountries();
				break;
			case SEARCH:
				WUTransfer tr = (WUTransfer) param[0];
				WUSearchAR sia = new WUSearchAR(tr.getMTCN(), tr.getSenCountryId(),tr.getAmt(), tr.getCcy(), tr.getACard());
				o = ((WUSearchAR) IapiConnector.sendRequest(sia)).getTransfer();
				break;
			case ARCHIVE:
				// Requests the archive for the past month. The end is now and the start is one
				// calendar month earlier; Calendar clamps the day when the earlier month is
				// shorter.
				Calendar cal = Calendar.getInstance();
				Date endDate = cal.getTime();
				cal.add(Calendar.MONTH, -1);
				Date startDate = cal.getTime();
				WUArchiveAR aa = new WUArchiveAR(startDate, endDate);
				o = ((WUArchiveAR) IapiConnector.sendRequest(aa)).getWUArchive();
				break;
			case PAY:
				tr = (WUTransfer) param[0];
				// Only the reference is sent and the response is not read. The MTCN of the found
				// transfer becomes the result shown on success.
				WUPayAR payar = new WUPayAR(tr.getRef());
				IapiConnector.sendRequest(payar);
				o = tr.getMTCN();
				break;
			case SEND_PRP_2:
				WUTransfer transfer2 = (WUTransfer) param[0];
				WUSendPrpAR sendPrpAR = new WUSendPrpAR(transfer2);
				o = ((WUSendPrpAR) (IapiConnector.sendRequest(sendPrpAR))).getResult();
				break;
			case GET_COUNTRY_INFO:

				Country country = (Country) param[0];
				WUCountryInfoAR ca = new WUCountryInfoAR(country);
				o = ((WUCountryInfoAR) IapiConnector.sendRequest(ca)).getInfo();
				break;
			case CANCEL_PAY:
				transfer = (WUTransfer) param[0];
				WUPayCancelAR canceAR = new WUPayCancelAR(transfer);
				// The response is discarded and o stays null, so on success the task only re-shows
				// the parent window.
				IapiConnector.sendRequest(canceAR);
				break;

			}
		} catch (Exception e) {
			isError = true;
			errMsg = e.getMessage();
			e.printStackTrace(System.err);
		}

		return o;
	}
	
	/**
	 * Shared by SHOW_SEND_WIN and SHOW_PAY_WIN. It sends a WUCountriesAR and returns the list from
	 * the response.
	 */
	private List<Country> getCountries() throws Exception{
		WUCountriesAR ar = new WUCountriesAR();
		WUCountriesAR ar1 = (WUCountriesAR) IapiConnector.sendRequest(ar);
		return ar1.getResult();
	} 

	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		dialog.dismiss();
		if (isError) {
			// A WU_U1501 error on SEND_PRP opens the terms window, with its last argument set to
			// true, using the transfer saved in o instead of a failure screen.
			if(oper == SEND_PRP && errMsg != null && errMsg.startsWith("WU_U1501")){
				new WUTermsWindow((WUTransfer)result, act, parent, true).show();
			} else if(oper == GET_COUNTRY_INFO){
				// country info errors are not shown to the user
			} else {
				Window win = parent;
				// A failed commit returns to the enclosing menu window rather than to the direct
				// parent.
				if (oper == SEND_CMT) {
					win = getWUMenuWindow(win);
				}
				String msg = new TransF(act).getS("Error. Please try again later");
				// Message priority: a message starting with WU_ is shown as it is. Otherwise
				// SEARCH and the two SEND_PRP codes map known error codes to translated text.
				// Anything else, including a null message, gets the generic retry text.
				if(errMsg != null) {
					if(errMsg.startsWith("WU_")){
						msg = errMsg;
					} else if(oper == SEARCH){
						msg = getSearchError();
					} else if(oper == SEND_PRP || oper == SEND_PRP_2){
						msg = getSendError();
					}
				}
				new ResultWindow(act, win, msg, true).show();
			}
		} else {
			
			switch (oper) {
			case SHOW_SEND_WIN:
				// The window is not opened if the result is not a list.
				if (result instanceof List) {
					List<Country> countries = ((List<Country>) result);
					new WUSendWindow(act, parent, countries).show();
				}
				break;
			case GET_REGIONS:
				List<Region> regions = (List<Region>)((Object[]) result)[0];
				String caption = (String)((Object[]) result)[1];
				((WUSendWindow) parent).setRegions(regions, caption);
				break;
			case GET_CCY:
				((WUSendWindow) parent).setCurrencies((List) result);
				break;
			case SEND_PRP:
				new WUTermsWindow((WUTransfer) result, act, parent).show();
				break;
			case SEND_CMT:
				String msg = new TransF(act).getS("Western Union transfer has been sent successfully\nTransfer Control Number (MTCN):") + " " + result;
				new ResultArchiveLocal(act, getWUMenuWindow(parent), msg, false).show();
				break;
			case SHOW_PAY_WIN:
				new WUSearchWindow((List<Country>) result, act, parent).show();
				break;
			case SEARCH:
				new WUPayWindow((WUTransfer) result, act, parent).show();
				break;
			case ARCHIVE:
				WUArchiveWindow aw = new WUArchiveWindow((List) result, act, parent);
				aw.show();
				break;
			case PAY:
				msg = new TransF(act).getS("The operation completed successfully. translation") + " MTCN:" + result + " "
						+ new TransF(act).getS("repaid,\n the funds will be credited to your card.");
				// The result screen returns to the parent's parent, skipping the pay window.
				new ResultArchiveLocal(act, parent.getParent(), msg, false).show();
				break;
			case SEND_PRP_2:
				new WUComissionWindow((WUTransfer) result, act, parent).show();
				break;
			case GET_COUNTRY_INFO:
				AlertDialog.Builder builder = new AlertDialog.Builder(act);
				RelativeLayout ll = new RelativeLayout(act);
				ll.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				ll.setBackgroundColor(Color.WHITE);
				TextView text = new TextView(act);
				text.setTextColor(Color.BLACK);
				text.setTextSize(12);
				text.setTypeface(Typeface.MONOSPACE);
				String info = (String) result;
				String firstLine = "";
				// If the first newline is at index 0 or absent, firstLine stays empty and the
				// whole text is shown after trimming. For "Title\nBody", substring(5) gives
				// "\nBody" and trimming shows "Body".
				if (info.indexOf("\n") > 0) {
					firstLine = info.substring(0, info.indexOf("\n"));
				}
				// Only the leading first line is removed; the same text later in the body stays.
				text.setText(info.substring(firstLine.length()).trim());
				text.setMovementMethod(new ScrollingMovementMethod());
				text.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				ll.addView(text);
				builder.setView(ll);
				builder.setTitle(new TransF(act).getS("About of country"));
				builder.create().show();
				break;
			case CANCEL_PAY:
				parent.show();
				break;

				
			}
		}
	}
	
	/**
	 * Walks up the parent chain until it meets a WUMenuWindow. The start window is returned as it
	 * is if it already is one.
	 */
	private Window getWUMenuWindow(Window win){
		while(!(win instanceof WUMenuWindow)){
			win = win.getParent();
		}
		return win;
	}
	
	/**
	 * Only the code check_day_limits_error gets its own text; every other message gets the generic
	 * retry text.
	 */
	private String getSendError(){
		return "check_day_limits_error".equals(errMsg)?new TransF(act).getS("Exceeded limits"):new TransF(act).getS("Error. Please try again later");
	}
	
	/**
	 * Compares errMsg with exact codes in order and returns the first match's translated text, or
	 * the generic retry text if none matches. errMsg must be non-null, which the caller checks
	 * before calling.
	 */
	private String getSearchError() {
		return 
			errMsg.equals("wrong_country")?
				new TransF(act).getS("Wrong country of sender"):
					errMsg.equals("wrong_amount")?
							new TransF(act).getS("Wrong transfer amount"):
								errMsg.equals("err_limits")?
										new TransF(act).getS("Exceeded limits"):
											errMsg.equals("transfer_not_found")?
													new TransF(act).getS("Transfer not found"):
														errMsg.equals("wrong_recipient")?
																new TransF(act).getS("You are not recipient of the transfer"):
																new TransF(act).getS("Error. Please try again later");
	}

}
