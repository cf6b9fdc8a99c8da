/*
 * Groups three required Int values for an icon, a title and a subtitle; unlike the other beans, it
 * is not Parcelable.
 */
package com.valrevan.gps.bean

data class FeatureItem(
    val iconRes: Int,
    val titleRes: Int,
    val subtitleRes: Int
)
