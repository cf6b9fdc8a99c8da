package com.valrevan.gps.bean;

/**
 * Reverse geocoding answer of OpenStreetMap. No caller reads its fields.
 */
public class OpenStreetMapResponse {
}
