/*
 * Lists int constants for colors, all between 0x7f070000 (actionBar_backColor) and 0x7f0700c2
 * (yellow), a span no other class in this package uses. Declaration order follows neither value
 * nor name order, so look each constant up by name rather than by position or offset. Being
 * compile-time constants, they are inlined into callers, and editing a value needs a rebuild of
 * all users.
 */
package com.app.mode;

public final class ColorRes{
	public static final int title_text = 0x7f0700b2;
	public static final int white = 0x7f0700c0;
	/**
	 * lightgrey (0x7f07005f), lightgrey1 (0x7f070060) and lightgray (0x7f07005d) are three
	 * separate entries, so changing or removing one spelling leaves the others untouched.
	 */
	public static final int lightgrey = 0x7f07005f;
	public static final int text_color = 0x7f0700ad;
	public static final int red = 0x7f070094;
	public static final int lightgrey1 = 0x7f070060;
	
	public static final int alert = 0x7f070003;
	
	/**
	 * greytran (0x7f07004c) sits one above grey (0x7f07004b), while gray is a separate entry at
	 * 0x7f070048.
	 */
	public static final int greytran = 0x7f07004c;
	
	public static final int black = 0x7f070014;
	public static final int confirm = 0x7f07001d;
	
	public static final int popup_text_color = 0x7f070090;
	public static final int popup_back_normal = 0x7f07008e;
	public static final int popup_back_pressed = 0x7f07008f;
	
	/**
	 * The double underscore in md__defaultBackground is part of the name and must be written
	 * exactly so.
	 */
	public static final int md__defaultBackground = 0x7f07006e;
	public static final int transparent = 0x7f0700b4;
	public static final int actionBar_backColor = 0x7f070000;
	public static final int actionBar_btnNor = 0x7f070001;
	public static final int actionBar_btnSel = 0x7f070002;
	
	public static final int background_color = 0x7f07000c;
	public static final int photo_btm_black = 0x7f07008b;
	public static final int tab_selected_bg = 0x7f0700aa;
	public static final int back_view_photo = 0x7f07000b;
	public static final int back_layout_photo = 0x7f07000a;
	
	public static final int greenyellow = 0x7f07004a;
	public static final int limegreen = 0x7f07006a;
	public static final int lawngreen = 0x7f070057;
	public static final int palegreen = 0x7f070085;
	public static final int lightgreen = 0x7f07005e;
	public static final int mediumspringgreen = 0x7f070075;
	public static final int springgreen = 0x7f0700a8;
	public static final int mediumseagreen = 0x7f070073;
	public static final int seagreen = 0x7f07009f;
	public static final int forestgreen = 0x7f070042;
	public static final int darkgreen = 0x7f070027;
	public static final int olivedrab = 0x7f070080;
	public static final int olive = 0x7f07007f;
	public static final int darkolivegreen = 0x7f07002b;
	public static final int mediumaquamarine = 0x7f07006f;
	public static final int darkseagreen = 0x7f070030;
	public static final int lightseagreen = 0x7f070063;
	public static final int darkcyan = 0x7f070024;
	/**
	 * darkgray (0x7f070026) and darkgrey (0x7f070028) are distinct values, with darkgreen
	 * (0x7f070027) between them, so the two spellings can't be swapped for each other in a switch
	 * or comparison.
	 */
	public static final int darkgray = 0x7f070026;
	public static final int darkgrey = 0x7f070028;
	public static final int darkgoldenrod = 0x7f070025;
	/**
	 * grey is 0x7f07004b and gray is 0x7f070048; code that checks for one spelling won't match the
	 * other.
	 */
	public static final int grey = 0x7f07004b;
	public static final int lightpink = 0x7f070061;
	public static final int pink = 0x7f07008c;
	public static final int crimson = 0x7f070021;
	public static final int lavenderblush = 0x7f070056;
	public static final int palevioletred = 0x7f070087;
	public static final int deeppink = 0x7f070036;
	public static final int mediumvioletred = 0x7f070077;
	public static final int orchid = 0x7f070083;
	public static final int thistle = 0x7f0700b1;
	public static final int plum = 0x7f07008d;
	public static final int mediumorchid = 0x7f070071;
	public static final int darkorchid = 0x7f07002d;
	public static final int darkviolet = 0x7f070035;
	public static final int darkmagenta = 0x7f07002a;
	public static final int purple = 0x7f070093;
	public static final int magenta = 0x7f07006c;
	/**
	 * fuchsia (0x7f070043) and magenta (0x7f07006c) are separate constants, as are aqua and cyan,
	 * so a match on one never catches the other.
	 */
	public static final int fuchsia = 0x7f070043;
	public static final int mediumpurple = 0x7f070072;
	public static final int indigo = 0x7f070051;
	public static final int darkslateblue = 0x7f070031;
	public static final int blueviolet = 0x7f070017;
	public static final int mediumslateblue = 0x7f070074;
	public static final int slateblue = 0x7f0700a4;
	public static final int lavender = 0x7f070055;
	public static final int ghostwhite = 0x7f070045;
	public static final int mediumblue = 0x7f070070;
	/**
	 * slategrey (0x7f0700a6) and slategray (0x7f0700a5) are adjacent but unequal, and the same
	 * holds for the lightslategrey and lightslategray pair just below (0x7f070066 and 0x7f070065).
	 */
	public static final int slategrey = 0x7f0700a6;
	public static final int slategray = 0x7f0700a5;
	public static final int lightslategrey = 0x7f070066;
	public static final int lightslategray = 0x7f070065;
	public static final int dodgerblue = 0x7f07003a;
	public static final int cornflowerblue = 0x7f07001f;
	public static final int steelblue = 0x7f0700a9;
	public static final int royalblue = 0x7f07009b;
	public static final int blue = 0x7f070016;
	/**
	 * dimgrey is 0x7f070039 and dimgray 0x7f070038; here the -grey spelling sits one above the
	 * -gray one.
	 */
	public static final int dimgrey = 0x7f070039;
	public static final int dimgray = 0x7f070038;
	public static final int deepskyblue = 0x7f070037;
	public static final int lightskyblue = 0x7f070064;
	public static final int skyblue = 0x7f0700a3;
	public static final int lightsteelblue = 0x7f070067;
	public static final int lightblue = 0x7f070059;
	public static final int powderblue = 0x7f070092;
	public static final int paleturquoise = 0x7f070086;
	public static final int darkturquoise = 0x7f070034;
	public static final int mediumturquoise = 0x7f070076;
	public static final int lightcyan = 0x7f07005b;
	/**
	 * aqua (0x7f070007) sits far below cyan (0x7f070022), so these two are not one entry under two
	 * names.
	 */
	public static final int aqua = 0x7f070007;
	public static final int cyan = 0x7f070022;
	public static final int aquamarine = 0x7f070008;
	public static final int cadetblue = 0x7f07001a;
	/**
	 * darkslategray (0x7f070032) and darkslategrey (0x7f070033) are separate values one apart,
	 * with the -gray spelling lower this time, so no fixed rule links the two spellings.
	 */
	public static final int darkslategray = 0x7f070032;
	public static final int darkslategrey = 0x7f070033;
	public static final int teal = 0x7f0700ac;
	public static final int darkblue = 0x7f070023;
	public static final int midnightblue = 0x7f070078;
	public static final int navy = 0x7f07007d;
	/**
	 * lime (0x7f070069) and green (0x7f070049) are unrelated values despite the similar names.
	 */
	public static final int lime = 0x7f070069;
	public static final int green = 0x7f070049;
	public static final int chartreuse = 0x7f07001b;
	public static final int mintcream = 0x7f070079;
	public static final int honeydew = 0x7f07004e;
	public static final int palegoldenrod = 0x7f070084;
	public static final int beige = 0x7f07000d;
	public static final int lightgoldenrodyellow = 0x7f07005c;
	public static final int lightyellow = 0x7f070068;
	public static final int cornsilk = 0x7f070020;
	public static final int lemonchiffon = 0x7f070058;
	public static final int gold = 0x7f070046;
	public static final int khaki = 0x7f070054;
	public static final int blanchedalmond = 0x7f070015;
	public static final int moccasin = 0x7f07007b;
	public static final int goldenrod = 0x7f070047;
	public static final int yellow = 0x7f0700c2;
	public static final int tan = 0x7f0700ab;
	public static final int rosybrown = 0x7f07009a;
	public static final int wheat = 0x7f0700bf;
	public static final int navajowhite = 0x7f07007c;
	public static final int papayawhip = 0x7f070088;
	public static final int antiquewhite = 0x7f070005;
	public static final int brown = 0x7f070018;
	public static final int seashell = 0x7f0700a0;
	public static final int chocolate = 0x7f07001c;
	public static final int saddlebrown = 0x7f07009c;
	public static final int sandybrown = 0x7f07009e;
	public static final int peachpuff = 0x7f070089;
	public static final int peru = 0x7f07008a;
	public static final int sienna = 0x7f0700a1;
	public static final int lightsalmon = 0x7f070062;
	public static final int coral = 0x7f07001e;
	public static final int orangered = 0x7f070082;
	public static final int darksalmon = 0x7f07002f;
	public static final int darkorange = 0x7f07002c;
	public static final int salmon = 0x7f07009d;
	public static final int linen = 0x7f07006b;
	public static final int indianred = 0x7f070050;
	public static final int violet = 0x7f0700bc;
	public static final int aliceblue = 0x7f070004;
	public static final int azure = 0x7f070009;
	public static final int bisque = 0x7f070013;
	public static final int burlywood = 0x7f070019;
	public static final int darkkhaki = 0x7f070029;
	public static final int darkred = 0x7f07002e;
	public static final int firebrick = 0x7f070040;
	public static final int floralwhite = 0x7f070041;
	public static final int gainsboro = 0x7f070044;
	public static final int gray = 0x7f070048;
	public static final int hotpink = 0x7f07004f;
	public static final int info = 0x7f070052;
	public static final int ivory = 0x7f070053;
	public static final int lightcoral = 0x7f07005a;
	public static final int lightgray = 0x7f07005d;
	public static final int maroon = 0x7f07006d;
	public static final int mistyrose = 0x7f07007a;
	public static final int oldlace = 0x7f07007e;
	public static final int orange = 0x7f070081;
	public static final int silver = 0x7f0700a2;
	public static final int snow = 0x7f0700a7;
	public static final int tomato = 0x7f0700b3;
	public static final int turquoise = 0x7f0700b7;
	public static final int whitesmoke = 0x7f0700c1;
}
