/*
 * Requests the "invoice_arh" archive and parses the reply into ArchiveInvoice objects in the
 * public archive list. parseRParams takes the first Invoices element and walks its invoice
 * children. It copies the text of known child tags into the matching setters through
 * getCharacterDataFromElement.
 */
package ua.renlalix.invoice.requests;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.invoice.model.ArchiveInvoice;

public class InvoiceGetArchiveAR extends ApiRequestBased {
  public List<ArchiveInvoice> archive;

  public InvoiceGetArchiveAR(String act) {
    super("invoice_arh");
  }

  @Override
  protected String getParams() {
    StringBuilder sb = new StringBuilder();
    return sb.toString();
  }

  @Override
  protected void parseRParams(String resp) {
    Log.v("RESP", resp);
    // The list is created before parsing, so a reply that fails to parse leaves an empty list
    // rather than null. Each call replaces earlier results.
    archive = new ArrayList<>();
    try {
      Node Invoices;
      NodeList invoiceNodes;
      // With no Invoices element, item(0) yields null and getChildNodes throws, which the catch
      // absorbs.
      Invoices = XMLParser.stringToDom(resp).getElementsByTagName(
          "Invoices").item(0);
      invoiceNodes = Invoices.getChildNodes();


      for (int i = 0; i < invoiceNodes.getLength(); i++) {
        Node invoice = invoiceNodes.item(i);
        // An object is added only for invoice elements; other children, such as whitespace text,
        // are skipped.
        ArchiveInvoice invoiceObj = new ArchiveInvoice();
        if (invoice.getNodeName().toString().equals("invoice")) {
          NodeList invoiceList = invoice.getChildNodes();
          // Child tags are matched by exact name. Unknown tags are ignored, a repeated tag
          // overwrites the earlier value, and fields absent from the reply are simply not set.
          for (int j = 0; j < invoiceList.getLength(); j++) {
            Node inTick = invoiceList.item(j);
            if (inTick.getNodeName().toString().equals("date")) {
              invoiceObj.setDate(getCharacterDataFromElement(inTick));
            }
            if (inTick.getNodeName().toString().equals("amount")) {
              invoiceObj.setAmount(getCharacterDataFromElement(inTick));
            }
            if (inTick.getNodeName().toString().equals("phone")) {
              invoiceObj.setPhone(getCharacterDataFromElement(inTick));
            }
            if (inTick.getNodeName().toString().equals("description")) {
              invoiceObj.setDescription(getCharacterDataFromElement(inTick));
            }
            if (inTick.getNodeName().toString().equals("state")) {
              invoiceObj.setState(getCharacterDataFromElement(inTick));
            }
            if (inTick.getNodeName().toString().equals("date_pay")) {
              invoiceObj.setDate_pay(getCharacterDataFromElement(inTick));
            }
          }
          archive.add(invoiceObj);
        }
      }
    } catch (Exception e) {
      // An exception partway through keeps the invoices already added.
      e.printStackTrace();
    }
  }

  private String getCharacterDataFromElement(Node inSegmentNode) {
    String data;
    // Only the first child is read: "<amount>150</amount>" gives "150", an empty element gives "",
    // and an element whose first child is another element also gives "".
    Node child = inSegmentNode.getFirstChild();
    if (child instanceof CharacterData) {
      CharacterData cd = (CharacterData) child;
      data = cd.getData();
    } else {
      data = "";
    }
    return data;
  }
}
