/*
 * Shows the device's current position as a single marker on a map. The fragment is the map's
 * LocationSource and the location listener at once. activate lazily creates the location manager
 * and requests updates every 15000 ms or 30 m. deactivate removes the updates, destroys the
 * manager and clears it. onPause deactivates and onResume reactivates. The pendingCenter flag
 * makes the camera center on the first fix after the map UI is set up, not on every fix.
 */
package com.lanmetor.courier.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.base.BaseMapFragment;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.user.R;

public class NearFragment extends BaseMapFragment implements
		AMapLocationListener, LocationSource {

	LocationSource.OnLocationChangedListener locationListener;
	// 下次定位后是否移动镜头
	boolean pendingCenter;

	@Override
	public void activate(OnLocationChangedListener listener) {
		Logger.debug("获取到activate");
		locationListener = listener;
		// The null check keeps a repeated activate from creating a second manager and registering
		// twice.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(getActivity());
			locationManager.requestLocationData("location",
					15000, 30, this);

		}

	}

	@Override
	public void deactivate() {
		Logger.debug("deactivate");
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			// destroy is wrapped so that a failure there still lets the field be cleared, which
			// onResume uses to decide to reactivate.
			try {
				locationManager.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
			locationManager = null;
		}

	}

	@Override
	protected void setupMapUi() {
		super.setupMapUi();
		// Relies on activate having already created locationManager before setupMapUi runs.
		locationManager.requestLocationData(
				"lbs", 15000, 30, this);

		// Makes only the next fix move the camera; onLocationChanged clears it.
		pendingCenter = true;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// No messages are handled here.
		return false;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.near, null);
		mapView = (MapView) rootView.findViewById(R.id.map);
		initMap(savedInstanceState);
		aMap.setLocationSource(this);
		// Places the map logo at position value 0.
		uiSettings.setLogoPosition(0);
		return rootView;
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		Logger.debug("获取到地址了onLocationChanged" + aLocation.getAddress());

		// Clearing first leaves only the newest position marker on the map.
		aMap.clear();
		// 设置标志坐标点
		MarkerOptions markerOptions = new MarkerOptions();
		// 图标覆盖物的锚点
		markerOptions.anchor(0.5f, 0.5f);

		double latitude = aLocation.getLatitude();
		double longitude = aLocation.getLongitude();
		LatLng latlng = new LatLng(latitude, longitude);
		markerOptions.position(latlng).title("您的位置")
				.snippet(aLocation.getAddress());

		// 设置图标显示类型
		markerOptions.icon(BitmapDescriptorFactory
				.defaultMarker(240.0F));
		markerOptions.draggable(true);
		markerOptions.period(10);
		aMap.addMarker(markerOptions);

		if (pendingCenter) {
			pendingCenter = false;
			// Zooms to level 11 once; later fixes move the marker but leave the camera where the
			// user put it.
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 11));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPause dropped the location manager: locate again on coming back
		if (locationManager == null && aMap != null)
			activate(locationListener);
	}

	@Override
	public void onPause() {
		// Updates stop before the parent pauses the map.
		deactivate();
		super.onPause();
	}
}
