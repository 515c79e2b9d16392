/*
 * Requests map points inside a latitude and longitude box. getParams writes the four bounds as XML
 * elements. parseRParams walks the response with a pull parser. Each point element becomes a
 * MapPoint from its known attributes. The text of st becomes the status, and non-empty text in err
 * becomes the error and stops parsing. Callers read the results from getMpoints, getStatus and
 * getError.
 */
package ua.renlalix.maps.request;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.maps.models.MapPoint;

public class MapPointsAR extends ApiRequestBased {

	private ArrayList<MapPoint> mpoints;
	private String status;
	private String error;
	/**
	 * The four bounds are sent back unchanged by getParams.
	 */
	private double latMin;
	private double latMax;
	private double lonMin;
	private double lonMax;

	public MapPointsAR(double latMin, double latMax, double lonMin, double lonMax) {
		super("mpoints");
		mpoints = new ArrayList<MapPoint>();
		this.latMin = latMin;
		this.latMax = latMax;
		this.lonMin = lonMin;
		this.lonMax = lonMax;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// Each double is written in Java's default form, so 50.4 gives "50.4" and 0.0001 gives
		// "1.0E-4".
		sb.append("<lat_min>").append(latMin).append("</lat_min>");
		sb.append("<lat_max>").append(latMax).append("</lat_max>");
		sb.append("<lon_min>").append(lonMin).append("</lon_min>");
		sb.append("<lon_max>").append(lonMax).append("</lon_max>");

		return sb.toString();
	}
	
	@Override
	protected void parseRParams(String resp) {
		try {
			XmlPullParserFactory f = XmlPullParserFactory.newInstance();
			// Namespace-aware parsing makes getName return local names without any prefix.
			f.setNamespaceAware(true);
			XmlPullParser xpp = f.newPullParser();
			xpp.setInput(new StringReader(resp));

				
			// Steps one event at a time until END_DOCUMENT.
			for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {
				
				// A fresh MapPoint is made for every event, but only a point start tag stores it.
				MapPoint mp = new MapPoint();
				
				if(eventType == XmlPullParser.START_TAG) {
								
					if (xpp.getName().equals("point")) { 
						
						// Names are matched exactly; attributes not listed are ignored, and
						// missing ones leave that field unset.
						for (int i=0;i<xpp.getAttributeCount(); i++) { 							
							if( xpp.getAttributeName(i).equals("id") ) { 
								mp.setId(xpp.getAttributeValue(i)); 
							} 
							
							if( xpp.getAttributeName(i).equals("typePoint") ) { 
								mp.setTypePoint(xpp.getAttributeValue(i)); 
							} 
							
							if( xpp.getAttributeName(i).equals("idPoint") ) { 
								mp.setIdPoint(xpp.getAttributeValue(i)); 
							} 	
							
							if( xpp.getAttributeName(i).equals("bank") ) { 
								mp.setBank(xpp.getAttributeValue(i)); 
							} 	
							
							if( xpp.getAttributeName(i).equals("lat") ) { 
								mp.setLatitude(xpp.getAttributeValue(i)); 
							} 	
							
							if( xpp.getAttributeName(i).equals("lon") ) { 
								mp.setLongtitude(xpp.getAttributeValue(i)); 
							} 
							
							if( xpp.getAttributeName(i).equals("status") ) { 
								mp.setStatus(xpp.getAttributeValue(i)); 
							} 	
							
							if( xpp.getAttributeName(i).equals("dateChange") ) { 
								mp.setDateChange(xpp.getAttributeValue(i)); 
							} 
							
							if( xpp.getAttributeName(i).equals("city") ) { 
								mp.setCity(xpp.getAttributeValue(i)); 
							} 							
							
							if( xpp.getAttributeName(i).equals("adr") ) { 
								mp.setAddress(xpp.getAttributeValue(i)); 
							} 	  
							
							if( xpp.getAttributeName(i).equals("info") ) { 
								mp.setInfo(xpp.getAttributeValue(i)); 
							} 
							
							if( xpp.getAttributeName(i).equals("comment") ) { 
								mp.setComment(xpp.getAttributeValue(i)); 
							}
						} 
						
						// Added even if it had none of the known attributes.
						mpoints.add(mp);
						
					} else if(xpp.getName().equals("st")){
						// Moves to the element's text; an empty st has no text event, so status
						// becomes null.
						xpp.next();
						status = xpp.getText();
					} else if(xpp.getName().equals("err")){
						xpp.next();
						// An empty err is skipped and parsing goes on.
						if (xpp.getText() != null) {
							error = xpp.getText();
							// Stops at once, so points after the error are not read.
							return;
						}
						
					}				
									
				}			
				
			}			
						
		} catch (Exception e) {
			// Failures are only printed; points parsed before the failure remain in the list.
			e.printStackTrace();
		}
		
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<MapPoint> getMpoints() {
		return mpoints;
	}

	public String getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

}
