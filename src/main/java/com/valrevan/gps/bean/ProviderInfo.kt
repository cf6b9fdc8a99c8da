/*
 * Holds a provider's contact, image and device details in one Parcelable record, so it can be
 * written to a Parcel.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Email is the only parameter without a default, so every construction must supply it.
 */
@Parcelize
data class ProviderInfo(
    var address: String = "",
    var linkMan: String = "",
    var linkPhone: String = "",
    var mobileNumbers: String = "",
    var name: String = "",
    var remark: String = "",
    var email: String,
    var imageURL: String = "",
    var imei: String = ""
) : Parcelable
