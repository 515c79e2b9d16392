/*
 * Builds one JSON request per account or payment operation for a single reader backend and POSTs
 * it to URL. Every method follows the same steps: copy positional fields out of its argument,
 * hand-assemble a JSON body with the shared session and the device imei, send it with
 * Http.Request, log the reply, and unwrap the reply's "response" object. A status of "failure"
 * always becomes an IapiException carrying the server's code. Other statuses are read as results
 * or fall back to defaults. The static URL and session are shared by every call, and the only
 * helpers are jsonText, which escapes values, and getCurrDateTime, which timestamps the logs.
 */
package ua.renlalix.ipay.connectors;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.util.Http;
import ua.renlalix.ipay.models.Transaction;
import ua.renlalix.ipay.models.User;

public class IPayConnector {

	/**
	 * Client version string, sent only in the config request built by getCurrencies.
	 */
	private static final String VERSION = "1.0.0";
	/**
	 * Endpoint used by every request. It is public, static and not final, so any code may repoint
	 * it after the static initializer sets it.
	 */
	public static String URL;
	/**
	 * Session token placed in every request as p24session. Nothing in this class assigns it, and
	 * while it is null jsonText sends the four-character text null in its place.
	 */
	public static String session;
	
	static{		
		URL = "https://reader-backend.example/api/reader";
		
	}
	
	/**
	 * Starts a card payment with the pay_create action and returns whether the server wants a
	 * one-time password. The pending payment is then finished through payConfirm or
	 * payConfirmNoOTP, both of which send pay_confirm.
	 */
	public static boolean pay(String[] params) throws IapiException, Exception{
		
		// Positional contract: imei, card, exp_date, amount, currency, description, phone. The
		// array needs at least seven entries, or an ArrayIndexOutOfBoundsException is thrown
		// before anything is sent. The field order in the JSON body below differs from this order.
		String imei = params[0];
		String card = params[1];
		String exp_date = params[2];
		String amount = params[3];
		String currency = params[4];
		String description = params[5];
		String phone = params[6];
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");
			sb.append("\"action\":\"pay_create\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
			sb.append("\"card\":").append("\"").append(jsonText(card)).append("\",");
			sb.append("\"exp_date\":").append("\"").append(jsonText(exp_date)).append("\",");
			sb.append("\"amount\":").append("\"").append(jsonText(amount)).append("\",");
			sb.append("\"currency\":").append("\"").append(jsonText(currency)).append("\",");
			sb.append("\"phone\":").append("\"").append(jsonText(phone)).append("\",");
			// The last field has no trailing comma, which keeps the hand-built object valid JSON.
			// A field added after it must move the comma onto this line.
			sb.append("\"description\":").append("\"").append(jsonText(description)).append("\"");
		sb.append("}");		
		
		// request body carries card data, so it is not logged
		System.err.println("LIQPAY REQ");
		System.err.println("Time start request = "+getCurrDateTime());
		// Blocking call. The two timestamp lines around it bracket the round trip so its duration
		// can be read from stderr.
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("LIQPAY RESP:"+resp);
		// The server's empty reply is matched as this exact text, spacing included, and turned
		// into an IapiException with an empty code. Without the check, getJSONObject below would
		// meet a string instead of an object and throw a JSONException.
		if (resp.equals("{\"response\": \"\"}"))throw new IapiException("");
		
			// The cast assumes the body is a JSON object. A bare array or scalar reply throws
			// ClassCastException here.
			JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
			object=object.getJSONObject("response");
		
			// The "code" key must be present on failure. Otherwise getString throws JSONException
			// instead of the IapiException.
			if (object.getString("status").equals("failure")){
				String errCode = object.getString("code");
				throw new IapiException(errCode);				
			}else{
				
		// Any status other than failure reaches this line. Only the exact text "yes" gives true,
		// and a missing need_otp key throws JSONException.
		return (object.getString("need_otp").equals("yes")?true:false);
			}
		
		
	}
	
	/**
	 * Confirms the payment opened by pay by sending the user's one-time password, and returns the
	 * server's transaction_id. The request carries no payment identifier, only session and imei.
	 * Arguments are imei then otp.
	 */
	public static String payConfirm(String[] params) throws IapiException, Exception{
		
		String imei = params[0];
		String otp = params[1];
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");	
		sb.append("\"action\":\"pay_confirm\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
			sb.append("\"otp\":").append("\"").append(jsonText(otp)).append("\"");
		sb.append("}");
		
		// request body carries the one-time password, so it is not logged
		System.err.println("PAY_CONFIRM REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("PAY_CONFIRM RESP:"+resp);
		// Uses the same exact-text empty-reply guard as pay, for the same reason.
		if (resp.equals("{\"response\": \"\"}"))throw new IapiException("");
		
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();		
		object=object.getJSONObject("response");
		
		if (object.getString("status").equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}else{
			// Any non-failure status is treated as success, so transaction_id must be present or
			// JSONException is thrown.
			return object.getString("transaction_id");
		}
	}
	
/**
 * Sends pay_confirm with only session and imei and no otp field, for payments where pay returned
 * false. Only params[0] is read.
 */
public static String payConfirmNoOTP(String[] params) throws IapiException, Exception{
		
		String imei = params[0];
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");	
		sb.append("\"action\":\"pay_confirm\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\"");
		sb.append("}");
		
		System.err.println("PAY_CONFIRM REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("PAY_CONFIRM RESP:"+resp);
		
		// There is no empty-reply guard here, so a reply of {"response": ""} surfaces as a
		// JSONException from the next line rather than as an IapiException.
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();		
		object=object.getJSONObject("response");
		
		if (object.getString("status").equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}else{
			return object.getString("transaction_id");
		}
	}


	/**
	 * Sends the login action for a device and returns the server's ipay_status text. It returns an
	 * empty string when the status is neither success nor failure.
	 */
	public static String isRegister(String imei) throws IapiException, Exception {

		String ipay_status="";
		
		StringBuilder sb = new StringBuilder();
		sb.append("{");
			sb.append("\"action\":\"login\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\"");
		sb.append("}");
		
		System.err.println("PRELOAD REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);		
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("PRELOAD RESP:"+resp);
		
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		
		object=object.getJSONObject("response");
		String status=object.getString("status");
		// On success ipay_status is required. Statuses other than success and failure skip both
		// branches and leave the initial empty string.
		if (status.equals("success"))			
		ipay_status=object.getString("ipay_status");
		else 
		if (status.equals("failure")){
		String errCode = object.getString("code");
		throw new IapiException(errCode);
		}		
		return ipay_status;		
		
	}
	
	/**
	 * Asks the server to send a one-time password for the login action. It returns true only on
	 * success and false for any status that is neither success nor failure.
	 */
	public static boolean getOTP(String[] param) throws IapiException, Exception{
		
		boolean rez=false;
		
		// Argument order here is login then imei, the reverse of most other methods, where imei
		// comes first.
		String login=param[0];
		String imei=param[1];
		
		StringBuilder sb = new StringBuilder();
		sb.append("{");	
			sb.append("\"action\":\"otp\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
			// The login value is sent under the phone key.
			sb.append("\"phone\":").append("\"").append(jsonText(login)).append("\"");
		sb.append("}");
		
		System.err.println("GET_OTP REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("GET_OTP RESP:"+resp);
		
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();		
		object=object.getJSONObject("response");
		String status=object.getString("status");
		if (status.equals("success")){
			rez=true;
		}else if (status.equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}
					
		return rez;
		
	}

	/**
	 * Checks a one-time password with the check_otp action and returns two statuses. Both stay
	 * empty strings when the status is neither success nor failure.
	 */
	public static String[] checkOTP(String[] param) throws IapiException, Exception {
		
		String p24_status="";
		String ipay_status="";
		String[] result = new String[2];
		
		String imei=param[0];
		String otp=param[1];
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");	
			sb.append("\"action\":\"check_otp\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
			sb.append("\"otp\":").append("\"").append(jsonText(otp)).append("\"");
		sb.append("}");
		
		// request body carries the one-time password, so it is not logged
		System.err.println("CHECK_OTP REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("CHECK_OTP RESP:"+resp);
		
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();		
		object=object.getJSONObject("response");
		String status=object.getString("status");
		if (status.equals("success")){
			p24_status=object.getString("p24_status");
			ipay_status=object.getString("ipay_status");
		}else if (status.equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}					
		// Result order is ipay_status at index 0 and p24_status at index 1, the reverse of the
		// order in which they are read above. Callers index by this layout.
		result[0]=ipay_status;
		result[1]=p24_status;
		return result;
		
	}
	
	/**
	 * Checks a phone and password pair with check_password and returns the active flag at index 0
	 * and need_otp at index 1. Arguments are imei, login, password.
	 */
	public static String[] loginRegUser(String[] param) throws IapiException, Exception {
		
		String[] rez = new String[2];
		
		String imei=param[0];
		String login=param[1];
		String pass=param[2];
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");	
			sb.append("\"action\":\"check_password\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
				sb.append("\"phone\":").append("\"").append(jsonText(login)).append("\",");
			sb.append("\"password\":").append("\"").append(jsonText(pass)).append("\"");
		sb.append("}");
		
		// request body carries the password, so it is not logged
		System.err.println("CHECK_PASS REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("CHECK_PASS RESP:"+resp);
		
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object=object.getJSONObject("response");
		// Only failure is checked, so any other status reads both keys, and a missing key throws
		// JSONException.
		if (object.getString("status").equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);			
		}else{
			
			String ipay_status=object.getString("active");
			rez[0]=ipay_status;
			String need_otp=object.getString("need_otp");
			rez[1]= need_otp;

			return rez;
		}
		
		
	}

	/**
	 * Registers a user with reg_type full and returns true on success. It needs nine entries:
	 * imei, inn, pay_way, pay_number, mfo, okpo, email, company, password. The body sends password
	 * before company and email, which differs from the argument order.
	 */
	public static boolean registerFullNewUser(String[] param) throws IapiException, Exception {
		
		boolean rez=false;
		
			String imei=param[0];						
			String inn=param[1];
			String pay_way=param[2];
			String pay_number=param[3];
			String mfo=param[4];
			String okpo=param[5];
			String email=param[6];
			String company=param[7];
			String password=param[8];
		
			StringBuilder sb = new StringBuilder();
			
			sb.append("{");
				sb.append("\"action\":\"registration\",");
				sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
				sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
				// The registration type is a fixed literal and is not escaped because it contains
				// no special characters.
				sb.append("\"reg_type\":").append("\"").append("full").append("\",");
				sb.append("\"inn\":").append("\"").append(jsonText(inn)).append("\",");
				sb.append("\"pay_way\":").append("\"").append(jsonText(pay_way)).append("\",");
				sb.append("\"pay_number\":").append("\"").append(jsonText(pay_number)).append("\",");
				sb.append("\"mfo\":").append("\"").append(jsonText(mfo)).append("\",");
				sb.append("\"okpo\":").append("\"").append(jsonText(okpo)).append("\",");
				sb.append("\"password\":").append("\"").append(jsonText(password)).append("\",");
				sb.append("\"company\":").append("\"").append(jsonText(company)).append("\",");
				sb.append("\"email\":").append("\"").append(jsonText(email)).append("\"");
			sb.append("}");		
			
			// request body carries the password, so it is not logged
			System.err.println("FULL REGISTER REQUEST");
			System.err.println("Time start request = "+getCurrDateTime());
			String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
			System.err.println("Time finish request = "+getCurrDateTime());
			System.err.println("FULL REGISTER RESP:"+resp);
			JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
			object=object.getJSONObject("response");	
			String status=object.getString("status");
			if (status.equals("success")){
				rez=true;
			}else if (status.equals("failure")){
				String errCode = object.getString("code");
				throw new IapiException(errCode);
			}			
			return rez;		
		
	}
	
	/**
	 * Registers with reg_type light, sending neither inn nor password. It needs seven entries:
	 * imei, pay_way, pay_number, mfo, okpo, email, company. It returns false when the status is
	 * neither success nor failure.
	 */
	public static boolean registerLiteNewUser(String[] param) throws IapiException, Exception {
		
		boolean rez=false;
		
			String imei=param[0];	
			String pay_way=param[1];
			String pay_number=param[2];
			String mfo=param[3];
			String okpo=param[4];
			String email=param[5];
			String company=param[6];
			
			StringBuilder sb = new StringBuilder();
			
			sb.append("{");
				sb.append("\"action\":\"registration\",");
				sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
				sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
				// The lite path sends the text "light" as the type.
				sb.append("\"reg_type\":").append("\"").append("light").append("\",");
				sb.append("\"pay_way\":").append("\"").append(jsonText(pay_way)).append("\",");
				sb.append("\"pay_number\":").append("\"").append(jsonText(pay_number)).append("\",");
				sb.append("\"mfo\":").append("\"").append(jsonText(mfo)).append("\",");
				sb.append("\"okpo\":").append("\"").append(jsonText(okpo)).append("\",");
				sb.append("\"company\":").append("\"").append(jsonText(company)).append("\",");
				sb.append("\"email\":").append("\"").append(jsonText(email)).append("\"");
			sb.append("}");		
			
			System.err.println("LITE REGISTER REQUEST");
			System.err.println("Time start request = "+getCurrDateTime());
			String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
			System.err.println("Time finish request = "+getCurrDateTime());
			System.err.println("LITE REGISTER RESP:"+resp);
			JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
			object=object.getJSONObject("response");	
			String status=object.getString("status");
			if (status.equals("success")){
				rez=true;
			}else if (status.equals("failure")){
				String errCode = object.getString("code");
				throw new IapiException(errCode);
			}			
			return rez;		
		
	}
	/**
	 * Sends the same check_password action as loginRegUser but without a phone field, and returns
	 * the server's active value. It returns an empty string when the status is neither success nor
	 * failure.
	 */
	public static String checkAnotherImeiUser(String[] params) throws IapiException,  Exception{
		
		String active_status = "";
		
		String imei=params[0];	
		String password=params[1];
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");	
			sb.append("\"action\":\"check_password\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
			sb.append("\"password\":").append("\"").append(jsonText(password)).append("\"");
		sb.append("}");
		
		// request body carries the password, so it is not logged
		System.err.println("ANOTHER_IMEI REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("ANOTHER_IMEI RESP:"+resp);
		
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object=object.getJSONObject("response");
		String status = object.getString("status");
		if (status.equals("success")){
			active_status = object.getString("active");
		}else if (status.equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}		
		return active_status;
	}
	
	/**
	 * Uploads a payment signature image for a transaction with the caption action. Arguments are
	 * imei, email, image, transaction_id. It returns true for any status except failure.
	 */
	public static boolean sendPaymentSign(String[] params) throws IapiException,  Exception{
		
		String imei=params[0];		
		String email=params[1];
		String image=params[2];
		String transaction_id=params[3];
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");	
			sb.append("\"action\":\"caption\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
			sb.append("\"transaction_id\":").append("\"").append(jsonText(transaction_id)).append("\",");
			// The image text goes through jsonText like every other field, so quotes, backslashes
			// and control characters in it are escaped before embedding.
			sb.append("\"image\":").append("\"").append(jsonText(image)).append("\",");
			sb.append("\"email\":").append("\"").append(jsonText(email)).append("\"");
		sb.append("}");
		
		System.err.println("SEND_SIGN REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("SEND_SIGN RESP:"+resp);
		
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object=object.getJSONObject("response");
		String status = object.getString("status");
		if (status.equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);
			
		}else
			return true;
		
		
	}

	/**
	 * Places a reader order with the order_reader action. It returns true on success and false
	 * when the status is neither success nor failure.
	 */
	public static boolean orderReader(String[] params) throws IapiException, Exception{
			
		boolean rez = false;	
		
		String imei=params[0];	
		String phone=params[1];	
						
		StringBuilder sb = new StringBuilder();
		
			sb.append("{");
				sb.append("\"action\":\"order_reader\",");
				sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");
				// sys_id and status are fixed literals, so every order goes out as IPAY with
				// status created.
				sb.append("\"sys_id\":").append("\"").append("IPAY").append("\",");
				sb.append("\"phone\":").append("\"").append(jsonText(phone)).append("\",");				
				sb.append("\"status\":").append("\"").append("created").append("\"");				
			sb.append("}");

		System.err.println("ORDER READER REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("ORDER READER RESP:"+resp);

		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object=object.getJSONObject("response");
		String status=object.getString("status");
		
		if (status.equals("success")){
			
			rez=true;
			
			}else if (status.equals("failure")){
			
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}
		
		return rez;
	}
	
/**
 * Activates a device with an activation code. It takes Object elements rather than strings.
 */
public static boolean activateUser(Object[] params) throws IapiException, Exception{
		
		boolean rez = false;	
		
		// String.valueOf lets non-string values such as numbers be passed. A null element becomes
		// the text null rather than throwing.
		String imei=String.valueOf(params[0]);	
		String code=String.valueOf(params[1]);	
						
		StringBuilder sb = new StringBuilder();
		
			sb.append("{");
				sb.append("\"action\":\"activation\",");
				sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
				sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
				sb.append("\"code\":").append("\"").append(jsonText(code)).append("\"");				
			sb.append("}");
		
		
		System.err.println("ACTIVATION REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("ACTIVATION RESP:"+resp);

		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object=object.getJSONObject("response");
		String status=object.getString("status");
		
		if (status.equals("success")){
			
			rez=true;
			
			}else if (status.equals("failure")){
			
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}
	
		return rez;
		
	}

/**
 * Fetches the transaction history for a device and maps each JSON entry to a Transaction. The
 * returned list is never null.
 */
public static ArrayList<Transaction> getTransactionsList(String[] params) throws IapiException, Exception{
	
	String imei=params[0];	
	
	ArrayList<Transaction> transArr = new ArrayList<Transaction>();
	
				
	StringBuilder sb = new StringBuilder();
	
	sb.append("{");	
		sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
		sb.append("\"action\":").append("\"").append("transactions").append("\",");
		sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\"");
	sb.append("}");

	System.err.println("GET TRANSACTIONS LIST REQUEST");
	System.err.println("Time start request = "+getCurrDateTime());
	String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
	System.err.println("Time finish request = "+getCurrDateTime());
	System.err.println("GET TRANSACTIONS LIST RESP:"+resp);
	
	JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
	object=object.getJSONObject("response");
	
	String status=object.getString("status");
	// The err_no_transactions_found code is not an error here: the method falls through and
	// returns the empty list. Every other failure code throws.
	if (status.equals("failure")){
	if (!object.getString("code").equals("err_no_transactions_found")){
		
		String errCode = object.getString("code");
		throw new IapiException(errCode);
	}
		
	}else{		
		// Every listed key must be present in every entry, because getString throws JSONException
		// on a missing key and one bad entry aborts the whole list. The keys, including comission,
		// must match the server's spelling exactly.
		JSONArray transList = object.getJSONArray("transactions");		
		for (int i = 0; i < transList.length(); i++) {
			Transaction trans = new Transaction();
			trans.setStatus(transList.getJSONObject(i).getString("status"));
			trans.setDescription(transList.getJSONObject(i).getString("description"));
			// The server's card field is stored through setCard_to.
			trans.setCard_to(transList.getJSONObject(i).getString("card"));
			trans.setCurrency(transList.getJSONObject(i).getString("currency"));
			trans.setAmount(transList.getJSONObject(i).getString("amount"));
			trans.setDate(transList.getJSONObject(i).getString("date"));
			trans.setId(transList.getJSONObject(i).getString("id"));
			trans.setComission(transList.getJSONObject(i).getString("comission"));
			
			transArr.add(trans);
		}
		
	}
	return transArr;
	
}

/**
 * Escapes a value so it can sit between the literal quotes the request builders append.
 * JSONObject.quote escapes the text and wraps it in quotes, and the substring strips that outer
 * pair.
 */
private static String jsonText(Object value){
	
	// For the three characters a, a double quote and b, quote yields a\"b wrapped in quotes, and
	// the substring returns a\"b. A null value goes through String.valueOf and becomes the text
	// null.
	String quoted = JSONObject.quote(String.valueOf(value));
	return quoted.substring(1, quoted.length() - 1);
	
}

/**
 * Builds a local-time stamp for the request logs from the default Calendar.
 */
private static String getCurrDateTime(){
	
	Calendar c = Calendar.getInstance();
	// Calendar.MONTH counts from zero, so January gives 0 and is shown as 1. Fields are not
	// zero-padded, so 09:07:03.045 prints as 9:7:3:45.
	return c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH)+" at "+c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND)+":"+c.get(Calendar.MILLISECOND);
	
}

/**
 * Reads the stored profile for a device into a new User. When the status is neither success nor
 * failure, it returns a User with nothing set.
 */
public static User getUserInfo(String imei) throws IapiException, Exception{
	
	User user = new User();
	
	StringBuilder sb = new StringBuilder();
	
	sb.append("{");	
		sb.append("\"action\":\"user_info\",");		
		sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
		sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\"");
	sb.append("}");
	
	System.err.println("USER_INFO REQUEST");
	System.err.println("Time start request = "+getCurrDateTime());
	String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
	System.err.println("Time finish request = "+getCurrDateTime());
	System.err.println("USER_INFO RESP:"+resp);
	
	JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();	
	object=object.getJSONObject("response");		
	String status=object.getString("status");
	if (status.equals("success")){
		JSONObject clientObj = object.getJSONObject("user_info");
		user.setEmail(clientObj.getString("email"));
		user.setPayway(clientObj.getString("pay_way"));	
		user.setPayNumber(clientObj.getString("pay_number"));
		// mfo, okpo and company are treated as one optional group. If any of them is missing, all
		// three are set to empty, so an mfo that was already read is overwritten by an empty
		// string when okpo is absent.
		try{
		user.setMfo(clientObj.getString("mfo"));
		user.setOkpo(clientObj.getString("okpo"));
		user.setCompany(clientObj.getString("company"));
		}catch(Exception e){
			user.setMfo("");
			user.setOkpo("");
			user.setCompany("");
		}
		
	}else if (status.equals("failure")){
		String errCode = object.getString("code");
		throw new IapiException(errCode);
	}
	
	return user;

}

/**
 * Sends changed profile fields from a User with the edit_user_info action and returns nothing on
 * success. User getters that return null are sent as the text null.
 */
public static void editUserInfo(User user) throws IapiException, Exception{
	
	StringBuilder sb = new StringBuilder();
	
	sb.append("{");	
		sb.append("\"action\":\"edit_user_info\",");		
		sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");
		sb.append("\"imei\":").append("\"").append(jsonText(user.getImei())).append("\",");
		sb.append("\"pay_way\":").append("\"").append(jsonText(user.getPayway())).append("\",");
		sb.append("\"pay_number\":").append("\"").append(jsonText(user.getPayNumber())).append("\",");
		sb.append("\"mfo\":").append("\"").append(jsonText(user.getMfo())).append("\",");
		sb.append("\"okpo\":").append("\"").append(jsonText(user.getOkpo())).append("\",");
		sb.append("\"company\":").append("\"").append(jsonText(user.getCompany())).append("\",");
		sb.append("\"email\":").append("\"").append(jsonText(user.getEmail())).append("\"");
	sb.append("}");
	
	System.err.println("EDIT_USER_INFO REQUEST");
	System.err.println("Time start request = "+getCurrDateTime());
	String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
	System.err.println("Time finish request = "+getCurrDateTime());
	System.err.println("EDIT_USER_INFO RESP:"+resp);
	
	JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();		
	object=object.getJSONObject("response");		
	if (object.getString("status").equals("failure")){
		String errCode = object.getString("code");
		throw new IapiException(errCode);
	}

}

/**
 * Sends the one-time password for edit_user_info_confirm. Arguments are imei then otp. Its log
 * lines use the same CHECK_OTP labels as checkOTP, so the two calls look alike in stderr.
 */
public static void editUserInfoConfirm(String[] param) throws IapiException, Exception{
	
	String imei = param[0];
	String otp = param[1];
	
	StringBuilder sb = new StringBuilder();
	
	sb.append("{");	
		sb.append("\"action\":\"edit_user_info_confirm\",");		
		sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
		sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
		sb.append("\"otp\":").append("\"").append(jsonText(otp)).append("\"");
	sb.append("}");
	
	// request body carries the one-time password, so it is not logged
	System.err.println("CHECK_OTP REQUEST");
	System.err.println("Time start request = "+getCurrDateTime());
	String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
	System.err.println("Time finish request = "+getCurrDateTime());
	System.err.println("CHECK_OTP RESP:"+resp);
		
	JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();		
	object=object.getJSONObject("response");		
	if (object.getString("status").equals("failure")){
		String errCode = object.getString("code");
		throw new IapiException(errCode);
	}

	
}
/**
 * Registers a full-type user who also supplies surname, first name and middle name. It needs
 * twelve entries: imei, sname, fname, mname, inn, pay_way, pay_number, mfo, okpo, email, company,
 * password.
 */
public static boolean registerNotClientUAGE(String[] param) throws IapiException, Exception {
		
		boolean rez=false;
		
			String imei=param[0];
			String sname=param[1];
			String fname=param[2];
			String mname=param[3];						
			String inn=param[4];
			String pay_way=param[5];
			String pay_number=param[6];
			String mfo=param[7];
			String okpo=param[8];
			String email=param[9];
			String company=param[10];
			String password=param[11];
		
			StringBuilder sb = new StringBuilder();
			
			sb.append("{");
				sb.append("\"action\":\"registration\",");
				sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
				sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
				sb.append("\"reg_type\":").append("\"").append("full").append("\",");
				// Names are sent under different keys: sname as lname, fname as fname, mname as
				// pname.
				sb.append("\"lname\":").append("\"").append(jsonText(sname)).append("\",");
				sb.append("\"fname\":").append("\"").append(jsonText(fname)).append("\",");
				sb.append("\"pname\":").append("\"").append(jsonText(mname)).append("\",");	
				sb.append("\"inn\":").append("\"").append(jsonText(inn)).append("\",");
				sb.append("\"pay_way\":").append("\"").append(jsonText(pay_way)).append("\",");
				sb.append("\"pay_number\":").append("\"").append(jsonText(pay_number)).append("\",");
				sb.append("\"mfo\":").append("\"").append(jsonText(mfo)).append("\",");
				sb.append("\"okpo\":").append("\"").append(jsonText(okpo)).append("\",");
				
				sb.append("\"password\":").append("\"").append(jsonText(password)).append("\",");
				sb.append("\"company\":").append("\"").append(jsonText(company)).append("\",");
				sb.append("\"email\":").append("\"").append(jsonText(email)).append("\"");
			sb.append("}");		
			
			// request body carries the password, so it is not logged
			System.err.println("NOT CLIENT UA GE REGISTER REQUEST");
			System.err.println("Time start request = "+getCurrDateTime());
			String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
			System.err.println("Time finish request = "+getCurrDateTime());
			System.err.println("NOT CLIENT UA GE REGISTER RESP:"+resp);
			JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
			object=object.getJSONObject("response");	
			String status=object.getString("status");
			if (status.equals("success")){
				rez=true;
			}else if (status.equals("failure")){
				String errCode = object.getString("code");
				throw new IapiException(errCode);
			}			
			return rez;		
		
	}

/**
 * Registers a full-type user identified by a document serial and number instead of inn.
 */
public static boolean registerNotClientRUOther(String[] param) throws IapiException, Exception {
	
	boolean rez=false;
	
		String imei=param[0];
		String sname=param[1];
		String fname=param[2];
		String mname=param[3];						
		String serial=param[4];
		String number=param[5];
		String pay_way=param[6];
		String pay_number=param[7];
		String mfo=param[8];
		String okpo=param[9];
		String email=param[10];
		String company=param[11];
		String password=param[12];
		// Index 14 is read, so the array needs at least fifteen entries, while index 13 is not
		// read by this method.
		String docType=param[14];
	
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");
			sb.append("\"action\":\"registration\",");
			sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
			sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
			sb.append("\"reg_type\":").append("\"").append("full").append("\",");
			sb.append("\"lname\":").append("\"").append(jsonText(sname)).append("\",");
			sb.append("\"fname\":").append("\"").append(jsonText(fname)).append("\",");
			sb.append("\"pname\":").append("\"").append(jsonText(mname)).append("\",");	
			// The document type is sent under the issuer key, ahead of serial and number.
			sb.append("\"issuer\":").append("\"").append(jsonText(docType)).append("\",");
			sb.append("\"serial\":").append("\"").append(jsonText(serial)).append("\",");
			sb.append("\"number\":").append("\"").append(jsonText(number)).append("\",");
			sb.append("\"pay_way\":").append("\"").append(jsonText(pay_way)).append("\",");
			sb.append("\"pay_number\":").append("\"").append(jsonText(pay_number)).append("\",");
			sb.append("\"mfo\":").append("\"").append(jsonText(mfo)).append("\",");
			sb.append("\"okpo\":").append("\"").append(jsonText(okpo)).append("\",");
			
			sb.append("\"password\":").append("\"").append(jsonText(password)).append("\",");
			sb.append("\"company\":").append("\"").append(jsonText(company)).append("\",");
			sb.append("\"email\":").append("\"").append(jsonText(email)).append("\"");
		sb.append("}");		
		
		// request body carries the password, so it is not logged
		System.err.println("NOT CLIENT RU OTHER REGISTER REQUEST");
		System.err.println("Time start request = "+getCurrDateTime());
		String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
		System.err.println("Time finish request = "+getCurrDateTime());
		System.err.println("NOT CLIENT RU OTHER REGISTER RESP:"+resp);
		JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();
		object=object.getJSONObject("response");	
		String status=object.getString("status");
		if (status.equals("success")){
			rez=true;
		}else if (status.equals("failure")){
			String errCode = object.getString("code");
			throw new IapiException(errCode);
		}			
		return rez;		
	
}

/**
 * Sends the config action with the client VERSION and returns the currencies the server offers.
 */
public static String[] getCurrencies(String imei) throws IapiException, Exception {
	
	String currencies[] = null;
	
	StringBuilder sb = new StringBuilder();
	
	sb.append("{");	
		sb.append("\"action\":\"config\",");
		sb.append("\"p24session\":").append("\"").append(jsonText(session)).append("\",");				
		sb.append("\"imei\":").append("\"").append(jsonText(imei)).append("\",");
		sb.append("\"version\":").append("\"").append(VERSION).append("\"");
	sb.append("}");
	
	System.err.println("CONFIG REQUEST");
	System.err.println("Time start request = "+getCurrDateTime());
	String resp = Http.Request(URL, "POST", sb.toString(), "text/xml", false, 0);
	System.err.println("Time finish request = "+getCurrDateTime());
	System.err.println("CONFIG RESP:"+resp);
	
	JSONObject object = (JSONObject) new JSONTokener(resp).nextValue();		
	object=object.getJSONObject("response");		
	String status=object.getString("status");
	// on an alert only UAH is offered
	if (status.equals("success") && object.optString("alert").equals("yes")){
		currencies = new String[1];
		currencies[0]= "UAH";
	}
	else if (status.equals("success")){
		// Reached when the status is success and alert is missing or anything other than yes.
		// optString yields an empty string for a missing key, so a reply with no alert field uses
		// the server's list. For a list of UAH and USD, the returned array has two entries in that
		// order.
		JSONArray jsonCurr = object.getJSONArray("currencies");
		currencies = new String[jsonCurr.length()];
		for (int i = 0; i < jsonCurr.length(); i++) {
		currencies[i]=jsonCurr.getString(i);
		}
	}else if (status.equals("failure")){
		String errCode = object.getString("code");
		throw new IapiException(errCode);
	}
	
	// The result is null when the status is neither success nor failure, because neither branch
	// allocates the array.
	return currencies;
	
}

}
