/*
 * Callback handed a MarkerOverlay that returns a boolean to whoever invokes it.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.overlay.MarkerOverlay;

public interface OnMarkerClickListener {
    boolean onMarkerClick(MarkerOverlay marker);
}
