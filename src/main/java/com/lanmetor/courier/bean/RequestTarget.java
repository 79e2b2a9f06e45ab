package com.lanmetor.courier.bean;

/**
 * The constructor sets all three fields, and all of them stay public and mutable.
 */
public class RequestTarget
{
	/**
	 * The function's icon, a drawable id; badgeCount is the number on its badge.
	 */
	public int iconId;
	public int badgeCount;
	/**
	 * 跳往的窗体
	 */
	public Class targetClass;
	
	public RequestTarget(int iconId, int badgeCount, Class targetClass) 
	{
		super();
		this.iconId = iconId;
		this.badgeCount = badgeCount;
		this.targetClass = targetClass;
	}
}
