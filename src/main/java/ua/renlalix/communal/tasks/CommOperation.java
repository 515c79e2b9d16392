/*
 * Runs one communal payment step as a framework operation, chosen by the oper code given to the
 * constructor. getRequests builds a single request for that code, using params[0] where the code
 * needs an argument. onPostOperation reads the same request back from requests[0] and opens the
 * window that shows its data, or shows a short toast when nothing usable came back. The oper code
 * and params must agree, since each case casts params[0] to its own type. Server errors for any
 * code are shown in a ResultWindow over parent.
 */
package ua.renlalix.communal.tasks;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import ua.renlalix.communal.model.Category;
import ua.renlalix.communal.model.City;
import ua.renlalix.communal.model.Company;
import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.model.Service;
import ua.renlalix.communal.model.Template;
import ua.renlalix.communal.request.CommBillsAR;
import ua.renlalix.communal.request.CommCategoriesAR;
import ua.renlalix.communal.request.CommCompaniesAR;
import ua.renlalix.communal.request.CommCreateTplAR;
import ua.renlalix.communal.request.CommPropertiesAR;
import ua.renlalix.communal.request.CommRegionAR;
import ua.renlalix.communal.request.CommSearchAR;
import ua.renlalix.communal.request.CommServiceAR;
import ua.renlalix.communal.request.CommunalAR;
import ua.renlalix.communal.ui.CommunalChooseMenu;
import ua.renlalix.communal.ui.CommunalChooseWindow;
import ua.renlalix.communal.ui.CommunalCompanyWindow;
import ua.renlalix.communal.ui.CommunalPayWindow;
import ua.renlalix.communal.ui.CommunalRegionsWindow;
import ua.renlalix.communal.ui.CommunalReqBillWindow;
import ua.renlalix.communal.ui.CommunalReqContractWindow;
import ua.renlalix.communal.ui.CommunalSearchWindow;
import ua.renlalix.communal.ui.CommunalServicesWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class CommOperation implements IAPIOperation {

	/**
	 * Operation codes passed as oper; getRequests and onPostOperation both switch on them.
	 */
	public final static int
	PAY = 6,
	CHOOSE = 7,
	REGIONS = 8,
	COMPANIES = 9,
	SERVICES = 10,
	CONTRACT_REQ = 11,
	CREATE_TMPL = 12,
	PAY_NEXT = 13,
	BILLS = 14,
	SEARCH = 15,
	CATEGORIES = 16,
	MENU_CHOOSE = 17;
	
	private Activity act;
	private Window parent;
	private int oper;
	/**
	 * Only params[0] is read, and its required type depends on oper: for example a Category for
	 * COMPANIES, a City for CATEGORIES, or a HashMap of criteria for SEARCH.
	 */
	private Object[] params;
	
	public CommOperation(int oper, Activity act, Window parent, Object...params) {
		this.act = act;
		this.oper = oper;
		this.parent = parent;
		this.params = params;
	}
	
	/**
	 * Returns a one-element array holding the request for oper, or null when oper matches no case.
	 */
	@Override
	public ApiRequestBased[] getRequests() {
		ApiRequestBased[] result = null;
		switch (oper) {
		// These three codes fetch the same templates request and differ only in the window that
		// onPostOperation opens afterwards.
		case PAY:
		case CHOOSE:
		case MENU_CHOOSE:
			CommunalAR ar = new CommunalAR();
			result = new ApiRequestBased[]{ar};
			break;
		case REGIONS:
			CommRegionAR arreg = new CommRegionAR();
			result = new ApiRequestBased[]{arreg};
			break;
		case COMPANIES:
			CommCompaniesAR arcomp = new CommCompaniesAR((Category)params[0]);
			result = new ApiRequestBased[]{arcomp};
			break;
		case SERVICES:
			CommServiceAR arserv = new CommServiceAR((Company)params[0]);
			result = new ApiRequestBased[]{arserv};
			break;
		case CONTRACT_REQ:
			CommPropertiesAR arprops = new CommPropertiesAR((Service)params[0]);
			result = new ApiRequestBased[]{arprops};
			break;
		case CREATE_TMPL:
			CommCreateTplAR crtpl = new CommCreateTplAR((Template)params[0]);
			result = new ApiRequestBased[]{crtpl};
			break;
		case BILLS:
			CommBillsAR arbill = new CommBillsAR((Company)params[0]);
			result = new ApiRequestBased[]{arbill};
			break;
		case SEARCH:
			CommSearchAR arsearch = new CommSearchAR((HashMap)params[0]);
			result = new ApiRequestBased[]{arsearch};
			break;
		case CATEGORIES:
			CommCategoriesAR arCategories = new CommCategoriesAR((City)params[0]);
			result = new ApiRequestBased[]{arCategories};
			break;
		}
		return result;
	}

	/**
	 * Casts requests[0] back to the class that getRequests created for the same oper, so the array
	 * must come from this object's own getRequests.
	 */
	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		switch (oper) {
		case PAY:
			CommunalAR ar = (CommunalAR)requests[0];
			CommunalPayWindow win = new CommunalPayWindow(act, ar.getTemplates(), parent);
			win.show();
			break;
		case MENU_CHOOSE:
			CommunalAR arm = (CommunalAR)requests[0];
			CommunalChooseMenu ccm = new CommunalChooseMenu(act, parent);
			ccm.show();
			break;
		case CHOOSE:
			CommunalAR arc = (CommunalAR)requests[0];
			CommunalChooseWindow ccw = new CommunalChooseWindow(act,parent, arc.getTemplates());
			ccw.show();
			break;
		case REGIONS:
			CommRegionAR regar = (CommRegionAR)requests[0];
			CommunalRegionsWindow crw = new CommunalRegionsWindow(act, parent, regar.getRegions());
			crw.show();
			break;
		case COMPANIES:
			// COMPANIES opens no new window and updates the current one instead, so parent must be
			// a CommunalCompanyWindow or the cast throws ClassCastException.
			CommCompaniesAR ccompar = (CommCompaniesAR)requests[0];
			((CommunalCompanyWindow)parent).changeCategory(ccompar.getCategory());
			break;	
		case CATEGORIES:
			CommCategoriesAR catAR = (CommCategoriesAR)requests[0];
			// CATEGORIES is the step that creates that company window, filled with the groups
			// returned for the chosen city.
			CommunalCompanyWindow ccw2 = new CommunalCompanyWindow(act, parent, catAR.getGroups());
			ccw2.show();
			break;	
		case SERVICES:
			CommServiceAR servar = (CommServiceAR)requests[0];
			CommunalServicesWindow csw = new CommunalServicesWindow(act, parent, servar.getDivisions());
			csw.show();
			break;
		case CONTRACT_REQ:
			CommPropertiesAR prps = (CommPropertiesAR)requests[0];
			CommunalReqContractWindow crreq = new CommunalReqContractWindow(act, parent, prps.getProperties());
			crreq.show();
			break;
		case CREATE_TMPL:
			// CREATE_TMPL reads nothing from its request and reports success over the plugin's
			// main window rather than over parent.
			PluginManager pm = PluginManager.getInstance();
			ResultWindow rw = new ResultWindow(act, pm.getMainWindow(), new TransF(act).getS("operation complete"), true);
			rw.show();
			break;
		case BILLS:
			CommBillsAR rbill = (CommBillsAR)requests[0];
			// A null properties result is treated as the service being unavailable: a short toast
			// is shown and no window opens.
			if (rbill.getProperties() == null) {
				Toast.makeText(act, new TransF(act).getS("Service is temporarily unavailable. Please try again later"), Toast.LENGTH_SHORT).show();
			} else {
				CommunalSearchWindow win2 = new CommunalSearchWindow(rbill.getProperties(), act, parent);
				win2.show();
			}
			break;
		case SEARCH:
			CommSearchAR search = (CommSearchAR)requests[0];
			List<Properties> props = search.getPropertieses();
			// The number of matches decides the next step. Zero matches gives a toast. Three
			// matches, for example, open CommunalReqBillWindow so the user can pick one. Exactly
			// one match is confirmed directly through parent, which must then be a
			// CommunalSearchWindow.
			if(!props.isEmpty()) {
				if(props.size() > 1){
					CommunalReqBillWindow win3 = new CommunalReqBillWindow(props, act, parent);
					win3.show();
				} else {
					((CommunalSearchWindow) parent).confirmSearch(props.get(0));
				}
			} else {
				Toast.makeText(act, new TransF(act).getS("Payer is not found"), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Shows the server's refusal over parent.
	 */
	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// errType and accessType do not change what is shown, so every error produces the same
		// window.
		new ResultWindow(act, parent, errMess, true).show();
	}

	/**
	 * No header is supplied for any operation code.
	 */
	@Override
	public WindowHeader getHeader() {
		return null;
	}
}
