/*
 * Builds the card-list request and merges its XML reply into a list of Card objects taken from
 * UserData, then caches that list as XML in the activity's private preferences. The constructor
 * picks the starting cards by mode, and getParams sends the card string only in balance mode.
 * parseRParams hands the reply to parseResp. parseResp matches each card element to a listed card
 * by number, fills it through the mode's field parser, stamps update times and drops stale cards
 * after a fast load. It then stores getCardsXml under a bank-specific key. In the remaining mode
 * parseXmlCash reads every tag that getCardsXml writes, so a cached string can be fed back through
 * parseResp.
 */
package ua.renlalix.iapi.request;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Request building and processing for receiving card list from server.
 *
 */
public class CardListAR extends ApiRequestBased {

    /** Load balances and cards from server. */
    public static final String ACTION_FAST = "card_list";

    /** Load balances only from server. */
    public static final String ACTION_LONG = "r_balance";

    /** Load cards from cache. */
    public static final String ACTION_CASHE = "";

    /** Required for caching. */
    private Activity act;
    /**
     * Mode set by the constructor and compared with equals in getParams, parseResp and
     * getCardsXml. Any value other than ACTION_FAST or ACTION_LONG takes the cache branches: an
     * empty body, parseXmlCash, and the long time stamped as now.
     */
    private String action;

    /** Cards to receive balance for. */
    private String stCards;

    /** List of cards received from server response. */
    private List<Card> cards = null;

    /**
     * @return List of cards received from server response.
     */
    public List<Card> getCards() {
        // Returns the same list that parseResp edits and caches, so changes made by the caller
        // show up in the next cached XML.
        return cards;
    }

    /**
     * @param act          Required for caching.
     * @param alias        {@link #ACTION_FAST}, or {@link #ACTION_LONG}, or {@link #ACTION_CASHE}.
     * @param stringCards  Cards to retrieve balance(s) for.
     */
    public CardListAR(Activity act, String alias, String stringCards) {
        // The mode string also serves as the request name handed to the base class.
        super(alias);

        this.act = act;

        this.action = alias;
        stCards = stringCards;

        // The list holds UserData's own Card references, so parseResp updates those objects in
        // place instead of making duplicates.
        cards = new ArrayList<>();

        for (int k = 0; k < UserData.getCards().size(); k++) {

            Card c = UserData.getCards().get(k);

            // In fast mode only entries that pass isCard are kept; every other mode keeps all of
            // UserData's cards.
            if (alias.equals(ACTION_FAST)) {

                if (isCard(c)) {
                    cards.add(c);
                }

            } else {

                cards.add(c);

            }
        }
    }

    @Override
    protected String getParams() {
        String s;
        // Only balance mode sends a body: the escaped card string in one card element, so 1234
        // gives <card>1234</card>. Every other mode sends an empty parameter string.
        if (action.equals(ACTION_LONG)) {

            StringBuilder sb = new StringBuilder();
                sb.append("<card>").append(xmlText(stCards)).append("</card>");
            s = sb.toString();

        } else {

            s = "";

        }
        return s;
    }

    @Override
    protected void parseRParams(String resp) {
        // The whole reply is parsed by parseResp, which also writes the cache.
        parseResp(resp);
    }

    /**
     * Parse response when ACTION_FAST.
     *
     * @param n
     * @param c
     */
    private void parseXmlFast(Node n, Card c) {
        // id and rate go through Integer.parseInt, so non-numeric text throws; parseResp's catch
        // then ends parsing for the remaining cards.
        if ("id".equals(n.getNodeName())) {
            c.setId(Integer.parseInt(XMLParser.getTextContent(n)));
        }
        if ("rate".equals(n.getNodeName())) {
            c.setRate(Integer.parseInt(XMLParser.getTextContent(n)));
        }
        if ("name".equals(n.getNodeName())) {
            c.setName(XMLParser.getTextContent(n));
        }
        if ("num".equals(n.getNodeName())) {
            c.setNum(XMLParser.getTextContent(n));
        }
        if ("amt".equals(n.getNodeName())) {
            c.setAmt(XMLParser.getTextContent(n));
        }
        if ("cur".equals(n.getNodeName())) {
            c.setCcy(XMLParser.getTextContent(n));
        }
        if ("status".equals(n.getNodeName())) {
            c.setStatus(XMLParser.getTextContent(n));
        }
        if ("change".equals(n.getNodeName())) {
            c.setChange(XMLParser.getTextContent(n));
        }
        if ("type".equals(n.getNodeName())) {
            c.setType(XMLParser.getTextContent(n));
        }
        if ("can_pay".equals(n.getNodeName())) {
            // Flags are true only for the exact text 1; 0, empty or any other text gives false.
            c.setCanPay(XMLParser.getTextContent(n).equals("1"));
        }
        if ("hide_stmns".equals(n.getNodeName())) {
            c.setHideStmns(XMLParser.getTextContent(n).equals("1"));
        }
        if ("hide_pays".equals(n.getNodeName())) {
            c.setHidePays(XMLParser.getTextContent(n).equals("1"));
        }
        if ("is_credit".equals(n.getNodeName())) {
            c.setCredit(XMLParser.getTextContent(n).equals("1"));
        }
    }

    /**
     * Parse response when ACTION_LONG.
     *
     * @param n
     * @param c
     */
    private void parseXmlLong(Node n, Card c) {
        // The balance reply names the card number acc, not num. avbalans is matched twice, once as
        // the amount and once as avbalans, so both fields get the same text.
        if ("acc".equals(n.getNodeName())) {
            c.setNum(XMLParser.getTextContent(n));
        }
        if ("balans".equals(n.getNodeName())) {
            c.setBalance(XMLParser.getTextContent(n));
        }
        if ("avbalans".equals(n.getNodeName())) {
            c.setAmt(XMLParser.getTextContent(n));
        }
        if ("ccy".equals(n.getNodeName())) {
            c.setCcy(XMLParser.getTextContent(n));
        }
        if ("state".equals(n.getNodeName())) {
            c.setStatus(XMLParser.getTextContent(n));
        }
        if ("can_pay".equals(n.getNodeName())) {
            c.setCanPay(XMLParser.getTextContent(n).equals("1"));
        }
        if ("errmessage".equals(n.getNodeName())) {
            c.setErr(XMLParser.getTextContent(n));
        }
        if ("credit_limit".equals(n.getNodeName())) {
            c.setCreditLimit(XMLParser.getTextContent(n));
        }
        if ("min_pay".equals(n.getNodeName())) {
            c.setMinPay(XMLParser.getTextContent(n));
        }
        if ("avbalans".equals(n.getNodeName())) {
            c.setAvbalans(XMLParser.getTextContent(n));
        }
    }

    /**
     * Parse cache.
     *
     * @param n
     * @param c
     */
    private void parseXmlCash(Node n, Card c) {
        // Reads the union of the fast and long tags plus both time stamps. Its tag names mirror
        // getCardsXml, so renaming a tag in one needs the same change in the other.
        if ("id".equals(n.getNodeName())) {
            c.setId(Integer.parseInt(XMLParser.getTextContent(n)));
        }
        if ("rate".equals(n.getNodeName())) {
            c.setRate(Integer.parseInt(XMLParser.getTextContent(n)));
        }
        if ("name".equals(n.getNodeName())) {
            c.setName(XMLParser.getTextContent(n));
        }
        if ("num".equals(n.getNodeName())) {
            c.setNum(XMLParser.getTextContent(n));
        }
        if ("amt".equals(n.getNodeName())) {
            c.setAmt(XMLParser.getTextContent(n));
        }
        if ("cur".equals(n.getNodeName())) {
            c.setCcy(XMLParser.getTextContent(n));
        }
        if ("status".equals(n.getNodeName())) {
            c.setStatus(XMLParser.getTextContent(n));
        }
        if ("change".equals(n.getNodeName())) {
            c.setChange(XMLParser.getTextContent(n));
        }
        if ("type".equals(n.getNodeName())) {
            c.setType(XMLParser.getTextContent(n));
        }
        if ("can_pay".equals(n.getNodeName())) {
            c.setCanPay(XMLParser.getTextContent(n).equals("1"));
        }
        if ("hide_stmns".equals(n.getNodeName())) {
            c.setHideStmns(XMLParser.getTextContent(n).equals("1"));
        }
        if ("hide_pays".equals(n.getNodeName())) {
            c.setHidePays(XMLParser.getTextContent(n).equals("1"));
        }
        if ("balans".equals(n.getNodeName())) {
            c.setBalance(XMLParser.getTextContent(n));
        }
        if ("errmessage".equals(n.getNodeName())) {
            c.setErr(XMLParser.getTextContent(n));
        }
        if ("credit_limit".equals(n.getNodeName())) {
            c.setCreditLimit(XMLParser.getTextContent(n));
        }
        if ("min_pay".equals(n.getNodeName())) {
            c.setMinPay(XMLParser.getTextContent(n));
        }
        if ("avbalans".equals(n.getNodeName())) {
            c.setAvbalans(XMLParser.getTextContent(n));
        }
        if ("time_update_long".equals(n.getNodeName())) {
            // Long.parseLong needs a number here; getCardsXml only writes numbers because
            // parseResp fills null times first.
            c.setTimeUpdateLong(Long.parseLong(XMLParser.getTextContent(n)));
        }
        if ("time_update_fast".equals(n.getNodeName())) {
            c.setTimeUpdateFast(Long.parseLong(XMLParser.getTextContent(n)));
        }
        if ("is_credit".equals(n.getNodeName())) {
            c.setCredit(XMLParser.getTextContent(n).equals("1"));
        }
    }

    /**
     * Parse response from server.
     *
     * @param resp
     */
    public void parseResp(String resp) {
        try {
            Document d = XMLParser.stringToDom(resp);
            // getElementsByTagName finds card elements at any depth in document order, so both the
            // server reply and the cached cards root are handled.
            NodeList cnl = d.getElementsByTagName("card");
            for (int i = 0; i < cnl.getLength(); i++) {
                NodeList nl = cnl.item(i).getChildNodes();

                String num = "";

                // First pass only finds the card's key. Either num or acc is accepted, and the
                // later one in the element wins; with neither, the key stays empty.
                for (int j = 0; j < nl.getLength(); j++) {
                    Node n = nl.item(j);
                    if ("num".equals(n.getNodeName())) {
                        num = XMLParser.getTextContent(n);
                    }
                    if ("acc".equals(n.getNodeName())) {
                        num = XMLParser.getTextContent(n);
                    }

                    if ("type".equals(n.getNodeName())) {
                        String str = XMLParser.getTextContent(n);
                    }
                }

                boolean isExists = false;

                Card c = null;

                // Only listed entries that pass isCard can match. If several have the same number,
                // the last one wins. If none matches, a fresh Card is appended, so a reply with
                // card 5678 unknown to the list adds one new entry.
                for (Card card : cards) {

                    if (isCard(card)) {

                        if (card.getNum().equals(num)) {
                            isExists = true;
                            c = card;
                        }

                    }

                }

                if (isExists == false) {

                    c = new Card();

                    cards.add(c);

                }

                // A credit_limit of exactly -1.0 marks the card as finished. Both times are
                // stamped now, the running flag is cleared, and the scan stops at the first such
                // element.
                for (int j = 0; j < nl.getLength(); j++) {
                    Node n = nl.item(j);
                    if ("credit_limit".equals(n.getNodeName())) {
                        String limit = XMLParser.getTextContent(n);
                        if (limit.equals("-1.0")) {
                            c.setTimeUpdateFast(new Date().getTime());
                            c.setTimeUpdateLong(new Date().getTime());
                            c.setIsRuningRbalance(false);

                            break;
                        }
                    }
                }

                // In balance mode, fields are applied only to cards whose running flag is still
                // set. This covers a card just marked by -1.0 above, which keeps its old balance
                // fields.
                if (action.equals(ACTION_LONG) && !c.getIsRuningRBalance()) {
                    continue;
                }

                for (int j = 0; j < nl.getLength(); j++) {
                    Node n = nl.item(j);

                    if (action.equals(ACTION_FAST)) {
                        parseXmlFast(n, c);
                    } else if (action.equals(ACTION_LONG)) {
                        parseXmlLong(n, c);
                    } else {
                        parseXmlCash(n, c);
                    }

                }

                // The fresh fast stamp is what lets this card survive the timeStart pruning below.
                if (action.equals(ACTION_FAST)) {
                    c.setTimeUpdateFast(new Date().getTime());
                }

            }

            // An explicit Iterator is used so it.remove can drop cards during the loop without a
            // ConcurrentModificationException.
            for (Iterator<Card> it = cards.iterator(); it.hasNext();) {
                Card c = it.next();
                // After a balance load, every listed card gets the long time stamp and a cleared
                // running flag, whether or not it appeared in the reply.
                if (action.equals(ACTION_LONG)) {
                    c.setTimeUpdateLong(new Date().getTime());

                    c.setIsRuningRbalance(false);
                }

                // Cards removed here are also left out of the cache written below.
                if (action.equals(ACTION_FAST)) {

                    // After a fast load, cards whose fast time is not newer than
                    // UserData.timeStart (when set) are dropped. A card seen in this response always survives
                    // because it was just stamped.
                    if (UserData.timeStart != null && (c.getTimeUpdateFast() == null || c.getTimeUpdateFast() <= UserData.timeStart)) {
                        it.remove();
                    }
                }

                // Null times are set to now so getCardsXml writes numbers that parseXmlCash can
                // read back with Long.parseLong.
                if (c.getTimeUpdateFast() == null) {
                    c.setTimeUpdateFast(new Date().getTime());
                }

                if (c.getTimeUpdateLong() == null) {
                    c.setTimeUpdateLong(new Date().getTime());

                    c.setIsRuningRbalance(false);
                }
            }

            {
                /** Caching. */
                SharedPreferences s = act.getPreferences(Activity.MODE_PRIVATE);
                // The key carries the bank's enum name, so each bank keeps its own cached list.
                // commit writes synchronously, and its boolean result is ignored.
                SharedPreferences.Editor e = s.edit();
                e.putString("cardlist_" + UserData.bank.name(), getCardsXml());
                e.commit();
            }


        } catch (Exception ex) {
            // Any failure is only printed. Cards already changed or added keep those changes, and
            // the cache is skipped when the failure comes before the write.
            ex.printStackTrace();
        }
    }

    /**
     * Get internal card list as XML string (for caching).
     *
     * @return Internal card list as XML string (for caching).
     */
    private String getCardsXml() {

        // Produces one cards root with one card element per listed card. id, rate and the four
        // flags are always written, and the flags are written as 1 or 0. Optional text is escaped
        // and left out when null.
        StringBuilder sb = new StringBuilder();

        sb.append("<cards>");

        for (Card c : cards) {

            sb.append("<card>");

                sb.append("<id>").append(c.getId()).append("</id>");

                sb.append("<rate>").append(c.getRate()).append("</rate>");

                if (c.getName() != null) {
                    sb.append("<name>").append(xmlText(c.getName())).append("</name>");
                }

                if (c.getNum() != null) {
                    sb.append("<num>").append(xmlText(c.getNum())).append("</num>");
                }

                if (c.getAmt() != null) {
                    sb.append("<amt>").append(xmlText(c.getAmt())).append("</amt>");
                }

                if (c.getCcy() != null) {
                    sb.append("<cur>").append(xmlText(c.getCcy())).append("</cur>");
                }

                if (c.getStatus() != null) {
                    sb.append("<status>").append(xmlText(c.getStatus())).append("</status>");
                }

                if (c.getChange() != null) {
                    sb.append("<change>").append(xmlText(c.getChange())).append("</change>");
                }

                if (c.getType() != null) {
                    sb.append("<type>").append(xmlText(c.getType())).append("</type>");
                }

                sb.append("<can_pay>").append(c.isCanPay() ? "1" : "0").append("</can_pay>");

                sb.append("<is_credit>").append(c.isCredit() ? "1" : "0").append("</is_credit>");

                sb.append("<hide_stmns>").append(c.getHideStmns() ? "1" : "0").append("</hide_stmns>");

                sb.append("<hide_pays>").append(c.getHidePays() ? "1" : "0").append("</hide_pays>");

                if (c.getBalance() != null) {
                    sb.append("<balans>").append(xmlText(c.getBalance())).append("</balans>");
                }

                if (c.getErr() != null) {
                    sb.append("<errmessage>").append(xmlText(c.getErr())).append("</errmessage>");
                }

                if (c.getCreditLimit() != null) {
                    sb.append("<credit_limit>").append(xmlText(c.getCreditLimit())).append("</credit_limit>");
                }

                if (c.getMinPay() != null) {
                    sb.append("<min_pay>").append(xmlText(c.getMinPay())).append("</min_pay>");
                }

                if (c.getAvbalans() != null) {
                    sb.append("<avbalans>").append(xmlText(c.getAvbalans())).append("</avbalans>");
                }

                // The time of the mode just run is written as now and the other one as stored.
                // After a fast load, fast time is now and long time is the card's own value; in
                // every other mode, fast time is the card's value and long time is now.
                if (action.equals(ACTION_FAST)) {
                    sb.append("<time_update_fast>").append(String.valueOf(new Date().getTime())).append("</time_update_fast>");

                    sb.append("<time_update_long>").append(String.valueOf(c.getTimeUpdateLong())).append("</time_update_long>");
                } else {
                    sb.append("<time_update_fast>").append(String.valueOf(c.getTimeUpdateFast())).append("</time_update_fast>");

                    sb.append("<time_update_long>").append(String.valueOf(new Date().getTime())).append("</time_update_long>");
                }

                sb.append("</card>");

        }

        sb.append("</cards>");

        return sb.toString();

    }

    /**
     * @param c  Card object to check.
     * @return  Whether given card c is of type card and not LIQPAY.
     */
    private boolean isCard(Card c) {
        // Calls equals on getType, so a card-typed entry needs a non-null type.
        return (c.isCard() && !c.getType().equals("LIQPAY"));
    }

    /**
     * Escapes the five XML special characters so text stays character data inside one element; for
     * example a&b becomes a&amp;b. null is returned as null.
     */
    private static String xmlText(String s) {
        // Each character is replaced once and independently, so text that is already escaped is
        // escaped again: &amp; becomes &amp;amp;.
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

}
