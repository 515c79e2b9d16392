/*
 * Sends the regn_cmt registration step, with fields chosen by the bank code taken from the map. It
 * then records in the activity's preferences whether the server asked for name and passport data.
 * PB and GE send the one-time password and the tax number. Any other code sends the password with
 * passport series and number, and UNKNOWN also adds the three name parts.
 */
package ua.renlalix.ap24old.request;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.XMLParser;

public class RegCmtAR extends ApiRequestBased {

	private HashMap<String, String> params;
	private String bank;
	private Activity act;
	private Window parent;
	private String NEED_FIO_ERR = "need_fio_and_passport_data";
	
	/**
	 * The bank code is read once here; the other values are looked up in the map each time
	 * getParams runs.
	 */
	public RegCmtAR(Activity act, Window parent, HashMap<String, String> params) {
		super("regn_cmt");
		this.params = params;
		bank = params.get("bank");
		this.act = act;
		this.parent = parent;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		if ("PB".equals(bank) || "GE".equals(bank)) {
			sb.append("<otp>").append(escapeXml(params.get("otp"))).append("</otp>");
			sb.append("<inn>").append(escapeXml(params.get("inn"))).append("</inn>");
		} else {
			sb.append("<otp>").append(escapeXml(params.get("otp"))).append("</otp>");
			sb.append("<pass_ser>").append(escapeXml(params.get("serPass"))).append("</pass_ser>");
			sb.append("<pass_num>").append(escapeXml(params.get("numPass"))).append("</pass_num>");
			if ("UNKNOWN".equals(bank)) {
				// Map keys go out as they stand: surname into fname and name into lname.
				sb.append("<fname>").append(escapeXml(params.get("surname"))).append("</fname>");
				sb.append("<lname>").append(escapeXml(params.get("name"))).append("</lname>");
				sb.append("<mname>").append(escapeXml(params.get("secName"))).append("</mname>");
			}
		}
		Log.v("RegCmtAR ", "REQUEST");
		return sb.toString();
	}

	private static String escapeXml(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("RegCmtAR ", "RESPONCE:" + resp);
		String err = XMLParser.getTagContent(resp, "err");
		SharedPreferences settings;
		SharedPreferences.Editor editor;
		// Only the exact error text need_fio_and_passport_data is stored; any other error, or
		// none, clears the key.
		if (!"".equals(err) && NEED_FIO_ERR.equals(err)) {
			settings = act.getPreferences(Activity.MODE_PRIVATE);
			editor = settings.edit();
			editor.putString("need_err", err);
			// commit writes synchronously, so the flag is saved before parsing returns.
			editor.commit();
		}else{
			settings = act.getPreferences(Activity.MODE_PRIVATE);
			editor = settings.edit();
			// Putting null removes need_err, so a later read finds no value.
			editor.putString("need_err", null);
			editor.commit();
		}
	}
}
