/*
 * Builds an "add_card" request on the API request base class. The constructor only stores the card
 * fields. getParams then writes them as a flat run of XML elements, each text value passed through
 * escapeXml. The response parser is empty, so nothing is read back from the reply, and isNeedSess
 * reports false.
 */
package ua.renlalix.settings.requests;

import ua.renlalix.iapi.request.ApiRequestBased;

public class AttachCardAR extends ApiRequestBased {

    private String cardName;
    private String card;
    private String expd;
    private String cvv;
    private final boolean attach;
    private String oldCardNumber;

    public AttachCardAR(String cardName, String card, String expd, String cvv, boolean attach, String oldCardNumber) {
        // The action name goes to the base class; the rest of the constructor just keeps the
        // arguments.
        super("add_card");
        this.cardName = cardName;
        this.card = card;
        this.expd = expd;
        this.cvv = cvv;
        this.attach = attach;
        this.oldCardNumber = oldCardNumber;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // A null field stays null through escapeXml, and StringBuilder.append of a null String
        // writes the text "null" inside the element.
        sb.append("<card_name>").append(escapeXml(cardName)).append("</card_name>");
        sb.append("<card>").append(escapeXml(card)).append("</card>");
        sb.append("<expd>").append(escapeXml(expd)).append("</expd>");
        sb.append("<cvv>").append(escapeXml(cvv)).append("</cvv>");
        // The flag is written as a digit, so attach true gives <attach>1</attach> and false gives
        // <attach>0</attach>.
        sb.append("<attach>").append((attach ? 1 : 0)).append("</attach>");
        // old_card_number is the only optional element: when it is null the whole element is left
        // out rather than written as "null".
        if (oldCardNumber != null)
            sb.append("<old_card_number>").append(escapeXml(oldCardNumber)).append("</old_card_number>");
        return sb.toString();
    }

    /**
     * Replaces the five XML special characters with entity references, so a&b becomes a&amp;b.
     * Null in gives null out.
     */
    private static String escapeXml(String s) {
        if (s == null)
            return null;
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Empty body, so the server reply is ignored.
     */
    @Override
    protected void parseRParams(String resp) {

    }

    @Override
    public boolean isNeedSess() {
        return false;
    }
}
