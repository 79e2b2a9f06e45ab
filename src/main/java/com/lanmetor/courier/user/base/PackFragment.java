/*
 * Base fragment that joins the listeners of MsgReceiver in onCreate and leaves in onDestroy. The
 * two calls stay paired, so a destroyed fragment is not left registered.
 */
package com.lanmetor.courier.user.base;

import android.os.Bundle;
import android.view.View;

import com.ralsania.mode.fragment.BaseFragment;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.receiver.MsgReceiver;
import com.lanmetor.courier.wheel.PackMessageHandler;

/** 
 * 有回调接口 的基础Fragment
 *  */
 @SuppressWarnings("unused")
public abstract class PackFragment  extends BaseFragment implements PackMessageHandler{
	/**
	 * message类型 和消息都未实现*/
	@Override
	public boolean handleMessage(Message message) {
		return false;
	}
	 @Override
		public void onClick(View v) {
		   // The title bar's left button releases this fragment; every other id falls through.
		   switch (v.getId()) {
	           case R.id.title_id_left:
	        	release();
	               break;
	           }
		}
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MsgReceiver.addListener(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		MsgReceiver.removeListener(this);
	}
}
