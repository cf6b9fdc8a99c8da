/*
 * Holds an image's url and file id, with an optional expiry and audit status.
 */
package com.valrevan.gps.bean

data class ImageBean(
    val url: String,
    val expireAt: Int? = null,
    val fileId: Int,
    val auditStatus: String? = null
) {
}
