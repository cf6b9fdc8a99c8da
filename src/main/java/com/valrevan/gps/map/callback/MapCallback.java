package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.LatLng;

/**
 * Map events a screen with a bottom panel and a centre pin takes from its map: the camera starting
 * to move, the point under the pin after a move, and the panel offset and "find" button changes.
 */
public interface MapCallback {

    void showFindWifiButton();

    /**
     * The panel is raised by height pixels.
     */
    void setBottomOffset(int height);

    void resetBottomOffset(int height);

    void onCameraMoveStarted(int reason);

    /**
     * target is null while the map has no camera target.
     */
    void onTargetChanged(LatLng target);
}
