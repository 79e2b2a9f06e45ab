// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.maps2d.model;

/** A marker on the map, as it was added. */
public final class Marker {
	private final LatLng position;
	private final String title, snippet;

	public Marker(MarkerOptions o) {
		position = o.position;
		title = o.title;
		snippet = o.snippet;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
