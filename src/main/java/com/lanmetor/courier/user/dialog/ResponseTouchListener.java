package com.lanmetor.courier.user.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses when a finger lifts at a y coordinate above layoutTop.
 */
class ResponseTouchListener implements View.OnTouchListener {

    final ResponsePopup owner;
    final int layoutTop;

    ResponseTouchListener(ResponsePopup owner, int layoutTop) {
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
        // Returns true, so every touch on the content view is consumed, including those that do
        // not dismiss.
        return true;
    }
}
