/*
 * Loads the seats of one sector. getParams sends the sector id. parseRParams turns each place
 * element into a Place with id, seat, row and price, links it to that same Sector object, and then
 * sorts the public places list by row and seat.
 */
package ua.renlalix.football.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import ua.renlalix.football.models.Place;
import ua.renlalix.football.models.Sector;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class PlacesAR extends ApiRequestBased{


    private Sector sector;
    public List<Place> places;

    public PlacesAR(Sector sector) {
        super("football_places");		this.sector = sector;
        places = new ArrayList<Place>();
    }

    @Override
    protected String getParams() {
        StringBuilder st = new StringBuilder();
        st.append("<sector_id>").append(sector.getId()).append("</sector_id>");
        return st.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        try{
            NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("place");
            for (int i = 0; i < cnl.getLength(); i++) {
                NamedNodeMap atr = cnl.item(i).getAttributes();
                Place p = new Place();
                // Every parsed place shares the request's own sector instance; no sector is read
                // from the response.
                p.setSector(sector);
                p.setId(Integer.valueOf(atr.getNamedItem("id").getNodeValue()));
                p.setNumPlace(Integer.valueOf(atr.getNamedItem("seat").getNodeValue()));
                p.setNumRow(Integer.valueOf(atr.getNamedItem("row").getNodeValue()));
                p.setAmount(Double.valueOf(atr.getNamedItem("price").getNodeValue()));
                places.add(p);
            }

            // order by row, then by seat number
            Comparator<Place> snorderer = new  Comparator<Place>(){

                @Override
                public int compare(Place o1, Place o2) {
                    // The sign of the subtraction decides the order: row 3 against row 5 yields
                    // -2, so row 3 comes first. On equal rows, seats 4 and 2 yield 2, so seat 2
                    // comes first.
                    int r = o1.getNumRow() - o2.getNumRow();
                    if (r==0){
                        r=o1.getNumPlace()-o2.getNumPlace();
                    }
                    return r;
                }

            };

            // The sort sits inside the try, so a parse failure skips it and leaves places in
            // response order.
            Collections.sort(places, snorderer);

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

}
