package com.lanmetor.courier.zxing.camera;

/**
 * Declares no members, so it has no state or behavior.
 */
class CameraStub {
}
