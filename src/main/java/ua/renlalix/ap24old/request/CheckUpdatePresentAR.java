/*
 * Asks the server about the installed version name without needing a session, and keeps the text
 * of the result tag.
 */
package ua.renlalix.ap24old.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class CheckUpdatePresentAR extends ApiRequestBased {
	private String versionName;
	private String result;

	public CheckUpdatePresentAR(String versionName) {
		super("check_version");
		this.versionName = versionName;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<version>").append(versionName).append("</version>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			// If parsing throws, result stays null and getResult gives false.
			result = XMLParser.getTagContent(resp, "result");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isNeedSess() {
		return false;
	}

	/**
	 * Boolean.valueOf is true only for the text true, in any case; null or any other text gives
	 * false.
	 */
	public boolean getResult() {
		return Boolean.valueOf(result);
	}
}
