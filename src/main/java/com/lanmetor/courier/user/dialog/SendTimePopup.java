/*
 * Lets the user pick a send day and a time slot on two wheels built from SendTimeHelper's dates
 * and sendTimes. The day wheel drives the hour wheel through onChanged: day 0 shows only the slots
 * from todayOffset onward, and other days show every slot. setupWheels computes todayOffset before
 * anything can fire the day wheel's listener. SendTimeSureListener later reads the wheels,
 * todayOffset and timeHelper from this popup.
 */
package com.lanmetor.courier.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.wheel.OnWheelChangedListener;
import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.adapter.WheelArrayAdapter;
import com.lanmetor.courier.user.util.SendTimeHelper;

import java.util.Calendar;
import java.util.Locale;

public class SendTimePopup extends PopupWindow implements OnWheelChangedListener {

    final WheelView dayWheel;
    final WheelView hourWheel;
    SendTimeCallback callback;
    SendTimeHelper timeHelper;
    String[] days;
    String[] visibleHours;
    /**
     * Full slot list; visibleHours is what the hour wheel currently shows, and it starts out as
     * this same array.
     */
    String[] hours;
    private Context context;
    /**
     * Index of the first slot still offered today, taken from getTimeSlotIndex for the current
     * time.
     */
    int todayOffset;

    public SendTimePopup(Activity context, SendTimeCallback callback) {
        super(context);
        this.context = context;
        SystemUtils.hideKeyboard(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_sendtime_select, null);
        this.callback = callback;
        dayWheel = (WheelView) rootView.findViewById(R.id.dialog_sendDay);
        hourWheel = (WheelView) rootView.findViewById(R.id.dialog_sendHour);
        timeHelper = new SendTimeHelper(context, Calendar.getInstance(Locale.CHINA));
        days = timeHelper.dates;
        hours = visibleHours = timeHelper.sendTimes;

        View submit = rootView.findViewById(R.id.address_sel_sure);
        submit.setOnClickListener(new SendTimeSureListener(this));
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Waybill_PopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //监听触摸区域以实现触摸空白区域的时候销毁对话框。
        rootView.setOnTouchListener(new SendTimeTouchListener(this, rootView.findViewById(R.id.pop_layout)));
        styleWheel(dayWheel);
        styleWheel(hourWheel);
        setupWheels(context);
    }



    /** 设定日期因更新日历 */
    private void setupWheels(Context context) {
        //更新时刻列表的时候，当前天也要按照时间控制时刻表
        todayOffset = timeHelper.getTimeSlotIndex(Calendar.getInstance());

        // Only the day wheel gets this listener, so onChanged always reports day changes.
        dayWheel.setViewAdapter(new WheelArrayAdapter(context, days));
        dayWheel.addChangingListener(this);
        // 先设为1再设回0，使日期变更回调刷新时刻列表
        dayWheel.setCurrentItem(1);
        // Ending on 0 makes the hour wheel start with today's trimmed list.
        dayWheel.setCurrentItem(0);
    }



    private void styleWheel(WheelView wheel) {
        wheel.setWheelBackground(R.drawable.wheel_bg_holo);
        wheel.setWheelForeground(R.drawable.wheel_val_holo);
        wheel.setShadowColor(0xFFFFFFFF, 0xAFFFFFFF, 0x55FFFFFF);
        // Both wheels show five rows, whatever the length of their lists.
        wheel.setVisibleItems(5);
    }



    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // Example: with ten slots and todayOffset 3, seven rows remain, slots 3 to 9. A
        // todayOffset above hours.length makes count negative, and the array allocation throws.
        if (newValue == 0) {
            int count = hours.length - todayOffset;
            visibleHours = new String[count];
            System.arraycopy(hours, todayOffset, visibleHours, 0, count);
        } else {
            // Copied into a new array, so hours keeps the full list that the next day-0 trim reads
            // from.
            visibleHours = new String[hours.length];
            System.arraycopy(hours, 0, visibleHours, 0, hours.length);
        }
        // A new adapter replaces the old rows and the selection returns to the first slot, so a
        // day change never keeps an index the new list may lack.
        hourWheel.setViewAdapter(new WheelArrayAdapter(context, visibleHours));
        hourWheel.setCurrentItem(0);
    }
}
