/*
 * Holds a Parcelable record with seven properties and no defaults, so every one must be passed,
 * though each may be null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmotionData(
    val activeTime: Int?,
    val calmnessTime: Int?,
    val content: String?,
    val contentCode: String?,
    val createTime: String?,
    val sleepTime: Int?,
    val status: Int?
) : Parcelable
