/*
 * An ActivityView that can also display items passed in an untyped ArrayList.
 */
package com.ralsania.mode.view;

import java.util.ArrayList;

public interface ItemView extends ActivityView {

	public void showItems(final ArrayList orders);

}
