package com.ralsania.mode.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ralsania.mode.util.BitmapUtil;

public class ContextBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(View imageAware, Bitmap bitmap) {
    	// An ImageView shows the center-cropped bitmap as its image. Any other view gets it as a
    	// background drawable.
    	if(imageAware instanceof ImageView){
    		ImageView imageView = (ImageView) imageAware;
    		imageView.setImageBitmap(BitmapUtil.centerCrop(imageAware.getContext(), bitmap));
    	}else{
    		 imageAware.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.centerCrop(imageAware.getContext(), bitmap)));
    	}
    }
}
