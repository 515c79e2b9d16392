/*
 * Login contract: supplies the login window, password login and the window shown after login.
 */
package ua.renlalix.iapi;

import ua.renlalix.iapi.ui.Window;

public interface LoginModule {
	
	Window getLoginWindow(); 
	
	void doLoginByPassword(String pasword) throws Exception; 
	
	Window getPostLoginWindow();
	
}
