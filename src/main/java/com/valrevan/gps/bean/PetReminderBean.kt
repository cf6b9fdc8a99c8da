/*
 * Carries a pet's deworming and vaccine reminder details as one immutable value that can be passed
 * between Android components.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any subset may be supplied.
 */
@Parcelize
data class PetReminderBean(
    val dewormingBrand: Int? = null,
    val dewormingDate: String? = null,
    val dewormingReminderId: Long? = null,
    val dewormingStatus: Int? = null,
    val dewormingType: Long? = null,
    val vaccineDate: String? = null,
    val vaccineNumber: Int? = null,
    val vaccineReminderId: Long? = null,
    val vaccineStatus: Int? = null,
    val vaccineType: Long? = null
): Parcelable
