/*
 * Closes the freight dialog it holds as owner when that dialog's close button is clicked.
 */
package com.lanmetor.courier.user.dialog;

import android.view.View;

class FreightCloseListener implements android.view.View.OnClickListener {
    final FreightDialog owner;

    FreightCloseListener(FreightDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
