/*
 * Parcelable pair of optional user and app token strings, both null by default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenBean(
    val userToken: String? = null,
    val appToken: String? = null
) : Parcelable
