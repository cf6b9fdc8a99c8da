/*
 * Holds three nullable time values and a type; @Parcelize generates its Parcelable implementation.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Health(
    val activeTime: Int? = null,
    val calmnessTime: Int? = null,
    val sleepTime: Int? = null,
    val type: Int? = null,
) : Parcelable
