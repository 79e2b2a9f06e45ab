/*
 * Compresses every checked photo off the main thread and reports the result to the activity's
 * handler. It walks the activity's shared photo list and writes each checked image as a compressed
 * copy into the application cache directory. It then posts message 2 carrying the list of
 * compressed photos.
 */
package com.ralsania.mode.picture;

import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.BitmapUtil;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StreamUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片压缩线程.
 * 
 */
class PhotoCompressThread extends Thread  {
	final PhotoFragmentActivity activity;
	PhotoCompressThread(PhotoFragmentActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void run() {  
		ImageLoader.getInstance().clearMemoryCache();
		ArrayList list = new ArrayList();
		for(int i=0;i<activity.photoList.size();i++){
			if( ((Photo) activity.photoList.get(i)).checked ){
				String source = ((Photo) activity.photoList.get(i)).path;
				String suffix = StreamUtil.getFileExtension(source);
				String des = BaseApplication.getInstance().getCachePath()+"/"+System.currentTimeMillis()+suffix;
				Logger.verbose(source+"图片压缩另存为\n\t"+des);
				BitmapUtil.compressToFile(source, new File(des));
				((Photo) activity.photoList.get(i)).path = des;
				list.add(activity.photoList.get(i));
			} 
		}
		Message msg = new Message();
		msg.obj = list;
		msg.what = 2  ;  // 压缩完成
		activity.handler.sendMessage(msg);
	}
	
}
