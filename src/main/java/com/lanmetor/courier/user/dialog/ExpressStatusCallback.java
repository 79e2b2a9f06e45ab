/*
 * Receives the ExpressStatus picked in the sift popup, once per row tap.
 */
package com.lanmetor.courier.user.dialog;

import com.lanmetor.courier.bean.ExpressStatus;

public interface ExpressStatusCallback {
    void onStatusSelected(ExpressStatus status);
}
