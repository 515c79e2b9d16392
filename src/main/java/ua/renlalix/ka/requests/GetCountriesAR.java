/*
 * Loads all countries, trims one leading space from each name, sorts them by first letter and
 * publishes the list to KAWindow.countries. No parameters are sent, and getNeedOTP reports false.
 */
package ua.renlalix.ka.requests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.Country;
import ua.renlalix.ka.ui.KAWindow;

public class GetCountriesAR extends ApiRequestBased {

    public GetCountriesAR(String act) {
        super(act);

    }



    @Override
    protected String getParams() {

        StringBuilder sb = new StringBuilder();
        return sb.toString();
    }

    /**
     * Public instance field; after parsing, KAWindow.countries refers to this same list.
     */
    public List<Country> countries;

    @Override
    protected void parseRParams(String resp) {

        try {
            NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("country");
            countries = new ArrayList<Country>(cnl.getLength());
            for (int i = 0; i < cnl.getLength(); i++) {
                Node cn = cnl.item(i);
                NamedNodeMap country = cn.getAttributes();
                Country country_c = new Country();
                country_c.setCode(country.getNamedItem("code").getNodeValue());
                country_c.setName(country.getNamedItem("name").getNodeValue());
                // Only one leading space is removed, so "  Peru" becomes " Peru".
                if (country_c.getName().charAt(0) == ' ') {
                    country_c.setName(country_c.getName().substring(1, country_c.getName().length()));
                }

                countries.add(country_c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The comparator orders by the first character only, ascending: with t1 "Poland" and t2
        // "Austria", 'A' < 'P' gives 1, so Austria comes first. Names that share a first letter
        // compare equal, and because Collections.sort is stable they keep the reply's order, for
        // example Poland before Peru.
        Collections.sort(countries, new Comparator<Object>() {

            @Override
            public int compare(Object t1, Object t2) {
                Country ms2 = (Country) t1;
                Country ms1 = (Country) t2;
                int i = 0;
                if (ms1.getName().charAt(0) < ms2.getName().charAt(0)) {
                    i = 1;
                } else if (ms2.getName().charAt(0) < ms1.getName().charAt(0)) {
                    i = -1;
                }
                return i;
            }
        });

        KAWindow.countries = new ArrayList<Country>(countries.size());
        KAWindow.countries = countries;
    }

    @Override
    public boolean getNeedOTP() {
        return false;
    }

}
