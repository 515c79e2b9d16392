package ua.renlalix.dep.request;

import ua.renlalix.dep.model.Deposit;
import ua.renlalix.iapi.request.ApiRequestBased;

/**
 * Opens a deposit of a type in a currency with an amount taken from a card ("deposit_open").
 */
public class CreateDepositAR extends ApiRequestBased {

	private Deposit deposit;

	public CreateDepositAR(Deposit deposit) {
		super("deposit_open");
		this.deposit = deposit;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<type>").append(deposit.getTypeCode()).append("</type>");
		sb.append("<card>").append(deposit.getCard()).append("</card>");
		sb.append("<amt>").append(deposit.getAmount()).append("</amt>");
		sb.append("<ccy>").append(deposit.getCcy()).append("</ccy>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}
}
