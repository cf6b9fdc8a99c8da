/*
 * Parcelable holder of one mutable integer, relateFriends, which has no default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelateFriendsFunc(var relateFriends: Int) : Parcelable
