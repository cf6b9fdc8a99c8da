package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 生理时钟的某一个板块
 * 包含板块标题、简短介绍、一组具体条目以及状态
 */
@Parcelize
data class BioClockSection(
    val title: String? = null,
    val intro: String? = null,
    val details: List<BioClockDetail>? = null,
    val status: String? = null
) : Parcelable
