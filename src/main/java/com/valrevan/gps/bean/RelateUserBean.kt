/*
 * Parcelable user name and password pair; only password accepts null, and both have defaults.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelateUserBean(var password: String? = "", var userName: String = "") : Parcelable
