// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.maps2d;

/** Map controls; nothing is drawn, so the settings have no effect. */
public class UiSettings {
	UiSettings() {
	}

	public void setLogoPosition(int position) {
	}

	public void setCompassEnabled(boolean enabled) {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}

	public void setScaleControlsEnabled(boolean enabled) {
	}
}
