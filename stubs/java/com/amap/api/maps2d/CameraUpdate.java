// Stand-in for the unserved map/location SDK: only what the app calls, written from the app's calls, not from the SDK's source.
package com.amap.api.maps2d;

/** A camera move; there is no camera to move. */
public final class CameraUpdate {
	CameraUpdate() {
	}
}
