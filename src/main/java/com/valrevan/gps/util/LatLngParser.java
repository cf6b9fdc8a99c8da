package com.valrevan.gps.util;

/**
 * Reads a fence's stored points: "lng,lat" for a circle centre, "lng,lat;lng,lat;..." for a
 * polygon.
 */
public class LatLngParser {

    /**
     * One point gives a LatLng, several give a List of LatLng; the caller's type says which it
     * expects.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parse(String points) {
        return (T) (points.contains(";") ? MapConverters.parseLatLngList(points) : MapConverters.parseLatLng(points));
    }
}
