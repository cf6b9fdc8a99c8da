/*
 * Describes one article as a Parcelable value: its text fields are nullable, and its counts, time
 * and flag are non-null and default to zero or false.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDetail(
    val id: String? = null,
    val title: String? = null,
    val content: String? = null,
    val author: String? = null,
    val coverUrl: String? = null,
    val summary: String? = null,
    val publishTime: Long = 0,
    val readCount: Int = 0,
    val shareUrl: String? = null,
    val isCollect: Boolean = false,
) : Parcelable
