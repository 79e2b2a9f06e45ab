package com.lanmetor.courier.bean;

import java.io.Serializable;

/**
 * A bank card of the user; also the payee of cash on delivery.
 */
public class EmpCard implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String cardNo;
	public String bankName;
	/**
	 * 持卡人
	 */
	public String name;
	public String cnapsNo = "";
	/**
	 * 代收货款金额
	 */
	public String amount;

	public EmpCard() {
		super();
	}

	public EmpCard(String id, String cardNo, String bankName, String name, String cnapsNo) {
		this.id = id;
		this.cardNo = cardNo;
		this.bankName = bankName;
		this.name = name;
		this.cnapsNo = cnapsNo;
	}
}
