/*
 * Shows a list of parcels. Each row holds the order number, a coloured status, the first photo,
 * and the name, address and first phone of one party. getView inflates item_express once per
 * recycled row, caches the views in an ExpressHolder, then rebinds every field from the Express at
 * that position. Photos load through an xUtils BitmapUtils with one RetryingLoadCallback shared by
 * all rows. The parcel's isReceiver flag decides whether the receiver's or the sender's address is
 * shown.
 */
package com.lanmetor.courier.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ralsania.mode.display.ContextBitmapDisplayer;
import com.ralsania.mode.display.RetryingLoadCallback;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ImageUtils;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.user.R;

import java.util.ArrayList;

/**
 * 快递列表界面的适配器
 * 
 */
public class ExpressAdapter extends BaseAdapter {

	/**
	 * The loader and callback are created once here and reused for every row's photo.
	 */
	public ExpressAdapter(Context context, ArrayList datas) {
		this.context = context;
		expresses = datas;
		// 设置字体
		typeface = BaseApplication.getInstance().getFontTypeface();

		photoLoader = ImageUtils.getBitmapUtils(BaseApplication.getInstance());

		loadCallback = new RetryingLoadCallback(new ContextBitmapDisplayer());
	}

	/**
	 * 根据位置获取快递对象
	 */
	public Express getExpress(int position) {
		// Every list element must be an Express or the cast fails.
		return (Express) expresses.get(position);
	}

	public void setExpresses(ArrayList list) {
		expresses = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		if (expresses == null)
			return 0;
		return expresses.size();
	}

	@Override
	public Object getItem(int position) {
		return getExpress(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpressHolder expressHolder = null;
		Express express = null;

		if (convertView == null) {
			expressHolder = new ExpressHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_express, null);

			expressHolder.number = (TextView) convertView
					.findViewById(R.id.express_number);
			expressHolder.status = (TextView) convertView
					.findViewById(R.id.express_status);
			expressHolder.empName = (TextView) convertView
					.findViewById(R.id.express_empName);
			expressHolder.address = (TextView) convertView
					.findViewById(R.id.express_address);
			expressHolder.phone = (TextView) convertView
					.findViewById(R.id.express_phone);
			expressHolder.photo = (ImageView) convertView
					.findViewById(R.id.express_photo);

			expressHolder.number.setTypeface(typeface);
			expressHolder.status.setTypeface(typeface);
			expressHolder.empName.setTypeface(typeface);
			expressHolder.address.setTypeface(typeface);
			expressHolder.phone.setTypeface(typeface);
			// Fixed captions that the holder does not keep also get the font, once per inflation.
			SystemUtils.setTypefaceForViewIds(convertView, typeface,
					R.id.express_textView0, R.id.express_textView1,
					R.id.express_textView2, R.id.express_textView3);

			convertView.setTag(expressHolder);

		} else {
			expressHolder = (ExpressHolder) convertView.getTag();
		}

		int colorid = 0;
		String statusText = "";

		express = getExpress(position);

		// A null order number shows a fixed placeholder text instead.
		expressHolder.number.setText(express.orderNo != null ? "" + express.orderNo : "暂无");

		// Only the first photo is loaded; a parcel without photos shows none.
		if(express.photos != null&&express.photos.size()>0)
			photoLoader.display(expressHolder.photo, ((ExpressPhoto) express.photos.get(0)).filePath, loadCallback);
		else
			expressHolder.photo.setImageDrawable(null);
		
		// 处理快递状态
		if (express.status == null)
			express.status = ExpressStatus.noSubmit;

		// A null status has already been written back into the Express as noSubmit, so the bean
		// itself changes and the switch never sees null. Some statuses share a colour; for
		// example, refuseReceive and refuseSend both use the over colour. Any status not listed
		// keeps the empty label and is shown in black.
		switch (express.status) {
		case waitSend:
			statusText = context.getString(R.string.express_sift_waitSend);
			colorid = R.color.express_sift_operating;
			break;
		case waitReceive:
			statusText = context.getString(R.string.express_sift_waitReceive);
			colorid = R.color.express_sift_operating;
			break;
		case over:
			statusText = context.getString(R.string.express_sift_over);
			colorid = R.color.express_sift_over;
			break;
		case cancel:
			statusText = context.getString(R.string.express_sift_cancel);
			colorid = R.color.express_sift_cancel;
			break;
		case noSubmit:
			statusText = context.getString(R.string.express_sift_notSubmit);
			colorid = R.color.express_sift_noSubmit;
			break;
		case refuseReceive:
			statusText = context.getString(R.string.express_sift_refuseComplete);
			colorid = R.color.express_sift_over;
			break;
		case refuseSend:
			statusText = context.getString(R.string.express_sift_refuseAccept);
			colorid = R.color.express_sift_over;
			break;
		default:
			colorid = R.color.black;
			break;
		}
		
		// Colour ids are resolved as state lists, and every switch branch sets colorid.
		expressHolder.status.setTextColor(context.getResources()
				.getColorStateList(colorid));
		// The label is wrapped in brackets, so the default case shows just "()".
		expressHolder.status.setText("(" + statusText + ")");

		EmpAddress address = null;

		// The receive address is used when isReceiver is set, and the send address otherwise;
		// either one may be null.
		if (express.isReceiver)
			address = express.receiveAddress;
		else
			address = express.sendAddress;

		// All three fields are cleared first so a recycled row shows no leftovers when the address
		// is null or has no phone.
		expressHolder.empName.setText("");
		expressHolder.address.setText("");
		expressHolder.phone.setText("");
		if (address != null) {
			expressHolder.empName.setText(address.name);
			expressHolder.address.setText(address.address);

			if (!StringUtils.isArrayEmpty(address.phones))
				expressHolder.phone.setText(address.phones[0]);
		}

		return convertView;
	}
	
	BitmapUtils photoLoader;

	private Typeface typeface;

	// 上下文
	private Context context;

	RetryingLoadCallback loadCallback;

	// 快递列表
	private ArrayList expresses;
}
