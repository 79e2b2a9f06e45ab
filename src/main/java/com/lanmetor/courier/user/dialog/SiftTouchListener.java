/*
 * Closes an ExpressSiftPopup when a finger lifts anywhere its content view receives the touch, and
 * consumes all such touches by returning true.
 */
package com.lanmetor.courier.user.dialog;

import android.view.MotionEvent;
import android.view.View;

class SiftTouchListener implements View.OnTouchListener {
    final ExpressSiftPopup owner;

    SiftTouchListener(ExpressSiftPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 任意位置抬起即关闭
        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.dismiss();
        }
        return true;
    }
}
