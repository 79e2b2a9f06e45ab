/*
 * Stores the place picked on the origin wheel as the activity's send address, then calls
 * refreshLabels so the labels show the new choice.
 */
package com.lanmetor.courier.user.activity;

import com.lanmetor.courier.wheel.OnSelectListener;

class FreightSearchFromListener implements OnSelectListener {

	final FreightSearchActivity activity;

	FreightSearchFromListener(final FreightSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(final String from) {
		activity.sendAddress = from;
		activity.refreshLabels();
	}
}
