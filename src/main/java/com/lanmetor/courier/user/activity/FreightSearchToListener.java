/*
 * Stores the place picked on the destination wheel as the activity's receive address, then calls
 * refreshLabels so the labels show the new choice.
 */
package com.lanmetor.courier.user.activity;

import com.lanmetor.courier.wheel.OnSelectListener;

class FreightSearchToListener implements OnSelectListener {

	final FreightSearchActivity activity;

	FreightSearchToListener(final FreightSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(final String to) {
		activity.receiveAddress = to;
		activity.refreshLabels();
	}
}
