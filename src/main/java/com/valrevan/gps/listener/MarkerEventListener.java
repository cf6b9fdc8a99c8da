package com.valrevan.gps.listener;

import com.valrevan.gps.bean.Device;

/**
 * A device chosen on the map (marker click) or in the device list, with the kind of event.
 */
public interface MarkerEventListener {
    void onClickMarker(Device device, int type);

    default void onDeviceSelected(Device device, int position) {
        onClickMarker(device, position);
    }
}
