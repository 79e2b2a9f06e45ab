/*
 * Shows photos full size in a pager, starting at the index passed as "lockIndex", with one
 * checkbox that mirrors the checked state of the page on screen. Toggling the box forwards the
 * change to the host, which may refuse it; paging resyncs the box without asking the host. The
 * title shows the page position and the shared selection count.
 */
package com.ralsania.mode.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.app.mode.DrawableRes;
import com.app.mode.IdRes;
import com.app.mode.LayoutRes;
import com.app.mode.ResourceIds;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.picture.adapter.PhotoPagerAdapter;
import com.ralsania.mode.picture.listener.PhotoSelectionHost;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;

/**
 * 大图浏览.
 * 
 */
public class PhotoViewPageFragment extends BaseFragment implements OnPageChangeListener,OnCheckedChangeListener {
	PhotoSelectionHost callback;
	CheckBox selectBox;
	protected CustomTitleBar titleBar;

	protected void updateTitle(){
		// currentIndex is zero-based, so the third of 20 photos shows "3/20".
		titleBar.setCenterText((currentIndex+1)  +"/"+this.photos.size() );  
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
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if( !ignoreCheckChange ){
			// With no host the change is simply accepted. On refusal the box is set back to false,
			// which fires this method again; the host then sees an unchanged state, returns true,
			// and the title is redrawn.
			if( null == callback || callback.onPhotoChecked(currentIndex,isChecked) ){
				updateTitle();
			}else{
				selectBox.setChecked(false);
			}
		}else{
			ignoreCheckChange = false;
		}
		
	}
	
	ArrayList photos;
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

	int currentIndex = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		rootView = inflater.inflate(LayoutRes.photo_viewpage, null);
		ViewPager viewPager = (ViewPager)rootView.findViewById(IdRes.photo_view_pager);
		titleBar = (CustomTitleBar) this.findView(IdRes.title);
		titleBar.setTitleClickListener(this); 
		selectBox =(CheckBox)rootView.findViewById(IdRes.photo_select);
		// This is an empty fallback when the activity is not a host; otherwise the host's list is
		// the same object the grid uses, so checked states are shared.
		photos = new ArrayList();  
		if( getActivity() instanceof PhotoSelectionHost ){
			callback = (PhotoSelectionHost) getActivity();
			if( null != callback ){
				photos = callback.getPhotos(); 
			}
		} 

		
		Bundle args = getArguments();
		if(args != null ){
			if( args.containsKey("lockIndex")){
				currentIndex = args.getInt("lockIndex", 0 );
			}
		}
		viewPager.setAdapter(new PhotoPagerAdapter(getActivity(), photos));
		viewPager.setCurrentItem(currentIndex);
		viewPager.setOnPageChangeListener(this);
		// The box gets its initial state before its listener is attached, so opening the pager
		// reports no check to the host.
		selectBox.setChecked( ((Photo) photos.get(currentIndex)).checked );
		selectBox.setOnCheckedChangeListener(this);
		updateTitle();
		return rootView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	//加个标记.CheckBox本身有个状态  在滑动时全部状态都记录了. 
	// 就变成其粉每个图片都是按个状态.
	boolean ignoreCheckChange;
	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
		// setChecked fires the listener only when the state actually changes, so the skip flag is
		// raised only in that case; otherwise it would linger and swallow the user's next tap. The
		// listener clears the flag when it consumes it.
		if( selectBox.isChecked() !=  ((Photo) photos.get(currentIndex)).checked ){
			ignoreCheckChange = true;
			selectBox.setChecked( ((Photo) photos.get(currentIndex)).checked );
		}
		updateTitle();
	}
}
