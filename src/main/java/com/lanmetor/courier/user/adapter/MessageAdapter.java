/*
 * Lists messages as one line of time and content, drawn in a different colour once read, with an
 * icon that hands the message to a MessageClickCallback. Rows are inflated once and cached in a
 * MessageHolder stored on the tag. Each bind attaches a fresh MessageClickListener tied to that
 * row's Message, which reads the callback from this adapter when clicked.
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
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.listener.MessageClickCallback;

import java.util.ArrayList;

/**
 * 消息列表适配器
 * 
 */
public class MessageAdapter extends BaseAdapter {

	public MessageAdapter(Context context, ArrayList datas,
			MessageClickCallback callback) {
		this.context = context;
		messages = datas;
		// 设置字体
		typeface = BaseApplication.getInstance().getFontTypeface();
		// The callback may be null, and clicks are then ignored by MessageClickListener.
		this.callback=callback;
	}

	/**
	 * 根据位置获取信息对象
	 */
	public Message getMessage(int position) {
		// Every element must be a Message or the cast fails.
		return (Message) messages.get(position);
	}

	public void setMessages(ArrayList list) {
		messages = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		if (messages == null)
			return 0;
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageHolder messageHolder = null;
		Message message = null;

		if (convertView == null) {
			messageHolder = new MessageHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_msg, null);
			messageHolder.title = (TextView) convertView
					.findViewById(R.id.msg_item_info);
			messageHolder.icon = (ImageView) convertView
					.findViewById(R.id.msg_item_search);
			messageHolder.title.setTypeface(typeface);
			convertView.setTag(messageHolder);
		} else {
			messageHolder = (MessageHolder) convertView.getTag();
		}

		message = getMessage(position);
		
		// A new listener is made on every bind because it carries the Message itself rather than a
		// position tag; it also replaces the listener left from the row's previous item.
		messageHolder.icon.setOnClickListener(new MessageClickListener(this, message));
		// Time and content are joined by one space.
		messageHolder.title.setText(message.time + " " + message.content);

		// 查看过的消息改变文字颜色
		if (message.isRead)
			messageHolder.title.setTextColor(context.getResources().getColor(
					R.color.express_sift_noSubmit));
		else
			messageHolder.title.setTextColor(context.getResources().getColor(
					R.color.tt_textColor));

		return convertView;
	}
	private Typeface typeface;

	// 上下文
	private Context context;

	// 消息列表
	private ArrayList messages;
	//用于Activity和Adapter的通信
	MessageClickCallback callback;
}
