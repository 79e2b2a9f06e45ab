/*
 * Receives the chosen send-time text with its day index and its slot index in the full list.
 */
package com.lanmetor.courier.user.dialog;

public interface SendTimeCallback {
    void onTimeSelected(String time,int day,int index);
}
