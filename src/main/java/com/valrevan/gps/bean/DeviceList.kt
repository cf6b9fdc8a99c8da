/*
 * Bundles Device entries with per-status counts that default to zero, while cars must be supplied.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceList(
    val allCount: Int = 0,
    val notActiveCount: Int = 0,
    val offlineCount: Int = 0,
    val onlineCount: Int = 0,
    val cars: List<Device>
) : Parcelable
