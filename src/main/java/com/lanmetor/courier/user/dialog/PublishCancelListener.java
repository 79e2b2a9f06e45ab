/*
 * Dismisses the owning PublishPopup when its cancel button is clicked.
 */
package com.lanmetor.courier.user.dialog;

import android.view.View;

class PublishCancelListener implements View.OnClickListener {
    final PublishPopup owner;

    PublishCancelListener(PublishPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
