/*
 * Builds a full-width popup with two choice buttons and a cancel button. The two choice buttons
 * share the caller's listener, so the caller tells them apart by view id. The cancel button, and
 * touches released above pop_layout, dismiss the popup.
 */
package com.lanmetor.courier.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.user.R;

public class PublishPopup extends PopupWindow {

    View contentView;

    public PublishPopup(Activity context, View.OnClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.publish_dialog, null);
        Button btn_getFrom_gallery = (Button) contentView.findViewById(R.id.btn_getFrom_gallery);
        Button btn_getFrom_camera = (Button) contentView.findViewById(R.id.btn_getFrom_camera);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);

        // The buttons keep their gallery and camera ids but are labelled for adding a sender and a
        // receiver address.
        btn_getFrom_gallery.setText(R.string.addresses_add_sender);
        btn_getFrom_camera.setText(R.string.addresses_add_receiver);

        btn_getFrom_gallery.setOnClickListener(listener);
        btn_getFrom_camera.setOnClickListener(listener);
        btn_cancel.setOnClickListener(new PublishCancelListener(this));
        Typeface typeface = BaseApplication.getInstance().getFontTypeface();
        btn_getFrom_gallery.setTypeface(typeface);
        btn_getFrom_camera.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable, the popup takes focus while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xDDAAAAAA));
        // Touches released above pop_layout's top, read at touch time, close the popup.
        contentView.setOnTouchListener(new PublishTouchListener(this, contentView.findViewById(R.id.pop_layout)));
    }

}
