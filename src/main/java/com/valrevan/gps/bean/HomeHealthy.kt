/*
 * Holds nullable time, emotion and score values in a Parcelable whose fields all default to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeHealthy(
    val activeTime: Int? = null,
    val emotion: String? = null,
    val longestRecord: Int? = null,
    val sleepTime: Int? = null,
    val healthScore: Int? = null
) : Parcelable
