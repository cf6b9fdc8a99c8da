/*
 * Holds icon lookup tables and arrow textures for the Baidu map. The tables map an integer state
 * to a drawable resource id, either directly or after first picking an integer type, and a fixed
 * list holds three asset-backed texture providers. Both tables are mutable vars, so callers may
 * replace them at runtime. A key that is absent from either table yields null from the Map lookup.
 */
package com.valrevan.gps.map.baidu

import com.valrevan.gps.R
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.DerivedValueProvider

object BaiduArrowIcons {
    var iconByLevel: Map<Int, Int> = mapOf(
        2 to R.drawable.icon_state2,
        3 to R.drawable.icon_state3,
        0 to R.drawable.icon_state0,
        6 to R.drawable.icon_state6,
        -2 to R.drawable.icon_state_minus2,
    )
    /**
     * The outer key selects a type, and the inner key takes the same state values as iconByLevel.
     * For types 25 and 18, states 2 and 3 resolve to the same drawable.
     */
    var arrowIconsByLevel: Map<Int, Map<Int, Int>> = mapOf(
        25 to mapOf(
            2 to R.drawable.icon_type25_state2,
            3 to R.drawable.icon_type25_state2,
            0 to R.drawable.icon_type25_state0,
            6 to R.drawable.icon_type25_state6,
            -2 to R.drawable.icon_type25_state_minus2,
        ),
        20 to mapOf(
            2 to R.drawable.icon_type20_state2,
            3 to R.drawable.icon_type20_state3,
            0 to R.drawable.icon_type20_state0,
            6 to R.drawable.icon_type20_state6,
            -2 to R.drawable.icon_type20_state_minus2,
        ),
        6 to mapOf(
            2 to R.drawable.icon_type6_state2,
            3 to R.drawable.icon_type6_state3,
            0 to R.drawable.icon_type6_state0,
            6 to R.drawable.icon_type6_state6,
            -2 to R.drawable.icon_type6_state_minus2,
        ),
        26 to mapOf(
            2 to R.drawable.icon_type26_state2,
            3 to R.drawable.icon_type26_state3,
            0 to R.drawable.icon_type26_state0,
            6 to R.drawable.icon_type26_state6,
            -2 to R.drawable.icon_type26_state_minus2,
        ),
        18 to mapOf(
            2 to R.drawable.icon_type18_state2,
            3 to R.drawable.icon_type18_state2,
            0 to R.drawable.icon_type18_state0,
            6 to R.drawable.icon_type18_state6,
            -2 to R.drawable.icon_type18_state_minus2,
        ),
    )

    /**
     * Builds new providers on each call, in green, yellow, red order. Any caller that refers to
     * these textures by index depends on that order.
     */
    fun getArrowIcons(): List<DerivedValueProvider> {
        return listOf(
            MapFactory.fromAsset("icon_road_green_arrow.png"),
            MapFactory.fromAsset("icon_road_yellow_arrow.png"),
            MapFactory.fromAsset("icon_road_red_arrow.png"),
        )
    }
}
