// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.maps2d.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
