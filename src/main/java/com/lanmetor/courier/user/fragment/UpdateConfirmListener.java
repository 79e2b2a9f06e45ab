/*
 * Dialog listener that starts the download service for an update. The click's which argument is
 * ignored, so any button this listener is attached to starts the download. The service gets a
 * DownloaderAction with the url, the application root path, a file name built from the version,
 * and LoginRegisFragmentActivity.
 */
package com.lanmetor.courier.user.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ralsania.mode.bean.DownloaderAction;
import com.lanmetor.courier.user.activity.LoginRegisFragmentActivity;

class UpdateConfirmListener  implements  DialogInterface.OnClickListener{
	final String downloadUrl;
	final String versionName;
	final SettingsFragment settingsFragment;

	UpdateConfirmListener(SettingsFragment fragment, String url,String version){
		settingsFragment = fragment;
		this.downloadUrl = url;
		this.versionName = version;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Bundle bundle = new Bundle();
		// The action is limited to the app's own package, so the intent is explicit; startService
		// rejects implicit service intents on newer Android releases.
		Intent intent = new Intent("com.lanmetor.courier.user.DownloaderService").setPackage(settingsFragment.getContext().getPackageName());

		// The file name is "packUser" + versionName + ".apk", so version "2.1" gives
		// "packUser2.1.apk".
		bundle.putSerializable("download_url",	new DownloaderAction(downloadUrl, settingsFragment.application.getRootPath(), "packUser" + versionName + ".apk", LoginRegisFragmentActivity.class));
		intent.putExtras(bundle);
		settingsFragment.getContext().startService(intent);
	}
}
