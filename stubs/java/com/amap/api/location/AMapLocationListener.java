// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.location;

import android.location.LocationListener;

/** An Android location listener that is also told each fix as an AMapLocation. */
public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
