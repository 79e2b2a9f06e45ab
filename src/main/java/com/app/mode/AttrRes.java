/*
 * Gathers int constants for custom attributes, with every value between 0x7f010000 and 0x7f010033
 * and no two fields sharing a value. As compile-time constants they are copied into callers and
 * can serve as switch case labels side by side without a duplicate-label error.
 */
package com.app.mode;

public final class AttrRes {
		/**
		 * Names here can repeat field names in sibling classes with different values, for example
		 * title is 0x7f010003 here, 0x7f080017 in IdRes and 0x7f030037 in LayoutRes. Qualify the
		 * class at each use, since static-importing more than one of them makes an unqualified
		 * title ambiguous and the compiler rejects it.
		 */
		public static final int title = 0x7f010003;
		public static final int titleBackground = 0x7f010002;
		public static final int title_CenterTextSize = 0x7f010005;
		public static final int titleTextColor = 0x7f010004;
		public static final int titleTextSize = 0x7f010006;
		public static final int title_LeftText = 0x7f010007;
		public static final int title_LeftBackground = 0x7f010008;
		public static final int title_RightText = 0x7f010009;
		public static final int title_RightBackground = 0x7f01000a;
		public static final int title_LeftWidth = 0x7f01000b;
		public static final int title_RightWidth = 0x7f01000c;
		/**
		 * Declaration order doesn't match value order: these two are the lowest values, 0x7f010000
		 * and 0x7f010001, yet come after the title entries, and title (0x7f010003) is declared
		 * before titleBackground (0x7f010002). No constant should be computed from a neighbour by
		 * adding an offset.
		 */
		public static final int menuDrawerStyle = 0x7f010000;
		public static final int slideMenuStyle = 0x7f010001;
		public static final int mdContentBackground = 0x7f01000f;
		public static final int mdMenuBackground = 0x7f010010;
		public static final int mdMenuSize = 0x7f010011;
		public static final int mdActiveIndicator = 0x7f010012;
		public static final int mdDropShadowEnabled = 0x7f010013;
		public static final int mdDropShadowSize = 0x7f010014;
		public static final int mdDropShadowColor = 0x7f010015;
		public static final int mdDropShadow = 0x7f010016;
		public static final int mdTouchBezelSize = 0x7f010017;
		public static final int mdAllowIndicatorAnimation = 0x7f010018;
		public static final int mdMaxAnimationDuration = 0x7f010019;
		public static final int textColor = 0x7f01001a;
		public static final int textSize = 0x7f01001b;
		public static final int pass = 0x7f01001c;
		public static final int show_hint = 0x7f01001d;
		public static final int type = 0x7f01001e;
		public static final int primaryShadowWidth = 0x7f01001f;
		public static final int secondaryShadowWidth = 0x7f010020;
		public static final int primaryShadowDrawable = 0x7f010021;
		public static final int secondaryShadowDrawable = 0x7f010022;
		public static final int edgeSlide = 0x7f010023;
		public static final int edgeSlideWidth = 0x7f010024;
		public static final int slideDirection = 0x7f010025;
		public static final int interpolator = 0x7f010026;
		public static final int layout_role = 0x7f010027;
		public static final int swipeOpenOnLongPress = 0x7f010028;
		public static final int swipeAnimationTime = 0x7f010029;
		public static final int swipeOffsetLeft = 0x7f01002a;
		public static final int swipeOffsetRight = 0x7f01002b;
		public static final int swipeCloseAllItemsWhenMoveList = 0x7f01002c;
		public static final int swipeFrontView = 0x7f01002d;
		public static final int swipeBackView = 0x7f01002e;
		public static final int swipeMode = 0x7f01002f;
		public static final int swipeActionLeft = 0x7f010030;
		public static final int swipeActionRight = 0x7f010031;
		public static final int bmWidth = 0x7f010032;
		public static final int bmHeight = 0x7f010033;
	}
