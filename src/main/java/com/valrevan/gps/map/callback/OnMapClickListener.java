/*
 * Single-method callback that is handed the LatLng value for a map click.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.LatLng;

public interface OnMapClickListener {
    void onMapClick(LatLng latLng);
}
