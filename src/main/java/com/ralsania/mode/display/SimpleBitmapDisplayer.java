/*
 * Squares the bitmap with BitmapUtil.toSquare. It shows the result as the image content of an
 * ImageView, or wraps it in a BitmapDrawable as any other view's background. Unlike the
 * center-crop displayer, it uses no Context.
 */
package com.ralsania.mode.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ralsania.mode.util.BitmapUtil;

public class SimpleBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(View view, Bitmap bitmap) {
    	if(view instanceof  ImageView){
    		ImageView imageView = (ImageView) view;
    		 imageView.setImageBitmap(BitmapUtil.toSquare(bitmap));
    	}else {
			 view.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.toSquare(bitmap)));
		}
    }
}
