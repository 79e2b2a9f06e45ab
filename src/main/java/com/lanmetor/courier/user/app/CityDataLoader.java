/*
 * Reads the bundled "city.txt" asset into RegionData on its own thread, printing any failure
 * instead of passing it on.
 */
package com.lanmetor.courier.user.app;

import com.lanmetor.courier.util.RegionData;

class CityDataLoader extends Thread{
	
	final PackUserApp app;

	CityDataLoader(PackUserApp app) {
		this.app = app;
	}

	@Override
	public void run() {
		try {
			RegionData.loadFromStream(app.getAssets().open("city.txt"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
