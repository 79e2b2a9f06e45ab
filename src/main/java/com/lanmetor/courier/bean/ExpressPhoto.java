/*
 * Serializable photo entry; ExpressJson stores it as id and filePath and prefixes filePath when
 * reading.
 */
package com.lanmetor.courier.bean;

import java.io.Serializable;

public class ExpressPhoto implements Serializable {
	private static final long serialVersionUID = 1L;
	public String photoId;
	public String filePath;

	public ExpressPhoto() {
		super();
	}

	public ExpressPhoto(String id, String filePath) {
		super();
		photoId = id;
		this.filePath = filePath;
	}

}
