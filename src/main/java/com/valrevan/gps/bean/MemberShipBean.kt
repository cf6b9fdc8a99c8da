/*
 * Holds one car's membership subscription record as a Parcelable value that can be passed between
 * Android components.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an empty or partly filled instance is valid.
 */
@Parcelize
data class MemberShipBean(
    val carId: String? = null,
    val carName: String? = null,
    val expireTime: String? = null,
    val packName: String? = null,
    val isRenew: Int? = null,
    val subscribeId: String? = null,
    val deductionFailed: Int? = null,
    val nextSubscribeTime: String? = null,
    val updateTime: String? = null,
    val subscriptionStatus: Int? = null,
    val payType: Int? = null,
) : Parcelable
