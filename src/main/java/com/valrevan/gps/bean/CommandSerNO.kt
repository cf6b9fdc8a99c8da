/*
 * Parcelable value pairing a serial number with a control type and an online flag.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so it can be built with no arguments.
 */
@Parcelize
data class CommandSerNO(val serNO: String = "", var controlType: Int = 0, var online: Boolean = false) :
    Parcelable
