package com.lanmetor.courier.user.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses when a finger lifts above layoutTop. It consumes every touch on the content view.
 */
class PublishTouchListener implements View.OnTouchListener {
    final PublishPopup owner;
    final int layoutTop;

    PublishTouchListener(PublishPopup owner, int layoutTop) {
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
