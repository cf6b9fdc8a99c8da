/*
 * Parcelable entry with a required name, plus an optional order value and resource id.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BaseBean(
        val orderValue : String? = null,
        val resId : Int? = null,
        val name : String,
): Parcelable
