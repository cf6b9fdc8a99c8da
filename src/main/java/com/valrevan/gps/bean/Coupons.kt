/*
 * Parcelable wrapper pairing nullable total and usable counts with a nullable Coupon list.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coupons(
    val total: Int? = null,
    val usableCount: Int? = null,
    val list: List<Coupon>? = null
) : Parcelable
