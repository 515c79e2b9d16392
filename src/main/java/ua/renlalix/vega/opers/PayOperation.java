package ua.renlalix.vega.opers;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.vega.R;

/**
 * Операция перевода.
 *
 */
public class PayOperation implements PaymentArchiveOperation {
  private Activity act;
  private ApiRequestBased ar;
  private String rezMsg;
  private Window parent;

	/**
	 * argRes is the default result message returned by getOperResultMsg.
	 */
	public PayOperation (Activity a, ApiRequestBased argReq, String argRes, Window argPar) {
		ar = argReq;
		act = a;
    rezMsg = argRes;
		parent = argPar;
	}

  /**
   * Какие запросы выполнять при операции.
   *
   * @return массив запросов
   */
  public ApiRequestBased[] getRequests() {
    // Exactly one request is run per operation.
    return new ApiRequestBased[]{ar};
  }

  /**
   * Действие после операции. <br/>
   * Показывает окно результата поверх окна, открываемого после входа.
   *
   * @param reqs          выполненные запросы
   * @param argAccessType
   */
  public void onPostOperation(ApiRequestBased[] reqs, AccessType argAccessType) {
    LoginModule lm = PluginManager.getInstance().getLoginModule();
    // Shown over the post-login window rather than over the stored parent. This call passes false
    // where the error path passes true.
    ResultWindow rw = new ResultWindow(act, lm.getPostLoginWindow(), getOperResultMsg(), false);
    rw.show();
  }

  /**
   * Действия при возникновении ошибки сервера.<br/>
   * Показывает общий текст ошибки платежа вместо текста, полученного от сервера.
   *
   * @param errType       тип ошибки (из серверной константы)
   * @param errMess       текст ошибки
   * @param argAccessType
   */
  public void onResponceError(int errType, String errMess, AccessType argAccessType) {
    // errType and errMess are not used, so the user always sees the "pay error" text. The parent
    // is the current window's parent at the time of the error, not the stored parent field.
    ResultWindow rw = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), new TransF(act).getS("pay error"), true);
    rw.show();
  }

  /**
   * Заголовок окна платежа.
   *
   * @return заголовок окна платежа
   */

	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("Payments Vega"),
            R.drawable.ic_vega, new TransF(act).getS("pay_vega"));
	}


  /**
   * Сообщение об операции. <br/>
   * Если платеж принят в обработку, возвращается соответствующее сообщение.
   *
   * @return сообщение о результате операции
   */
	public String getOperResultMsg() {
    // Replaces the stored message only when the server reports "Declared" for action "pay_vega24".
    // The replacement is kept in rezMsg, so later calls return it too. Otherwise the constructor's
    // message is returned.
    if ("Declared".equals(ar.getErr()) && "pay_vega24".equals(ar.getAct())) {
      rezMsg = new TransF(act).getS("Your payment has been accepted in processing");
    }
		return rezMsg;
	}

  /**
   * Окно, из которого был вызов перевода.
   *
   * @return окно-родитель для действий при ошибке или по завершении
   */
	public Window getParentWindow() {
		return parent;
	}

}
