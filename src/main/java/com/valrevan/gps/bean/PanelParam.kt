/*
 * Parcelable pair of an Int type and a String value, empty by default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PanelParam(var type: Int, var value: String = "") : Parcelable {

}
