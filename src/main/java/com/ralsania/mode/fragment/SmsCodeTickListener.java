package com.ralsania.mode.fragment;

import android.widget.Chronometer;

import com.app.mode.ResourceIds;
import com.ralsania.mode.util.DateUtils;

class SmsCodeTickListener implements Chronometer.OnChronometerTickListener {
    final SmsCodeFragment fragment;

    SmsCodeTickListener(SmsCodeFragment smsCodeFragment) {
        this.fragment = smsCodeFragment;
    }

    @Override
    public void onChronometerTick(Chronometer arg0) {

        if (fragment.countdownTime <= 0) {

            fragment.sendCodeButton.setText(ResourceIds.sms_keySend);

            fragment.resetSendButton();
        } else {

            fragment.countdownTime--;

            fragment.sendCodeButton.setText(DateUtils.formatDate(fragment.countdownTime * 1000L, "mm:ss"));
        }
    }
}
