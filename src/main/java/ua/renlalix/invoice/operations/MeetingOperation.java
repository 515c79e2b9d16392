/*
 * Runs one caller-supplied request and reports the result in a ResultWindow over the plugin's main
 * window. On failure the server's error text is shown as given. On success a fixed message, passed
 * through TransF for the current activity, is shown instead.
 */
package ua.renlalix.invoice.operations;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class MeetingOperation implements IAPIOperation {

  private Activity act;
  private ApiRequestBased ar;
  private Window parent;

  public MeetingOperation(Activity act, ApiRequestBased ar, Window parent) {
    this.act = act;
    this.ar = ar;
    this.parent = parent;
  }

  @Override
  public ApiRequestBased[] getRequests() {
    return new ApiRequestBased[]{ar};
  }

  @Override
  public void onResponceError(int errType, String errMess, AccessType accessType) {
    ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getMainWindow(), errMess, true);
    window.show();
  }

  @Override
  public WindowHeader getHeader() {
    return null;
  }

  @Override
  public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
    // The response content is not inspected; reaching this callback is treated as success,
    // whatever the request parsed.
    ResultWindow rw = new ResultWindow(act, PluginManager.getInstance().getMainWindow(), new TransF(act).getS("Вы успешно подписались"), true);
    rw.show();
  }
}
