/*
 * Parcelable holder of a pet's details, all nullable with null defaults, so callers can set any
 * subset and pass it between Android components.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePetInfoBean(
    val name: String? = null,
    val type: Int? = null,
    val breed: String? = null,
    val birth: String? = null,
    val gender: Int? = null,
    val weight: Double? = null,
    val weightUnit: Int? = null,
    val imageUrl: String? = null,
    val activeTarget: Int? = null,
    val selfIntroduction: String?=null,
    val fileId: String? = null,
): Parcelable
