/*
 * Confirms the wheel choice of a ResponsePopup, then dismisses the popup whether or not anything
 * was reported.
 */
package com.lanmetor.courier.user.dialog;

import android.view.View;

import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.wheel.OnSelectListener;

class ResponseSureListener implements View.OnClickListener {

    final WheelView wheel;
    final OnSelectListener listener;
    final ResponsePopup owner;

    ResponseSureListener(ResponsePopup owner, OnSelectListener listener, WheelView wheel) {
        this.owner = owner;
        this.listener = listener;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        // With no listener, no array, or an index at or past the array end, the popup closes
        // without calling onSelect; index 5 with four types reports nothing.
        if (listener != null && owner.responseTypes != null) {
            int itemIndex = wheel.getCurrentItem();
            if (owner.responseTypes.length > itemIndex)
                listener.onSelect(owner.responseTypes[itemIndex]);
        }
        owner.dismiss();
    }
}
