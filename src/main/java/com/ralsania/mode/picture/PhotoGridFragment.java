/*
 * Shows every photo from the host activity in a grid and keeps the title bar's selected/limit
 * counter current. Check changes and taps from the grid adapter arrive here and are forwarded to
 * the host, which decides whether a check is allowed. The right title button asks the host to
 * compress the selection.
 */
package com.ralsania.mode.picture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.app.mode.DrawableRes;
import com.app.mode.IdRes;
import com.app.mode.LayoutRes;
import com.app.mode.ResourceIds;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.picture.adapter.PhotoGridAdapter;
import com.ralsania.mode.picture.listener.PhotoGridListener;
import com.ralsania.mode.picture.listener.PhotoSelectionHost;
import com.ralsania.mode.view.title.CustomTitleBar;

/**
 * 图片矩阵.
 * 
 */
public class PhotoGridFragment extends BaseFragment implements PhotoGridListener {
    PhotoSelectionHost callback;
	@Override
	public boolean onPhotoChecked(int position,boolean isChecked) {
		boolean flag = false;
		// The counter is refreshed only when the host accepts the change; on refusal false goes
		// back to the adapter, which reverts the checkbox.
		if( null != callback && callback.onPhotoChecked(position, isChecked) ){
			updateSelectionText();
			flag = true;
		}
		return flag  ;   
	}
	
	@Override
	public void onPhotoClicked(int index) {
		if( null != callback ){
			callback.openPhotoViewer(index);
		}
	}
	
	protected void updateSelectionText(){
		// With 2 of 5 selected, "2/5" is formatted into the pic_selected string; the button
		// background switches to the selected drawable once the count leaves 0.
		titleBar.setRightText(getString(
				ResourceIds.pic_selected,  
				PhotoFragmentActivity.selectedCount+"/"+
				PhotoFragmentActivity.maxSelectCount ) ); 
		titleBar.setRightBackgroundResource( 
				PhotoFragmentActivity.selectedCount == 0  ? 
						DrawableRes.title_over_shap_nor :
							DrawableRes.title_over_shap_sel);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if( id == IdRes.title_id_left ){
			dismissDialogs();
		}else if(id == IdRes.title_id_right){
			if( null != callback ){
				callback.compressSelected();  
			}
		}
	}
 
	CustomTitleBar titleBar;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		rootView = inflater.inflate(LayoutRes.list_album_gridview, null);
		GridView gridView = (GridView)this.findView(IdRes.photo_gridview);
		titleBar = (CustomTitleBar) this.findView(IdRes.title);
		titleBar.setTitleClickListener(this); 
		// Without a host activity no adapter is set and the grid stays empty, though the counter
		// is still drawn.
		if( getActivity() instanceof PhotoSelectionHost ){
			callback = (PhotoSelectionHost) getActivity();
			if( null != callback ){
				PhotoGridAdapter adapter = new PhotoGridAdapter(getActivity(), 
						gridView ,
						callback.getPhotos(), 
						this ); 
				gridView.setAdapter(adapter);
			}
		}
		updateSelectionText(); 
		return rootView;
	}
}
