package com.ralsania.mode.view;

import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.callback.RequestListener;

/**
 * A request result reaches onDataReceived; the bases forward it to handleItemAction.
 */
public interface LoadingView extends RequestListener {

	public void handleItemAction(int action, ApiResult result, boolean success);

}
