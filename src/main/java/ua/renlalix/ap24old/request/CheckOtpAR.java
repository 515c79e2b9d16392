/*
 * Sends the one-time password as a check_otp request inside an otp_pass tag; the response body is
 * not read.
 */
package ua.renlalix.ap24old.request;

import android.text.TextUtils;

import ua.renlalix.iapi.request.ApiRequestBased;

public class CheckOtpAR extends ApiRequestBased {
	
	private String otp;
	private String bankCode;
	
	public CheckOtpAR(String otp) {
		super("check_otp");
		this.otp = otp;
	}

	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<otp_pass>").append(escapeXml(otp)).append("</otp_pass>");
		return sb.toString();
	}

	/**
	 * Escapes XML-special characters, so a<b becomes a&lt;b; null passes through unchanged.
	 */
	private static String escapeXml(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	protected void parseRParams(String resp) {
	}

	public String getBankCode() {
		return bankCode;
	}

}
