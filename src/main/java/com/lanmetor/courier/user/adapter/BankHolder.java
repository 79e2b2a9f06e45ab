/*
 * Holds the label view of a bank row for BankAdapter to reuse.
 */
package com.lanmetor.courier.user.adapter;

import android.widget.TextView;

/**
 * 银行视图记录类
 * 
 */
final class BankHolder {

	BankHolder(BankAdapter adapter) {
		this.adapter = adapter;
	}

	final BankAdapter adapter;

	TextView label;
}
