/*
 * Shows ExpressPhoto images one at a time in a centred dialog, with previous and next buttons that
 * wrap around and a delete button. showPhotos sets the layout and stores the list and starting
 * index. It binds the views and shows the dialog only when that index is inside a non-empty list.
 * Delete only reports the current index to OnPhotoDeleteListener. removePhoto is what takes the
 * item out of the same list object the caller passed in, moves on to a remaining photo, or
 * dismisses when none are left.
 */
package com.lanmetor.courier.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsania.mode.util.ImageLoaderHelper;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.SystemUtils;
import com.lanmetor.courier.LayoutResourceIds;
import com.lanmetor.courier.ViewResourceIds;
import com.lanmetor.courier.bean.ExpressPhoto;

import java.util.ArrayList;

public class PhotoPreviewDialog extends Dialog implements OnClickListener {
	/**
	 * Raw list held by reference, not copied; its elements are cast to ExpressPhoto when
	 * displayed.
	 */
	ArrayList 		photos;
	/**
	 * Cached list size, refreshed in showPhotos and removePhoto and used for wrapping and the
	 * empty check.
	 */
	int 			photoCount;
	int 			currentIndex;
	ImageLoader 	imageLoader = ImageLoader.getInstance();
	private ImageView	photoView;
	private TextView 	backView;
	private TextView 	deleteView;
	private ImageView 	prevView;
	private ImageView 	nextView;
	private OnPhotoDeleteListener listener;
	
	/**
	 * Runs only when there are photos to show; previous, next and delete go to onClick, and back
	 * dismisses the dialog.
	 */
	private void bindViews(){
		prevView   = (ImageView)  findViewById(ViewResourceIds.dialog_pic_last);
		photoView  = (ImageView)  findViewById(ViewResourceIds.dialog_pic_showImg);
		backView   = (TextView) findViewById(ViewResourceIds.dialog_pic_back);
		deleteView = (TextView) findViewById(ViewResourceIds.dialog_pic_delete);
		nextView   = (ImageView)  findViewById(ViewResourceIds.dialog_pic_next);
		
		deleteView.setOnClickListener(this);
		prevView.setOnClickListener(this);
		nextView.setOnClickListener(this);
		backView.setOnClickListener(new PhotoDismissListener(this));
	}
	
	public void centerWindow(){
		//居中显示
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}
	
	/**
	 * When the removed photo was the last one, currentIndex equals the new size and wraps to 0.
	 * For example, with three photos, current 2 and removal at 2, the count becomes 2 and the
	 * index becomes 0.
	 */
	public void removePhoto(int index){
		Logger.trace("picIndex="+ currentIndex+", index="+index);

		photos.remove(index);
		photoCount = photos.size();
		if(currentIndex == photoCount){
			currentIndex = 0;
		}
		// Once the list is empty there is nothing to display, so the dialog closes.
		if(photoCount == 0){
			this.dismiss();
		}else{
			imageLoader.displayImage(ImageLoaderHelper.toFileUri(((ExpressPhoto)photos.get(currentIndex)).filePath), photoView);
		}
	}
	
	public PhotoPreviewDialog(Context context, int theme){
		super(context, theme);
	}

	public void showPhotos(FragmentActivity activity, ArrayList photos, int currentIndex, OnPhotoDeleteListener listener){
		setContentView(LayoutResourceIds.dialog_pic_show);
		centerWindow();
		setCanceledOnTouchOutside(true);
		SystemUtils.hideKeyboard(activity);
		this.listener = listener;
		this.photos = photos;
		this.currentIndex = currentIndex;
		// Reset so the count is 0 if the guard below rejects the input and nothing is shown.
		photoCount = 0;
		// Requires a non-empty list and a start index below its size; otherwise the views are not
		// bound and the dialog is not shown.
		if(photos!=null && photos.size() >0 && photos.size() > this.currentIndex){
			photoCount = photos.size();
			bindViews();
			Logger.info("订单图片地址："+ImageLoaderHelper.toFileUri(((ExpressPhoto)photos.get(this.currentIndex)).filePath));
			imageLoader.displayImage(ImageLoaderHelper.toFileUri(((ExpressPhoto)photos.get(this.currentIndex)).filePath), 
					 photoView, ImageLoaderHelper.getDisplayOptions());
			show();
		}
	}

	@Override
	public void onClick(View v) {
		// Without a listener, every click, including previous and next, is ignored.
		if(listener != null){
			int vid =  v.getId();
			if(vid == ViewResourceIds.dialog_pic_last){
				// With a single photo there is nothing to move to, so the image is left as it is.
				if(photoCount == 1){return;
				}
				// Wraps from the first photo to the last; for example, index 0 of 4 becomes 3.
				currentIndex = currentIndex > 0 ? --currentIndex : photoCount - 1;
			}else if(vid == ViewResourceIds.dialog_pic_next){
				if(photoCount == 1){return;
				}
				// Wraps from the last photo to the first; for example, index 3 of 4 becomes 0.
				currentIndex = currentIndex < photoCount - 1 ? ++currentIndex : 0;
			}else if(vid == ViewResourceIds.dialog_pic_delete){
				// The list is not changed here, and the method returns before redisplaying;
				// removal is left to the listener.
				listener.onDelete(currentIndex);
				return;
			}
			if(photoCount == 0){
				this.dismiss();
			}else{
				imageLoader.displayImage(ImageLoaderHelper.toFileUri(((ExpressPhoto)photos.get(currentIndex)).filePath), photoView);
			}
		}
	}
}
