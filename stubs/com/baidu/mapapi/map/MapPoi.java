// Stands in for the Baidu map SDK, which no registry serves: a place label tapped on the map. The
// stand-in map draws no labels, so none is ever handed out.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
