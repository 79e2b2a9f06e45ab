/*
 * Drives the first page of the waybill form, for a new waybill or for editing one, using the form
 * fields and photo views of BaseWaybillViewFragment. onCreateView reads the edit flag, guarantee
 * rate, waybill number and serialized express from the arguments. The next button validates the
 * form in checkInputs and then passes the built express to WaybillBuildSecondFragment through a
 * Navigator host. In edit mode, deleting a photo waits for a confirmation dialog and a successful
 * handleItemAction before the view changes; otherwise the photo is removed at once.
 */
package com.lanmetor.courier.user.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.view.Navigator;
import com.ralsania.mode.util.ImageLoaderHelper;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.BaseWaybillViewFragment;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.util.ExpressJson;
import com.lanmetor.courier.view.AddressPickerPopup;
import com.lanmetor.courier.view.ResponseTypePopup;

import org.json.JSONException;
import org.json.JSONObject;

public class WaybillBuildFragment extends BaseWaybillViewFragment {
	/**
	 * True when editing an existing waybill; read from the "velletec_status" argument and
	 * forwarded to the next page.
	 */
	boolean isUpdate;
	AuthRequest requestTask;
	/**
	 * Keeps the index from onDelete until the confirmed result reaches handleItemAction.
	 */
	int deletePosition;

	private void removePhotoView(int position) {
		photoPreviewDialog.removePhoto(position);
		// Read after the dialog's removal, so it indexes the last slot that was shown: with three
		// photos in slots 0 to 2 and the list now at two, slot 2 is hidden and slot 1 reloads.
		int count = express.photos.size();
		// photoCount is kept apart from the list size and must be decremented here by hand.
		photoCount-- ;
		Logger.verbose(photoViews[count]+"设置隐藏"+count+","+photoCount);
		photoViews[count].setVisibility(View.GONE);
		goodsPhotoContainer.invalidate();
		Logger.verbose((photoViews[count].getVisibility() == View.GONE) + "设置隐藏是否成功");
		// shift the remaining photos forward into the freed slots
		for (int i = position; i < count; i++) {
			ImageLoader.getInstance().displayImage(
					ImageLoaderHelper.toFileUri(((ExpressPhoto) express.photos.get(i)).filePath), photoViews[i]);
		}

		// A slot is now free, so adding photos is allowed again.
		photoAddButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Checks the fields from sender through receiver and goods type to payment, and toasts only
	 * the first one that is missing.
	 */
	private boolean checkInputs() {
		// Runs first so paymentType and isCod below match the current form.
		buildExpress();

		if (StringUtils.isEditTextEmpty(senderNameEdit)) {
			showToast("请输入寄件人姓名");
		} else if (StringUtils.isEditTextEmpty(senderPhoneEdit)) {
			showToast("请输入寄件人号码");
		} else if (StringUtils.isEditTextEmpty(senderAddressEdit)) {
			showToast("请输入寄件人详细地址");
		} else if (StringUtils.isTextViewEmpty(senderParticularAddressView)) {
			showToast("请输入寄件人地区");
		} else if (StringUtils.isEditTextEmpty(receiverNameEdit)) {
			showToast("请输入收件人姓名");
		} else if (StringUtils.isEditTextEmpty(receiverPhoneEdit)) {
			showToast("请输入收件人号码");
		} else if (StringUtils.isEditTextEmpty(receiverAddressEdit)) {
			showToast("请输入收件人详细地址");
		} else if (StringUtils.isTextViewEmpty(receiverParticularAddressView)) {
			showToast("请输入收件人地区");
		} else if (StringUtils.isTextViewEmpty(goodsTypeView)
				|| goodsTypeView.getText().toString().trim()
						.equals(getString(R.string.goods_Type))) {
			showToast("请选择物品类别");
		} else if (express.paymentType == PaymentType.treaty
				&& (StringUtils.isEditTextEmpty(treatyNameEdit)
						|| StringUtils.isEditTextEmpty(treatyAccountEdit)
						|| StringUtils.isEditTextEmpty(treatyCardEdit))) {
			showToast("请完善月结账号信息");
		} else if (express.isCod) {
			if (StringUtils.isEditTextEmpty(collectionCardEdit)
					|| StringUtils.isEditTextEmpty(collectionAmountEdit)
					|| StringUtils.isEditTextEmpty(collectionBankEdit)
					|| StringUtils.isEditTextEmpty(collectionAccountEdit)) {
				showToast("请完善代收货款信息");
			} else {
				return true;
			}
		} else {
			return true;
		}
		// Reached by every branch that showed a toast.
		return false;
	}

	@Override
	public void handleItemAction(int id, ApiResult apiResult, boolean isSuccess) {
		// The id is ignored, and failures change nothing, so the photo stays visible.
		if (isSuccess) {
			showToastRes(R.string.dialog_success_delExpressPic);
			removePhotoView(deletePosition);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		return false;
	}

	@Override
	public void onDelete(int index) {
		Logger.debug("isUpdate="+isUpdate);
		// In edit mode removal waits for the dialog's positive button and a successful result; a
		// new waybill drops the slot at once.
		if (isUpdate) {
			deletePosition = index;
			dialog = new AlertDialog.Builder(getContext())
					.setTitle(R.string.dialog_title).setMessage(R.string.dialog_message_sureDeletePic)
					.setPositiveButton(R.string.dialog_sure, new DeleteExpressPhotoListener(this))
					.setNegativeButton(R.string.dialog_cannel, null).create();
			dialog.show();
		} else {
			removePhotoView(index);
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles shared views first, and the cases below cover this page's own
		// ids.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.waybill_next:
			if (checkInputs()) {
				Bundle extra = new Bundle();
				extra.putSerializable("velletec_data", buildExpress());
				Logger.info( "即将传值的lgcNo" + buildExpress().lgcNo);
				// The edit flag is forwarded, and "hide_save" is added only when editing.
				extra.putBoolean("velletec_status", isUpdate);
				if (isUpdate) {
					extra.putBoolean("hide_save", true);
				}
				// If the host activity is not a Navigator, the click does nothing beyond
				// validation.
				if (getActivity() instanceof Navigator) {
					((Navigator) getActivity()).navigateToWithBundle(
							R.id.waybill_center, WaybillBuildSecondFragment.class, extra);
				}
			}
			break;
		case R.id.title_id_left:
			release();
			break;
		case R.id.addresses_sender_selParticular:
			// Each popup is created on first use and reused after that, keeping its text setter
			// bound to this fragment.
			if (senderAreaPicker == null) {
				senderAreaPicker = new AddressPickerPopup(getActivity(),
						new SenderAreaTextSetter(this));
			}
			senderAreaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.addresses_receiver_selParticular:
			if (receiverAreaPicker == null) {
				receiverAreaPicker = new AddressPickerPopup(getActivity(),
						new ReceiverAreaTextSetter(this));
			}
			receiverAreaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.goods_Type:
			if (goodsTypePicker == null) {
				goodsTypePicker = new ResponseTypePopup(getActivity(),
						new GoodsTypeTextSetter(this));
			}
			goodsTypePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.waybill_build_page, null);
		initViews();
		bindListeners();
		findViewById(R.id.waybill_next).setOnClickListener(this);
		if (getArguments() != null) {
			if (getArguments().containsKey("velletec_status")) {
				isUpdate = getArguments().getBoolean("velletec_status");
				Logger.debug("isUpdate="+isUpdate);
			}
			// The host hands its intent extras (lgcNo, guranteeRate from Home) over as arguments.
			// Without arguments, nothing is read at all.
			if (getArguments().containsKey("guranteeRate")) {
				guaranteeFixedButton.setText(StringUtils.formatPercent(getArguments().getString("guranteeRate")));
			}
			// An lgcNo argument wins; the host activity's intent extra is read only when the
			// argument is absent.
			if (getArguments().containsKey("lgcNo")) {
				waybillNo = getArguments().getString("lgcNo");
				Logger.debug("APP_LGCNO="+waybillNo);
				
			} else {
				Intent intent = getActivity().getIntent();
				if (intent != null) {
					waybillNo = intent.getStringExtra("lgcNo");
				}
			}
			if (getArguments().containsKey("velletec_data")) {
				try {
					// The data is parsed as a JSON string; on a parse error express keeps its
					// prior value.
					express = ExpressJson.parseExpress(
							new JSONObject(getArguments().getString("velletec_data")), "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.verbose("onResume()");
	}

}
