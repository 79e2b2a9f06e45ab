package com.lanmetor.courier.bean;

/**
 * Only phone, company and rank can change after construction. The no-argument constructor leaves
 * the strings null and the numbers 0.
 */
public class CourierInfo 
{
    private String name;
    private String phone;
    private String company;
    private int type;
    private String photoUrl;
    
    /**
     * 订单个数
     */
    private int orderCount;
    private int rank;
    
    public CourierInfo()
    {
    	
    }
    
    public CourierInfo(String name, String phone, String company, int type, String photoUrl, int orderCount, int rank)
    {
    	super();
    	this.name = name;
    	this.phone = phone;
    	this.company = company;
    	this.type = type;
    	this.photoUrl = photoUrl;
    	this.orderCount = orderCount;
    	this.rank = rank;
    }

	public String getName() 
	{
		return name;
	}

	public void setRank(int rank) 
	{
		this.rank = rank;
	}

	public void setPhone(String phone) 
	{
		this.phone = phone;
	}
	public String getPhone()
	{
		return phone;
	}

	public void setCompany(String company) 
	{
		this.company = company;
	}
	public String getCompany()
	{
		return company;
	}
	
	public int getType()
	{
		return type;
	}
	
	public String getPhotoUrl()
	{
		return photoUrl;
	}
	
	public int getOrderCount()
	{
		return orderCount;
	}
	
	public int getRank()
	{
		return rank;
	}
}
