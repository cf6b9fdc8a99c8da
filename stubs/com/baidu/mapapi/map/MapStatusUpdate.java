// Stands in for the Baidu map SDK, which no registry serves: one change of the map's centre and/or
// zoom, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    LatLng target;
    Float zoom;
    float zoomBy;
    LatLngBounds bounds;
    int width;
    int height;

    MapStatusUpdate() {
    }

    /** The status after this change; fitting bounds reads the projection's scale. */
    MapStatus applyTo(MapStatus current, float density) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        if (bounds != null) {
            double x1 = Projection.mercatorX(bounds.southwest.longitude);
            double x2 = Projection.mercatorX(bounds.northeast.longitude);
            double y1 = Projection.mercatorY(bounds.northeast.latitude);
            double y2 = Projection.mercatorY(bounds.southwest.latitude);
            newTarget = new LatLng(Projection.latitudeOf((y1 + y2) / 2), Projection.longitudeOf((x1 + x2) / 2));
            double fit = Double.MAX_VALUE;
            if (x2 - x1 > 0) fit = Math.min(fit, width / (x2 - x1));
            if (y2 - y1 > 0) fit = Math.min(fit, height / (y2 - y1));
            newZoom = fit == Double.MAX_VALUE ? BaiduMap.MAX_ZOOM : Projection.zoomForWorldSize(fit, density);
        }
        if (target != null) newTarget = target;
        if (zoom != null) newZoom = zoom;
        newZoom += zoomBy;
        newZoom = Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, newZoom));
        return new MapStatus(newTarget, newZoom);
    }
}
