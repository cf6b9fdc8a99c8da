/*
 * Parcelable vaccine record whose fields are all nullable with null defaults, so it can be built
 * from partial data; the two reminder flags are read from status.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccineBean(
    val id: String? = null,
    val vaccineReminderId: String? = null,
    val petId: String? = null,
    val status: Int? = null,
    val stitchesNumber: Int? = null,
    val time: String? = null,
    val updateTime: String? = null,
    val type: Int? = null,
    var carId: String? = null,
    val isMsg: Int? = null,
    val deviceId: String? = null
): Parcelable {
    // UI selection state; not written to the parcel
    @Transient
    var isSelected: Boolean = false
    /**
     * Both flags are false when status is null or anything other than 0 or 1, e.g. status 2.
     */
    val isNotReminded: Boolean
        get() = status != null && status == 0

    val isReminded: Boolean
        get() = status != null && status == 1
}
