/*
 * Serializable settlement account; ExpressJson stores its fields as monthSettleName, monthSettleNo
 * and monthSettleCard.
 */
package com.lanmetor.courier.bean;

import java.io.Serializable;

/**
 * 协议（月结）账户
 */
public class TreatyAccount implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 结算账号
	 */
	public String number;
	/**
	 * 结算单位
	 */
	public String name;
	/**
	 * 结算时使用的 银行卡号
	 */
	public String card;

}
