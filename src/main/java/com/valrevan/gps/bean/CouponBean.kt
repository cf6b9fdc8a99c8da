/*
 * Parcelable coupon entry; isEnable turns the nullable enable code into a flag.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponBean(
    val couponId: String? = null,
    val enable: Int? = null,
    val name: String? = null,
    val validityTime: String? = null
) : Parcelable {
    fun isEnable(): Boolean {
        // Null or any value but 1 gives false.
        return enable != null && enable == 1
    }
}
