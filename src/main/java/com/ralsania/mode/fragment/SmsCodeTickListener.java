package com.ralsania.mode.fragment;

import android.widget.Chronometer;

import com.app.mode.ResourceIds;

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

            fragment.setDelay(fragment.countdownTime);
        }
    }
}
