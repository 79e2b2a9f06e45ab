/*
 * Two-value enum that separates the sending side from the receiving side.
 */
package com.lanmetor.courier.bean;

public enum ExpressType
{
	/**
	 * 出货
	 */
	sender,
	/**
	 * 进货
	 */
	receiver
}
