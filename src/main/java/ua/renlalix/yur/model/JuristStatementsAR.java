/*
 * Builds a "yur_rest" request for one account and parses the streamed XML reply into Statement
 * objects and a status string. parseRPPull fills statements and status, which getStatements and
 * getStatus then return. The string-based parseRParams does nothing, so callers must use
 * parseRPPull.
 */
package ua.renlalix.yur.model;

import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import ua.renlalix.iapi.request.ApiRequestBased;

public class JuristStatementsAR extends ApiRequestBased {

	private ArrayList<Statement> statements = new ArrayList<Statement>();
	private String status;
    private String acc;

	public JuristStatementsAR(String acc) {
		super("yur_rest");
        this.acc = acc;
	}

	@Override
	protected void parseRParams(String resp) {}

	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<acc>").append(acc).append("</acc>");
		return sb.toString();
	}

	/**
	 * Events are read one at a time. A parse exception is printed and swallowed, so the statements
	 * read up to that point are kept.
	 */
	public void parseRPPull(InputStreamReader in) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();

			xpp.setInput(in);
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_TAG) {
						if (xpp.getName().equals("row")) {    
							eventType = xpp.next();
							Statement stat = new Statement();
							// Scans forward to the matching row end tag. Each col is matched by
							// its first attribute value, and the text of the next event becomes
							// that field.
							while ((eventType != XmlPullParser.END_TAG) || (!xpp.getName().equals("row"))) {
								if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("col")) {
									if (xpp.getAttributeValue(0).equals("BPL_DAT_OD")) {
										eventType = xpp.next();
										stat.setDateNorm(xpp.getText());
									} else if (xpp.getAttributeValue(0).equals("BPL_SUM")) {
										eventType = xpp.next();
										stat.setAmt(xpp.getText());
									} else if (xpp.getAttributeValue(0).equals("BPL_CCY")) {
										eventType = xpp.next();
										stat.setCcy(xpp.getText());
									} else if (xpp.getAttributeValue(0).equals("BPL_OSND")) {
										eventType = xpp.next();
										stat.setText(xpp.getText());
									} else if (xpp.getAttributeValue(0).equals("BPL_PR_PR")) {
										eventType = xpp.next();
										stat.setStatus(xpp.getText());
									} else {
											// Unknown columns and other events are skipped by
											// advancing to the next event that has a name, that
											// is, a start or end tag.
											eventType = xpp.next();
											while (xpp.getName() == null) 
												eventType = xpp.next();
									}  
								} else {
									eventType = xpp.next();
									while (xpp.getName() == null) 
										eventType = xpp.next();
								}
							}
							statements.add(stat);
						} else 
							if (xpp.getName().equals("st")) {
								xpp.next();
								status = xpp.getText();
								// A FAIL status stops parsing, so no rows after it are read.
								if (status.equals("FAIL"))
									break;
							}
				}
				eventType = xpp.next();
			}                                   
		} catch (Exception ex) { ex.printStackTrace(System.err); }
	}
	

	public ArrayList<Statement> getStatements() {
		return statements;
	}

	public String getStatus() {
		return status;
	}
}
