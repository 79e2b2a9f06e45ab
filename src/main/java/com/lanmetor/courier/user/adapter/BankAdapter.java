/*
 * Feeds a plain one-line list of bank names. Each row uses the platform's simple_list_item_1
 * layout, with its text view cached in a BankHolder on the row tag and set to the bankName of the
 * EmpCardBank at that position.
 */
package com.lanmetor.courier.user.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.user.bean.EmpCardBank;

import java.util.List;

/**
 * 银行列表适配器
 */
public class BankAdapter extends BaseAdapter {

	public BankAdapter(Context context, List banks) {
		this.context = context;
		this.banks = banks;
		typeface = BaseApplication.getInstance().getFontTypeface();
	}

	/**
	 * 根据位置获取银行对象
	 */
	public EmpCardBank getBank(int position) {
		// Every list element must be an EmpCardBank or the cast fails.
		return (EmpCardBank) this.banks.get(position);
	}

	public void setBanks(List list) {
		this.banks = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		if (this.banks == null)
			return 0;

		return this.banks.size();
	}

	@Override
	public Object getItem(int position) {
		return getBank(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankHolder bankHolder = null;

		if (convertView == null) {
			bankHolder = new BankHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					android.R.layout.simple_list_item_1, null);
			bankHolder.label = (TextView) convertView
					.findViewById(android.R.id.text1);
			// The font is applied only when a row is first inflated; recycled rows keep it.
			bankHolder.label.setTypeface(typeface);
			convertView.setTag(bankHolder);
		} else {
			bankHolder = (BankHolder) convertView.getTag();
		}

		EmpCardBank bank = getBank(position);
		bankHolder.label.setText(bank.bankName);
		return convertView;
	}

	private Context context;
	// 银行列表
	private List banks;
	// 所用的字体
	private Typeface typeface;
}
