/*
 * Lets callers choose how a loaded bitmap is placed onto a view.
 */
package com.ralsania.mode.display;

import android.graphics.Bitmap;
import android.view.View;

public interface BitmapDisplayer {
    void display(View view, Bitmap bitmap);
}
