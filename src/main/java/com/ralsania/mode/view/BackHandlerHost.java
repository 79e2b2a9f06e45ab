/*
 * Declares a host that accepts a BackHandledFragment through setBackHandler.
 */
package com.ralsania.mode.view;

import com.ralsania.mode.fragment.BackHandledFragment;

public abstract interface BackHandlerHost {

	public void setBackHandler(BackHandledFragment f);

}
