package com.valrevan.gps.map

import com.valrevan.gps.R
import com.valrevan.gps.map.base.DerivedValueProvider

/**
 * Icon of the phone's own location marker on the fence screen. Each call builds the descriptor
 * anew, so it matches the map engine selected at that moment (see MapFactory).
 */
class CarIcon private constructor() {

    val icon: DerivedValueProvider
        get() = MapFactory.fromResource(R.drawable.ic_location_point)

    companion object {
        private val instance = CarIcon()

        @JvmStatic
        fun getInstance(): CarIcon = instance
    }
}
