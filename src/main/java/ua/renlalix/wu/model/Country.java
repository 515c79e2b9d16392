/*
 * Holds one country as plain string properties with no validation. WUCountriesAR fills only the id
 * and name from each country element and leaves the three currency fields null. WUCountryInfoAR
 * reads the id back to build its request.
 */
package ua.renlalix.wu.model;

public class Country {
    private String ccyCode;
    private String ccyEUR;
    private String ccyUSD;
    private String countryId;
    private String countryName;

    public String getCcyCode() {
        return ccyCode;
    }

    public void setCcyCode(String ccyCode) {
        this.ccyCode = ccyCode;
    }

    public String getCcyEUR() {
        return ccyEUR;
    }

    public void setCcyEUR(String ccyEUR) {
        this.ccyEUR = ccyEUR;
    }

    public String getCcyUSD() {
        return ccyUSD;
    }

    public void setCcyUSD(String ccyUSD) {
        this.ccyUSD = ccyUSD;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
