// Stands in for the Baidu map SDK, which no registry serves: the settings an overlay is made from.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    Bundle extraInfo;
    int zIndex;

    abstract Overlay createOverlay();

    Overlay fill(Overlay overlay) {
        overlay.extraInfo = extraInfo;
        overlay.zIndex = zIndex;
        return overlay;
    }
}
