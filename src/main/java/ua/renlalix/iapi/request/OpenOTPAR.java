/*
 * Sends the phone, escaped, in an otp_phone element under open_otp; the reply is not read.
 */
package ua.renlalix.iapi.request;

public class OpenOTPAR extends ApiRequestBased
{
	private String phone;
	
	public OpenOTPAR(String phone)
	{
		super("open_otp");
		
		this.phone = phone;
	}

	@Override
	protected String getParams()
	{
		StringBuilder sb = new StringBuilder();
		
		// Escaping keeps the phone as text, so a+b&c is sent as a+b&amp;c.
		sb.append("<otp_phone>").append(xmlText(phone)).append("</otp_phone>");
		
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp)
	{
	}
	
	private static String xmlText(String s)
	{
		if (s == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char ch : s.toCharArray())
		{
			switch (ch)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}

}
