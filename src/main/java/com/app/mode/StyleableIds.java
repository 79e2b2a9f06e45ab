/*
 * Pairs hand-written arrays of R.attr ids with int index constants for several custom views' XML
 * attributes. Each index equals its attr's position in the array named by its prefix, so a
 * TypedArray obtained with that array can be read through these constants. Reordering or inserting
 * an attr shifts every later position, and then the constants must be renumbered to match.
 */
package com.app.mode;

public final class StyleableIds {
	/** 标题栏样式*/
	public static final int [] CustomTitleBar={
		R.attr.titleBackground,
		R.attr.title,
		R.attr.titleTextColor,
		R.attr.title_CenterTextSize,
		R.attr.titleTextSize,
		R.attr.title_LeftText,
		R.attr.title_LeftBackground,
		R.attr.title_RightText,
		R.attr.title_RightBackground,
		R.attr.title_LeftWidth,
		R.attr.title_RightWidth,
		R.attr.title_LeftId,
		R.attr.title_RightId
	};
	/**
	 * Indices 0 to 10 cover the named attrs. The last two ids, title_LeftId and title_RightId, have
	 * no index constant here.
	 */
	public static final int CustomTitleBar_titleBackground =0;
	/**
	 * Example: CustomTitleBar_title_RightWidth is 10, and title_RightWidth is the eleventh entry
	 * of CustomTitleBar, so reading index 10 of its TypedArray yields that attribute.
	 */
	public static final int CustomTitleBar_title =1;
	public static final int CustomTitleBar_titleTextColor =2;
	public static final int CustomTitleBar_title_CenterTextSize =3;
	public static final int CustomTitleBar_titleTextSize =4;
	public static final int CustomTitleBar_title_LeftText =5;
	public static final int CustomTitleBar_title_LeftBackground =6;
	public static final int CustomTitleBar_title_RightText =7;
	public static final int CustomTitleBar_title_RightBackground =8;
	public static final int CustomTitleBar_title_LeftWidth =9;
	public static final int CustomTitleBar_title_RightWidth =10;
	
	
	/**
	 * There are two entries, so only indices 0 and 1 are valid, with bmWidth first.
	 */
	public static final int [] SwitchButton={
		R.attr.bmWidth,
		R.attr.bmHeight
	};
	public static final int SwitchButton_bmWidth =0;
	public static final int SwitchButton_bmHeight =1;
	
	
	
	/**
	 * Five attrs, read through MyView_textColor to MyView_type at positions 0 to 4 in the order
	 * listed.
	 */
	public static final int [] MyView={
		R.attr.textColor,
		R.attr.textSize,
		R.attr.pass,
		R.attr.show_hint,
		R.attr.type
	};
	public static final int MyView_textColor =0;
	public static final int MyView_textSize =1;
	public static final int MyView_pass =2;
	public static final int MyView_show_hint =3;
	public static final int MyView_type =4;
	
	/**
	 * Eleven attrs. The MenuDrawer_ constants run from 0 to 10 in this same order, ending with
	 * mdMaxAnimationDuration at 10.
	 */
	public static final int []MenuDrawer={
		R.attr.mdContentBackground,
		R.attr.mdMenuBackground,
		R.attr.mdMenuSize,
		R.attr.mdActiveIndicator,
		R.attr.mdDropShadowEnabled,
		R.attr.mdDropShadowSize,
		R.attr.mdDropShadowColor,
		R.attr.mdDropShadow,
		R.attr.mdTouchBezelSize,
		R.attr.mdAllowIndicatorAnimation,
		R.attr.mdMaxAnimationDuration
	};
	public static final int MenuDrawer_mdContentBackground=0;
	public static final int MenuDrawer_mdMenuBackground=1;
	public static final int MenuDrawer_mdMenuSize=2;
	public static final int MenuDrawer_mdActiveIndicator=3;
	public static final int MenuDrawer_mdDropShadowEnabled=4;
	public static final int MenuDrawer_mdDropShadowSize=5;
	public static final int MenuDrawer_mdDropShadowColor=6;
	public static final int MenuDrawer_mdDropShadow=7;
	public static final int MenuDrawer_mdTouchBezelSize=8;
	public static final int MenuDrawer_mdAllowIndicatorAnimation=9;
	public static final int MenuDrawer_mdMaxAnimationDuration=10;
	
	/**
	 * Eight attrs at positions 0 to 7, from primaryShadowWidth to interpolator.
	 */
	public static final int[] SlideMenu={
		R.attr.primaryShadowWidth,
		R.attr.secondaryShadowWidth,
		R.attr.primaryShadowDrawable,
		R.attr.secondaryShadowDrawable,
		R.attr.edgeSlide,
		R.attr.edgeSlideWidth,
		R.attr.slideDirection,
		R.attr.interpolator
	};
	/**
	 * A separate one-entry array. SlideMenu_Layout_layout_role is 0 in its own numbering and
	 * indexes this array, not SlideMenu.
	 */
	public static final int[] SlideMenu_Layout={
		R.attr.layout_role
	};
	public static final int SlideMenu_primaryShadowWidth = 0;
	public static final int SlideMenu_secondaryShadowWidth = 1;
	public static final int SlideMenu_primaryShadowDrawable = 2;
	public static final int SlideMenu_secondaryShadowDrawable = 3;
	public static final int SlideMenu_edgeSlide = 4;
	public static final int SlideMenu_edgeSlideWidth = 5;
	public static final int SlideMenu_slideDirection = 6;
	public static final int SlideMenu_interpolator = 7;
	public static final int SlideMenu_Layout_layout_role = 0;
	
	
	/**
	 * Ten attrs. The SwipeListView_ indices 0 to 9 follow this order, so swipeActionRight at 9 is
	 * the last valid index.
	 */
	public static final int[] SwipeListView={
		R.attr.swipeOpenOnLongPress, 
		R.attr.swipeAnimationTime, 
		R.attr.swipeOffsetLeft, 
		R.attr.swipeOffsetRight, 
		R.attr.swipeCloseAllItemsWhenMoveList, 
		R.attr.swipeFrontView, 
		R.attr.swipeBackView, 
		R.attr.swipeMode, 
		R.attr.swipeActionLeft, 
		R.attr.swipeActionRight
	};
	public static final int SwipeListView_swipeOpenOnLongPress = 0; 
	public static final int SwipeListView_swipeAnimationTime = 1; 
	public static final int SwipeListView_swipeOffsetLeft = 2; 
	public static final int SwipeListView_swipeOffsetRight = 3; 
	public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4; 
	public static final int SwipeListView_swipeFrontView = 5; 
	public static final int SwipeListView_swipeBackView = 6; 
	public static final int SwipeListView_swipeMode = 7; 
	public static final int SwipeListView_swipeActionLeft = 8; 
	public static final int SwipeListView_swipeActionRight = 9;

}
