// Stands in for the Baidu map SDK, which no registry serves: turns points into screen pixels of
// the map view and back, with a plain Web Mercator projection. At zoom level z one pixel (dp)
// covers 2^(18 - z) metres at the equator; the map's centre sits in the middle of the view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double EQUATOR_METRES = 40075016.686;
    private static final double MAX_LATITUDE = 85.05112878;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double world = worldSize(status.zoom, map.density());
        double x = map.viewWidth() / 2.0 + (mercatorX(latLng.longitude) - mercatorX(status.target.longitude)) * world;
        double y = map.viewHeight() / 2.0 + (mercatorY(latLng.latitude) - mercatorY(status.target.latitude)) * world;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double world = worldSize(status.zoom, map.density());
        double x = mercatorX(status.target.longitude) + (point.x - map.viewWidth() / 2.0) / world;
        double y = mercatorY(status.target.latitude) + (point.y - map.viewHeight() / 2.0) / world;
        return new LatLng(latitudeOf(y), longitudeOf(x));
    }

    /** Width of the whole world in pixels at this zoom. */
    static double worldSize(float zoom, float density) {
        return EQUATOR_METRES * Math.pow(2, zoom - 18) * density;
    }

    static float zoomForWorldSize(double worldSize, float density) {
        return (float) (18 + Math.log(worldSize / (EQUATOR_METRES * density)) / Math.log(2));
    }

    /** 0..1 from west (-180) to east (180). */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 from north to south. */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double longitudeOf(double x) {
        double lng = x * 360.0 - 180.0;
        return ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
