package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 单个生理时钟的区间项
 * 包含标签、时间范围和描述内容
 */
@Parcelize
data class BioClockDetail(
    val label: String? = null,
    val timeRange: String? = null,
    val content: String? = null
) : Parcelable
