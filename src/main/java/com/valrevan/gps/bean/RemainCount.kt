/*
 * Plain data class, not Parcelable, whose count stays null unless a value is passed.
 */
package com.valrevan.gps.bean

data class RemainCount(
    val count: Int? = null
)
