/*
 * Sends one server request chosen by an operation code and shows the window that fits its result.
 * The code, the calling Activity and the parent window are fixed by the constructor. For creating
 * or opening, the Deposit or Deposilka passed in is fixed there too. getRequests builds the
 * request, and onPostOperation casts it back to read what came back. onPostOperation then opens a
 * list window or a completion message over the parent. If the request fails, onResponceError shows
 * the error text instead.
 */
package ua.renlalix.dep.tasks;

import android.app.Activity;

import ua.renlalix.dep.model.Deposilka;
import ua.renlalix.dep.model.Deposit;
import ua.renlalix.dep.request.CreateDepositAR;
import ua.renlalix.dep.request.DeposilkaOpenAR;
import ua.renlalix.dep.request.DepositListAR;
import ua.renlalix.dep.request.DepositTypesAR;
import ua.renlalix.dep.ui.DepositTypesWindow;
import ua.renlalix.dep.ui.DepositsWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class DepositsOperation implements IAPIOperation
{
	/**
	 * Operation codes used by the constructors and both switches; with any other value getRequests
	 * returns null and onPostOperation shows nothing.
	 */
	public static final int GET_DEPOSIT_TYPES = 0;
	public static final int GET_DEPOSITS_ARCH = 1;
	public static final int CREATE_DEPOSIT = 2;
	public static final int OPEN_DEPOSILKA = 3;
	public static final int GET_DEPOSITS_ACTIVE = 4;
	
	private int oper;
	private Activity act;
	private Window parent;
	/**
	 * Each of these is set only by its matching constructor, so for other codes it stays null.
	 */
	private Deposit deposit; // for CREATE_DEPOSIT
	private Deposilka deposilka; // for OPEN_DEPOSILKA
	
	public DepositsOperation(Activity act, int oper, Window parent) {
		super();
		this.oper = oper;
		this.act = act;
		this.parent = parent;
	}
	
	public DepositsOperation(Activity act, int oper, Window parent, Deposit deposit) {
		super();
		this.oper = oper;
		this.act = act;
		this.parent = parent;
		this.deposit = deposit;
	}
	
	public DepositsOperation(Activity act, int oper, Window parent, Deposilka deposilka) {
		super();
		this.oper = oper;
		this.act = act;
		this.parent = parent;
		this.deposilka = deposilka;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		ApiRequestBased ar = null;
		switch (oper) {
			case GET_DEPOSIT_TYPES: ar = new DepositTypesAR(); break;
			// Both list codes send the same request with no arguments; they differ only in the
			// flag given to DepositsWindow after the response.
			case GET_DEPOSITS_ARCH:
			case GET_DEPOSITS_ACTIVE: ar = new DepositListAR(); break;
			case CREATE_DEPOSIT: ar = new CreateDepositAR(deposit); break;
			case OPEN_DEPOSILKA: ar = new DeposilkaOpenAR(deposilka); break;
			default: break;
		}
		
		// A request is built only for a known code; otherwise the result is null rather than an
		// empty array.
		return ar != null ? new ApiRequestBased[]{ar} : null;
	}
	
	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		Window wnd = null;
		
		switch (oper) {
			case GET_DEPOSIT_TYPES: {
				// The cast relies on requests[0] being the request getRequests built for the same
				// oper, so the two switches must stay in step.
				DepositTypesAR ar = (DepositTypesAR) requests[0];
				wnd = new DepositTypesWindow(act, parent, ar.getDepositTypes());
				wnd.show();
				break;
			}
					
			case GET_DEPOSITS_ARCH:
			case GET_DEPOSITS_ACTIVE: {
				DepositListAR ar = (DepositListAR) requests[0];
				// The flag is true only for GET_DEPOSITS_ACTIVE, so the same list window serves
				// both the active and the archived list.
				DepositsWindow dw = new DepositsWindow(act, parent, ar.getDeposits(), (oper == GET_DEPOSITS_ACTIVE) ? true : false);
				dw.show();
				 
				break;
			}
					
			case CREATE_DEPOSIT: {
				ResultWindow rw = new ResultWindow(act, parent, new TransF(act).getS("operation complete"), false);
				rw.show(); 
				
				break;
			}
			
			case OPEN_DEPOSILKA: {
				ResultWindow rw = new ResultWindow(act, parent, new TransF(act).getS("operation complete"), false);
				rw.show(); 
				
				break;
			}
		}
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// Every operation code ends here on failure, with the server's message shown in a result
		// window whose last argument is true.
		ResultWindow rw = new ResultWindow(act, parent, errMess, true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}
}
