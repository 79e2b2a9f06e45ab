package com.lanmetor.courier.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Holds the views of one phone row, plus the owning activity, which is fixed at construction.
 */
class PhoneRowHolder {
    EditText editText;
    /** 按钮所属View */
    View itemView;

    ImageView imageView;

    final AddressesAddFragmentActivity activity;

    PhoneRowHolder(AddressesAddFragmentActivity activity) {
        this.activity = activity;
    }
}
