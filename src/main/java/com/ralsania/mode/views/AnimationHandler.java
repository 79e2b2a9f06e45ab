package com.ralsania.mode.views;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the animation steps that UISwitchButton posts as message 1000.
 */
final class AnimationHandler extends Handler {
    AnimationHandler(UISwitchButton button) {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000 && msg.obj != null) {
            ((Runnable) msg.obj).run();
        }
    }
}
