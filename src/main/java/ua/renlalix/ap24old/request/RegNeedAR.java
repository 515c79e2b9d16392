/*
 * Sends the regn_noekb registration request with the three name parts. Passport series and number
 * are added only for bank codes PB and GE. The reply is only logged.
 */
package ua.renlalix.ap24old.request;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import ua.renlalix.iapi.request.ApiRequestBased;

public class RegNeedAR extends ApiRequestBased {

	private HashMap<String, String> params;
	private String bank;

	public RegNeedAR(HashMap<String, String> params) {
		super("regn_noekb");
		this.params = params;
		// Fixed at construction; a map without a bank entry leaves this null, which matches
		// neither PB nor GE.
		bank = params.get("bank");
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<fname>").append(escapeXml(params.get("surname"))).append("</fname>");
		sb.append("<lname>").append(escapeXml(params.get("name"))).append("</lname>");
		sb.append("<mname>").append(escapeXml(params.get("secName"))).append("</mname>");
		if ("PB".equals(bank) || "GE".equals(bank)) {
			sb.append("<pass_ser>").append(escapeXml(params.get("serPass"))).append("</pass_ser>");
			sb.append("<pass_num>").append(escapeXml(params.get("numPass"))).append("</pass_num>");
		}
		// Only the length is logged, which keeps names and passport data out of the log.
		Log.v("RegNeedAR ", "REQUEST: length=" + sb.length());
		return sb.toString();
	}

	private static String escapeXml(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("RegNeedAR ", "REQUEST:" + resp);
	}
}
