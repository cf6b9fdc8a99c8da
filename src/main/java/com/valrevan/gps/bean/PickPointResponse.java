package com.valrevan.gps.bean;

/**
 * Reverse geocoding answer of PickPoint. No caller reads its fields.
 */
public class PickPointResponse {
}
