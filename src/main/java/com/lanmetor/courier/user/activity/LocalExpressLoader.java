/*
 * Loads the saved, unsubmitted express records into the shared PackUserApp.noSubmitList. It builds
 * a path from the storage directory and the current express's phone, for example
 * "<dir>/<phone>_localExpress.txt", and stores it under app_local_exp. It then reads the path back
 * and appends what ExpressJson reads from that file. An IOException is only printed, and the list
 * is left empty.
 */
package com.lanmetor.courier.user.activity;

import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.util.ExpressJson;

import java.io.IOException;
import java.util.ArrayList;

class LocalExpressLoader implements Runnable {

	final LauchActivity activity;

	LocalExpressLoader(final LauchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A fresh list is made on every run, so running this again does not add the same records
		// twice.
		PackUserApp.noSubmitList = new ArrayList<>();
		// stores the path of the local express file, then reads it back
		activity.getSettings()
				.putString(activity.getContext(),
						"app_local_exp",
						activity.getStorageDirectory() + "/"
								+ PackUserApp.currentExpress.getPhone()
								+ "_localExpress.txt");

		// The default passed here is the same path that was just stored, so the read yields that
		// path even if the setting is missing.
		final String path = activity
				.getSettings()
				.getString(activity.getContext(),
						"app_local_exp",
						activity.getStorageDirectory() + "/"
								+ PackUserApp.currentExpress.getPhone()
								+ "_localExpress.txt");
		try {
			PackUserApp.noSubmitList.addAll(ExpressJson
					.readExpressList(path));
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
