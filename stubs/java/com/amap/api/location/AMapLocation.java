// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

/** An Android fix; the address comes from its extras ("address") when it has one. */
public class AMapLocation extends Location {
	public AMapLocation(Location location) {
		super(location);
	}

	public String getAddress() {
		Bundle extras = getExtras();
		return extras == null ? null : extras.getString("address");
	}
}
