/*
 * Center-crops the bitmap with BitmapUtil.centerCrop using the view's context. It shows the result
 * as the image content of an ImageView, and as the background drawable of any other view.
 */
package com.ralsania.mode.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ralsania.mode.util.BitmapUtil;

public class ContextBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(View view, Bitmap bitmap) {
    	if(view instanceof ImageView){
    		ImageView imageView = (ImageView) view;
    		imageView.setImageBitmap(BitmapUtil.centerCrop(view.getContext(), bitmap));
    	}else{
    		 view.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.centerCrop(view.getContext(), bitmap)));
    	}
    }
}
