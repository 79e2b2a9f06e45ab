package com.lanmetor.courier.user.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses when a finger lifts at a y coordinate above the top of layout.
 */
class ResponseTouchListener implements View.OnTouchListener {

    final ResponsePopup owner;
    final View layout;

    ResponseTouchListener(ResponsePopup owner, View layout) {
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
        // Returns true, so every touch on the content view is consumed, including those that do
        // not dismiss.
        return true;
    }
}
