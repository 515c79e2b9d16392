/*
 * Builds the XML parameters for a payment-details request and parses its reply into a Requisites
 * object, with the action chosen by the constructor. The card constructor sets action getInfo and
 * starts from a new Requisites that the reply fills. The Requisites constructor sets getZipCode,
 * sends every field of that object and writes the returned zip back into the same instance, so the
 * caller's object changes. getAction returns the string that GetRequisitesOperations compares to
 * pick the next window.
 */
package ua.renlalix.requisites.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.requisites.model.Requisites;

public class RequisitesAR extends ApiRequestBased {
    public static String ACTION_GET_INFO_CARD = "getInfo";
    public static String ACTION_GET_ZIP_CODE = "getZipCode";

    private String card;
    /**
     * Holds the outgoing fields for getZipCode and receives the parsed reply in both modes.
     */
    private Requisites requisites;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * setAction can switch the mode after construction, because getParams and parseRParams read it
     * on each call; a value that matches neither constant sends only the action tag and parses
     * nothing.
     */
    private String action;

    public RequisitesAR(String act, String card) {
        super(act);
        this.card = card;
        this.action = ACTION_GET_INFO_CARD;
        requisites = new Requisites();
    }

    public RequisitesAR(String act, Requisites requisites) {
        super(act);
        this.card = this.card;
        this.action = ACTION_GET_ZIP_CODE;
        this.requisites = requisites;
    }

    @Override
    protected String getParams() {
        StringBuilder st = new StringBuilder();
        // For getInfo with card 1234 the result is <action>getInfo</action><card>1234</card>; the
        // card number is appended without escaping, unlike the zip-code fields.
        st.append("<action>").append(action).append("</action>");
        if (action.equals(ACTION_GET_INFO_CARD))
            st.append("<card>").append(card).append("</card>").toString();

        if (action.equals(ACTION_GET_ZIP_CODE)) {
            // Fields go out in this fixed order, each passed through escapeXml, under the element
            // names written here such as requsites, card_number and ammount; card_number, okpo and
            // ammount are read back under the same names in parseRParams.
            st.append("<requsites>");
            st.append("<template>").append(escapeXml(requisites.getTemplate())).append("</template>");
            st.append("<card_number>").append(escapeXml(requisites.getAccountNum())).append("</card_number>");
            st.append("<mfo>").append(escapeXml(requisites.getMfo())).append("</mfo>");
            st.append("<okpo>").append(escapeXml(requisites.getEdrpou())).append("</okpo>");
            st.append("<bank_name>").append(escapeXml(requisites.getBankName())).append("</bank_name>");
            st.append("<ammount>").append(escapeXml(requisites.getAmmount())).append("</ammount>");
            st.append("<details>").append(escapeXml(requisites.getDetails())).append("</details>");
            st.append("<mail>").append(escapeXml(requisites.getMail())).append("</mail>");
            st.append("<phone>").append(escapeXml(requisites.getPhone())).append("</phone>");
            st.append("<name>").append(escapeXml(requisites.getName())).append("</name>");
            st.append("<address>").append(escapeXml(requisites.getAddress())).append("</address>");
            st.append("<bank_address>").append(escapeXml(requisites.getBankAddress())).append("</bank_address>");
            st.append("<inter_bank_address>").append(escapeXml(requisites.getInterBankAddress())).append("</inter_bank_address>");
            st.append("<inter_bank_code>").append(escapeXml(requisites.getInterBankCode())).append("</inter_bank_code>");
            st.append("<inter_bank_name>").append(escapeXml(requisites.getInterBankName())).append("</inter_bank_name>");
            st.append("<swift_bank_code>").append(escapeXml(requisites.getSwiftBankCode())).append("</swift_bank_code>");
            st.append("<reg_pers_no>").append(escapeXml(requisites.getRegPersNo())).append("</reg_pers_no>");
            st.append("<inn>").append(escapeXml(requisites.getInn())).append("</inn>");
            st.append("<kpp>").append(escapeXml(requisites.getKpp())).append("</kpp>");
            st.append("<bik_bank>").append(escapeXml(requisites.getBikBank())).append("</bik_bank>");
            st.append("<currency>").append(escapeXml(requisites.getCurrency())).append("</currency>");
            st.append("</requsites>");
        }
        return st.toString();
    }

    @Override
    protected void parseRParams(String resp) {

        // Each getTagContent result replaces the matching field; template, mail, phone and
        // currency are not read here, so they keep whatever new Requisites() gave them.
        if (action.equals(ACTION_GET_INFO_CARD)) {
            requisites.setAccountNum(XMLParser.getTagContent(resp, "card_number"));
            requisites.setMfo(XMLParser.getTagContent(resp, "mfo"));
            requisites.setEdrpou(XMLParser.getTagContent(resp, "okpo"));
            requisites.setBankName(XMLParser.getTagContent(resp, "bank_name"));
            requisites.setAmmount(XMLParser.getTagContent(resp, "ammount"));
            requisites.setDetails(XMLParser.getTagContent(resp, "details"));
            requisites.setName(XMLParser.getTagContent(resp, "name"));
            requisites.setAddress(XMLParser.getTagContent(resp, "address"));
            requisites.setBankAddress(XMLParser.getTagContent(resp, "bank_address"));
            requisites.setInterBankAddress(XMLParser.getTagContent(resp, "inter_bank_address"));
            requisites.setInterBankName(XMLParser.getTagContent(resp, "inter_bank_name"));
            requisites.setInterBankCode(XMLParser.getTagContent(resp, "inter_bank_code"));
            requisites.setSwiftBankCode(XMLParser.getTagContent(resp, "swift_bank_code"));
            requisites.setRegPersNo(XMLParser.getTagContent(resp, "reg_pers_no"));
            requisites.setInn(XMLParser.getTagContent(resp, "inn"));
            requisites.setKpp(XMLParser.getTagContent(resp, "kpp"));
            requisites.setBikBank(XMLParser.getTagContent(resp, "bik_bank"));
        }

        // Only the zip tag is read, and it goes into the Requisites that was passed to the
        // constructor.
        if (action.equals(ACTION_GET_ZIP_CODE)) {
            requisites.setZipCode(XMLParser.getTagContent(resp, "zip"));
        }
    }

    public Requisites getRequisites() {
        return requisites;
    }

    /**
     * Turns any value into text with String.valueOf and hands it to XMLParser.replaceBadXmlChars,
     * so a getter of any type can be appended.
     */
    private static String escapeXml(Object value) {
        return XMLParser.replaceBadXmlChars(String.valueOf(value));
    }
}
