/*
 * Sort options with explicit integer values; 2 is skipped, so value and ordinal differ from
 * EXPIRED on.
 */
package com.valrevan.gps.constant

enum class CouponSort(val value: Int) {
    LATEST(0) ,
    EARLIEST(1) ,
    EXPIRED(3) ,
    USED(4);
}
