/*
 * Steps the switch's slide animation one frame at a time and reschedules itself while the button
 * is still animating.
 */
package com.ralsania.mode.views;

final class AnimationRunnable implements Runnable {
    final UISwitchButton button;
    AnimationRunnable(UISwitchButton button){
        this.button=button;
    }

    @Override
    public void run() {
        if (button.animating) {
            button.stepAnimation();
            button.postDelayedAction(this);
        }
    }
}
