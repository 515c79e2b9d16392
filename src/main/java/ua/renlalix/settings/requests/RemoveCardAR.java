/*
 * Builds a "remove_attached_card" request that carries one card value. getParams writes it as a
 * single escaped <card> element. As in AttachCardAR, the response parser is empty and isNeedSess
 * reports false.
 */
package ua.renlalix.settings.requests;

import ua.renlalix.iapi.request.ApiRequestBased;

public class RemoveCardAR extends ApiRequestBased {

    private String card;

    public RemoveCardAR(String card) {
        super("remove_attached_card");
        this.card = card;

    }

    @Override
    protected String getParams() {

        StringBuilder sb = new StringBuilder();
        // A null card becomes the literal text "null" between the tags, because append of a null
        // String writes that word.
        sb.append("<card>").append(escapeXml(card)).append("</card>");
        return sb.toString();
    }

    /**
     * Same five-character escaping as AttachCardAR, so <x> becomes &lt;x&gt;.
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
     * Nothing from the reply is parsed.
     */
    @Override
    protected void parseRParams(String resp) {

    }

    @Override
    public boolean isNeedSess() {
        return false;
    }
}
