package ua.renlalix.iapi.controls;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;

/**
 * Operation that reports a result message and a window to go to afterwards.
 */
public interface PaymentOperation extends Operation{

    /**
     * Позволяет перейти на запрошенное окно в результате операции
     */
    public Window getParentWindow();

    /**
     * Возвращает сообщение с результатом операции
     */
    public String getOperResultMsg();

    /**
     * После операции (прочитан результат операции с сервера)
     */
    public void onPostOperation(ApiRequestBased[] reqs, AccessType accType);

}
