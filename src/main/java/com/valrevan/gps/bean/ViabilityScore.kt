/*
 * Parcelable record pairing a time with a score, both kept as nullable strings.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViabilityScore(
    val time: String? = null,
    val vitalityScore: String? = null
): Parcelable
