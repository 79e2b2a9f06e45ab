/*
 * Holds int constants for animation entries, written as decimal literals from 2130968576 to
 * 2130968599, which is 0x7f040000 to 0x7f040017, so none equals a value in the hex-written classes
 * of this package. Each is a static final int with a constant initializer, so it is a compile-time
 * constant: callers copy the number in when they compile, and changing one here means recompiling
 * every class that uses it.
 */
package com.app.mode;

public final class AnimRes{
	public static final int load_anim = 2130968585;
	
	public static final int slide_left_in = 2130968591;
	public static final int slide_left_out = 2130968592;
	public static final int slide_right_in = 2130968593;
	public static final int slide_right_out = 2130968594;
	
	public static final int slide_top_in = 2130968595;
	public static final int slide_top_out = 2130968596;
	public static final int slide_bottom_in = 2130968589;
	public static final int slide_bottom_out = 2130968590;
	
	public static final int dialog_enter_anim = 2130968580;
	public static final int dialog_exit_anim = 2130968581;
	
	public static final int alpha_out = 2130968577;
	
	public static final int left_out = 2130968584;
	public static final int right_in = 2130968588;
	
	public static final int top_in = 2130968597;
	public static final int top_out = 2130968598;
	
	public static final int bottom_in = 2130968578;
	public static final int bottom_out = 2130968579;
	
	public static final int head_in = 2130968582;
	public static final int head_out = 2130968583;
	
	public static final int alpha = 2130968576;
	public static final int totalxml = 2130968599;
}
