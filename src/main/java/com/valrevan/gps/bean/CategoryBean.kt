/*
 * Parcelable category record in which every field has a default, so it can be built with no
 * arguments; sortOrder starts at zero.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBean(
    val languageId: String? = null,
    val id: String? = null,
    val name: String? = null,
    val sortOrder: Int = 0,
    val createTime: String? = null,
    val updateTime: String? = null
) : Parcelable
