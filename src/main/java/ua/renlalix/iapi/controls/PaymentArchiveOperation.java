package ua.renlalix.iapi.controls;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;

/**
 * Payment operation whose completion step also receives the executed requests and the access type
 * that confirmed them.
 */
public interface PaymentArchiveOperation extends Operation{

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
