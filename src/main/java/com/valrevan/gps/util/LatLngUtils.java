package com.valrevan.gps.util;

import com.valrevan.gps.map.base.LatLng;

import java.util.List;

/**
 * Centre, zoom and distance for fence points; hands on to MapGeoUtils.
 */
public class LatLngUtils {

    /**
     * Zoom that shows a circle fence of the given radius in metres.
     */
    public static float getZoomForRadius(double radius) {
        return MapGeoUtils.getZoomByDistanceFallback(radius);
    }

    /**
     * Mean of the points; null for a null or empty list.
     */
    public static LatLng getCenter(List<LatLng> points) {
        return MapGeoUtils.getCenterPoint(points);
    }

    /**
     * Zoom that fits every point around center.
     */
    public static float getZoom(List<LatLng> points, LatLng center) {
        return MapGeoUtils.getZoomForBounds(points, center);
    }

    /**
     * Distance in metres.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        return MapGeoUtils.getDistanceBetween(lat1, lng1, lat2, lng2);
    }
}
