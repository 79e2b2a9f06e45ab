/*
 * Marks the fragment as touched so the next auto-switch tick is skipped. Returning false leaves
 * the event unconsumed, so the pager still gets it.
 */
package com.lanmetor.courier.user.fragment;

import android.view.MotionEvent;
import android.view.View;

// 触屏监听
class BannerTouchListener implements View.OnTouchListener {
    final HomeFragment fragment;
    BannerTouchListener(HomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.isTouched = true;
        return false;
    }
}
