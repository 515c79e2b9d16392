/*
 * Collects the places chosen for one game; setGame creates the places list, so it must come first,
 * and each call drops earlier places.
 */
package ua.renlalix.football.models;

import java.util.ArrayList;
import java.util.List;

public class Tickets {

	private Game game;
	public List<Place> places;

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
		places = new ArrayList<Place>();
	}

	public Double getTotPrice(){
		double sum =0;
		for(Place pl : places){
			sum+=pl.getAmount();
		}
		return sum;
	}
	
}
