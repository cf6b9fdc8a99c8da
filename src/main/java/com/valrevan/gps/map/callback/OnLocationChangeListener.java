/*
 * Location callback; FusedLocationHelper passes converted coordinates and bearing plus its
 * singleUpdate flag.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.Location;

/**
 * 定位经纬度回调监听
 *
 */
public interface OnLocationChangeListener {
    void onLocationChanged(Location location, boolean single);
}
