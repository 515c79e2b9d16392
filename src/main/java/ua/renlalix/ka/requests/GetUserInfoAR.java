/*
 * Fetches the current client's profile and exposes it through getCl. No parameters are sent.
 * parseRParams copies the attributes of the first LST element and of any DOC child into a new
 * Client.
 */
package ua.renlalix.ka.requests;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.Client;

public class GetUserInfoAR extends ApiRequestBased {

    /**
     * Null until a parse completes; setCl is the only place in this class that assigns it.
     */
    private Client client;
    public Client getCl() {
        return  client;
    }
    public void setCl(Client cl) {
        this.client = cl;
    }


    public GetUserInfoAR(String act) {
        super(act);

    }

    @Override
    protected String getParams() {

        new StringBuilder();
        return "";
    }

    @Override
    protected void parseRParams(String resp) {
        try {
            // XML NODE <LST DB = Sex = ruLName = ruFName = ruMName = PhoneM = PhoneH = PhoneW =">
            Node nodeLst = XMLParser.stringToDom(resp).getElementsByTagName("LST").item(0);
            // The Client is built locally and stored only at the end. A missing LST element or
            // attribute throws, the stack trace is printed, and the previous client stays in
            // place.
            Client cl = new Client();
            // getNamedItem returns null for a missing attribute, so each of these lines needs its
            // attribute to be present for the parse to finish.
            cl.setDB(nodeLst.getAttributes().getNamedItem("DB").getNodeValue().toString());
            cl.setSex(nodeLst.getAttributes().getNamedItem("Sex").getNodeValue().toString());
            cl.setRuLName(nodeLst.getAttributes().getNamedItem("ruLName").getNodeValue().toString());
            cl.setRuFName(nodeLst.getAttributes().getNamedItem("ruFName").getNodeValue().toString());
            cl.setRuMName(nodeLst.getAttributes().getNamedItem("ruMName").getNodeValue().toString());
            cl.setPhoneM(nodeLst.getAttributes().getNamedItem("PhoneM").getNodeValue().toString());
            cl.setPhoneH(nodeLst.getAttributes().getNamedItem("PhoneH").getNodeValue().toString());
            cl.setPhoneW(nodeLst.getAttributes().getNamedItem("PhoneW").getNodeValue().toString());

            // Node children
            NodeList nl = nodeLst.getChildNodes();
            // XML NODE <DOC DDS = DSer = DNum = >
            for (int i = 0; i < nl.getLength(); i++) {

                Node nDoc = nl.item(i);
                // If there are several DOC children, the last one's document fields win.
                if (nDoc.getNodeName().toString().equals("DOC")) {
                    cl.setDDS(nDoc.getAttributes().getNamedItem("DDS").getNodeValue().toString());
                    cl.setDNum(nDoc.getAttributes().getNamedItem("DNum").getNodeValue().toString());
                    cl.setDSer(nDoc.getAttributes().getNamedItem("DSer").getNodeValue().toString());
                }

            }
            setCl(cl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
