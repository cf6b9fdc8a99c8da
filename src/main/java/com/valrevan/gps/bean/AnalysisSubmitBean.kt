/*
 * Groups five nullable identifier strings in a Parcelable value, each defaulting to null, so
 * callers can set only some.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisSubmitBean(
    val petId: String? = null,
    val fileId: String? = null,
    val sceneId: String? = null,
    val petStatusId: String? = null,
    val videoObjectId: String? = null
) : Parcelable
