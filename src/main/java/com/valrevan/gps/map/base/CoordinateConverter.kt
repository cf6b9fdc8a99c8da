/*
 * Shifts WGS-84 coordinates into GCJ-02 with the widely used offset formula. convert centres the
 * point at 105°E, 35°N, gets raw offsets from the two polynomial-and-sine series, then scales them
 * to degrees using ellipsoid radii at that latitude. isOutOfChina is a separate box check; convert
 * does not call it, so callers decide whether to skip the shift.
 */
package com.valrevan.gps.map.base

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * WGS-84 (GPS) to GCJ-02 conversion for points inside China.
 */
object CoordinateConverter {
    /**
     * Semi-major axis in metres and first eccentricity squared of the Krasovsky 1940 ellipsoid.
     */
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /** True when the point lies outside the rough China bounding box. */
    @JvmStatic
    fun isOutOfChina(latitude: Double, longitude: Double): Boolean {
        return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271
    }

    /** WGS-84 to GCJ-02. */
    @JvmStatic
    fun convert(latitude: Double, longitude: Double): Location {
        val dLat0 = transformLat(longitude - 105.0, latitude - 35.0)
        val dLon0 = transformLon(longitude - 105.0, latitude - 35.0)
        val radLat = latitude / 180.0 * Math.PI
        // magic is 1 − e²·sin²φ; from it, the meridian radius A(1−EE)/magic^1.5 and the parallel
        // radius A/√magic·cosφ turn the series offsets into degrees.
        val magic = 1 - EE * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        val dLat = dLat0 * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI)
        val dLon = dLon0 * 180.0 / (A / sqrtMagic * cos(radLat) * Math.PI)
        return Location(latitude + dLat, longitude + dLon)
    }

    /** Same conversion as [convert]. */
    @JvmStatic
    fun transform(latitude: Double, longitude: Double): Location = convert(latitude, longitude)

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }
}
