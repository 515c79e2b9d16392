/*
 * Looks up the services billed to a phone number and turns the XML reply into a list of
 * ModelInfoPayment. getParams builds the request body from the phone in the main model.
 * parseRParams makes one ModelInfoPayment per service element, and getModelsInfo hands the list to
 * the caller. The model and the list are set only when the constructor receives ENTER_PLUGIN.
 */
package ua.renlalix.ukrtelecom.request;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ukrtelecom.model.ModelInfoPayment;
import ua.renlalix.ukrtelecom.model.UkrtelecomMainModel;
import ua.renlalix.ukrtelecom.state.StateProgramm;

public class UkrtelecomMainAR extends ApiRequestBased {
    private ModelInfoPayment modelInfoPayment;
    private UkrtelecomMainModel modelMain;
    /**
     * Stays null unless the request was built in the ENTER_PLUGIN state, and parseRParams adds to
     * it.
     */
    private List<ModelInfoPayment> listModels = null;
    private StateProgramm state;

    public UkrtelecomMainAR(String act, Object model, StateProgramm state) {
        super(act);
        this.state = state;
        // The model is cast only in this state, so getParams needs ENTER_PLUGIN and a
        // UkrtelecomMainModel to have a phone to send.
        if (state == StateProgramm.ENTER_PLUGIN) {
            this.modelMain = (UkrtelecomMainModel) model;
            this.listModels = new ArrayList<>();
        }
    }

    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<phone>").append(this.modelMain.getPhone()).append("</phone>");
        // The test flag is always sent as 1, matching isTest.
        sb.append("<isTest>").append("1").append("</isTest>");
        Log.v("REQUEST - ", sb.toString());
        return sb.toString();
    }

    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected void parseRParams(String resp) {
        try {
            Document doc = XMLParser.stringToDom(resp);
            // Each service element yields one list entry. A reply with two service elements gives
            // a list of two models.
            NodeList node = doc.getElementsByTagName("service");
            for (int i = 0; i < node.getLength(); i++) {
                NodeList nodeChilds = node.item(i).getChildNodes();
                // A new object is made on every pass, so the shared field always points at the
                // last entry added.
                this.modelInfoPayment = new ModelInfoPayment();
                for (int k = 0; k < nodeChilds.getLength(); k++) {
                    // Children are matched by exact node name, so whitespace text nodes and
                    // unknown elements are skipped. A repeated element overwrites the earlier
                    // value.
                    if (nodeChilds.item(k).getNodeName().equals("servicecode")) {
                        this.modelInfoPayment.setServicecode(XMLParser.getTextContent(nodeChilds.item(k)));
                    }
                    if (nodeChilds.item(k).getNodeName().equals("servicename")) {
                        this.modelInfoPayment.setServicename(XMLParser.getTextContent(nodeChilds.item(k)));
                    }
                    if (nodeChilds.item(k).getNodeName().equals("previoussumm")) {
                        this.modelInfoPayment.setPrevioussumm(XMLParser.getTextContent(nodeChilds.item(k)));
                    }
                    if (nodeChilds.item(k).getNodeName().equals("currentsumm")) {
                        this.modelInfoPayment.setCurrentsumm(XMLParser.getTextContent(nodeChilds.item(k)));
                    }
                    if (nodeChilds.item(k).getNodeName().equals("alreadysumm")) {
                        this.modelInfoPayment.setAlreadysumm(XMLParser.getTextContent(nodeChilds.item(k)));
                    }
                    if (nodeChilds.item(k).getNodeName().equals("summtopay")) {
                        this.modelInfoPayment.setSummtopay(XMLParser.getTextContent(nodeChilds.item(k)));
                    }
                    if (nodeChilds.item(k).getNodeName().equals("method")) {
                        this.modelInfoPayment.setMethod(XMLParser.getTextContent(nodeChilds.item(k)));
                    }
                }
                // These tags are read from the whole response string rather than from the service
                // element, so every entry gets the same firm, district, account and client name.
                this.modelInfoPayment.setFirmname(XMLParser.getTagContent(resp, "firmname"));
                this.modelInfoPayment.setDistrict(XMLParser.getTagContent(resp, "district"));
                this.modelInfoPayment.setAccount(XMLParser.getTagContent(resp, "account"));
                this.modelInfoPayment.setClientname(XMLParser.getTagContent(resp, "clientname"));
                this.listModels.add(this.modelInfoPayment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the request was not built in ENTER_PLUGIN, and an empty list if the reply
     * has no service elements.
     */
    public List<ModelInfoPayment> getModelsInfo() {
        return this.listModels;
    }

    @Override
    public boolean isTest() {
        return true;
    }
}
