/*
 * Asks the server for the deposit types it offers and builds one DepositType per type element,
 * with one DepositSubType per nested sub element. getDepositTypes then returns that list, which
 * stays empty if no reply was parsed.
 */
package ua.renlalix.dep.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ua.renlalix.dep.model.DepositSubType;
import ua.renlalix.dep.model.DepositType;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * The deposit types the bank offers ("deposit_types"): each &lt;type&gt; with its terms and one
 * &lt;sub&gt; per currency.
 */
public class DepositTypesAR extends ApiRequestBased {

	private List<DepositType> depositTypes = new ArrayList<DepositType>();

	public DepositTypesAR() {
		super("deposit_types");
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			// getElementsByTagName searches every depth in document order, so a type element
			// nested anywhere is read.
			NodeList tnl = XMLParser.stringToDom(resp).getElementsByTagName("type");
			for (int i = 0; i < tnl.getLength(); i++) {
				Element t = (Element) tnl.item(i);
				DepositType type = new DepositType();
				type.setCode(t.getAttribute("code"));
				type.setName(t.getAttribute("name"));
				// A missing or non-numeric termin throws NumberFormatException. That ends the
				// whole parse in the catch below, and this type and all later ones are not added.
				type.setTermin(Integer.parseInt(t.getAttribute("termin")));
				// A flag is true only for the exact text "1". Any other value, including a missing
				// attribute, gives false.
				type.setInvestments("1".equals(t.getAttribute("investments")));
				type.setRemovalPerc("1".equals(t.getAttribute("removal_perc")));
				type.setRemovalPart("1".equals(t.getAttribute("removal_part")));
				type.setAutoExtension("1".equals(t.getAttribute("auto_ext")));
				NodeList snl = t.getElementsByTagName("sub");
				for (int j = 0; j < snl.getLength(); j++) {
					Element s = (Element) snl.item(j);
					// Each sub keeps a link back to its type. With two subs in the same ccy,
					// getSubType finds only the first.
					type.addSubType(new DepositSubType(type, s.getAttribute("ccy"), s.getAttribute("min"), s.getAttribute("percent")));
				}
				// A type is added only after all of its subs, so a half-read type never reaches
				// the list.
				depositTypes.add(type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The live list: DepositTypesWindow adds the deposilka to it.
	 */
	public List<DepositType> getDepositTypes() {
		return depositTypes;
	}
}
