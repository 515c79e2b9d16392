/*
 * Pings the server under a caller-chosen action name without a session. It sends an empty ping
 * element and a 1 or 0 test flag. In the reply it requires a pong element and passes an optional
 * need_level number to setNeedLevel.
 */
package ua.renlalix.iapi.request;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.util.XMLParser;

/**
 * Request for pinging the server.
 *
 */
public final class PingAR extends ApiRequestBased {

    /**
     * Whether the request is a test one.
     */
    private boolean test;

    /**
     *
     * @param act  Action name of the request.
     */
    public PingAR(String act, boolean paytest) {
        super(act);

        // Sent as 1 when true and 0 otherwise.
        test = paytest;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
            sb.append("<ping>").append("</ping>");
            sb.append("<test>").append(test ? "1" : "0").append("</test>");
        return sb.toString();
    }

    @Override
    public boolean isNeedSess() {
        // This request runs without a session.
        return false;
    }

    @Override
    protected void parseRParams(String resp) {
        try {
            Document d = XMLParser.stringToDom(resp);
            NodeList nl = d.getElementsByTagName("pong");
            // A missing pong throws only into the catch below, which prints it; the exception does
            // not leave this method.
            if (nl.getLength() == 0) {
                throw new Exception("Server is not ready");
            }
            // need_level is read only when the tag is present. Text that is not an integer is
            // printed by the same catch and leaves the level unchanged.
            if (resp.contains("<need_level>")) {
                setNeedLevel(Integer.parseInt(XMLParser.getTagContent(resp, "need_level")));
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

}
