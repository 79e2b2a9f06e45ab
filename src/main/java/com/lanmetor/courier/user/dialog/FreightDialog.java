/*
 * Shows a freight amount in a centered, themed dialog that its close button dismisses. On the
 * first call showAmount sets the layout, then runs setupWindow and then initViews, in that order,
 * because initViews finds its views inside the content just set. It then writes the amount text
 * and shows the dialog.
 */
package com.lanmetor.courier.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.user.R;

public class FreightDialog extends Dialog {

    /**
     * Stays null until setupWindow runs, which lets showAmount detect the first call.
     */
    Window window = null;

    /** 运费金额显示框 */
    TextView amountView;

    /** 初始化界面控件 */
    private void initViews() {
        final Typeface fontTypeface = BaseApplication.getInstance().getFontTypeface();
        final TextView labelView;

        labelView = (TextView) findViewById(R.id.dialog_freight_textView);
        amountView = (TextView) findViewById(R.id.dialog_freight_amount);
        findViewById(R.id.dialog_freight_close).setOnClickListener(new FreightCloseListener(this));
        amountView.setTypeface(fontTypeface);
        labelView.setTypeface(fontTypeface);

    }
    
    
    public FreightDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 设置样式
     */
    public void setupWindow() {
        // Touches outside the dialog do not close it; the close button does.
        setCanceledOnTouchOutside(false);

        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 显示运费
     */
    public void showAmount(String amountText) {
        // The layout is rebuilt on the first call and again whenever the decor view is visible,
        // which replaces amountView with a fresh view each time.
        if(window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
            this.setContentView(R.layout.dialog_freight);
            setupWindow();
            initViews();
        }

        // amountView is only assigned in initViews, so the branch above must have run
        // at least once.
        amountView.setText(amountText);
        this.show();
    }

}
