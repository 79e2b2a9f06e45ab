package com.lanmetor.courier.bean;

import java.io.Serializable;

/**
 * A pushed or listed message. content is the text shown; for type "order" the data is the order number.
 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public int msgCode;
	public String type;
	public String msgContent;
	public String msgData;
	public String content;
	public String orderNo;
	public boolean isRead;
	public String time;

	public Message(String id, int msgCode, String type, String msgContent, String msgData, boolean isRead, String time) {
		this.id = id;
		this.msgCode = msgCode;
		this.type = type;
		this.msgContent = msgContent;
		this.msgData = msgData;
		this.content = msgContent;
		this.orderNo = msgData;
		this.isRead = isRead;
		this.time = time;
	}
}
