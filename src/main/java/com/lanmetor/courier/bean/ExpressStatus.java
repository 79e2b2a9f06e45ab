/*
 * ExpressJson encodes six states as 1 to 6; every other state becomes 0, which reads back as
 * noSubmit.
 */
package com.lanmetor.courier.bean;

public enum ExpressStatus {
	all,
	/**
	 * 已从快递公司揽件，等待上门收快递
	 */
	waitReceive,
	/**
	 * 从买家揽件，等待送到快递公司
	 */
	waitSend,
	over,
	cancel,
	refuseSend,
	refuseReceive,

	/**
	 * 服务器不曾提交的运单
	 */
	noSubmit,
	/**
	 * 已送至快递公司
	 */
	sended,
	/**
	 *  已签收
	 */
	received
}
