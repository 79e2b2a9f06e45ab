package com.ralsania.mode.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.app.mode.UiResourceIds;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.callback.RequestView;
import com.ralsania.mode.view.ActivityView;
import com.ralsania.mode.view.LoadingView;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.views.LoadingDialog;

abstract class BaseFragment2 extends BackHandledFragment implements RequestView, LoadingView {
    protected Dialog dialog;
    protected LoadingDialog progressDialog;
    private boolean resumed;

    @Override
    public String getString2(int arg0) {
        return getString(arg0);
    }

    @Override
    public void setProgress(int arg0, int arg1) {
        Toast.makeText(getContext(), arg0, arg1).show();
    }

    @Override
    public void handleItemAction(int action, ApiResult apiResponse, boolean success) {
    }

    @Override
    public void onDataReceived(int requestCode, ApiResult result, boolean success) {
        handleItemAction(requestCode, result, success);
    }

    public void showLoadingDialogRes(int messageRes, boolean canClose, DialogInterface.OnCancelListener onCancelListener) {
        showLoading(getString(messageRes), canClose, onCancelListener);
    }

    public void openActivity(Context context, Class c) {
        startActivity(new Intent(context, c));
    }

    @Override
    public void startActivity2(Intent intent){
        startActivity(intent);
    }

    public void launchIntentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCompanySelected(ActivityView currentActivity) {

        BaseApplication.getInstance().cancelOthers(currentActivity);
    }

    @Override
    public void showLoading(String message, boolean canClose, DialogInterface.OnCancelListener onCancelListener) {
        synchronized (BaseFragment2.class) {
            if (this.resumed) {
                hideLoading();
                if (progressDialog == null) {
                    progressDialog = new LoadingDialog(getActivity(), UiResourceIds.loadingDialog);
                }
                progressDialog.showWithCancelListener(message, canClose, onCancelListener);
            }
        }
    }

    @Override
    public boolean isActive() {
        return this.resumed;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }



    public void showToastRes(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void dismissDialogs() {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.cancel();
        else if (this.progressDialog != null && this.progressDialog.isShowing())
            this.progressDialog.cancel();
        else if (getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)getActivity()).finish2();
        }
    }

    @Override
    public void release() {
        dismissDialog();
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).release();
        }
    }

    @Override
    public void hideLoading() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        this.progressDialog = null;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.hide();
        }
    }

    @Override
    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        this.dialog = null;
        this.progressDialog = null;
    }

    @Override
    public void onPause() {
        dismissDialog();
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
    }
}
