/*
 * Parcelable wrapper around one nullable charge type value, null by default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeBean(
    val chargeType: Int? = null
): Parcelable
