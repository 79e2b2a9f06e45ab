package com.lanmetor.courier.user.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses when a finger lifts above the top of layout. It consumes every touch on the content view.
 */
class PublishTouchListener implements View.OnTouchListener {
    final PublishPopup owner;
    final View layout;

    PublishTouchListener(PublishPopup owner, View layout) {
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
