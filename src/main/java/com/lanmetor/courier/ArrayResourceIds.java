/*
 * Integer resource IDs for six array resources, each a public constant that other code reads by
 * name when it loads an array.
 */
package com.lanmetor.courier;

/**
 * Values run consecutively from 2131099648 to 2131099653, one apart.
 */
public final class ArrayResourceIds
{
	
	public static final int array_getPhoto =2131099648;
	public static final int express_company =2131099649;
	public static final int goodType =2131099650;
	public static final int payment_entries =2131099651;
	public static final int payment_sendTime =2131099652;
	public static final int response_type =2131099653;

}
