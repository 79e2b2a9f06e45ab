/*
 * Click listener that closes the given popup window; the popup attaches it to its cancel button.
 */
package com.ralsania.mode.views;

import android.view.View;

class DismissClickListener implements View.OnClickListener{

    final PublishPopupWindow popup;

    DismissClickListener(PublishPopupWindow popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
