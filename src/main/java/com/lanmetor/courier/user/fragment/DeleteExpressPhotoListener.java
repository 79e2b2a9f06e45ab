/*
 * Handles the confirm button of a delete-photo dialog for the waybill fragment. It reads the photo
 * at the fragment's deletePosition and posts that photo's id to the server's image deletion
 * endpoint. The fragment must set express, its photos list and deletePosition before the dialog is
 * shown.
 */
package com.lanmetor.courier.user.fragment;

import android.content.DialogInterface;

import com.lidroid.xutils.http.RequestParams;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.util.AuthRequest;

class DeleteExpressPhotoListener implements DialogInterface.OnClickListener {
	final WaybillBuildFragment waybillFragment;

	DeleteExpressPhotoListener(WaybillBuildFragment fragment){
		waybillFragment = fragment;
	}

	/**
	 * 确定删除
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Does nothing when there is no photo list or the index is out of range, e.g.
		// deletePosition -1 or equal to photos.size().
		if (waybillFragment.express != null && waybillFragment.express.photos != null
				&& waybillFragment.deletePosition >= 0
				&& waybillFragment.express.photos.size() > waybillFragment.deletePosition) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("imageId",((ExpressPhoto) waybillFragment.express.photos.get(waybillFragment.deletePosition)).photoId);
			// The request is kept in the fragment's requestTask field, so the fragment holds the
			// one request in flight.
			waybillFragment.requestTask = new AuthRequest(waybillFragment, waybillFragment,
					R.string.dialog_wait_delExpressPic, R.string.dialog_fail_delExpressPic, 0);
			waybillFragment.requestTask.executeWithCode(waybillFragment.getString(R.string.server_url)
					+ "/order/image_del", params, 0);
		}

	}
}
