/*
 * Plain public holder for a name, number and card; the no-argument constructor leaves all three
 * null.
 */
package com.lanmetor.courier.bean;

public class AccountHolder
{
	public String name;
	public String number;
	public String card;
	
	public AccountHolder()
	{
		super();
	}

	public AccountHolder(String name, String number, String card)
	{
		super();
		this.name = name;
		this.number = number;
		this.card = card;
	}
	
}
