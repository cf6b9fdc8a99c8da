/*
 * Holds one device status snapshot that can be passed between Android components, with every field
 * nullable and defaulting to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so only constructor
 * properties are written to a Parcel.
 */
@Parcelize
data class PetDeviceStatus(
    val online: Int? = null,
    val battery: String? = null,
    val signal: String? = null,
    val carMotionStatus: Int? = null,
    val lonc: Double? = null,
    val latc: Double? = null,
    val heartTime: Long? = null,
    val speed: Int? = null,
    val viabilityValue: Int? = null,
    val viabilityStatus: Int? = null,
    val machineType: Int? = null,
) : Parcelable
