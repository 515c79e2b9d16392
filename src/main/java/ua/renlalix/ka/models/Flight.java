/*
 * Holds one flight offer as strings: route codes and cities, passenger counts, price, charge,
 * commission, class, company and service data, plus its list of segments. getFlightCommonInfo and
 * getFlightTime derive their values from the last segment in that list, so the list must be set
 * before either is called.
 */
package ua.renlalix.ka.models;

import java.util.List;

public class Flight {
    public String getCodeTO() {
        return codeTO;
    }

    public void setCodeTO(String codeTO) {
        this.codeTO = codeTO;
    }

    public String getCodeFROM() {
        return codeFROM;
    }

    public void setCodeFROM(String codeFROM) {
        this.codeFROM = codeFROM;
    }

    public String getCommonFlightTime() {
        return commonFlightTime;
    }

    public void setCommonFlightTime(String commonFlightTime) {
        this.commonFlightTime = commonFlightTime;
    }

    private String codeTO;
    private String codeFROM;
    private String commonFlightTime;


    public String getIsTwoWayTicket() {
        return isTwoWayTicket;
    }

    public void setIsTwoWayTicket(String isTwoWayTicket) {
        this.isTwoWayTicket = isTwoWayTicket;
    }

    private String isTwoWayTicket;

    public String getCityTo() {
        return cityTo;
    }

    public void setCityTo(String cityTo) {
        this.cityTo = cityTo;
    }

    public String getCityFrom() {
        return cityFrom;
    }

    public void setCityFrom(String cityFrom) {
        this.cityFrom = cityFrom;
    }

    private String cityTo;

    private String cityFrom;

    public String getAdtPas() {
        return adtPas;
    }

    public void setAdtPas(String adtPas) {
        this.adtPas = adtPas;
    }

    public String getCnnPas() {
        return cnnPas;
    }

    public void setCnnPas(String cnnPas) {
        this.cnnPas = cnnPas;
    }

    public String getInfPas() {
        return infPas;
    }

    public void setInfPas(String infPas) {
        this.infPas = infPas;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    private String adtPas;
    private String cnnPas;
    private String infPas;
    private String company;

	public Flight() {
	}
	
	public List<Segment> getSegments() {
		return segments;
	}


    /**
     * Loops over every segment but keeps only the last one's flight time and booking code, then
     * joins service, price, time and code with colons. Example: service "WS", price "120", last
     * segment time "0230" and code "Y" give "WS:120:0230:Y"; with an empty list the result is
     * "WS:120::". A null list throws NullPointerException, and any null field appears as the text
     * "null".
     */
    public String getFlightCommonInfo() {
        String flTime = "";
        String flCode = "";
        for (Segment seg : segments) {
            flTime = seg.getFlightTime();
            flCode = seg.getBookingCode();
        }
        return WebService + ":" + price + ":" + flTime+ ":"+flCode;
    }

    /**
     * Uses the same last-segment rule as getFlightCommonInfo. It returns the final segment's
     * flight time, "" for an empty list, and throws NullPointerException if segments was never
     * set.
     */
    public String getFlightTime() {
        String flTime = "";
        for (Segment seg : segments) {
            flTime = seg.getFlightTime();
        }
        return flTime;
    }


    /**
     * Stores the given list itself, so later changes made through that list show up in getSegments
     * and in the derived getters.
     */
    public void setSegments(List<Segment> segments) {
		this.segments = segments;
	}

	private String price;

	public String getFlightID() {
		return FlightId;
	}

	public String getWebService() {
		return WebService;
	}

	public String getValCompany() {
		return ValCompany;
	}

	public String getURL() {
		return URL;
	}

    public void setFlightID(String FlightId) {
        this.FlightId = FlightId;
    }

    public void setWebService(String WebService) {
        this.WebService = WebService;
    }

    public void setValCompany(String ValCompany) {
        this.ValCompany = ValCompany;
    }

    /**
     * Fills the field that getURL returns.
     */
    public void setUrl(String Url) {
        this.URL = Url;
    }



    public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCharge() {
		return charge;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public String getComission() {
		return comission;
	}

	public void setComission(String comission) {
		this.comission = comission;
	}

	public String getFlightClass() {
		return flightClass;
	}

	public void setFlightClass(String flightClass) {
		this.flightClass = flightClass;
	}

	private String FlightId;
	private String WebService;
	private String ValCompany;
	private String URL;
	private String charge;
	private String comission;
	private String flightClass;

	public String getAirModel() {
		return airModel;
	}

	public void setAirModel(String airModel) {
		this.airModel = airModel;
	}

	private String airModel;

	/**
	 * Public as well as reachable through the getter and setter; all three read and write the same
	 * field.
	 */
	public List<Segment> segments;


}
