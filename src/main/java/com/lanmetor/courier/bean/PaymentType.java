package com.lanmetor.courier.bean;

/**
 * Order matters: ExpressJson writes ordinal plus one, so sender=1, receiver=2, treaty=3.
 */
public enum PaymentType {
	/**
	 * 寄件人付款
	 */
	sender,
	/**
	 * 收件人付款
	 */
	receiver,
    /*
    * 单位月结付款
    */
    treaty

}
