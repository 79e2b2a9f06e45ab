/*
 * Shows a centered dialog with a spinning image and a message. The content view, window gravity
 * and message view are set up on show, not in the constructor: they are set up when the window
 * reference is null, as before the first show and after onStop clears it, or when the decor view
 * is visible. One Animation instance serves every show. Cancel stops that animation and dismiss
 * resets it before the dialog closes.
 */
package com.ralsania.mode.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.app.mode.AnimRes;
import com.app.mode.IdRes;
import com.app.mode.LayoutRes;

public class LoadingDialog extends Dialog {
    private Animation loadingAnimation;
    TextView tipTextView;
    Window window;

    public LoadingDialog(Context context, int style) {
        super(context, style);
        // Loaded once here and reused across shows; show starts it only when hasStarted reports
        // false.
        loadingAnimation = AnimationUtils.loadAnimation(context, AnimRes.load_anim);
    }

    private void findTipTextView() {
        tipTextView = (TextView) findViewById(IdRes.tipTextView);
    }

    public void setupWindow() {
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER; // set Gravity
        window.setAttributes(lp);
    }

    public void showWithCancelListener(String message, boolean cancel,
                                       DialogInterface.OnCancelListener cancelListener) {
        // Wraps the caller's listener so that a Back press reports one cancel; other keys reach
        // onKeyDown.
        showWithKeyListener(message, cancel, new CancelKeyListener(this, cancelListener));
    }

    public void showWithKeyListener(String message, boolean cancel, DialogInterface.OnKeyListener keyListener) {
        // This branch is what assigns tipTextView, so the setText below relies on it having run at
        // least once since construction.
        if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
            setContentView(LayoutRes.dialog_loading);
            setupWindow();
            findTipTextView();
        }
        // Without cancel no listener is installed here, so a key listener set by an earlier call
        // stays in place.
        if (cancel) {
            this.setOnKeyListener(keyListener);
        }
        // Repeated shows do not restart a spin that is marked as started.
        if (!loadingAnimation.hasStarted()) {
            findViewById(IdRes.img).startAnimation(loadingAnimation);
        }
        tipTextView.setText(message);

        this.show();
    }

    @Override
    public void cancel() {
        // Stops the spin before the dialog closes; dismiss resets it instead.
        if (loadingAnimation != null && loadingAnimation.hasStarted()) {
            loadingAnimation.cancel();
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        if (loadingAnimation != null && loadingAnimation.hasStarted()) {
            loadingAnimation.reset();
        }
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the reference makes the next show set up the content view again.
        window = null;
    }

}
