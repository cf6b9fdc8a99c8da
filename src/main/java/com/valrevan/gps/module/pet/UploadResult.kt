/*
 * Describes one uploaded file: its local path, storage object key and url.
 */
package com.valrevan.gps.module.pet

data class UploadResult(
    val localPath: String,
    val objectKey: String,
    val ossUrl: String
)
