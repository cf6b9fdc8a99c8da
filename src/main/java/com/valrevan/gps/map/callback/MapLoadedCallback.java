/*
 * Callback with one no-argument method, onMapLoaded, that returns nothing to its caller.
 */
package com.valrevan.gps.map.callback;

public interface MapLoadedCallback {
    /**
     * 地图初始化完毕后回调
     */
    void onMapLoaded();
}
