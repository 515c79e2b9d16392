/*
 * Request named "credit_list" that takes no parameters and parses its response into a list of
 * Credit objects. Each row element becomes one Credit. Child nodes carrying a name attribute are
 * matched against ten field names, and their text goes through the matching setter. Callers read
 * the list through getCredits once the request has completed, as CreditsOperation does in
 * onPostOperation.
 */
package ua.renlalix.cred.request;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.cred.model.Credit;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class CreditAR extends ApiRequestBased {

	/**
	 * Created empty in the constructor and only appended to by parsing, so it is never null;
	 * getCredits returns this same list, not a copy.
	 */
	private ArrayList<Credit> credits;
	
	public CreditAR() {
		super("credit_list");
		
		credits = new ArrayList<Credit>();
	}
	
	@Override
	protected String getParams() {
		// No parameters are sent, since listing credits needs no input from the client.
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try{
			Document doc = XMLParser.stringToDom(resp);

			// каждый <row> - один кредит, поля заданы атрибутом "name" дочерних узлов
			NodeList credRowsList = doc.getElementsByTagName("row");
			for(int i = 0; i < credRowsList.getLength(); i++){
				Node credRow = credRowsList.item(i);
				
				// The child list includes text and whitespace nodes as well as elements, which is
				// why each child is checked before use.
				NodeList credLi = credRow.getChildNodes();
				Credit credit = new Credit(); 
				for(int j = 0; j < credLi.getLength(); j++){
					Node curCredNode = credLi.item(j);
					// Text and comment nodes have null attributes, and elements may lack a name
					// attribute; both checks guard the getNamedItem(...).getNodeValue() calls
					// below against a NullPointerException.
					if(curCredNode.getAttributes() == null || curCredNode.getAttributes().getNamedItem("name") == null){
						continue;
					}
					// Unknown names match no branch and are ignored; if a name repeats within one
					// row, the later node's text overwrites the earlier one.
					if("bdl_bal_s".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setBdl_bal_s(XMLParser.getTextContent(curCredNode));
					}else if("pr_s".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setPr_s(XMLParser.getTextContent(curCredNode));
					}else if("edl_ccy".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setEdl_ccy(XMLParser.getTextContent(curCredNode));
					}else if("okv_telo".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setOkv_telo(XMLParser.getTextContent(curCredNode));
					}else if("bdm_3_acc".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setBdm_3_acc(XMLParser.getTextContent(curCredNode));
					}else if("bdl_dat_s".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setBdl_dat_s(XMLParser.getTextContent(curCredNode));
					}else if("btl_tlcode".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setBtl_tlcode(XMLParser.getTextContent(curCredNode));
					}else if("month_paym".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setMonth_paym(XMLParser.getTextContent(curCredNode));
					}else if("bdl_dat_p".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setBdl_dat_p(XMLParser.getTextContent(curCredNode));
					}else if("okv_nach".equals(curCredNode.getAttributes().getNamedItem("name").getNodeValue())){
						credit.setOkv_nach(XMLParser.getTextContent(curCredNode));
					}
					
				}
				// A row is added even when none of its children matched, which gives a Credit
				// whose fields are all null.
				credits.add(credit);
			}
			
		}catch(Exception ex){
			// A parse failure is only printed; rows added before it stay in the list, so callers
			// may get a partial or empty list rather than an error.
			ex.printStackTrace();
		}

		
		
	}

	public ArrayList<Credit> getCredits(){
		return this.credits;
	}
	
}
