package com.valrevan.gps.map.overlay

/**
 * Base of the backend circle wrappers; the platform circle is the overlay's map object.
 */
abstract class BaseCircleOverlay(circle: Any) : CircleOverlay(circle)
