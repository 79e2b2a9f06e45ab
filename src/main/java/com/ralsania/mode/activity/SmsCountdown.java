package com.ralsania.mode.activity;

import android.os.CountDownTimer;

/**
 * Reports each remaining second through setDelay and frees the send button at the end.
 */
class SmsCountdown extends CountDownTimer {
	final SmsCodeActivity activity;

	SmsCountdown(SmsCodeActivity activity, long seconds) {
		super(seconds * 1000L, 1000L);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.setDelay((millisUntilFinished + 500L) / 1000L);
	}

	@Override
	public void onFinish() {
		activity.stopCountdown();
	}
}
