package com.valrevan.gps.bean;

/**
 * A place from a location search: name, address line, position and whether it is the chosen row.
 */
public class SearchLocation {
    public String title;
    public String detail;
    public double latitude;
    public double longitude;
    public boolean check;
}
