/*
 * Request for the ce_get_currates API command, sent with an empty body. Its reply is read into a
 * list of CurrencyRates, one per exchangerate element, each taking that element's ccy, base_ccy,
 * buy and sale attributes.
 */
package ua.renlalix.ap24old.currency.exchange.requests;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.ap24old.currency.exchange.models.CurrencyRates;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class ReceiveCurrencyAR extends ApiRequestBased {
    /**
     * Created once per request object. Each parse appends to it, and getCurrencyRates hands out
     * this same list.
     */
    private List<CurrencyRates> crs = new ArrayList<>();

    public ReceiveCurrencyAR() {
        super("ce_get_currates");
    }

    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected String getParams() {
        return "";
    }

    /**
     * If an element lacks one of the four attributes, getNamedItem returns null and the following
     * call throws. The catch then prints the trace and stops the loop, so only the rates added
     * before that element are kept.
     */
    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected void parseRParams(String params) {
        try {
            NodeList cnl = XMLParser.stringToDom(params).getElementsByTagName("exchangerate");
            for (int i = 0; i < cnl.getLength(); i++) {
                CurrencyRates cr = new CurrencyRates();
                Node cn = cnl.item(i);
                NamedNodeMap currencyRates = cn.getAttributes();
                cr.setCcy(currencyRates.getNamedItem("ccy").getNodeValue());
                cr.setBaseCcy(currencyRates.getNamedItem("base_ccy").getNodeValue());
                cr.setBuy(currencyRates.getNamedItem("buy").getNodeValue());
                cr.setSale(currencyRates.getNamedItem("sale").getNodeValue());
                this.crs.add(cr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<CurrencyRates> getCurrencyRates() {
        return this.crs;
    }
}
