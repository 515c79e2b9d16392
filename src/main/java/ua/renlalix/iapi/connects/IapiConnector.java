package ua.renlalix.iapi.connects;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.CurrencyRate;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.request.CheckPassAR;
import ua.renlalix.iapi.request.CurrRateRequest;
import ua.renlalix.iapi.util.Http;

/**
 * Соедиение. Точка доступа к функциям получения данных с сервера.
 * 
 */
public final class IapiConnector {
	
	/** Эмулятор */
	public static final String API_URL_LOCAL = "http://10.0.2.2:8282/iapi/";
	/** Тест */
	public static final String API_URL_TEST = "http://10.1.206.48:9088/iapi";
	/** Тест */
	public static final String API_URL_TEST_NEW = "http://10.1.206.208:9088/iapi";
	/** Реальное соедиение */
	public static final String API_URL_REAL = "https://api.bank.example/iapi";
	/** Коонечная точка проверки QR-кода */
	public static String QRAPI_URL = "https://qr.bank.example/qrapi/check_qrapi";
	
	/** Конечная точка на сервере */
	public static String API_URL = API_URL_REAL;
	
	/** Сессионный ключ */
	private static String session;
	
	private static String slevel;
	
	private final static String currurl = "https://web.bank.example/accountorder?oper=prp&exchange&PUREXML";

	/**
	 * The level must be null or a numeric string, because getSlevel parses it.
	 */
	public static void setSess(String sess, String sl) {
		IapiConnector.session = sess;
		IapiConnector.slevel = sl;
	}
	
	public static String getSessionKey(){
		return session;
	}
	
	/**
	 * A null level reads as 0. A non-numeric string throws NumberFormatException.
	 */
	public static int getSlevel() {
		return slevel == null ? 0 : Integer.parseInt(slevel);
	}
	
	/**
	 * Запрос к серверу
	 * @param request запрос
	 */
	public static ApiRequestBased sendRequest(ApiRequestBased request, int mode) throws IapiException, Exception {
		// The request does its own work through interrupt(mode). The same object is returned so
		// the caller can read results from it.
		request.interrupt(mode);
		return request;
	}
	
	/**
	 * Запрос к серверу в режиме по умолчанию
	 * @param request запрос
	 */
	public static ApiRequestBased sendRequest(ApiRequestBased request) throws IapiException, Exception {
		request.interrupt(1);
		return request;
	}
	
	/**
	 * Текущии курсы валют
	 * @return текущии курсы валют взятые с сервера
	 */
	@Deprecated
	public static List<CurrencyRate> getCurrencyRates(){
		CurrRateRequest c = new CurrRateRequest();
		try{
			String resp = Http.Request(currurl, true, 2000);
			c.parseResponce(resp);
		}catch(Exception ex)
		{
			// Errors are only printed, and whatever rates c holds after the failure are still
			// returned.
			ex.printStackTrace(System.err);
		}
		return c.getCurrates();
	}

	/**
	 * Текущии курсы валют
	 * @return текущии курсы валют взятые с сервера
	 */
	public static List<CurrencyRate> getRatesBySession(){
		List<CurrencyRate> currates;
		try {
			CurrRateRequest c = new CurrRateRequest();
			String resp = Http.Request(
					API_URL, "POST", 
					c.toXml(null),
					"text/xml",
					true, 0);
			c.parseResponce(resp);
			currates = c.getCurrates();
		}catch (Exception e) {
			e.printStackTrace(System.err);
			// On any failure the cached UserData.currates are returned instead.
			currates = UserData.currates;
		}
		
		return currates;
	}
	
	/**
	 * Посылает на сервер запрос проверки пароля и еще каких то параметров
	 * @param pwd пароль
	 * @return логин
	 */
	public static String sendCheckPass(String pwd)  throws IapiException, Exception {
		// The cast is valid because sendRequest returns the object it was given.
		CheckPassAR ar = (CheckPassAR) IapiConnector.sendRequest(new CheckPassAR(pwd, UserData.bank), 3);
		return ar.getLogin();
	}
	
}
