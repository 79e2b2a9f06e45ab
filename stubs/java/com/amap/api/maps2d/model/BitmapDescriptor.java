// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.maps2d.model;

/** A marker icon; nothing is drawn. */
public final class BitmapDescriptor {
	BitmapDescriptor() {
	}
}
