/*
 * Pairs a file id with its size as a Long; both default to null.
 */
package com.valrevan.gps.bean

data class FileID(val fileId: String? = null, val fileSize: Long? = null)
