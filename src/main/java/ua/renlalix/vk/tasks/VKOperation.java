package ua.renlalix.vk.tasks;

import android.app.Activity;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.vk.model.VKPayment;
import ua.renlalix.vk.request.VKPayCmtAR;
import ua.renlalix.vk.request.VKPayPrpAR;
import ua.renlalix.vk.ui.VKPayComissionWindow;

/**
 * VK operation implementation 
 */
public class VKOperation implements IAPIOperation
{
	private Activity act;
	private Window parent;
	/**
	 * One of PAY or PAY_CMT. Any other value makes getRequests return null and makes the post and
	 * error handlers skip their switch.
	 */
	private int oper;
	private VKPayment payment;
	
	//types of possible operations
	public static final int PAY = 1;
	public static final int PAY_CMT = 2;
	
	/**
	 * Constructor
	 * @param oper - oper type to get requests in case when operation is performed
	 * @param act - act to show error message in case of any errors
	 */
	public VKOperation(int oper, Activity act, Window parent)
	{
		this.act = act;
		this.parent = parent;
		this.oper = oper;
	}
	
	/**
	 * Constructor for VKPay operations
	 * @param oper - oper type to get requests in case when operation is performed
	 * @param act - act to show error message in case of any errors
	 * @param payment - VKPay payment
	 */
	public VKOperation(int oper, Activity act, Window parent, VKPayment payment)
	{
		this.act = act;
		this.parent = parent;
		this.oper = oper;
		this.payment = payment;
	}
	
	/**
	 * Returns list of requests in turn it is need to send them to server
	 */
	public ApiRequestBased[] getRequests()
	{
		ApiRequestBased[] result = null;
		ApiRequestBased ar = null;
		
		switch(oper)
		{
		// Prepare step. Its single request must stay at index 0, because onPostOperation casts
		// requests[0] to VKPayPrpAR.
		case PAY:
			ar = new VKPayPrpAR(payment);
			result = new ApiRequestBased[] {ar};
			break;
			
		case PAY_CMT:
			ar = new VKPayCmtAR();
			result = new ApiRequestBased[] {ar};
			break;
		}
		
		return result;
	}
	
	/**
	 * Method is called when operation was performed successfully to post 
	 * operation.
	 * @param requests - list of all request. 
	 */
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType)
	{
		switch(oper)
		{
		// The prepare response has filled the payment object. Confirmation is left to the
		// commission window.
		case PAY:
			VKPayPrpAR ar = (VKPayPrpAR)requests[0];
			VKPayComissionWindow window = new VKPayComissionWindow(ar.getPayment(), act, parent);
			window.show();
			break;
			
		case PAY_CMT:
			// The result window is attached to the parent of the window that started the confirm
			// step, not to that window itself.
			final ResultArchiveWindow rw = new ResultArchiveWindow(act, parent.getParent(), new TransF(act).getS("operation complete"), false);
			rw.show();
			break;
		}
	}
	
	/**
	 * Defines the behavior on error in server response.
	 * @param errType - error type 
	 * @param sMess - error message
	 * @param accessType - passwords access type
	 */
	public void onResponceError(int errType, String sMess, AccessType accessType)
	{
		// Every server error is shown the same way, with the server's message, whatever the error
		// type.
		final ResultWindow rw = new ResultWindow(act, parent.getParent(), sMess, true);
		rw.show();
	}
	
	/**
	 * Method represents table header. If there is no need of it just returns null.
	 * @return - always null
	 */
	public WindowHeader getHeader()
	{
		return null;
	}
}
