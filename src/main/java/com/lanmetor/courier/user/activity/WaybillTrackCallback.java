/*
 * Shows a waybill's tracking history in the activity's result list. On isSuccess, each trackList
 * entry becomes a TrackInfo from time, context and ftime, in reply order. A blank closing entry is
 * appended when at least one entry exists, and a new WaybillTrackAdapter over the list is set.
 * Failures show a toast. Every path, including a transport failure, ends by stopping the loading
 * view's animation and hiding it.
 */
package com.lanmetor.courier.user.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.adapter.WaybillTrackAdapter;
import com.lanmetor.courier.user.bean.TrackInfo;
import com.lanmetor.courier.user.util.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WaybillTrackCallback extends RequestCallBack<String> {

	final WaybillSearchActivity activity;

	WaybillTrackCallback(final WaybillSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final HttpException error, final String msg) {
		activity.showToast(msg);
		activity.loadingView.clearAnimation();
		activity.loadingView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		try {
			// Logs the raw reply before parsing, so even text that will not parse is recorded.
			Logger.d("返回结果为" + responseInfo.result);
			final ApiResult ret = JsonParser.parseResponse(new JSONObject(
					responseInfo.result));
			if ((ret != null) && ret.isSuccess()) {
				final JSONArray jsonArray = ret.getData().getJSONArray("trackList");

				// A new list and adapter for each reply, so an empty track list clears earlier
				// results.
				activity.tracks = new ArrayList<TrackInfo>();

				// The length is read once into e. For example, three entries give four items after
				// the closing entry is added, while an empty trackList gives zero items.
				for (int i = 0, e = jsonArray.length(); i < e; i++) {
					final JSONObject jsonObject = jsonArray.getJSONObject(i);
					// A missing key throws before setAdapter is reached. The list then keeps its
					// earlier adapter, while activity.tracks already holds the entries read so
					// far.
					String time = jsonObject.getString("time");
					String context = jsonObject.getString("context");
					String ftime = jsonObject.getString("ftime");
					activity.tracks.add(new TrackInfo(time, context, ftime));
				}
				if (!activity.tracks.isEmpty()) {
					// empty entry closing the track list
					activity.tracks.add(new TrackInfo("", "", ""));
				}
				activity.resultList.setAdapter(new WaybillTrackAdapter(
						activity, activity.tracks));

			} else {
				activity.showToast(ret == null ? activity.getString(R.string.dialog_connectAgain) : ret.getMessage());
			}
		} catch (final JSONException e) {
			e.printStackTrace();
			activity.showToast(activity.getString(R.string.dialog_connectAgain));
		}
		// These lines run after the try and catch, so the loading view stops on success, on a
		// failing reply and on a parse error alike.
		activity.loadingView.clearAnimation();
		activity.loadingView.setVisibility(View.INVISIBLE);
	}
}
