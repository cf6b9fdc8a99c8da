/*
 * Parcelable holder of a nullable setPasswordFlag and token, both defaulting to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BindPhoneBean (
        val setPasswordFlag :Int? = null,
        val token: String? = null
): Parcelable
