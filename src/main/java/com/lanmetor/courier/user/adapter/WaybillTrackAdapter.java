package com.lanmetor.courier.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.bean.CardInfo;

import java.util.ArrayList;

/**
 * 物流跟踪列表适配器
 */
public class WaybillTrackAdapter extends BaseAdapter {

	/**
	 * Each CardInfo holds one track event: code the time, name the text. The caller ends the list
	 * with an empty entry, shown as the blank row closing the timeline.
	 */
	public WaybillTrackAdapter(Context context, ArrayList tracks) {
		this.context = context;
		this.tracks = tracks;
	}

	public CardInfo getTrack(int position) {
		return (CardInfo) tracks.get(position);
	}

	@Override
	public int getCount() {
		if (tracks == null)
			return 0;
		return tracks.size();
	}

	@Override
	public Object getItem(int position) {
		return getTrack(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WaybillTrackHolder trackHolder = null;

		if (convertView == null) {
			trackHolder = new WaybillTrackHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_track, null);
			trackHolder.time = (TextView) convertView
					.findViewById(R.id.track_time);
			trackHolder.content = (TextView) convertView
					.findViewById(R.id.track_context);
			trackHolder.dot = convertView.findViewById(R.id.track_dot);
			convertView.setTag(trackHolder);
		} else {
			trackHolder = (WaybillTrackHolder) convertView.getTag();
		}

		CardInfo track = getTrack(position);
		trackHolder.time.setText(track.code);
		trackHolder.content.setText(track.name);
		// The closing empty entry draws only the end of the line, without a dot.
		trackHolder.dot.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}

	private Context context;
	// 跟踪记录
	private ArrayList tracks;
}
