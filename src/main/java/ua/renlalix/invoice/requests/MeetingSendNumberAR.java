/*
 * Sends one number under the "meeting_add_man" action as an escaped number element; the reply is
 * written to the verbose log only.
 */
package ua.renlalix.invoice.requests;

import android.text.TextUtils;
import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class MeetingSendNumberAR extends ApiRequestBased{

  private String number;
  public MeetingSendNumberAR(String number) {
    super("meeting_add_man");
    this.number = number;
  }

  @Override
  protected String getParams() {
    StringBuilder sb = new StringBuilder();
    // A null number is sent as the text "null", and markup characters are escaped.
    sb.append("<number>").append(TextUtils.htmlEncode(String.valueOf(number))).append("</number>");
    return sb.toString();
  }

  @Override
  protected void parseRParams(String resp) {
    Log.v("MeetingSendNumberAR",resp);
  }
}
