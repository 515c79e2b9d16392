/*
 * API request "accept_receipt" that sends a card and both image sides as XML tags. It reads back
 * the "result" tag as a boolean.
 */
package ua.renlalix.cashing.receipts.request;

import ua.renlalix.cashing.receipts.model.CashingReceipts;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class CashingReceiptsAR extends ApiRequestBased {

    private String result;
    private CashingReceipts cashingReceipts;

    public CashingReceiptsAR(CashingReceipts cashingReceipts) {
        super("accept_receipt");
        this.cashingReceipts = cashingReceipts;
    }

    @Override
    protected String getParams() {
        // Values are appended verbatim between the tags.
        StringBuilder sb = new StringBuilder();
        sb.append("<card>").append(cashingReceipts.getCard()).append("</card>");
        sb.append("<image_side_a>").append(cashingReceipts.getImageA()).append("</image_side_a>");
        sb.append("<image_side_b>").append(cashingReceipts.getImageB()).append("</image_side_b>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        // If parsing throws, result keeps its earlier value, which is null on a fresh request.
        try {
            result = XMLParser.getTagContent(resp, "result");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean.valueOf is true only for "true" in any letter case; null or any other text gives
     * false.
     */
    public boolean getResult() {
        return Boolean.valueOf(result);
    }

    @Override
    public boolean isNeedSess() {
        return false;
    }
}
