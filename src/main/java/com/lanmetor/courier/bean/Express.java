/*
 * Serializable order record that ExpressJson turns into JSON and back. Most fields are public and
 * start with defaults: empty strings, weight 0.5, status noSubmit, sender paying, receiver side
 * true, and payAccount "0". Fields such as orderNo, createTime and payType start null, and toJson
 * then leaves their keys out.
 */
package com.lanmetor.courier.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Express implements Serializable {
	private static final long serialVersionUID = 1L;
	public EmpAddress sendAddress = new EmpAddress();
	public EmpAddress receiveAddress = new EmpAddress();
	/**
	 * 重量
	 */
	public float itemWeight = 0.5f;
	/**
	 * 大件小件
	 */
	public boolean isBulk;
	/**
	 * 品种
	 */
	public String itemName = "";
	/**
	 * 照片列表
	 */
	public ArrayList photos = new ArrayList(3);
	/**
	 * 领取时间
	 */
	public String takeTime = "";
	/**
	 * 领取最早时间
	 */
	public String takeTimeBegin;
	/**
	 * 领取地点
	 */
	public String takeAddress = "";
	/**
	 * 订单备注
	 */
	public String orderNote = "";
	/**
	 * 物流单号
	 */
	public String lgcOrderNo;
	public String lgcNo = "";
	/**
	 * 订单状态
	 */
	public ExpressStatus status = ExpressStatus.noSubmit;
	/**
	 * 是否为收件人
	 */
	public boolean isReceiver = true;
	
	public float goodValuation;
	public String goodValuationRate;
	// 是否货到付款
	public boolean isCod;
	// 货款
	public float goodPrice;
	// 运费支付方式
	public PaymentType paymentType = PaymentType.sender;
	/**
	 * Written to JSON under the key payAcount.
	 */
	public String payAccount = "0";
	public String payType;// 支付方式
	public String createTime;
	public boolean isSelected = false;
	/**
	 * toJson writes these fields whenever the object exists. parseExpress replaces it with a fresh
	 * one only for the treaty payment type.
	 */
	public TreatyAccount treatyAccount = new TreatyAccount();
	/**
	 * This instance is filled in place by parseExpress, and only when the cod flag is "1".
	 */
	public EmpCard codCard = new EmpCard();
	public String orderNo;

	/**
	 * person fills only one side: receiveAddress when isReceiver is true, otherwise sendAddress,
	 * and the other side keeps its empty default. photos replaces the default list outright, so
	 * passing null leaves photos null.
	 */
	public Express(String orderNo, ExpressStatus status, String createTime,
			boolean isReceiver, EmpAddress person, ArrayList photos) {
		this();
		this.status = status;
		this.createTime = createTime;
		this.orderNo = orderNo;
		this.isReceiver = isReceiver;
		if (isReceiver) {
			receiveAddress = person;
		} else {
			sendAddress = person;
		}
		this.photos = photos;
	}
	
	public Express() {
		super();
	}
}
