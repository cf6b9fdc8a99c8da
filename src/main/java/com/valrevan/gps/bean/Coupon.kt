/*
 * One coupon record, all fields nullable with null defaults; @Parcelize generates the Parcelable
 * code so it can go in a Bundle.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coupon(
    val couponId: String? = null,
    val couponType: Int? = null,
    val couponName: String? = null,
    val couponValue: Int? = null, // 优惠券面值
    val status: Int? = null,
    val expireTime: String? = null,
    val createTime: String? = null,
    val useTime: String? = null
) : Parcelable {
}
