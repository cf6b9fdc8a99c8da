/*
 * Parcelable holder for a count and a nullable, mutable list of strings.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendService(
    var count: Int,
    var imageList: MutableList<String>?
) : Parcelable
