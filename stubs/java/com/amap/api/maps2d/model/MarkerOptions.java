// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.maps2d.model;

/** What a marker is made from; each setter returns this. Only position, title and snippet are kept. */
public final class MarkerOptions {
	LatLng position;
	String title, snippet;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		return this;
	}

	public MarkerOptions period(int period) {
		return this;
	}
}
