/*
 * Parcelable item with a required name and three integer fields, each defaulting to zero.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FuncBean(
    val name: String,
    val image: Int = 0,
    val funcType: Int = 0,
    val icon: Int = 0
) : Parcelable
