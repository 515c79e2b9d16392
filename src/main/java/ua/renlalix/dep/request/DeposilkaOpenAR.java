package ua.renlalix.dep.request;

import ua.renlalix.dep.model.Deposilka;
import ua.renlalix.iapi.request.ApiRequestBased;

/**
 * Opens a deposilka with a start amount from a card and the cards connected to it
 * ("deposilka_open").
 */
public class DeposilkaOpenAR extends ApiRequestBased {

	private Deposilka deposilka;

	public DeposilkaOpenAR(Deposilka deposilka) {
		super("deposilka_open");
		this.deposilka = deposilka;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<card>").append(deposilka.getCard()).append("</card>");
		sb.append("<amt>").append(deposilka.getAmt()).append("</amt>");
		sb.append("<ccy>").append(deposilka.getCcy()).append("</ccy>");
		for (String card : deposilka.getCards())
			sb.append("<add_card>").append(card).append("</add_card>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}
}
