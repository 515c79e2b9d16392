/*
 * Confirm request sent under the name vkpay_cmt with an empty body; its response is ignored and it
 * asks for no timeout.
 */
package ua.renlalix.vk.request;

import ua.renlalix.iapi.request.ApiRequestBased;

/**
 * VK pay confirm request
 */
public class VKPayCmtAR extends ApiRequestBased
{

	public VKPayCmtAR()
	{
		super("vkpay_cmt");
	}

	@Override
	protected String getParams()
	{
		return "";
	}

	@Override
	protected void parseRParams(String resp)
	{
	}

	@Override
	public boolean needTimeOut()
	{
		return false;
	}

}
