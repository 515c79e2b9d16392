/*
 * Sends the regn_prp step with login, password and external id. It then takes the bank tag from
 * the reply, keeps it for getBank and saves it to the shared preferences file bank_data under
 * bank_name.
 */
package ua.renlalix.ap24old.request;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class RegPrpAR extends ApiRequestBased {

	private String login;
	private String pass;
	private String inn;
	private String bank;
	private Activity act;
	private String extid;

	public RegPrpAR(String login, String pass,String extid, Activity act) {
		super("regn_prp");
		this.login = login;
		this.pass = pass;
		this.act = act;
		this.extid = extid;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<login>").append(escapeXml(login)).append("</login>");
		sb.append("<pass>").append(escapeXml(pass)).append("</pass>");
		sb.append("<ext_id>").append(escapeXml(extid)).append("</ext_id>");
		Log.v("RegPrpAR ", "REQUEST");
		return sb.toString();
	}

	private static String escapeXml(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("RegPrpAR ", "RESPONCE:" + resp);
		bank = XMLParser.getTagContent(resp, "bank");
		SharedPreferences settings;
		SharedPreferences.Editor editor;

		// A named preferences file, unlike getPreferences, can be read from any activity in the
		// app.
		settings = act.getSharedPreferences("bank_data", Activity.MODE_PRIVATE);
		editor = settings.edit();
		editor.putString("bank_name", bank);
		// commit writes synchronously, so the bank is saved by the time the request finishes.
		editor.commit();
	}

	public String getBank() {
		return bank;
	}
}
