package com.lanmetor.courier.zxing.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Sorts camera sizes by pixel area, largest first.
 */
class CameraSizeComparator implements Comparator {

	final CameraManager cameraManager;
	
	CameraSizeComparator (CameraManager cameraManager){
		this.cameraManager = cameraManager;
	}
  public int compareArea(Camera.Size a, Camera.Size b) {
    int aArea = a.height * a.width;
    int bArea = b.height * b.width;

    // For example, 1920x1080 against 1280x720 returns -1, so the larger size sorts first. Equal
    // areas return 0.
    if (bArea < aArea) {
      return -1;
    }
    if (bArea > aArea) {
      return 1;
    }
    return 0;
  }

@Override
public int compare(Object a, Object b) {
	return compareArea((Camera.Size)a,(Camera.Size)b);
}
}
