/*
 * Carries one article's metadata as a parcelable value; every field has a default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDetailItem(
    val id: String? = null,
    val languageId: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val title: String? = null,
    val fileUrl: String? = null,
    val updateTime: String? = null,
    val isMemberOnly: Int = 0,
    val sortOrder: Int = 0,
    val fileId: String? = null,
) : Parcelable {
    /**
     * True only when isMemberOnly is exactly 1; 0, 2 or any other value reads as false.
     */
    val isMemberArticle: Boolean
        get() = isMemberOnly == 1
}
