/*
 * Bank card screen that hosts CardListFragment in waybill_center. It forwards its activity results
 * to whichever fragment sits in that container.
 */
package com.lanmetor.courier.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.PackFragmentActivity;
import com.lanmetor.courier.user.fragment.CardListFragment;

/**
 * 银行卡：列表（velletec_status为1时选择后返回），添加与修改
 */
public class CardFragmentActivity extends PackFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waybill);
        navigateTo(R.id.waybill_center, CardListFragment.class);
    }

    /**
     * 选择银行由本Activity发起，结果转给当前的Fragment（CardAddFragment）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment now in waybill_center gets the result; when the container is empty,
        // the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.waybill_center);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
