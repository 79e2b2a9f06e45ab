package com.lanmetor.courier.user.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses when a finger lifts above the top of layout. Returning true consumes every touch on the
 * content view.
 */
class SendTimeTouchListener implements View.OnTouchListener {

    final SendTimePopup owner;
    final View layout;

    SendTimeTouchListener(SendTimePopup owner, View layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getY() < layout.getTop()) {
                owner.dismiss();
            }
        }
        return true;
    }
}
