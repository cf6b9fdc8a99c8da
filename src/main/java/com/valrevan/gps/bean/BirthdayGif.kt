package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  littleRed 小红点
 */

@Parcelize
data class BirthdayGif(
    val isShow: Int? = 0,
    val littleRed: Int? = 0,
    ): Parcelable
