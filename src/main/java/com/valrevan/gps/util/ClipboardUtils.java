package com.valrevan.gps.util;

import android.content.Context;

import com.valrevan.gps.map.base.LatLng;

import java.util.List;

/**
 * Coordinate text as the fence screens send and read it ("lng,lat;lng,lat", six decimals), and
 * copying text to the clipboard. Hands on to TextFormatter and MapConverters.
 */
public class ClipboardUtils {

    /**
     * Six decimals, e.g. 22.5431234 gives 22.543123.
     */
    public static double formatCoordinate(double value) {
        return TextFormatter.roundToSixDecimals(value);
    }

    public static double formatDouble(double value) {
        return TextFormatter.roundToSixDecimals(value);
    }

    /**
     * Longitude first, points joined by ";"; an empty list gives "".
     */
    public static String formatPoints(List<LatLng> points) {
        return TextFormatter.formatCoordinates(points);
    }

    public static String toPointString(List<LatLng> points) {
        return TextFormatter.formatCoordinates(points);
    }

    /**
     * The inverse of formatPoints. Fewer than two points gives null.
     */
    public static List<LatLng> parsePoints(String points) {
        return MapConverters.parseLatLngList(points);
    }

    /**
     * Two decimals, e.g. for kilometres.
     */
    public static double roundDecimal(double value) {
        return TextFormatter.roundToTwoDecimals(value);
    }

    /**
     * Copies the text and toasts it.
     */
    public static void copyText(Context context, String text) {
        TextFormatter.copyToClipboard(context, text);
    }

    public static void copyImeiStr(Context context, String imei) {
        TextFormatter.copyToClipboard(context, imei);
    }
}
