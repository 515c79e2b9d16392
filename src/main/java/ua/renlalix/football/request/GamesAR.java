/*
 * Requests the match list with no parameters. Each match element of the response becomes a Game
 * with a numeric id, name, start date and start time, appended to the public games list.
 */
package ua.renlalix.football.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import ua.renlalix.football.models.Game;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class GamesAR  extends  ApiRequestBased{

	public List<Game> games = new ArrayList<Game>();

	public GamesAR(String act) {
		super("football_matches");

	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		// A missing attribute or a non-numeric id ends parsing in the catch, which prints the
		// error and keeps the games already added.
		try {
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("match");
			for (int i = 0; i < cnl.getLength(); i++) {
				NamedNodeMap atr = cnl.item(i).getAttributes();
				Game g = new Game();
				g.setId(Integer.valueOf(atr.getNamedItem("id").getNodeValue()));
				g.setName(atr.getNamedItem("name").getNodeValue());
				g.setDate(atr.getNamedItem("startdate").getNodeValue());
				g.setTime(atr.getNamedItem("starttime").getNodeValue());
				games.add(g);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

}
