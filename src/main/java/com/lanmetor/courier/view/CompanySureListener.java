/*
 * Confirm-button handler for the company popup: passes the company at the adapter's selected
 * position to the callback, then dismisses the popup in every case.
 */
package com.lanmetor.courier.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanmetor.courier.wheel.CompanySelectListener;

class CompanySureListener  implements OnClickListener {
	final ExpressCompanyPopup popup;
	final CompanySelectListener listener;
	
	CompanySureListener(ExpressCompanyPopup popup, CompanySelectListener listener) {
		this.popup = popup;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// companies is non-null only after showCompanies, which also creates the adapter, so this
		// check ensures popup.adapter exists.
		if(listener != null && popup.companies != null){
			listener.onCompanySelected(popup.companies[popup.adapter.getSelectedPosition()]);
		}
		popup.dismiss();
	}
}
