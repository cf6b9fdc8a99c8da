/*
 * Holds one subscription plan record as parcelable data; every field is nullable, yet each
 * defaults to an empty string or zero.
 */
package com.valrevan.gps.bean.statistics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
data class SubscribePlanData(
    val carId: String? = "",
    val imei: String? = "",
    val subscribeId: String? = "",
    val petName: String? = "",
    val imageUrl: String? = "",
    val packageName: String? = "",
    val expireTime: String? = "",
    val nextSubscriptionTime: String? = "",
    val autoSubscriptionStatus: Int? = 0,
    val petType: Int? = 0,
    val payType: Int? = 0,
    val subscriptionStatus: Int? = 0,
    val machineType: Int? = 0,
    val day: Int? = 0
) : Parcelable
