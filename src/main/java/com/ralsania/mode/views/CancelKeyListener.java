/*
 * Key listener for the loading dialog that turns a Back press into one call to the given cancel
 * listener and passes every other key to the dialog's own key handling.
 */
package com.ralsania.mode.views;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CancelKeyListener implements DialogInterface.OnKeyListener {
    final LoadingDialog loadingDialog;
    final DialogInterface.OnCancelListener cancelListener;

    CancelKeyListener(LoadingDialog loadingDialog, DialogInterface.OnCancelListener cancelListener) {
        this.loadingDialog = loadingDialog;
        this.cancelListener = cancelListener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Key down and key up both arrive; one press notifies once.
            if (event.getAction() == KeyEvent.ACTION_UP)
                cancelListener.onCancel(dialog);
            // Returning false leaves Back unconsumed, so the dialog's default Back handling still
            // runs after the listener has been told.
            return false;
        } else {
            return loadingDialog.onKeyDown(keyCode, event);
        }
    }
}
