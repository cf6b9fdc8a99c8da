/*
 * Holds one pet's deworming reminder record as a parcelable value with all-nullable fields; the
 * two status helpers both return false for null or any code other than 0 and 1.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DewormingBean(
    val brand: Int? = null,
    val id: String? = null,
    val dewormingReminderId: String? = null,
    val petId: String? = null,
    val status: Int? = null,
    val time: String? = null,
    val type: Int? = null,
    val updateTime: String? = null,
    val carId: String? = null,
    val isMsg: Int? = null,
    val imei: String? = null,
    val labelId: String? = null,
): Parcelable {

    //未提醒
    fun isNotReminded() = status == 0
    //已提醒
    fun isReminded() = status == 1

    /**
     * Declared in the body, so it is left out of the parcel, equals and copy, and reads false
     * again after the object is rebuilt from a parcel.
     */
    @IgnoredOnParcel
    @Transient
    var isSelected: Boolean = false
}
