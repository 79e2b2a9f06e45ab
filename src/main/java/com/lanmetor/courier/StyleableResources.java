/*
 * Groups attribute IDs into int arrays, one per styleable, and names each position in an array
 * with an int index, so a reader can pick an attribute out of the array by name. Together the
 * arrays cover 0x7f010002 to 0x7f010034 with no gaps or repeats, each in ascending order. Each
 * array's length equals the number of index constants declared with it.
 */
package com.lanmetor.courier;

public final class StyleableResources {
	// @styleable/CustomTitleBar
	public static final int CustomTitleBar_titleBackground = 0;
	public static final int CustomTitleBar_title = 1;
	public static final int CustomTitleBar_titleTextColor = 2;
	public static final int CustomTitleBar_title_CenterTextSize = 3;
	public static final int CustomTitleBar_titleTextSize = 4;
	public static final int CustomTitleBar_title_LeftText = 5;
	public static final int CustomTitleBar_title_LeftBackground = 6;
	public static final int CustomTitleBar_title_RightText = 7;
	public static final int CustomTitleBar_title_RightBackground = 8;
	public static final int CustomTitleBar_title_LeftWidth = 9;
	public static final int CustomTitleBar_title_RightWidth = 10;
	public static final int CustomTitleBar_title_LeftId = 11;
	public static final int CustomTitleBar_title_RightId = 12;
	/**
	 * Index i names element i of this array: CustomTitleBar_title is 1, so it selects 0x7f010003,
	 * and CustomTitleBar_title_RightId, 12, selects the last of the thirteen values, 0x7f01000e.
	 * Reordering the array without renumbering the indices would map names to other attributes.
	 */
	public static final int[] CustomTitleBar = { 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
			0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e };

	// @styleable/MenuDrawer
	public static final int MenuDrawer_mdContentBackground = 0;
	public static final int MenuDrawer_mdMenuBackground = 1;
	public static final int MenuDrawer_mdMenuSize = 2;
	public static final int MenuDrawer_mdActiveIndicator = 3;
	public static final int MenuDrawer_mdDropShadowEnabled = 4;
	public static final int MenuDrawer_mdDropShadowSize = 5;
	public static final int MenuDrawer_mdDropShadowColor = 6;
	public static final int MenuDrawer_mdDropShadow = 7;
	public static final int MenuDrawer_mdTouchBezelSize = 8;
	public static final int MenuDrawer_mdAllowIndicatorAnimation = 9;
	public static final int MenuDrawer_mdMaxAnimationDuration = 10;
	/**
	 * MenuDrawer_mdMenuSize is 2 and picks MenuDrawer[2], 0x7f010011. The array holds eleven
	 * values, matching indices 0 to 10.
	 */
	public static final int[] MenuDrawer = { 0x7f01000f, 0x7f010010,
			0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019 };

	// @styleable/MyView
	public static final int MyView_textColor = 0;
	public static final int MyView_textSize = 1;
	public static final int MyView_pass = 2;
	public static final int MyView_show_hint = 3;
	public static final int MyView_type = 4;
	public static final int[] MyView = { 0x7f01001a, 0x7f01001b, 0x7f01001c,
			0x7f01001d, 0x7f01001e };

	// @styleable/SlideMenu
	public static final int SlideMenu_primaryShadowWidth = 0;
	public static final int SlideMenu_secondaryShadowWidth = 1;
	public static final int SlideMenu_primaryShadowDrawable = 2;
	public static final int SlideMenu_secondaryShadowDrawable = 3;
	public static final int SlideMenu_edgeSlide = 4;
	public static final int SlideMenu_edgeSlideWidth = 5;
	public static final int SlideMenu_slideDirection = 6;
	public static final int SlideMenu_interpolator = 7;
	/**
	 * SlideMenu's eight values start at 0x7f01001f, one past MyView's last value, 0x7f01001e.
	 */
	public static final int[] SlideMenu = { 0x7f01001f, 0x7f010020, 0x7f010021,
			0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026 };

	// @styleable/SlideMenu_Layout
	public static final int SlideMenu_Layout_layout_role = 0;
	/**
	 * SlideMenu_Layout is its own one-value array, 0x7f010027, so its index 0 reads that value,
	 * not SlideMenu[0].
	 */
	public static final int[] SlideMenu_Layout = { 0x7f010027 };

	// @styleable/SwipeListView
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
	/**
	 * SwipeListView_swipeActionRight, index 9, selects the tenth and last value, 0x7f010031.
	 */
	public static final int[] SwipeListView = { 0x7f010028, 0x7f010029,
			0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
			0x7f01002f, 0x7f010030, 0x7f010031 };

	// @styleable/SwitchButton
	public static final int SwitchButton_bmWidth = 0;
	public static final int SwitchButton_bmHeight = 1;
	public static final int[] SwitchButton = { 0x7f010032, 0x7f010033 };

	// @styleable/swipeListItemView
	public static final int swipeListItemView_RightBackWidth = 0;
	/**
	 * final fixes only each array reference. The elements can still be written, and every index
	 * constant assumes its element stays where it is.
	 */
	public static final int[] swipeListItemView = { 0x7f010034 };

}
