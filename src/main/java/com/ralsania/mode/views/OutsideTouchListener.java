package com.ralsania.mode.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Releasing a touch above touchY dismisses the popup. Every touch is consumed.
 */
class OutsideTouchListener implements View.OnTouchListener {

    final PublishPopupWindow popup;
    final int touchY;

    OutsideTouchListener(PublishPopupWindow popup, int touchY) {
        this.popup = popup;
        this.touchY = touchY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = touchY;
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        return true;
    }
}
