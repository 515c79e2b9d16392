/*
 * Requests the list of regular payments under the action name it is given, with no parameters. For
 * each regular_pay element it copies the known child elements by name into a UPayment. Every entry
 * is marked as type "REGULAR", and the results are collected in a list read through getListModel.
 */
package ua.renlalix.archive.payments.transfers.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.uapay.model.UPayment;

public class UPaymentsArhiveRegularAR extends ApiRequestBased {

    private List<UPayment> listModel = new ArrayList<UPayment>();

    public UPaymentsArhiveRegularAR(String act) {
        super(act);
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // The request body is empty, so only the action name is sent.
        return sb.toString();
    }

    @Override
    protected void parseRParams(String param) {

        try {
            Document doc = XMLParser.stringToDom(param);
            NodeList cnl = doc.getElementsByTagName("regular_pay");
            for (int i = 0; i < cnl.getLength(); i++) {
                UPayment model = new UPayment();
                // Child nodes include text and whitespace nodes; any name not matched below is
                // ignored. A missing child leaves that field unset, and a repeated one keeps its
                // last value.
                NodeList nodeChilds = cnl.item(i).getChildNodes();
                for (int j = 0; j < nodeChilds.getLength(); j++) {
                    Node n = nodeChilds.item(j);
                    if (nodeChilds.item(j).getNodeName().equals("type"))
                        model.setType(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("amt"))
                        model.setAmount(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("from_card"))
                        model.setCard("*" + XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("count"))
                        model.setCount(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("id_pay"))
                        model.setRef(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("details"))
                        model.setDetails(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("state"))
                        model.setStatus(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("ccy"))
                        model.setCcy(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("to_card"))
                        model.setRecAcc(XMLParser.getTextContent(n));
                    if (nodeChilds.item(j).getNodeName().equals("next_date"))
                        model.setNextDateRegularPay(XMLParser.getTextContent(n));
                }
                // This overwrites any value read from a "type" child, so every entry reads
                // "REGULAR".
                model.setType("REGULAR");
                listModel.add(model);
            }
        } catch (Exception e) {
            // Errors are only printed, not thrown. The list keeps the entries added before the
            // failure, and the caller gets no error for this request.
            e.printStackTrace();
        }
    }

    public List<UPayment> getListModel() {
        return listModel;
    }
}
