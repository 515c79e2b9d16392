/*
 * Base for each API call: a subclass supplies its act name, extra XML through getParams and
 * response handling through parseRParams. interrupt builds the request envelope with toXml,
 * optionally pings first, posts it and parses the common st, err, session and s_level tags. It
 * then stores the session in IapiConnector and turns FAIL or ES states into IapiException. toXml
 * also copies requests for the listed payment acts into RegularManager, and setAmt and setCcy
 * write into RegularManager's shared request rather than this object.
 */
package ua.renlalix.iapi.request;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Coordinates;
import ua.renlalix.iapi.util.Http;
import ua.renlalix.iapi.util.LocationUtils;
import ua.renlalix.iapi.util.XMLParser;

public abstract class ApiRequestBased {
	
	/**
	 * The modes act as bit flags: 1 pings first, 2 sets the boolean passed to Http.Request, and 3
	 * combines both.
	 */
	public static final int MODE_NEEDPING = 1;
	public static final int MODE_NEEDINTERVAL = 2;
	public static final int MODE_NEEDPING_NEEDINTERVAL = 3;
	
	public static final String GO_TO_LOGIN_WINDOW = "go_to_login_window";
	private static final String ES_RESPONCE_TYPE = "ES";
	
	private static final String appkey = "YOUR_APP_KEY";
	
	private String act;
	private String err, state;
	private String session;
	private String slevel;
	//ArrayList с возможными типами транзакций AR для регулярных платежей
    private static List <String> listType = new ArrayList<String>();
	static {
       listType.add("gios_bills");
       listType.add("gios_pay_prp");   
       listType.add("gios_pay_cmt");
       listType.add("send2phone");
       listType.add("send2myphone");
       listType.add("oppayment");
	   listType.add("pbpayment");
	   listType.add("upayment");
	}
	private int needLevel = 0;
	private String deviceModelAndManufacturer;

	/**
	 * Captures the current session key at construction, so a request built before a new session is
	 * stored still sends the old key until parseResponce replaces it. Model ModelA with
	 * manufacturer MakerB gives "ModelA|MakerB"; a null model gives "|MakerB".
	 */
	public ApiRequestBased(String act) {
		this.act = act;
		this.session = IapiConnector.getSessionKey();
		String deviceModel = Build.MODEL;
		String deviceManufacturer = Build.MANUFACTURER;
		deviceModelAndManufacturer = new String();
		if (deviceModel != null)
			deviceModelAndManufacturer += deviceModel;
		if (deviceManufacturer != null)
			deviceModelAndManufacturer += "|" + deviceManufacturer;
	}

	
	public void interrupt(int mode, String attrs) throws IapiException, Exception {
		// Pinging is skipped for the ping act itself. The session is saved before the state checks
		// run, and a check_pass failure always reports "auth fail" whatever err the server sent.
		if(!"ping".equals(act) && (mode == MODE_NEEDPING || mode == MODE_NEEDPING_NEEDINTERVAL))
			ping();
		System.err.println(act + " --> " + needLevel);
		parseResponce(Http.Request(IapiConnector.API_URL, "POST", toXml(attrs), "text/xml", mode == MODE_NEEDINTERVAL || mode == MODE_NEEDPING_NEEDINTERVAL, 0));
		
		if(isNeedSess())IapiConnector.setSess(session, slevel);
		
		if("FAIL".equals(state)){
			if(act.equals("check_pass")){err="auth fail";}
			
			throw new IapiException(err);
		}
		
		if(ES_RESPONCE_TYPE.equals(state)){
			throw new IapiException(GO_TO_LOGIN_WINDOW);
		}	
	}
	
	public void ping() throws Exception{
		PingAR a = new PingAR(act, isTest());
		boolean fail = false;
		// Makes up to three attempts with 500 ms pauses and retries only on exceptions. A FAIL
		// state does not retry, and an exception from the third attempt propagates. On success
		// needLevel takes the ping's value; otherwise it becomes -1.
		try {
			a.parseResponce(Http.Request(IapiConnector.API_URL, "POST", a.toXml(null), "text/xml", true, 0));
			
			if("FAIL".equals(a.getState())){fail = true;}
			
		} catch (Exception e) {
			Thread.sleep(500);
			System.err.println("try reping 1");

			try {
				a.parseResponce(Http.Request(IapiConnector.API_URL, "POST", a.toXml(null), "text/xml", true, 0));
				
				if("FAIL".equals(a.getState())){fail = true;}
			} catch (Exception e2) {
				Thread.sleep(500);
				System.err.println("try reping 2");
				a.parseResponce(Http.Request(IapiConnector.API_URL, "POST", a.toXml(null), "text/xml", true, 0));
				
				if("FAIL".equals(a.getState())){fail = true;}
			}
		}
		
		if(!fail){needLevel = a.getNeedLevel();}else{needLevel = -1;}
	}

	public void interrupt() throws IapiException,Exception {	
		interrupt(null);		
	}
	
	public void interrupt(int mode) throws IapiException,Exception {	
		interrupt(mode, null);
	}
	
	public void interrupt(String attrs) throws IapiException,Exception {
		// needTimeOut is true unless overridden, so the default path uses MODE_NEEDINTERVAL and
		// sends no ping; subclasses returning false get MODE_NEEDPING instead.
		interrupt(needTimeOut() ? MODE_NEEDINTERVAL : MODE_NEEDPING, attrs);
	}
	
	public String getAct() {
		return act;
	}

	protected abstract String getParams();
	
	public boolean isNeedSess() {
		return true;
	}

	public String toXml(String attrs) {
		StringBuilder sb = new StringBuilder();
		sb.append("<req version=\"1.0\" lang=\"RU\">");
		sb.append("<act>").append(act).append("</act>");
		sb.append("<app_key>").append(appkey).append("</app_key>");
		sb.append("<session>").append(session != null ? session : "").append("</session>");
		sb.append("<mam>").append(XMLParser.replaceBadXmlChars(deviceModelAndManufacturer)).append("</mam>");
		sb.append(getParams());
		if (attrs != null)
			sb.append(attrs);
		
		LocationUtils locationUtils = LocationUtils.getInstance();
		if (locationUtils != null) {
			Coordinates coordinates = locationUtils.getCoordinates();
			// Latitude and longitude are added only when LocationUtils exists and reports changed
			// coordinates.
			if (coordinates.isChanged()) {
				sb.append("<lat>").append(coordinates.getLatitude()).append("</lat>");
				sb.append("<lon>").append(coordinates.getLongtitude()).append("</lon>");
			}
		}
		
		sb.append("</req>");
		
		// добавим xml в регулярные платежи
		addXmlInRegularModel(act,sb.toString());
		
		return sb.toString();
	}

	protected abstract void parseRParams(String resp);

	public String getErr() {
		return err;
	}
	
	public String getSession() {
		return session;
	}
	
	public String getSlevel() {
		return slevel;
	}
	
	public String getState() {
		return state;
	}
	
	public final Integer getNeedLevel() { return needLevel;}

	protected void setNeedLevel(int needLevel){this.needLevel = needLevel;}
	
	public boolean getNeedOTP(){
		return false;
	}
	
	public void parseResponce(String resp) {
		state = XMLParser.getTagContent(resp, "st");
		err = XMLParser.getTagContent(resp, "err");
		// Session and level are taken only from responses that carry a session tag and are not
		// pong replies, so ping answers never overwrite this request's session.
		if(!resp.contains("<pong>") && resp.contains("<session>")) {
			session = XMLParser.getTagContent(resp, "session");
			slevel = XMLParser.getTagContent(resp, "s_level");
		}

		parseRParams(resp);

	}
	
	public boolean needTimeOut(){return true;}

	public boolean isTest() {
		return false;
	}
	
	public void addRequest(String act){
		
	}
	
	//добавление xml в регулярные платежи
	private void addXmlInRegularModel(String act, String xml){
		
		// Requires an exact act match from listType and skips any XML containing the text "ping"
		// anywhere, including in the device model or the parameters.
		if(listType.contains(act) && !xml.contains("ping")){
			RegularManager.getInstance().addReqInList(xml, act);
			System.err.println("Добавлено в список -->>>>>>>>>>>>>>>>>>>>> " + act);
		}
		
	}
	
	//установка общей суммы
	public void setAmt(String amt){
		// Writes into RegularManager's shared request, so every request object sets the same
		// amount.
		RegularManager.getInstance().getReqReq().setAmt(amt);
	}
	
	//установка валюты
	public void setCcy(String ccy){
		RegularManager.getInstance().getReqReq().setCcy(ccy);
	}
}
