package com.ralsania.mode.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Releasing a touch above the panel's top, read at the touch, dismisses the popup. Every touch is
 * consumed.
 */
class OutsideTouchListener implements View.OnTouchListener {

    final PublishPopupWindow popup;
    final View panel;

    OutsideTouchListener(PublishPopupWindow popup, View panel) {
        this.popup = popup;
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int panelTop = panel.getTop();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < panelTop) {
                popup.dismiss();
            }
        }
        return true;
    }
}
