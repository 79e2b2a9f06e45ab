/*
 * Shows the signed-in user's profile (phone, integral, coupon, card count and head image), opens
 * other screens on taps, and uploads a newly picked head image. onCreateView inflates the layout,
 * then finds the views and wires their clicks to onClick. onResume either sends the user to login
 * when PackUserApp.currentExpress is null or fills the views from it and builds uploadTask. The
 * shared field headImageUrl moves from a local file path (set in showItems) to a server URL (set
 * in handleItemAction or onResume), and showHeadImage and uploadHeadImage both read it.
 */
package com.lanmetor.courier.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.nineoldandroids.view.ViewHelper;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.display.RetryingLoadCallback;
import com.ralsania.mode.display.SimpleBitmapDisplayer;
import com.ralsania.mode.fragment.PhotoSelectFragment;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.AddressFragmentActivity;
import com.lanmetor.courier.user.activity.CardFragmentActivity;
import com.lanmetor.courier.user.activity.LoginRegisFragmentActivity;
import com.lanmetor.courier.user.activity.MsgNotifyFragmentActivity;
import com.lanmetor.courier.user.activity.UpdatePhoneActivity;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.receiver.MsgReceiver;
import com.lanmetor.courier.wheel.PackMessageHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;

public class UserCenterFragment extends PhotoSelectFragment implements
		PackMessageHandler {
	private TextView phoneText;
	private TextView integralText;
	private TextView couponText;
	private Button phoneUpdateButton;
	private RelativeLayout cardItem;
	private ImageView headerImage;
	private ImageView addressAddIcon;
	private CustomTitleBar titleBar;
	RequestParams headImageParams;
	/**
	 * Starting value; onResume replaces it when the user has a stored head image, and a picked
	 * photo replaces it with a local path.
	 */
	String headImageUrl = "assets/img/wallhavens.jpg";
	/**
	 * Assigned only in the onResume branch that has a user, so uploadHeadImage relies on that
	 * branch having run first.
	 */
	AuthRequest uploadTask;

	/**
	 * Builds a fresh multipart body from the file at headImageUrl plus the request number, app
	 * version and current time, then posts it to server_url + "/user/head_image".
	 */
	private void uploadHeadImage() {
		headImageParams = new RequestParams();
		MultipartEntity entity = new MultipartEntity();
		// The path here is the local file just picked in showItems, sent with the fixed type
		// image/jpeg.
		entity.addPart("headImage", new FileBody(new File(headImageUrl),
				"image/jpeg"));
		try {
			// The request number is read from the config key "respNo", defaulting to 1, and sent
			// as text.
			entity.addPart("reqNo", new StringBody(getAppConfig().getInt(
					getContext(), "respNo", 1) + ""));
			entity.addPart(
					"appVersion",
					new StringBody(getAppConfig().getString(getContext(), "app_version",
							"android.adt.1.0.1")));
			entity.addPart("reqTime", new StringBody(DateUtils
					.formatNow("yyyy-MM-dd HH:mm:ss")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		headImageParams.setBodyEntity(entity);
		Logger.verbose("上传图片地址为" + headImageUrl);
		uploadTask.execute(getString(R.string.server_url) + "/user/head_image",
				headImageParams);
	}

	/**
	 * Needs rootView already inflated, so onCreateView calls this right after inflate.
	 */
	private void initViews() {
		titleBar = (CustomTitleBar) findView(R.id.title);
		titleBar.setTitleClickListener(this);
		headerImage = (ImageView) rootView.findViewById(R.id.user_header);
		// The background view is drawn at 80% opacity; ViewHelper sets this through the
		// nineoldandroids library.
		ViewHelper.setAlpha(rootView.findViewById(R.id.user_background), 0.8f);
		integralText = (TextView) rootView.findViewById(R.id.user_item_integral);
		couponText = (TextView) rootView.findViewById(R.id.user_item_coupon);
		phoneText = (TextView) rootView.findViewById(R.id.user_item_phone);
		phoneUpdateButton = (Button) rootView
				.findViewById(R.id.user_item_phone_update);
		cardItem = (RelativeLayout) rootView.findViewById(R.id.user_item_card);
		addressAddIcon = (ImageView)findView(R.id.user_icon_address_add);
	}

	/**
	 * Every view routes to this fragment's onClick, which dispatches on the view id.
	 */
	private void bindClickListeners() {
		cardItem.setOnClickListener(this);
		phoneUpdateButton.setOnClickListener(this);
		integralText.setOnClickListener(this);
		couponText.setOnClickListener(this);
		headerImage.setOnClickListener(this);
		addressAddIcon.setOnClickListener(this);
	}

	/**
	 * The background and the header both load the same headImageUrl; only the header load retries
	 * through RetryingLoadCallback.
	 */
	private void showHeadImage() {
		bitmapUtils.display(rootView.findViewById(R.id.user_background),
				headImageUrl);
		bitmapUtils.display(headerImage, headImageUrl,
				new RetryingLoadCallback(new SimpleBitmapDisplayer()));
	}

	private void updateMsgDot() {
		// MsgReceiver.unreadCount is a static count, so the dot reflects messages received
		// anywhere in the app.
		if (MsgReceiver.unreadCount > 0) {
			titleBar.setRightBackgroundResource(R.drawable.user_icon_msg_dot);
		} else {
			titleBar.setRightBackgroundResource(R.drawable.user_icon_msg);
		}
	}

	/**
	 * On success, swaps the local preview path for the server's URL, stores that as
	 * "last_user_header" and the server's path on the current user, then redraws. On failure the
	 * local preview stays.
	 */
	@Override
	public void handleItemAction(int actionId, ApiResult apiResult,
			boolean isSuccess) {
		if (isSuccess) {
			try {
				// The server returns a relative path that is appended to server_url: a path P
				// becomes server_url + P.
				headImageUrl = getString(R.string.server_url)
						+ apiResult.getData().getString("headImage");
				getAppConfig().putString(getContext(), "last_user_header",
						headImageUrl);
				// The relative form is kept on the user, so onResume can prefix server_url again
				// on later visits.
				PackUserApp.currentExpress.setHeadImage(apiResult.getData()
						.getString("headImage"));
				showHeadImage();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void showItems(ArrayList photoList) {
		// A null or empty pick is ignored, and only the first photo is used.
		if (photoList != null && !photoList.isEmpty()) {
			headImageUrl = ((Photo) photoList.get(0)).path;
			// Upload and preview both read the local path just set, before any server reply
			// replaces it.
			uploadHeadImage();
			showHeadImage();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_id_right:
			openActivity(getActivity(), MsgNotifyFragmentActivity.class);
			break;
		case R.id.user_icon_address_add:
			openActivity(getActivity(), AddressFragmentActivity.class);
			break;
		case R.id.user_item_card:
			openActivity(getActivity(), CardFragmentActivity.class);
			break;
		case R.id.user_item_phone_update:
			openActivity(getActivity(), UpdatePhoneActivity.class);
			break;
		case R.id.user_item_integral:
		// Integral and coupon share one toast that says the feature is not yet available.
		case R.id.user_item_coupon:
			showToast("暂未开通");
			break;
		case R.id.user_header:
			// The chosen photo comes back through showItems.
			openPicker(v, this, 1);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.user_center, null);
		initViews();
		bindClickListeners();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Without a user, other screens are cancelled, login is opened and this fragment is
		// released, so no view is filled.
		if (PackUserApp.currentExpress == null) {
			cancelOthers(this);
			openActivity(getActivity(), LoginRegisFragmentActivity.class);
			release();
		} else {
			// A blank stored path leaves headImageUrl at its current value, whether that is the
			// default or a previous pick.
			if (!StringUtils.isBlank(PackUserApp.currentExpress.getHeadImage())) {
				headImageUrl = getString(R.string.server_url)
						+ PackUserApp.currentExpress.getHeadImage();
			}
			showHeadImage();
			phoneText.setText(getString(R.string.user_phone,
					PackUserApp.currentExpress.getPhone()));
			integralText.setText(getString(R.string.user_integral,
					PackUserApp.currentExpress.getIntegral()));
			couponText.setText(getString(R.string.user_coupon,
					PackUserApp.currentExpress.getCoupon()));
			((TextView) rootView.findViewById(R.id.user_text_card))
					.setText(getString(R.string.user_card_format,
							PackUserApp.currentExpress.getCardCount()));

			// Rebuilt on every resume, so uploads use a task made with the current user present.
			uploadTask = new AuthRequest(this, this,
					R.string.dialog_wait_updateHeader,
					R.string.dialog_fail_updateHeader, 0);
		}

		// Runs in both branches, so the unread dot is refreshed even on the redirect path.
		updateMsgDot();
	}
}
