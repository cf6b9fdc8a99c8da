package com.valrevan.gps.bean;

/**
 * Reverse geocoding answer of Mapbox. No caller reads its fields.
 */
public class MapBoxResponse {
}
