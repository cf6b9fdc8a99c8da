package com.valrevan.gps.bean;

/**
 * Boundary data of an area (the area's outline), fetched by path. No caller reads its fields.
 */
public class AreaLatLngBean {
}
