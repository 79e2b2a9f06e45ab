/*
 * Holds one courier's profile: name, phone, head image, integral, queue name and two counts. All
 * values are set through the seven-argument constructor and read back through getters, and a few
 * can be replaced afterwards.
 */
package com.lanmetor.courier.bean;

/**
 * Only phone, headImage and cardCount can change after construction. The no-argument constructor leaves
 * the strings null and the numbers 0.
 */
public class CourierInfo 
{
    private String name;
    private String phone;
    private String headImage;
    private int integral;
    private String queueName;
    
    /**
     * 优惠券个数
     */
    private int coupon;
    private int cardCount;
    
    public CourierInfo()
    {
    	
    }
    
    /**
     * Copies each argument into the field of the same name without any checks, so null strings and
     * negative counts are kept exactly as passed.
     */
    public CourierInfo(String name, String phone, String headImage, int integral, String queueName, int coupon, int cardCount)
    {
    	super();
    	this.name = name;
    	this.phone = phone;
    	this.headImage = headImage;
    	this.integral = integral;
    	this.queueName = queueName;
    	this.coupon = coupon;
    	this.cardCount = cardCount;
    }

	public String getName() 
	{
		return name;
	}

	public void setCardCount(int cardCount) 
	{
		this.cardCount = cardCount;
	}

	public void setPhone(String phone) 
	{
		this.phone = phone;
	}
	public String getPhone()
	{
		return phone;
	}

	public void setHeadImage(String headImage) 
	{
		this.headImage = headImage;
	}
	public String getHeadImage()
	{
		return headImage;
	}
	
	public int getIntegral()
	{
		return integral;
	}
	
	public String getQueueName()
	{
		return queueName;
	}
	
	public int getCoupon()
	{
		return coupon;
	}
	
	public int getCardCount()
	{
		return cardCount;
	}
}
