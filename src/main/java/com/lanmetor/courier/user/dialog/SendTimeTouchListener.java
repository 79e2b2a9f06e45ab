package com.lanmetor.courier.user.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses when a finger lifts above layoutTop. Returning true consumes every touch on the
 * content view.
 */
class SendTimeTouchListener implements View.OnTouchListener {

    final SendTimePopup owner;
    final int layoutTop;

    SendTimeTouchListener(SendTimePopup owner, int layoutTop) {
        this.owner = owner;
        this.layoutTop = layoutTop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getY() < layoutTop) {
                owner.dismiss();
            }
        }
        return true;
    }
}
