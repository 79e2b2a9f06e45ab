package com.lanmetor.courier.user.fragment;

import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.util.ExpressJson;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Points the draft file at the current user's directory and loads the saved drafts into
 * noSubmitList.
 */
class LocalExpressLoader implements Runnable{

    final LoginFragment fragment;

    LocalExpressLoader(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Starts from an empty list, so if reading fails there are no drafts instead of old ones.
        PackUserApp.noSubmitList = new ArrayList<Express>();
        // The path is stored first, so the default in the next read is never used. For example, id
        // 42 gives the storage path plus "/42_localExpress.txt", as LauchActivity's loader writes it.
        fragment.getAppConfig().putString(
                fragment.getContext(), "app_local_exp",
                fragment.getStoragePath() + "/" + PackUserApp.currentExpress.getPhone() + "_localExpress.txt");
        String pathName = fragment.getAppConfig().getString(
                fragment.getContext(), "app_local_exp",
                fragment.getStoragePath() + "/" + PackUserApp.currentExpress.getPhone() + "_localExpress.txt");
        try {
            PackUserApp.noSubmitList.addAll(ExpressJson.readExpressList(pathName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
