/*
 * Holds one account's type, user name, password, token and extra text, all set once by the
 * constructor; only the password has a getter.
 */
package com.ralsania.mode.bean;

public class Account {

	private int type;
	private String username;
	private String password;
	private String token;
	private String extra;


	public Account(int type, String username, String password, String token,
			String extra) {
		super();
		this.type = type;
		this.username = username;
		this.password = password;
		this.token = token;
		this.extra = extra;
	}

	public String getPassword() {
		return password;
	}
}
