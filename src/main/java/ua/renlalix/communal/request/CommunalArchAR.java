/*
 * Asks for the details of one archived payment by its bill id and fills one CommunalArchPayment
 * from the first payment element of the reply. The payment is created in the constructor, so
 * getPayment never returns null, but its fields stay unset when parsing fails. The request
 * parameters and the arrival of a reply are written to the Android verbose log.
 */
package ua.renlalix.communal.request;

import android.util.Log;

import java.text.SimpleDateFormat;

import org.w3c.dom.Node;

import ua.renlalix.communal.model.CommunalArchPayment;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Коммунальные (Прочие) Запрос-Ответ
 * 
 */
public class CommunalArchAR extends ApiRequestBased {

	/** Текущий объект заполняемой платежной операции */
	private CommunalArchPayment payment;

	/** Дата из полученного ответа */
	private final SimpleDateFormat dateRespFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	/** Номер платежной олерации */
	private String billId;

	/**
	 * 
	 * @param billId
	 *            Номер платежной олерации
	 */
	public CommunalArchAR(String billId) {
		super("com_detail");

		this.billId = billId;
		payment = new CommunalArchPayment();
	}

	// ~ Функции -------------------------------------------------------

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<bill_id>").append(billId).append("</bill_id>");
		Log.v("First Request - ", sb.toString());
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("Second Responce - ", "received");
		try {
			Node n;
			n = XMLParser.stringToDom(resp).getElementsByTagName("payment").item(0);

			// The date must match year-month-day, then hours, minutes, seconds and a fraction, or
			// parse throws before any field is set. Fields are then set in this order, so a
			// missing attribute leaves the fields before it filled and the rest unset.
			// SimpleDateFormat keeps state while parsing, so one instance should not parse on
			// several threads at once.
			payment.setDate(dateRespFormat.parse(n.getAttributes().getNamedItem("date").getNodeValue()));
			payment.setBill_num(n.getAttributes().getNamedItem("bill_num").getNodeValue());
			payment.setStatus(n.getAttributes().getNamedItem("status").getNodeValue());
			payment.setFrom_card(n.getAttributes().getNamedItem("from_card").getNodeValue());
			payment.setAmt((n.getAttributes().getNamedItem("amt").getNodeValue()));
			payment.setComission((n.getAttributes().getNamedItem("commission").getNodeValue()));

			payment.setRec_name(n.getAttributes().getNamedItem("rec_name").getNodeValue());
			payment.setRec_okpo(n.getAttributes().getNamedItem("rec_okpo").getNodeValue());
			payment.setRec_mfo(n.getAttributes().getNamedItem("rec_mfo").getNodeValue());
			payment.setRec_acc(n.getAttributes().getNamedItem("rec_acc").getNodeValue());
			payment.setPay_dest(n.getAttributes().getNamedItem("pay_dest").getNodeValue());
			payment.setU_name(n.getAttributes().getNamedItem("u_name").getNodeValue());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// ~ Геттеры сеттеры ------------------------------------------------
	public CommunalArchPayment getPayment() {
		return payment;
	}
}
