/*
 * Parcelable title and content pair, both optional.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdviceItem(
    val title: String? = null,
    val content: String? = null,
) : Parcelable
