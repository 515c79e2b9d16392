/*
 * Asks for the fare rules of one flight and publishes them to KARules.rules. getParams wraps the
 * flight ID given to the constructor in a flightId element. parseRParams turns each Rule element
 * of the reply into a Rule model, reading code, name and tariff from attributes and the text from
 * nested character data.
 */
package ua.renlalix.ka.requests;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.Rule;
import ua.renlalix.ka.ui.KARules;

public class GetAirRulesAR extends ApiRequestBased {

    private List<Rule> rules;
    private String flightID;

    public GetAirRulesAR(String act, String flightID) {
        super(act);
        this.flightID = flightID;

    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<flightId>").append(flightID).append("</flightId>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {

        try {
            NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("Rule");
            // Sized to the number of Rule elements; one model is added per element, in document
            // order.
            rules = new ArrayList<Rule>(cnl.getLength());
            for (int i = 0; i < cnl.getLength(); i++) {
                Node cn = cnl.item(i);
                Rule rule_c = new Rule();
                NamedNodeMap rule = cn.getAttributes();
                rule_c.setRuleCode(rule.getNamedItem("Code").getNodeValue());
                rule_c.setRuleName(rule.getNamedItem("Name").getNodeValue());
                rule_c.setRuleTariff(rule.getNamedItem("Tarrif").getNodeValue());
                // The rule text sits two levels down: the first child node of Rule, then that
                // node's first character-data child, which getCharacterDataFromElement reads.
                Node ruleText = cn.getChildNodes().item(0);
                rule_c.setRuleText(getCharacterDataFromElement(ruleText));
                rules.add(rule_c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        KARules.rules = new ArrayList<Rule>(rules.size());
        // KARules.rules ends up referring to this same list, not a copy.
        KARules.rules = rules;

    }

    /**
     * Returns the text of the node's first child when it is character data (text or CDATA);
     * otherwise, including a node with no children, returns "?".
     */
    private String getCharacterDataFromElement(Node inSegmentNode) {
        String data;
        org.w3c.dom.Node child = inSegmentNode.getFirstChild();
        if (child instanceof org.w3c.dom.CharacterData) {
            org.w3c.dom.CharacterData cd = (org.w3c.dom.CharacterData) child;
            data = cd.getData();
        } else {
            data = "?";
        }
        return data;
    }
}
