/*
 * Deferred task that performs a click on the switch after a short tap.
 */
package com.ralsania.mode.views;

class ClickRunnable implements Runnable{

    final UISwitchButton button ;

    ClickRunnable(UISwitchButton button){
        this.button = button;
    }
    @Override
    public void run() {
        button.performClick();
    }
}
