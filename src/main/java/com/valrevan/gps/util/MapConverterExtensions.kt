/*
 * Each function passes its receiver straight to the MapConverters static of the same name, so
 * every conversion rule, null handling included, is decided there.
 */
package com.valrevan.gps.util

import com.google.android.gms.maps.model.Marker
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.MarkerOverlay

/**
 * MapConverters' statics as the extension functions the Google map classes call.
 */
fun LatLng.toGoogleLatLng(): com.google.android.gms.maps.model.LatLng = MapConverters.toGoogleLatLng(this)

/**
 * Declared on a nullable list, so a list that may be null converts without a check at the call
 * site.
 */
fun List<LatLng>?.toGoogleLatLngList(): List<com.google.android.gms.maps.model.LatLng> = MapConverters.toGoogleLatLngList(this)

fun com.google.android.gms.maps.model.LatLng?.fromGoogleLatLng(): LatLng? = MapConverters.fromGoogleLatLng(this)

fun Marker.wrapMarker(): MarkerOverlay = MapConverters.wrapMarker(this)
