/*
 * Parcelable command whose name and funcType are fixed, while history and value can be reassigned.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Command(
    val name: String,
    var history: String,
    val funcType: Int,
    var value: String? = null
) : Parcelable
