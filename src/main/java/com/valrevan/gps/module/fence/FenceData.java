package com.valrevan.gps.module.fence;

import com.google.android.gms.maps.model.Polygon;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.map.base.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a fence's points, its polygon on the map and its fence model.
 */
public class FenceData {
    /**
     * points starts as an empty list; polygon and fenceManager stay null until assigned.
     */
    public List<LatLng> points = new ArrayList<>();
    public Polygon polygon;
    public FenceManager fenceManager;
}
