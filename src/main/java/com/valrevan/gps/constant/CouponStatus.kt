/*
 * Coupon states whose value matches their ordinal, from 0 to 2.
 */
package com.valrevan.gps.constant

enum class CouponStatus(val value: Int) {
    CAN_USE(0) , USED(1) , EXPIRED(2)
}
