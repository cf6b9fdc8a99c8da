/*
 * A parcelable pair of optional discount figures, both null by default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Discount(
    val discountAmount: Double? = null,
    val discountPrice: Double? = null
): Parcelable
