/*
 * Builds a regular-payment request from RegularManager's current request model and the current
 * plugin's menu caption, under an action name the caller chooses. The action name is also sent as
 * the link element. The reply is ignored.
 */
package ua.renlalix.iapi.request;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.model.RegularPaymentReq;

public class RegularSendAR extends ApiRequestBased
{
	private RegularPaymentReq model;
	
	private String acttion = "";
	
	public RegularSendAR(String acttion)
	{
		super(acttion);
		
		this.acttion = acttion;
		
		// The model is captured at construction for interval, count and period. amt, ccy and
		// a_card are read again from RegularManager when getParams runs, so a request replaced in
		// between gives mixed values.
		model = RegularManager.getInstance().getReqReq();
		
	}

	@Override
	protected String getParams()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("<link>").append(acttion).append("</link>");
		sb.append("<interval>").append(model.getInterval()).append("</interval>");
		sb.append("<interval_count>").append(model.getInterval_count()).append("</interval_count>");
		sb.append("<interval_type>").append(model.getPeriod()).append("</interval_type>");
		
		sb.append("<receiver>");
		// The receiver is the current plugin's menu caption for the current activity, as returned
		// by PluginManager when getParams runs.
		sb.append(PluginManager.getInstance().getCurrPlugin().getMenuItem().getCaption(PluginManager.getInstance().getCurrActivity()));
		sb.append("</receiver>");
		
		sb.append("<aux_props>");
		sb.append(RegularManager.getInstance().getRegularXml()).append("</aux_props>");
		sb.append("<amt>").append(RegularManager.getInstance().getReqReq().getAmt()).append("</amt>");
		
		// dynamic is always n and b_card is always sent empty.
		sb.append("<dynamic>");
		sb.append("n");
		sb.append("</dynamic>");
		
		sb.append("<ccy>").append(RegularManager.getInstance().getReqReq().getCcy()).append("</ccy>");
		sb.append("<a_card>").append(RegularManager.getInstance().getReqReq().getAcard()).append("</a_card>");
		sb.append("<b_card>").append("").append("</b_card>");
		
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp)
	{
	}
	
}
