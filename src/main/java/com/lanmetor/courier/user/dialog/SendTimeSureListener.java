package com.lanmetor.courier.user.dialog;

import android.view.View;

/**
 * Confirm handler. It reports the day and slot to the callback if one is set, then always
 * dismisses.
 */
class SendTimeSureListener implements View.OnClickListener {

    final SendTimePopup owner;

    SendTimeSureListener(SendTimePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            int dayIndex = owner.dayWheel.getCurrentItem();
            int hourIndex = owner.hourWheel.getCurrentItem();
            // On day 0 the wheel index is relative to the trimmed list. Adding the offset the list
            // was trimmed by turns it back into a full-list index: offset 3 with row 0 gives slot 3.
            if (dayIndex == 0) {
                hourIndex += owner.todayOffset;
            }
            String time = owner.timeHelper.getSendTimeText(dayIndex, hourIndex);
            owner.callback.onTimeSelected(time, dayIndex, hourIndex);
        }
        owner.dismiss();
    }
}
