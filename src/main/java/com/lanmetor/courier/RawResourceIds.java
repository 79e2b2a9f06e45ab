/*
 * Two int constants, 2131034112 and 2131034113, one apart, for code to use by name.
 */
package com.lanmetor.courier;

public final class RawResourceIds
{
	
	public static final int beep =2131034112;
	public static final int office =2131034113;	
}
