/*
 * Holds an optional-field device command request that can be passed between Android components as
 * a Parcelable.
 */
package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.AppSession
import kotlinx.android.parcel.Parcelize

/**
 * Omitting carId reads the stored device ID at construction.
 */
@Parcelize
data class CommandRequest(
    val controlType: Int? = null,
    val voiceType: Int? = null,
    val paramName: String? = null,
    val paramKv: String? = null,
    val paramValue: String? = null,
    val serNO: String? = null,
    val voiceQuality: Int? = null,
    val carId: String = AppSession.getPreferenceDeviceId()
) : Parcelable
