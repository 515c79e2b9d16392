/*
 * Asks for archived payments between two dates and builds a CommunalArchPayment for each payment
 * element of the reply. getParams writes dateFrom and dateTo as the from and to elements in
 * dd.MM.yyyy form. parseRParams reads each payment's date, bill id, status, amount, destination
 * and name. The bill id read here is the value CommunalArchAR takes to fetch one payment's
 * details. The full reply text is written to the Android verbose log.
 */
package ua.renlalix.communal.request;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.communal.model.CommunalArchPayment;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Платежи из архива
 * 
 * 
 */
public class CommunalArchListAR extends ApiRequestBased {

	/** Дата начала для поиска платежей из архива */
	private Date dateFrom;

	/** Дата конца для поиска платежей из архива */
	private Date dateTo;

	/** Список платежей */
	private List<CommunalArchPayment> payments;

	/** Дата для запроса */
	private final SimpleDateFormat dateReqFormat = new SimpleDateFormat("dd.MM.yyyy");

	/** Дата из полученного ответа */
	private final SimpleDateFormat dateRespFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	/**
	 * 
	 * @param dateFrom
	 *            Дата начала для поиска платежей из архива
	 * @param dateTo
	 *            Дата конца для поиска платежей из архива
	 */
	public CommunalArchListAR(Date dateFrom, Date dateTo) {
		super("com_arh");

		payments = new ArrayList<CommunalArchPayment>();
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}

	// ~ Геттеры сеттеры ---------------

	public List<CommunalArchPayment> getPayments() {
		return payments;
	}

	// ~ Функции -------------------------------------------------------
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// The pattern pads day and month to two digits and writes the year in four, with dots
		// between them.
		sb.append("<from>").append(dateReqFormat.format(dateFrom)).append("</from>");
		sb.append("<to>").append(dateReqFormat.format(dateTo)).append("</to>");
		Log.v("First Request - ", sb.toString());
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("First Responce - ", resp);
		try {
			NodeList nl = XMLParser.stringToDom(resp).getElementsByTagName("payment");

			// A payment with a missing attribute or a date that will not parse throws, which stops
			// the loop; payments added before it stay in the list.
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);

				CommunalArchPayment payment = new CommunalArchPayment();
				// The pattern reads hours on a 24-hour clock and needs the dot and fraction after
				// the seconds. A date without them fails to parse and ends the loop.
				payment.setDate(dateRespFormat.parse(n.getAttributes().getNamedItem("date").getNodeValue()));
				payment.setBill_id(n.getAttributes().getNamedItem("bill_id").getNodeValue());
				payment.setStatus(n.getAttributes().getNamedItem("status").getNodeValue());
				payment.setAmt((n.getAttributes().getNamedItem("amt").getNodeValue()));
				payment.setPay_dest(n.getAttributes().getNamedItem("pay_dest").getNodeValue());
				payment.setU_name(n.getAttributes().getNamedItem("u_name").getNodeValue());

				payments.add(payment);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
