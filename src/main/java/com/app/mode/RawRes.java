package com.app.mode;

public final class RawRes{

	/**
	 * Raw resource entry 1 of type 0x05, written 0x7f050001.
	 */
	public static final int office = 0x7f050001;
	
}
