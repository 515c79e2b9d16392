/*
 * Fetches one booking by its code and fills the public commonInfo and payment objects from the
 * reply, for the caller to read once the request is done. getParams sends the booking code and the
 * fromCard value. parseRParams reads the first Common element for ID, type, service, begin and end
 * times and the total. It then reads the first Payment element for status, time limit and three
 * amount and currency pairs. Any exception stops parsing and is logged, leaving whatever fields
 * were already set.
 */
package ua.renlalix.ka.requests;

import android.util.Log;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.Bookflight;
import ua.renlalix.ka.models.CommonInfo;
import ua.renlalix.ka.models.PaymentInfo;

public class GetBookingInfo extends ApiRequestBased {

    String bookCode;
    /**
     * Passed in by the caller and kept as given; nothing here reads or changes it.
     */
    public Bookflight bookflight;
    public CommonInfo commonInfo;
    public PaymentInfo payment;
    public String fromCard;


    public GetBookingInfo(String act, String bookCode, Bookflight bf, String fromCard) {
        // The act argument is not used; this request always runs the ka_getbookinginfo action.
        super("ka_getbookinginfo");
        this.bookCode = bookCode;
        this.bookflight = bf;
        this.fromCard = fromCard;

    }

    @Override
    protected String getParams() {

        StringBuilder sb = new StringBuilder();
        sb.append("<bookCode>").append(bookCode).append("</bookCode>");
        // fromCard is written into the request exactly as the constructor received it.
        sb.append("<fromCard>").append(fromCard).append("</fromCard>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {

        Log.v("RESP", resp);
        try {

            Document doc = XMLParser.stringToDom(resp);
            NodeList cnl = doc.getElementsByTagName("Common");
            // Only the first Common element is used. Without one, xCnl is null and getChildNodes
            // throws into the catch, so payment is never built either.
            Node xCnl = cnl.item(0);
            NodeList xxCnl = xCnl.getChildNodes();
            commonInfo = new CommonInfo();
            for (int i = 0; i < xxCnl.getLength(); i++) {
                Node cxnode = xxCnl.item(i);
                Log.v("TAG COMMON", cxnode.getNodeName().toString());
                if (cxnode.getNodeName().toString().equals("id")) {
                    commonInfo.setId(getCharacterDataFromElement(cxnode));
                }
                if (cxnode.getNodeName().toString().equals("Type")) {
                    commonInfo.setType(getCharacterDataFromElement(cxnode));
                }
                if (cxnode.getNodeName().toString().equals("Service")) {
                    commonInfo.setService(getCharacterDataFromElement(cxnode));
                }
                if (cxnode.getNodeName().toString().equals("BeginDateTime")) {
                    commonInfo.setBegDateTime(getCharacterDataFromElement(cxnode));
                }

                if (cxnode.getNodeName().toString().equals("EndDateTime")) {
                    commonInfo.setEndDateTime(getCharacterDataFromElement(cxnode));
                }

                // Total nests its own Amount and CurrencyCode; unlike the payment sums below, this
                // amount is kept as raw text.
                if (cxnode.getNodeName().toString().equals("Total")) {
                    NodeList cxNL = cxnode.getChildNodes();
                    for (int j = 0; j < cxNL.getLength(); j++) {
                        Node cxTotal = cxNL.item(j);
                        if (cxTotal.getNodeName().toString().equals("Amount")) {
                            commonInfo.setTotalPrice(getCharacterDataFromElement(cxTotal));
                        }
                        if (cxTotal.getNodeName().toString().equals("CurrencyCode")) {
                            commonInfo.setTotalCurr(getCharacterDataFromElement(cxTotal));
                        }

                    }
                }
            }


            // The reply is parsed into a DOM a second time, this time for the Payment section.
            Document docPay = XMLParser.stringToDom(resp);
            NodeList cnlPay = docPay.getElementsByTagName("Payment");
            Node pCnl = cnlPay.item(0);
            NodeList ppCnl = pCnl.getChildNodes();
            payment = new PaymentInfo();
            for (int i = 0; i < ppCnl.getLength(); i++) {
                Node cxnodePay = ppCnl.item(i);
                Log.v("TAG COMMON", cxnodePay.getNodeName().toString());
                if (cxnodePay.getNodeName().toString().equals("Status")) {
                    payment.setStatus(getCharacterDataFromElement(cxnodePay));
                }

                if (cxnodePay.getNodeName().toString().equals("Timelimit")) {
                    payment.setTimeLimit(getCharacterDataFromElement(cxnodePay));
                }

                if (cxnodePay.getNodeName().toString().equals("Charge")) {
                    NodeList cxNL = cxnodePay.getChildNodes();
                    for (int j = 0; j < cxNL.getLength(); j++) {
                        Node cxCharge = cxNL.item(j);
                        if (cxCharge.getNodeName().toString().equals("Amount")) {
                            // The amount is parsed as a double and reformatted with two decimals
                            // in the default locale, so "1234.5" becomes "1234.50" where the
                            // locale uses a dot. A value that is not a number, including the "?"
                            // fallback, throws NumberFormatException and ends parsing.
                            payment.setChargeSum(String.format("%.2f", Double.parseDouble(getCharacterDataFromElement(cxCharge))));
                        }
                        if (cxCharge.getNodeName().toString().equals("CurrencyCode")) {
                            payment.setChargeCur(getCharacterDataFromElement(cxCharge));
                        }

                    }
                }
                if (cxnodePay.getNodeName().toString().equals("Book")) {
                    NodeList cxNL = cxnodePay.getChildNodes();
                    for (int j = 0; j < cxNL.getLength(); j++) {
                        Node cxCharge = cxNL.item(j);
                        if (cxCharge.getNodeName().toString().equals("Amount")) {
                            // Formatted the same way as the charge amount, with the same
                            // NumberFormatException on non-numeric text.
                            payment.setBookSum(String.format("%.2f", Double.parseDouble(getCharacterDataFromElement(cxCharge))));
                        }
                        if (cxCharge.getNodeName().toString().equals("CurrencyCode")) {
                            payment.setBookCur(getCharacterDataFromElement(cxCharge));
                        }

                    }
                }
                if (cxnodePay.getNodeName().toString().equals("Total")) {
                    NodeList cxNL = cxnodePay.getChildNodes();
                    for (int j = 0; j < cxNL.getLength(); j++) {
                        Node cxCharge = cxNL.item(j);
                        if (cxCharge.getNodeName().toString().equals("Amount")) {
                            payment.setTotalSum(String.format("%.2f", Double.parseDouble(getCharacterDataFromElement(cxCharge))));
                        }
                        if (cxCharge.getNodeName().toString().equals("CurrencyCode")) {
                            payment.setTotalCur(getCharacterDataFromElement(cxCharge));
                        }

                    }
                }

                // These two lines run once per Payment child, after the tag checks. The charge sum
                // and currency therefore end up as the contents of the comm_a and comm_a_ccy tags
                // found anywhere in the reply, replacing any values taken from the Charge element.
                payment.setChargeSum(XMLParser.getTagContent(resp, "comm_a"));
                payment.setChargeCur(XMLParser.getTagContent(resp, "comm_a_ccy"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf passes Log.v the text "null" instead of a null message.
            Log.v("EX", String.valueOf(e.getMessage()));
        }

    }


    @Override
    public boolean needTimeOut() {
        return false;
    }

    /**
     * Returns the first child's character data, or "?" when the node has no such child.
     */
    private String getCharacterDataFromElement(Node inSegmentNode) {
        String data;
        org.w3c.dom.Node child = inSegmentNode.getFirstChild();
        if (child instanceof org.w3c.dom.CharacterData) {
            org.w3c.dom.CharacterData cd = (org.w3c.dom.CharacterData) child;
            data = cd.getData();
        } else {
            data = "?";
        }
        return data;
    }

}
