/*
 * Requests the account list with act yur_acc_list and no extra parameters. Each yuracc element of
 * the response becomes an Account, read from its ccy, name, num and state attributes.
 */
package ua.renlalix.iapi.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.model.Account;
import ua.renlalix.iapi.util.XMLParser;

public class AccountsYurAR extends ApiRequestBased {
	
	private List<Account> accounts = new ArrayList<Account>(); 
	
	public AccountsYurAR() {
		super("yur_acc_list");		
	}

	
	@Override
	protected String getParams() {
		return "";
	}
	
	@Override
	protected void parseRParams(String resp) {
		// A missing attribute or malformed XML throws inside the try, is printed and stops
		// parsing. Accounts added before the failure stay, and the list is never cleared, so
		// parsing twice appends duplicates.
		try {
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("yuracc");
			for (int i = 0; i < cnl.getLength(); i++) {
				Node n = cnl.item(i);
				Account acc = new Account();
				acc.setCcy(n.getAttributes().getNamedItem("ccy").getNodeValue());
				acc.setName(n.getAttributes().getNamedItem("name").getNodeValue());
				acc.setNum(n.getAttributes().getNamedItem("num").getNodeValue());
				acc.setStatus(n.getAttributes().getNamedItem("state").getNodeValue());
				
				accounts.add(acc);
			}
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	public List<Account> getAccounts() {
		return accounts;
	}
	
	
}
