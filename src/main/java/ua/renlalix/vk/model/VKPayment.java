package ua.renlalix.vk.model;

/**
 * VK votes payment: what the user typed (login, amount in RUR, card) and what vkpay_prp returns
 * (user id, name, page link, the debited amount with its currency, commission).
 */
public class VKPayment
{
	private String login;
	private String amt;
	private String card;
	private String userId;
	private String name;
	private String link;
	private String eqamt;
	private String eqccy;
	private String cms;

	public String getLogin()
	{
		return login;
	}

	public void setLogin(String login)
	{
		this.login = login;
	}

	public String getAmt()
	{
		return amt;
	}

	public void setAmt(String amt)
	{
		this.amt = amt;
	}

	public String getCard()
	{
		return card;
	}

	public void setCard(String card)
	{
		this.card = card;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getLink()
	{
		return link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public String getEqamt()
	{
		return eqamt;
	}

	public void setEqamt(String eqamt)
	{
		this.eqamt = eqamt;
	}

	public String getEqccy()
	{
		return eqccy;
	}

	public void setEqccy(String eqccy)
	{
		this.eqccy = eqccy;
	}

	public String getCms()
	{
		return cms;
	}

	public void setCms(String cms)
	{
		this.cms = cms;
	}
}
