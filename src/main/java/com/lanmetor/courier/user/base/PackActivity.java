/*
 * Base activity that joins the listeners of MsgReceiver in onCreate and leaves in onDestroy, so it
 * is registered only while alive. handleMessage returns false for every message.
 */
package com.lanmetor.courier.user.base;

import android.os.Bundle;
import android.view.View;

import com.ralsania.mode.activity.CompontUtilActivity;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.receiver.MsgReceiver;
import com.lanmetor.courier.wheel.PackMessageHandler;

@SuppressWarnings("unused")
public abstract class PackActivity  extends CompontUtilActivity implements PackMessageHandler {
	@Override
	public void onClick(View v) {
		   // Only the title bar's left button is handled, and it calls release; any other id falls
		   // through.
		   switch (v.getId()) {
           case R.id.title_id_left:
            release();
               break;
           }
	}
	  @Override
	public boolean handleMessage(Message message) {
		return false;
	}
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MsgReceiver.addListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MsgReceiver.removeListener(this);
	}
}
