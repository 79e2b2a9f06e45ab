/*
 * Fragment-hosting activity base that is on the listener list of MsgReceiver from onCreate until
 * onDestroy; handleMessage returns false for every message.
 */
package com.lanmetor.courier.user.base;

import android.os.Bundle;

import com.ralsania.mode.fragment.CompontUtilFragmentActivity;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.receiver.MsgReceiver;
import com.lanmetor.courier.wheel.PackMessageHandler;

@SuppressWarnings("unused")
public abstract class PackFragmentActivity  extends CompontUtilFragmentActivity implements PackMessageHandler{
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
    	// Removal runs after the parent's onDestroy returns.
    	MsgReceiver.removeListener(this);
    }
}
