/*
 * Single-method callback that receives the Google Maps Polygon passed to onPolygonClick.
 */
package com.valrevan.gps.map.callback;

import com.google.android.gms.maps.model.Polygon;

/**
 * 覆盖物事件
 *
 */
public interface OverlayListener {
    void onPolygonClick(Polygon polygon);
}
