/*
 * Parcelable titled group of AdviceItem entries with an intro; all fields nullable.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdviceSection(
    val title: String? = null,
    val intro: String? = null,
    val items: List<AdviceItem>? = null,
) : Parcelable
