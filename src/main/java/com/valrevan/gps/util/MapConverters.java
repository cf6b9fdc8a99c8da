/*
 * Converts between the app's coordinate type and the Google and Baidu SDK types. It also parses
 * text coordinates written as "longitude,latitude", with pairs separated by semicolons. Because
 * longitude comes first in the text, parsing stores the second number as latitude. The numbers are
 * copied as they are; no coordinate-system conversion happens in any method.
 */
package com.valrevan.gps.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.Marker;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.google.GoogleMarker;
import com.valrevan.gps.map.overlay.MarkerOverlay;

import java.util.ArrayList;
import java.util.List;

public class MapConverters {

    public static MarkerOverlay wrapMarker(Marker marker) {
        return new GoogleMarker(marker);
    }

    /**
     * Returns null unless there are at least two semicolon-separated pieces. Pieces that do not
     * split into exactly two parts are skipped, non-numeric parts throw NumberFormatException, and
     * null input throws NullPointerException. Example: "106.9,29.7;107.0,29.8" gives two points,
     * the first at latitude 29.7, longitude 106.9.
     */
    public static List<com.valrevan.gps.map.base.LatLng> parseLatLngList(String point) {
        String[] arrays = point.split(";");
        if (arrays.length < 2) {
            return null;
        }

        List<com.valrevan.gps.map.base.LatLng> list = new ArrayList<>();
        com.valrevan.gps.map.base.LatLng latLng;
        for (String arr : arrays) {
            String[] subArr = arr.split(",");
            if (subArr.length == 2) {
                latLng = new com.valrevan.gps.map.base.LatLng();
                latLng.setLatitude(Double.parseDouble(subArr[1]));
                latLng.setLongitude(Double.parseDouble(subArr[0]));
                list.add(latLng);
            }
        }

        return list;
    }

    /**
     * Returns null for null or empty text, or for text that does not split into exactly two parts.
     * Otherwise the first part becomes longitude and the second latitude.
     */
    public static com.valrevan.gps.map.base.LatLng parseLatLng(String point) {
        if (TextUtils.isEmpty(point)) {
            return null;
        }

        String[] arr = point.split(",");

        if (arr == null || arr.length != 2) {
            Log.e("MapConverters", "wrong format, must be \"106.943774,29.763230\" like string");
            return null;
        }
        com.valrevan.gps.map.base.LatLng latLng = new com.valrevan.gps.map.base.LatLng();
        latLng.setLatitude(Double.parseDouble(arr[1]));
        latLng.setLongitude(Double.parseDouble(arr[0]));
        return latLng;
    }

    public static com.baidu.mapapi.model.LatLng toBaiduLatLng(com.valrevan.gps.map.base.LatLng latLng) {
        return new com.baidu.mapapi.model.LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static com.google.android.gms.maps.model.LatLng toGoogleLatLng(com.valrevan.gps.map.base.LatLng latLng) {
        return new com.google.android.gms.maps.model.LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    /**
     * A null path gives an empty list, not null, but a null element throws because toGoogleLatLng
     * dereferences it.
     */
    public static List<com.google.android.gms.maps.model.LatLng> toGoogleLatLngList(List<LatLng> path) {
        List<com.google.android.gms.maps.model.LatLng> list = new ArrayList<>();
        if (path != null) {
            for (com.valrevan.gps.map.base.LatLng i : path) {
                list.add(toGoogleLatLng(i));
            }
        }

        return list;
    }

    /**
     * Null in gives null out, unlike toGoogleLatLng, which dereferences its argument.
     */
    public static com.valrevan.gps.map.base.LatLng fromGoogleLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        if (latLng == null) {
            return null;
        }

        com.valrevan.gps.map.base.LatLng latLng1 = new com.valrevan.gps.map.base.LatLng();
        latLng1.setLatitude(latLng.latitude);
        latLng1.setLongitude(latLng.longitude);
        return latLng1;
    }
}
