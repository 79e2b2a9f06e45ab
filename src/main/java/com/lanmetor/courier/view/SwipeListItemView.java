/*
 * A horizontally scrolling row whose single LinearLayout child holds a content view as wide as the
 * screen, followed by a menu view of fixed width. On release or cancel the row snaps shut (scroll
 * 0) or open (scroll menuWidth), depending on whether more than half the menu is showing. The
 * closed flag records the last snap, and close scrolls back to 0 only while the row is open.
 */
package com.lanmetor.courier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.lanmetor.courier.StyleableResources;

public class SwipeListItemView extends HorizontalScrollView {
	private LinearLayout layout;
	private ViewGroup	contentView;
	private ViewGroup menuView;
	
	/** 屏幕的宽度 */
	private int screenWidth;
	/** MenuOpen时，menu要显示的最小宽度 */
	private int menuWidth = 150;
	
	boolean measured = false;
	/**
	 * Set true when the row snaps shut and false when it snaps open; close also sets it to true.
	 */
	boolean closed;
	
	public boolean isClosed() {
		return closed;
	}
	
	/**
	 * Does nothing when already closed; otherwise it marks the row closed and animates back to
	 * scroll 0.
	 */
	public void close() {
		if (!closed) {
			closed = !closed;
			smoothScrollTo(0, 0);
		}
	}

	public SwipeListItemView(Context context) {
		this(context, null, 0);
	}

	public SwipeListItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// menuWidth comes from the RightBackWidth attribute in pixels, falling back to 50 when the
		// attribute is absent.
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.swipeListItemView, defStyle, 0);
		// 第一个属性：菜单宽度
		menuWidth 	  = array.getDimensionPixelOffset(StyleableResources.swipeListItemView_RightBackWidth, 50);
		array.recycle();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		// Full display width, used to make the content view fill the screen so the menu starts
		// just off its right edge.
		screenWidth = outMetrics.widthPixels;
	}

	/**
	 * 首次测量时取得内容与菜单视图，并设置菜单宽度。
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The child views are looked up only on the first measure. The cast requires a
		// LinearLayout child whose first two children are ViewGroups: content, then menu.
		if(!this.measured) {
			this.measured = true;
			this.layout = (LinearLayout) this.getChildAt(0);
			contentView	= (ViewGroup) 		this.layout.getChildAt(0);
			menuView	= (ViewGroup) 		this.layout.getChildAt(1);
			menuView.getLayoutParams().width = menuWidth;
			contentView.getLayoutParams().width = screenWidth;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			ViewHelper.setTranslationX(contentView, 0);
			// The threshold is half the menu width. For example, with menuWidth 150, a scroll of
			// 75 or less closes the row and 76 or more opens it.
			if (this.getScrollX() <= (menuWidth >> 1)){// 隐藏在左边 关闭
				this.smoothScrollTo(0, 0);
				closed = true;
			}else{// 显示在左边 打开
				this.smoothScrollTo(menuWidth, 0);
				closed = false;
			}
			// Consuming the release skips the base class's own handling of it, so only the snap
			// scroll runs.
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
