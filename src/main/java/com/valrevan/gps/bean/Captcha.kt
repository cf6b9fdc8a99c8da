/*
 * Parcelable captcha record; both fields are nullable and default to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Captcha(
    val uuid: String? = null,
    val timeToLive: Int? = null   // 生命时间
): Parcelable
