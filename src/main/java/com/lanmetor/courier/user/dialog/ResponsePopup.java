/*
 * Presents the response_type string array on a wheel and reports the picked string through
 * OnSelectListener when the confirm button is tapped. The array is read once in the constructor
 * and shared with ResponseSureListener through the responseTypes field, which that listener
 * indexes with the wheel position. Touches released above pop_layout dismiss the popup without
 * reporting a selection.
 */
package com.lanmetor.courier.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.view.wheel.WheelView;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.adapter.WheelArrayAdapter;
import com.lanmetor.courier.wheel.OnSelectListener;

public class ResponsePopup extends PopupWindow {

    final View contentView;
    final String[] responseTypes;

    @SuppressWarnings("deprecation")
    public ResponsePopup(Context context, final OnSelectListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_response, null);
        // Read before the wheel is set up, because both the visible row count and the adapter
        // depend on it.
        responseTypes = context.getResources().getStringArray(R.array.response_type);
        final Button submit = (Button) contentView.findViewById(R.id.response_sel_sure);

        submit.setTypeface(BaseApplication.getInstance().getFontTypeface());

        final WheelView responseView = (WheelView) contentView.findViewById(R.id.response_type);
        // Every response type is visible at once: an array of four gives a four-row wheel.
        responseView.setVisibleItems(responseTypes.length);
        responseView.setWheelBackground(R.drawable.wheel_bg_holo);
        responseView.setWheelForeground(R.drawable.wheel_val_holo);
        responseView.setShadowColor(0xFFFFFFFF, 0xAFFFFFFF, 0x55FFFFFF);
        // Each row inflates city_holo_layout and puts its text into the city_name view.
        responseView.setViewAdapter(new WheelArrayAdapter(context, responseTypes, R.layout.city_holo_layout, R.id.city_name));
        // The listener reads the wheel position when the button is clicked, not at construction
        // time.
        submit.setOnClickListener(new ResponseSureListener(this, listener, responseView));
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Waybill_PopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Touches released above pop_layout's top, read at touch time, close the popup.
        contentView.setOnTouchListener(new ResponseTouchListener(this, contentView.findViewById(R.id.pop_layout)));
    }
}
