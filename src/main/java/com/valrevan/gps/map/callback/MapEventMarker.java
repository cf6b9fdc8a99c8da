/*
 * Declares an empty public interface; implementing it requires no methods.
 */
package com.valrevan.gps.map.callback;

public interface MapEventMarker {
}
