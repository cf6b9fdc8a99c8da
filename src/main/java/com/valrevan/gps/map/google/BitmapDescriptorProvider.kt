/*
 * Passes a prebuilt Google Maps BitmapDescriptor through DerivedValueProvider, returning it
 * unchanged from provide().
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.valrevan.gps.map.base.DerivedValueProvider

class BitmapDescriptorProvider(
    val descriptor: BitmapDescriptor,
) : DerivedValueProvider {
    override fun provide(): Any {
        return descriptor
    }
}
