/*
 * Supplies the labels for choosing a send time: three day labels (the given day and the next two)
 * built from a Calendar, and the time-slot names from the payment_sendTime array. getTimeSlotIndex
 * maps a moment to a two-hour slot index, and getSendTimeText joins a chosen day and slot into one
 * string.
 */
package com.lanmetor.courier.user.util;

import android.content.Context;
import android.content.res.Resources;

import com.lanmetor.courier.user.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SendTimePicker {

    public String[] dates = new String[3];
    public String[] sendTimes;

    /**
     * The passed Calendar is advanced in place, so the caller's object ends three days past where
     * it started.
     */
    public SendTimePicker(Context context, Calendar now) {
        final Resources res = context.getResources();

        sendTimes = res.getStringArray(R.array.payment_sendTime);
        for (int i = 0;i < 3;i++) {
            Date date = now.getTime();
            dates[i] = (date.getMonth() + 1) + "月"
                    + date.getDate() + "日";
            // Adding one to DAY_OF_MONTH relies on lenient Calendar rollover, e.g. 31 January
            // becomes 1 February.
            now.set(GregorianCalendar.DAY_OF_MONTH, now.get(GregorianCalendar.DAY_OF_MONTH) + 1);
        }
    }

    /*
     * 按两小时一档返回时段序号：6点前为0，之后每两小时加一，18点后为7
     */
    public int getTimeSlotIndex(Calendar now) {
        // 7 is returned when no earlier range matches, as for any time from 18:00 on.
        int index = 7;
        Calendar ct = (Calendar) now.clone();
        ct.set(Calendar.HOUR_OF_DAY, 6);
        ct.set(Calendar.MINUTE, 0);
        ct.set(Calendar.SECOND, 0);
        ct.set(Calendar.MILLISECOND, 0);
        if (now.before(ct)) {
            index = 0;
            return index;
        }

        // ct and nt take turns as lower and upper bound, each moved two hours ahead; nt keeps the
        // zeroed minutes, seconds and milliseconds from ct.
        Calendar nt = (Calendar) ct.clone();
        nt.set(Calendar.HOUR_OF_DAY, 8);
        if (now.after(ct) && now.before(nt)) {
            index = 1;
            return index;
        }

        // For example, 09:30 is after 08:00 and before 10:00, so it gets index 2.
        ct.set(Calendar.HOUR_OF_DAY, 10);
        if (now.after(nt) && now.before(ct)) {
            index = 2;
            return index;
        }

        nt.set(Calendar.HOUR_OF_DAY, 12);
        if (now.after(ct) && now.before(nt)) {
            index = 3;
            return index;
        }

        ct.set(Calendar.HOUR_OF_DAY, 14);
        if (now.after(nt) && now.before(ct)) {
            index = 4;
            return index;
        }

        nt.set(Calendar.HOUR_OF_DAY, 16);
        if (now.after(ct) && now.before(nt)) {
            index = 5;
            return index;
        }

        ct.set(Calendar.HOUR_OF_DAY, 18);
        if (now.after(nt) && now.before(ct)) {
            index = 6;
            return index;
        }
        return index;
    }

    public String getSendTimeText(int datePosition, int timePosition) {

        String text = "";
        // Out-of-range positions give an empty string instead of throwing.
        if (dates.length > datePosition && sendTimes.length > timePosition) {
            text = dates[datePosition] + sendTimes[timePosition] ;
        }

        return text;
    }


}
