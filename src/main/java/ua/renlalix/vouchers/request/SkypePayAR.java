/*
 * Sends the skype_pay API request in one of two modes, chosen by the model's isTest flag. With 1,
 * an OK reply is parsed into a SkypeInfoModel for preview and the shared PaySkypeModel is switched
 * to 0, so a later request built from it pays for real. With any other value, an OK reply only
 * sets isShowResultWindow for the caller to read.
 */
package ua.renlalix.vouchers.request;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.vouchers.model.PaySkypeModel;
import ua.renlalix.vouchers.model.SkypeInfoModel;

public class SkypePayAR extends ApiRequestBased {

	private PaySkypeModel model;
	private SkypeInfoModel modelInfo;
	private boolean isShowResultWindow = false;

	public SkypePayAR(PaySkypeModel model) {
		super("skype_pay");
		this.model = model;
	}

	public boolean isShowResultWindow() {
		return isShowResultWindow;
	}

	@Override
	protected String getParams() {
		// Builds the body as three XML elements from the model: an amount of "100" and an isTest
		// of 1 give <amount>100</amount> and <istest>1</istest> after the from_card element.
		StringBuilder sb = new StringBuilder();
		sb.append("<from_card>").append(model.getCard()).append("</from_card>");
		sb.append("<amount>").append(model.getAmt()).append("</amount>");
		sb.append("<istest>").append(model.getIsTest()).append("</istest>");
		Log.v("REQUEST - ", sb.toString());
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		// When the state is not OK neither branch runs, so getModelInfo stays null and
		// isShowResultWindow stays false.
		if (getState().equals("OK")) {
			if (model.getIsTest() == 1) {
				modelInfo = new SkypeInfoModel();
				modelInfo.setFio(XMLParser.getTagContent(resp, "fio"));
				modelInfo.setNominal(XMLParser.getTagContent(resp, "nominal"));
				modelInfo.setWitch_comiss(XMLParser.getTagContent(resp, "with_comiss"));
				modelInfo.setCard(model.getCard());
				modelInfo.setModel(model);
				// The info holds the same PaySkypeModel object, so this also makes isTest() on
				// this request return false from here on.
				modelInfo.getModel().setIsTest(0);
			} else {
				isShowResultWindow = true;
			}
		}
		Log.v("RESPONCE - ", resp);
	}

	@Override
	public boolean isTest() {
		return model.getIsTest() == 1;
	}

	public SkypeInfoModel getModelInfo() {
		return modelInfo;
	}
}
