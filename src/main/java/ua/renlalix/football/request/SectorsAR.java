/*
 * Loads the sectors of one match. getParams sends the match id. parseRParams builds a Sector from
 * each sector element, taking name as the number, tribuneName as the name and freeSeats as the
 * seat count, and then sorts the public sectors list.
 */
package ua.renlalix.football.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import ua.renlalix.football.models.Sector;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class SectorsAR extends ApiRequestBased {
    public int idMatch;
    public List<Sector> sectors;


    public SectorsAR(int idMatch) {
        super("football_sectors");
        this.idMatch = idMatch;
        sectors = new ArrayList<Sector>();
    }


    @Override
    protected String getParams() {
        StringBuilder st = new StringBuilder();
        st.append("<match_id>").append(String.valueOf(idMatch)).append("</match_id>");
        return st.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        // A missing attribute or a non-numeric id or freeSeats value lands in the catch, which
        // prints the error.
        try {

            NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("sector");
            for (int i = 0; i < cnl.getLength(); i++) {
                NamedNodeMap atr = cnl.item(i).getAttributes();
                Sector s = new Sector();
                s.setId(Integer.valueOf(atr.getNamedItem("id").getNodeValue()));
                s.setNumber(atr.getNamedItem("name").getNodeValue());
                s.setName(atr.getNamedItem("tribuneName").getNodeValue());
                s.setCountPlace(Integer.valueOf(atr.getNamedItem("freeSeats").getNodeValue()));
                sectors.add(s);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // order by tribune name, then by sector number
        Comparator<Sector> snorderer = new  Comparator<Sector>(){

            @Override
            public int compare(Sector o1, Sector o2) {
                // Both keys are compared as strings, so tribunes sort alphabetically, and sector
                // number "10" comes before "2".
                Integer res = o1.getName().compareTo(o2.getName());
                if (res!=0){
                    return res;
                }
                return o1.getNumber().compareTo(o2.getNumber());
            }

        };
        // The sort runs outside the try, so it still orders whatever sectors were parsed before a
        // failure.
        Collections.sort(sectors, snorderer);
    }

}
