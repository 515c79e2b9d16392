/*
 * Builds the body of a card statement request and turns the XML reply into a list of Statement
 * objects. getParams sends the card number and a date range that covers the last weekCount weeks
 * up to today. parseRParams reads every order element of the reply into the shared statements
 * list, then sorts that list by order id. getStatements hands back that same list, so the list
 * holds data only after a reply has been parsed.
 */
package ua.renlalix.stmts.request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.stmts.model.Statement;

/**
 * Запрос списка выписок карты
 */
public class StatementsAR extends ApiRequestBased {
	
	/**
	 * Filled by parseRParams and never cleared here, so each parsed reply appends to what is
	 * already in the list.
	 */
	private ArrayList<Statement> statements = new ArrayList<Statement>();
	private int weekCount = 1;
	private String card;
	
	/***
	 * Конструктор
	 * @param card - номер карты
	 * @param weekCount - количество недель
	 */
	public StatementsAR(String card, int weekCount) {
		super("p24_stats");
		this.card = card;
		this.weekCount = weekCount;
	}
	
	@Override 
	protected String getParams() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(new Date());
		// The range starts today minus seven days per week. For weekCount 2 the from date is 14
		// days before the to date, and both dates are formatted as day.month.year.
		calendar.add(Calendar.DATE, -7*weekCount);

		// последние n недель
		StringBuilder sb = new StringBuilder();
		sb.append("<num>").append(card).append("</num>");
		sb.append("<from>").append(sdf.format(calendar.getTime())).append("</from>");
		sb.append("<to>").append(sdf.format(new Date())).append("</to>");

		return sb.toString(); 
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			Document xml = XMLParser.stringToDom(resp);
			NodeList orders = xml.getElementsByTagName("order");
			
			for (int i = 0 ; i< orders.getLength(); i++) {
				NodeList children = orders.item(i).getChildNodes();
				Statement statement = new Statement();
				for (int j = 0; j < children.getLength(); j++) {
					// Children are matched by element name, and unknown names are ignored.
					// order_id must be an integer: a non-numeric value throws, the catch below
					// prints the error, and orders read before it stay in the list unsorted.
					Node node = children.item(j);
					// заполняем поля выписки
					if ("order_id".equals(node.getNodeName())) statement.setOrderId(Integer.parseInt(XMLParser.getTextContent(node)));
					if ("rest".equals(node.getNodeName()))     statement.setRest(XMLParser.getTextContent(node));
					if ("amt".equals(node.getNodeName())) 	   statement.setAmt(XMLParser.getTextContent(node));
					if ("cur".equals(node.getNodeName())) 	   statement.setCcy(XMLParser.getTextContent(node));
					if ("card_amt".equals(node.getNodeName())) statement.setCardAmt(XMLParser.getTextContent(node));
					if ("date".equals(node.getNodeName())) 	   statement.setDate(XMLParser.getTextContent(node));
					if ("text".equals(node.getNodeName())) 	   statement.setText(XMLParser.getTextContent(node));
					if ("color".equals(node.getNodeName())) 	statement.setColor(XMLParser.getTextContent(node));
					if ("img".equals(node.getNodeName())) 		statement.setImg(XMLParser.getTextContent(node));
				}
				statements.add(statement);
			}
			// Sorting runs only after every order has been read, and it is skipped when any parse
			// step throws.
			sort();
		} catch (Exception ex) {ex.printStackTrace();}		
	}
	public boolean needTimeOut(){return false;}

	/**
	 * Returns the live list, not a copy, so callers see later additions and share any changes they
	 * make.
	 */
	public ArrayList<Statement> getStatements() {
		return statements;
	}
	
	private void sort(){
		Collections.sort(statements, new Comparator() {
		    public int compare(Object arg0, Object arg1) {
		        Statement s1 = (Statement)arg0;
		    	Statement s2 = (Statement)arg1;
		    	// Sorts by ascending order id: the comparator returns 1 when the first id is
		    	// larger, so ids 9, 3, 5 come out as 3, 5, 9.
		    	return s2.getOrderId() < s1.getOrderId() ? 1 : (s2.getOrderId() > s1.getOrderId() ? -1 : 0);
		    }});
	}

}
