/*
 * Keeps the values of a flight search so they can be restored later. It holds dates, the one-way
 * or two-way flag, countries and cities, and passenger counts and options as strings, plus integer
 * positions for the chosen countries and class. String fields stay null and int fields stay 0
 * until they are set.
 */
package ua.renlalix.ka.models;

public class searchSavedState {
    private String date;
    private String dateRet;

    public String getDateRet() {
        return dateRet;
    }

    public void setDateRet(String dateRet) {
        this.dateRet = dateRet;
    }

    public String getIsTwoWay() {
        return isTwoWay;
    }

    public void setIsTwoWay(String isTwoWay) {
        this.isTwoWay = isTwoWay;
    }

    private String isTwoWay;

    /**
     * Stores saved positions, not country names; it sits beside countryTo and countryFrom, but
     * nothing here keeps the two in step.
     */
    public int getSavedCountryToIdx() {
        return savedCountryToIdx;
    }

    public void setSavedCountryToIdx(int savedCountryToIdx) {
        this.savedCountryToIdx = savedCountryToIdx;
    }

    public int getSavedCountryFromIdx() {
        return savedCountryFromIdx;
    }

    public void setSavedCountryFromIdx(int savedCountryFromIdx) {
        this.savedCountryFromIdx = savedCountryFromIdx;
    }

    private int savedCountryToIdx;
    private int savedCountryFromIdx;

    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a saved 0.
     */
    public int getClassflight() {
        return classflight;
    }

    public void setClassflight(int classflight) {
        this.classflight = classflight;
    }

    private int classflight;

    public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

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

	public String getCountryFrom() {
		return countryFrom;
	}

	public void setCountryFrom(String countryFrom) {
		this.countryFrom = countryFrom;
	}

	public String getCountryTo() {
		return countryTo;
	}

	public void setCountryTo(String countryTo) {
		this.countryTo = countryTo;
	}

	public String getIsDirect() {
		return isDirect;
	}

	public void setIsDirect(String isDirect) {
		this.isDirect = isDirect;
	}

	public String getArroundRates() {
		return arroundRates;
	}

	public void setArroundRates(String arroundRates) {
		this.arroundRates = arroundRates;
	}

	/**
	 * Passenger counts are stored as strings, exactly as given; nothing parses or bounds them
	 * here.
	 */
	public String getAdtVal() {
		return adtVal;
	}

	public void setAdtVal(String adtVal) {
		this.adtVal = adtVal;
	}

	public String getCnnVal() {
		return cnnVal;
	}

	public void setCnnVal(String cnnVal) {
		this.cnnVal = cnnVal;
	}

	public String getInfVal() {
		return infVal;
	}

	public void setInfVal(String infVal) {
		this.infVal = infVal;
	}
	private String cityTo;

	private String cityFrom;
	private String countryFrom;
	private String countryTo;
	private String isDirect;

	private boolean isUsed;

	private String arroundRates;
	private String adtVal;
	private String cnnVal;
	private String infVal;

}
