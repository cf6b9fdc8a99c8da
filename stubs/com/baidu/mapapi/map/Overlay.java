// Stands in for the Baidu map SDK, which no registry serves: something drawn on the map. It keeps
// the extra-info bundle the app stores on it and can be taken off its map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;
    int zIndex;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Takes the overlay off its map; it stays off afterwards. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
