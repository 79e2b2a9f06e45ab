/*
 * Popup offering gallery, camera and cancel buttons. The constructor hides the keyboard, inflates
 * the layout, sends gallery and camera clicks to the caller's listener while cancel dismisses the
 * popup, and applies the application's typeface to all three buttons. It then sets up a
 * full-width, wrap-height, focusable window with a translucent background and an animation style.
 * A touch listener on the root view closes the popup when a touch ends above the panel.
 */
package com.ralsania.mode.views;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.app.mode.IdRes;
import com.app.mode.LayoutRes;
import com.app.mode.UiResourceIds;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.SystemUtils;

public class PublishPopupWindow extends PopupWindow {

    /**
     * itemsOnClick receives clicks from the gallery and camera buttons only; the window is
     * configured but not shown when construction ends.
     */
    public PublishPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {

        super(activity);
        SystemUtils.hideKeyboard(activity);
        // The activity's inflater builds the layout with the activity's context.
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A null parent means root layout params from the XML are not applied; the window width
        // and height are set explicitly below instead.
        View mMenuView = inflater.inflate(LayoutRes.publish_dialog, null);
        // Each lookup yields null if the layout lacks the id, which would fail at the listener
        // calls below.
        Button btn_from_gallery = (Button) mMenuView.findViewById(IdRes.btn_getFrom_gallery);
        Button btn_from_camera = (Button) mMenuView.findViewById(IdRes.btn_getFrom_camera);
        Button btn_cancel = (Button) mMenuView.findViewById(IdRes.btn_cancel);
        // 设置按钮监听
        btn_from_gallery.setOnClickListener(itemsOnClick);
        btn_from_camera.setOnClickListener(itemsOnClick);
        // Cancel gets its own listener, so its clicks dismiss the popup and never reach
        // itemsOnClick.
        btn_cancel.setOnClickListener(new DismissClickListener(this));

        Typeface fontType = BaseApplication.getInstance().getFontTypeface();
        btn_from_gallery.setTypeface(fontType);
        btn_from_camera.setTypeface(fontType);
        btn_cancel.setTypeface(fontType);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(UiResourceIds.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xddaaaaaa);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OutsideTouchListener(this, mMenuView.findViewById(IdRes.pop_layout)));

    }

}
