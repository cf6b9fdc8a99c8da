/*
 * Parcelable mode entry whose type and texts are fixed, while check, buy, icon and hasMemberIcon
 * stay mutable, defaulting to false, true, 0 and false.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkModeBean(
    val type: Int,
    val title: String,
    val hint: String,
    val message: String,
    var check: Boolean = false,
    var buy: Boolean = true,
    var icon: Int? = 0,
    var hasMemberIcon: Boolean = false
) : Parcelable
