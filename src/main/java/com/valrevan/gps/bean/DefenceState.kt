/*
 * Wraps one integer defence status in a Parcelable data class.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DefenceState(var defenceStatus: Int) : Parcelable {

}
