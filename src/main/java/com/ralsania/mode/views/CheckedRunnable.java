/*
 * Deferred task that sets the switch to a fixed checked state, used to commit the result when a
 * slide animation ends.
 */
package com.ralsania.mode.views;

class CheckedRunnable implements Runnable {
    final UISwitchButton button;
    final boolean checked;
    CheckedRunnable(UISwitchButton button,boolean checked){
        this.button = button;
        this.checked = checked;
    }
    @Override
    public void run() {
        button.setChecked(checked);
    }
}
