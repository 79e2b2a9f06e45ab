/*
 * Adds nothing to SendTimePicker; the constructor passes the context and the Calendar straight to
 * it.
 */
package com.lanmetor.courier.user.util;

import android.content.Context;

import java.util.Calendar;

/**
 * 取件时间选择窗口所用的名称，同SendTimePicker
 */
public class SendTimeHelper extends SendTimePicker {

    public SendTimeHelper(Context context, Calendar now) {
        super(context, now);
    }
}
