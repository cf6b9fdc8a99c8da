package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.LatLng;

/**
 * 地图回调整合
 *
 */
public interface MapGestureListener {

    /**
     * Both camera hooks are no-op defaults, so implementers need only onTargetChanged.
     */
    default void onCameraMoveStarted(int reason) {

    }

    default void onCameraIdle() {
    }

    void onTargetChanged(LatLng latLng);
}
