/*
 * Loads the cities of one country and stores them in KAWindow as either destination or departure
 * cities, chosen by the constructor's param. The reply must carry a status element st with the
 * text OK; otherwise nothing is changed. Each city's name and code come from the attributes of its
 * city element.
 */
package ua.renlalix.ka.requests;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.City;
import ua.renlalix.ka.ui.KAWindow;

public class GetCitiesAR extends ApiRequestBased {

    private String country;
    private String param;

    public GetCitiesAR(String act, String country, String param) {
        super(act);
        this.country = country;
        this.param = param;

    }

    @Override
    protected String getParams() {

        StringBuilder sb = new StringBuilder();
        sb.append("<countryCode>").append(country).append("</countryCode>");
        Log.v("city", sb.toString());
        return sb.toString();
    }

    /**
     * Static, so each parse replaces the list that every caller sees through GetCitiesAR.cities.
     */
    public static List<City> cities;

    @Override
    protected void parseRParams(String resp) {
        Log.v("Cities", resp);

        try {

            Node node1 = XMLParser.stringToDom(resp).getElementsByTagName("st").item(0);

            // Only the first st element is checked. Text other than exactly OK, or no text (which
            // gives "?"), returns before cities or KAWindow is touched.
            if (!getCharacterDataFromElement(node1).equals("OK")) {
                return;
            }
            NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("city");
            // cities is static and shared by all requests. A parse failure is passed on, so no list
            // is published below then.
            cities = new ArrayList<City>(cnl.getLength());
            for (int i = 0; i < cnl.getLength(); i++) {
                City citi_c = new City();
                Node cn = cnl.item(i);
                NamedNodeMap city = cn.getAttributes();
                citi_c.setName(city.getNamedItem("name").getNodeValue());
                citi_c.setCode(city.getNamedItem("code").getNodeValue());
                cities.add(citi_c);
            }
        } catch (Exception e) {
            // Rethrowing the exception unchecked sends a bad reply's failure on to the caller
            // instead of only logging it.
            throw new RuntimeException(e);
        }
        // Only the exact string "to" selects citiesTo; any other value, such as "from", fills
        // citiesFrom. The chosen field then refers to the same list as cities.
        if (param.equals("to")) {
            KAWindow.citiesTo = new ArrayList<City>(cities.size());
            KAWindow.citiesTo = cities;
        } else {
            KAWindow.citiesFrom = new ArrayList<City>(cities.size());
            KAWindow.citiesFrom = cities;
        }
    }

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
