package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description 活动配置
 */
@Parcelize
data class ActivityConfig(
    val type: Int? = null,
    val config: List<Config>? = null,
) : Parcelable
