/*
 * Request named "payphone_lst", sent with no parameters. Its XML response becomes a list of
 * PayPhone entries, one per "phone" element, taking the amount from "amt" and the number from
 * "num" rewritten to start with "+38". EnterOperation reads the list once the request completes.
 */
package ua.renlalix.mobpop.ge.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.mobpop.ua.model.PayPhone;

public class PayPhonesAR extends ApiRequestBased {
	
	private List<PayPhone> phones = new ArrayList<PayPhone>();
	
	public PayPhonesAR() {
		super("payphone_lst");
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		// Any parse failure, including a missing attribute, is printed and swallowed. The list
		// then keeps only the phones added before the failure and may be empty.
		try{
			Document doc = XMLParser.stringToDom(resp);
			NodeList cnl = doc.getElementsByTagName("phone");
			for (int i = 0,  len = cnl.getLength(); i < len; i++) {
				Node n = cnl.item(i);
				PayPhone phone = new PayPhone();
				phone.setAmount(n.getAttributes().getNamedItem("amt").getNodeValue());
				phone.setPhone(replacePhone(n.getAttributes().getNamedItem("num").getNodeValue()));

				phones.add(phone);
				
			}			
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * "80501234567" gets "+3" and "0501234567" gets "+38", both giving "+380501234567". Any other
	 * first character is left as is. An empty string throws from substring, which parseRParams
	 * catches.
	 */
	private String replacePhone(String phone){
		if (phone.substring(0,1).equals("8")){
			phone = "+3" + phone;
		}else if (phone.substring(0,1).equals("0")){
			phone = "+38" + phone;			
		}
		return phone;
	}
	public List<PayPhone> getPhones() {
		return phones;
	}
	

}
