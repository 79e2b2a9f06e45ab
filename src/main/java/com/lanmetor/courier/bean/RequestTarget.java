package com.lanmetor.courier.bean;

/**
 * The constructor sets all three fields, and all of them stay public and mutable.
 */
public class RequestTarget
{
	/**
	 * 本次请求码
	 */
	public int requestCode;
	public int resultCode;
	/**
	 * 跳往的窗体
	 */
	public Class targetClass;
	
	public RequestTarget(int requestCode, int resultCode, Class targetClass) 
	{
		super();
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.targetClass = targetClass;
	}
}
