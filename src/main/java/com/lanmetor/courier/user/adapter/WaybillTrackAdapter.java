package com.lanmetor.courier.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.bean.TrackInfo;

import java.util.ArrayList;

/**
 * 物流跟踪列表适配器
 */
public class WaybillTrackAdapter extends BaseAdapter {

	/**
	 * Each TrackInfo holds one track event: its time and text. The caller ends the list
	 * with an empty entry, shown as the blank row closing the timeline.
	 */
	public WaybillTrackAdapter(Context context, ArrayList tracks) {
		this.context = context;
		this.tracks = tracks;
	}

	public TrackInfo getTrack(int position) {
		return (TrackInfo) tracks.get(position);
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

		TrackInfo track = getTrack(position);
		trackHolder.time.setText(track.time);
		trackHolder.content.setText(track.text);
		// The closing empty entry draws only the end of the line, without a dot.
		trackHolder.dot.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}

	private Context context;
	// 跟踪记录
	private ArrayList tracks;
}
