/*
 * Parcelable snapshot of activity statistics whose fields are all nullable and default to null.
 */
package com.valrevan.gps.bean.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so an instance can be
 * passed in an Intent or Bundle.
 */
@Parcelize
data class ActivityStatistic(
    //锻炼时长
    val activeTime: Long? = null,
    val bestDay: String? = null,
    val bestRecord: Int? = null,
    val calmness: Int? = null,
    val calorie: Int? = null,
    val longestRecord: Int? = null,
    val sleep: Int? = null,
    val healthScore: Int? = null
) : Parcelable
