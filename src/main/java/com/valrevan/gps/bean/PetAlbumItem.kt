/*
 * Holds one pet photo album's IDs, cover URL, pin flag, photo count and selection/review flags,
 * made Parcelable through Parcelize so it can pass between Android components.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetAlbumItem(
    val carId: String? = null,
    val petId: String? = null,
    val photoAlbumId: String? = null,
    var proFileCoverUrl: String? = null,
    val fileId: String? = null,
    val isSetTop: Int? = 0, // 1:置顶; 0:不置顶
    val photoCount: Int = 0, // 相册照片总数
    var isSelected: Boolean = false, // 是否是选中状态
    var reviewing: Boolean = false, // 是否是审核中状态
) : Parcelable {

    /**
     * True only when photoCount is 2 or more; 0 or 1 gives false.
     */
    val hasMultiplePhotos: Boolean
        get() = photoCount > 1
}
