/*
 * Holds a single carFenceId; not Parcelable, unlike the coupon beans.
 */
package com.valrevan.gps.bean

data class CreateFence(
    val carFenceId: Int,
)
