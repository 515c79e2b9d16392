/*
 * Provides the plugin's main-menu entry: a translated caption, an icon, and click handling that
 * depends on the bank stored in UserData. Outside demo mode the item is disabled for the GE, LV
 * and ABANK banks. A click opens VKPayWindow for PB, opens a CommRuOptionsWindow filled from a
 * hard-coded Customer for MO, and does nothing for any other bank.
 */
package ua.renlalix.vk;

import android.app.Activity;

import ua.renlalix.communalru.ui.CommRuOptionsWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.vk.ui.VKPayWindow;
import ua.cyvazo.communalru.model.Customer;

/**
 * Vkontakte plugin menu item.
 * <p/>
 * Its fields present the menu item and its methods define the menu
 * item behaviour.
 */
public class VKMenuItem implements PluginMenuItem
{
	/**
	 * These flags are computed once, when the item is constructed, so a later change of
	 * UserData.bank or of demo mode is not reflected until a new item is made.
	 */
	boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
	boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
	
	private boolean disableABank = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK;

	@Override
	public String getCaption(Activity act)
	{
		return new TransF(act).getS("VKontakte");
	}

	@Override
	public int getIcon()
	{
		return R.drawable.vk;
	}

	@Override
	public void onClick(Activity act, Window currentWindow)
	{
		if(UserData.bank == Bank.PB)
		{
			VKPayWindow window = new VKPayWindow(act, currentWindow);
			window.show();
		}
		
		if(UserData.bank == Bank.MO ){
		// Category details are set to the four-letter string null, not to a null reference.
		Customer cust = new Customer();
		cust.setCust_id("1228");
		cust.setCategory_details("null");
		cust.setCust_code("VKO");
		cust.setCust_details(new TransF(act).getS("Vkontakte payment system") );
		cust.setCust_options(new TransF(act).getS("text:no_dog:User ID;"));
		cust.setCust_min_amount("1");
		cust.setCust_max_amount("15000");
		cust.setCust_cat("m");
		cust.setFromInstance("vk");
		
		CommRuOptionsWindow options = new CommRuOptionsWindow(act, currentWindow, cust);
		options.show();
		}
		
		
	}

	@Override
	public boolean isDisabled()
	{
		return (disableGE || disableLV || disableABank);
	}

	@Override
	public boolean isVisible()
	{
		return true;
	}
}
