// Stands in for the Baidu map SDK, which no registry serves: makes the map-status changes the app
// hands to BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.target = latLng;
        return update;
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.target = latLng;
        update.zoom = zoom;
        return update;
    }

    /** Centres the box and zooms so that it fits into width x height pixels. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.bounds = bounds;
        update.width = width;
        update.height = height;
        return update;
    }

    public static MapStatusUpdate zoomIn() {
        MapStatusUpdate update = new MapStatusUpdate();
        update.zoomBy = 1;
        return update;
    }

    public static MapStatusUpdate zoomOut() {
        MapStatusUpdate update = new MapStatusUpdate();
        update.zoomBy = -1;
        return update;
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.zoom = zoom;
        return update;
    }
}
