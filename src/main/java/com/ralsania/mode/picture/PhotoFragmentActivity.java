/*
 * Hosts multi-photo selection: it loads images from the media store once and counts checks against
 * a limit. It shows the grid first and the pager on request. Both fragments share the same photo
 * list and the static counters, so a check made in either view shows in the other. Compression
 * runs as handler message 1 for the loading dialog, then a background thread, then message 2 to
 * deliver the result.
 */
package com.ralsania.mode.picture;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.view.View;

import com.app.mode.IdRes;
import com.app.mode.LayoutRes;
import com.ralsania.mode.fragment.BaseFragmentActivity;
import com.ralsania.mode.picture.listener.PhotoSelectionHost;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.views.LoadingDialog;

import java.util.ArrayList;

/**
 * 多图选择activity.
 * 
 */
public class PhotoFragmentActivity extends BaseFragmentActivity implements PhotoSelectionHost {
	/**
	 * Number of photos currently checked, read directly by both fragments' title bars and reset to
	 * 0 in onCreate.
	 */
	public static int selectedCount;
	/**
	 * Selection limit, 1 unless the launching intent carries "max_Select".
	 */
	public static int maxSelectCount;
	Handler handler = new PhotoHandler(this);
	LoadingDialog loadingDialog;

	/**
	 * image 的Projection参数.
	 */
	public static final String[] imageProjection = {
		Media._ID,
	    Media.DATA,
	};


	@Override
	public boolean onPhotoChecked(int position,boolean isChecked) {
		Photo p = (Photo) photoList.get(position);
		if( isChecked != p.checked ){//与原始状态不一致时才修改.
			Logger.debug("PhotoActivity--onCheck"+maxSelectCount+">"+selectedCount+" ,"+position+"-->"+p.checked);
			if( p.checked ){
				selectedCount --;
			}else{
				// With a limit of 3 and 3 already checked, a fourth check fails here and returns
				// false, leaving the photo unchecked so the caller reverts its checkbox.
				if(maxSelectCount > selectedCount ){
					selectedCount ++;
				}else{
					return false;// 未提交修改.
				}
			}
			p.checked = isChecked;
		}
		Logger.info("修改成功!"+position+"-->"+isChecked);
		return true;
	}

	@Override
	public void openPhotoViewer(int index){
		Bundle bundle = new Bundle();
		bundle.putInt("lockIndex", index);
		this.navigateToWithBundle(IdRes.fragment_center, PhotoViewPageFragment.class, bundle);
	}

	ArrayList photoList;
	@Override
	public ArrayList getPhotos(){
		if( null == photoList){
			ContentResolver resolver = getContentResolver();
			photoList = new ArrayList();
			// Queried only once; newest photos come first by DATE_TAKEN, with column 0 the _ID and
			// column 1 the file path, as listed in imageProjection.
			Cursor cursor = resolver.query(Media.EXTERNAL_CONTENT_URI, imageProjection, null, null, Media.DATE_TAKEN + " desc");
			while(cursor.moveToNext()){
				String path = cursor.getString(1);
				int id = Integer.parseInt(cursor.getString(0));
				Photo p = new Photo(path, id);
				photoList.add(p);
			}
			if( Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB ) {
				cursor.close();
			}
		}
		return photoList;
	}


	// 压缩并回调选中的图片.
	@Override
	public void compressSelected(){
		if( PhotoFragmentActivity.selectedCount != 0){
			handler.sendEmptyMessage(1);
			PhotoCompressThread thread  = new PhotoCompressThread(this);
			thread.start();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if( id == IdRes.title_id_left ){
			goBack();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.fragment_activity);
		selectedCount = 0;
		maxSelectCount = 1;
		Intent intent = getIntent();
		if( intent != null ){
			Bundle bundle = intent.getExtras();
			if( null != bundle ){
				if( bundle.containsKey("max_Select")){
					maxSelectCount = bundle.getInt("max_Select", 1 );
				}
			}
		}
		navigateTo(IdRes.fragment_center, PhotoGridFragment.class);
	}

}
