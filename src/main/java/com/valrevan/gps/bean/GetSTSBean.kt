/*
 * Holds one set of values keyed by a required bizType, as an immutable data class.
 */
package com.valrevan.gps.bean

/**
 * Every field except bizType defaults to null, so callers set only the ones that apply, by name.
 */
data class GetSTSBean(
    val bizType: String,
    val contentType: String? = null,
    val ext: String? = null,
    val provider: String? = null,
    val user: StsUser? = null,
    val sizeBytes: Int? = null,
    val instanceName: String? = null,
    val appId: Int? = null,
    val bizId: String? = null,
    val petId: String? = null,
    val file: List<FileInfo>? = null,
    val count: Int? = null
)
