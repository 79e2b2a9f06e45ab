/*
 * Backs a swipeable address list: getView inflates item_address once per recycled row, caches its
 * views in an AddressHolder stored as the row tag, and fills them from the EmpAddress at each
 * position. The update and delete buttons go through this adapter's onClick, which reads the
 * position from the button tag and reports it to the AddressActionListener. Taps on the inner
 * layout go straight to the separate click listener, which also finds the position in the view
 * tag. setAddresses swaps the list and refreshes the view.
 */
package com.lanmetor.courier.user.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.view.SwipeListItemView;
import com.ralsania.mode.util.StringUtils;

import java.util.List;

/**
 * 收货地址管理列表适配器
 */
public class AddressAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Either listener may be null; with a null AddressActionListener, onClick ignores button taps.
	 */
	public AddressAdapter(Context context, List addresses, AddressActionListener listener,View.OnClickListener clickListener) {
		this.context = context;
		this.addresses = addresses;
		// 设置字体
		typeface = BaseApplication.getInstance().getFontTypeface();
		this.listener = listener;
		this.clickListener=clickListener;
	}

	/**
	 * 根据位置获取地址对象
	 */
	public EmpAddress getAddress(int position) {
		// Casts the raw list entry, so every element must be an EmpAddress; an out-of-range
		// position throws.
		return (EmpAddress) this.addresses.get(position);
	}

	public void setAddresses(List list) {
		this.addresses = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the adapter can be built before data arrives.
		if (this.addresses == null)
			return 0;

		return this.addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return getAddress(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressHolder addressHolder = null;
		EmpAddress address = null;

		// Only a new row gets its views looked up and its listeners attached; recycled rows reuse
		// the holder kept in their tag.
		if (convertView == null) {
			addressHolder = new AddressHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_address, null);
			addressHolder.itemLayout = (SwipeListItemView) convertView
					.findViewById(R.id.address_itemLayout);
			addressHolder.name = (TextView) convertView
					.findViewById(R.id.address_empName);
			addressHolder.phone = (TextView) convertView
					.findViewById(R.id.address_phone);
			addressHolder.addressText = (TextView) convertView
					.findViewById(R.id.address_address);
			addressHolder.defaultMark = (ImageView) convertView
					.findViewById(R.id.address_item_img);
			addressHolder.updateButton = convertView
					.findViewById(R.id.address_update);
			addressHolder.deleteButton = convertView
					.findViewById(R.id.address_delete);
			addressHolder.layout = convertView
					.findViewById(R.id.address_layout1);
			addressHolder.name.setTypeface(typeface);
			addressHolder.phone.setTypeface(typeface);
			addressHolder.addressText.setTypeface(typeface);
			addressHolder.updateButton.setOnClickListener(this);
			addressHolder.deleteButton.setOnClickListener(this);
			addressHolder.layout.setOnClickListener(clickListener);
			convertView.setTag(addressHolder);
		} else {
			addressHolder = (AddressHolder) convertView.getTag();
		}

		// A recycled row may still be swiped open from its earlier item, so it is closed before
		// being rebound.
		if (!addressHolder.itemLayout.isClosed())
			addressHolder.itemLayout.close();

		address = getAddress(position);
		addressHolder.name.setText(address.name);

		// Area and address are joined with no separator.
		addressHolder.addressText.setText(address.area + address.address);

		// Only the first phone is shown. Otherwise the text is cleared so a recycled row keeps no
		// old number.
		if (!StringUtils.isArrayEmpty(address.phones))
			addressHolder.phone.setText(address.phones[0]);
		else
			addressHolder.phone.setText("");

		// Tags are refreshed on every bind because the listeners are attached once and read the
		// position from the tag at click time.
		addressHolder.layout.setTag(position);
		addressHolder.updateButton.setTag(position);
		addressHolder.deleteButton.setTag(position);

		if (address.isFirst)
			addressHolder.defaultMark.setImageResource(R.drawable.address_sel);
		else
			addressHolder.defaultMark.setImageResource(R.drawable.trans);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (listener == null || v.getTag() == null)
			return;

		// The tag is the Integer set in getView, turned back into an int through its string form.
		int pos = Integer.parseInt(v.getTag().toString());
		// Any tagged view other than the delete button, here the update button, reports isDelete
		// as false.
		listener.onItemAction(v.getId() == R.id.address_delete, pos);
	}

	// 用于Activity和Adapter的通信
	AddressActionListener listener;

	// 联系人列表
	private List addresses;

	// 所用的字体
	private Typeface typeface;
	// 上下文
	private Context context;
	//列表的点击事件
	View.OnClickListener clickListener;
}
