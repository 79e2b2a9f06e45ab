/*
 * Handles the two compression messages on the thread that created the activity. Message 1 replaces
 * any open dialog with a loading dialog. Message 2 closes that dialog and returns the compressed
 * photos as the activity result under "result_list", then releases the activity.
 */
package com.ralsania.mode.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.app.mode.ResourceIds;
import com.app.mode.UiResourceIds;
import com.ralsania.mode.views.LoadingDialog;

import java.util.ArrayList;

class PhotoHandler extends Handler {
	final PhotoFragmentActivity activity;
	PhotoHandler(PhotoFragmentActivity activity){
		this.activity = activity;
	}
	 
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch ( msg.what ) {
		case 2:// 压缩完成
			if( null != activity.loadingDialog  ){
				activity.loadingDialog .cancel();
			}
			Intent intent = new Intent(); 
			// The raw list of Photo objects is cast to the list type this extra expects; each
			// photo now carries its compressed cache path.
			intent.putParcelableArrayListExtra("result_list", (ArrayList) msg.obj); 
			activity.setResult(Activity.RESULT_OK, intent);
			activity.release();
			break;
		case 1:// 压缩开始.
			activity.dismissDialog();
			activity.loadingDialog = new LoadingDialog(activity.getContext(),  UiResourceIds.loadingDialog);
			activity.loadingDialog.showWithCancelListener(
					activity.getString(ResourceIds.dialog_wait_operate_photo ), 
					false, new DialogCancelListener(this) );  
			break;  
		default:
			break;
		}
	}
}
