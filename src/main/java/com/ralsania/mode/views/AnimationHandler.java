package com.ralsania.mode.views;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the animation steps that UISwitchButton posts as message 1000.
 */
final class AnimationHandler extends Handler {
    final UISwitchButton button;

    AnimationHandler(UISwitchButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000 && msg.obj != null) {
            ((Runnable) msg.obj).run();
        }
    }
}
