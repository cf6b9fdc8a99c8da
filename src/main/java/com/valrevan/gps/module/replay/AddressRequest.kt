/*
 * Pairs a lookup key with a map point for one address request.
 */
package com.valrevan.gps.module.replay

import com.valrevan.gps.map.base.LatLng

data class AddressRequest(val key: String, val point: LatLng)
