/*
 * Parcelable pet record whose fields are all nullable or defaulted, so partial data still builds,
 * with small checks for name, membership and sharing.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PetListItem(
    val petId: String? = null,
    val name: String? = null,
    val type: Int? = null,
    val breed: String? = null,
    val gender: Int? = null,
    val birth: String? = null,
    val weight: Double? = null,
    val weightUnit: Int? = null,
    var imageUrl: String? = null,
    val firstImageUrl: String? = null,
    var fileId: String? = null,
    val activeTarget: Int? = null,
    val selfIntroduction: String? = null,
    val deviceBound: Boolean = false,
    val carId: String? = null,
    val imei: String? = null,
    val labelType: Int? = null,
    val share: Int? = null,
    val deviceStatus: PetDeviceStatus? = null,
    val serviceStatus: Int? =null,
    val day: String? =null,
    val expired: Int? =null,
) : Parcelable{

    /**
     * A null, empty or whitespace-only name such as "  " shows as "-".
     */
    fun displayName() = name?.takeIf { it.isNotBlank() } ?: "-"

    fun isMembership():Boolean{
        // Only an expired value of exactly 0 counts; null or any other number gives false.
        return expired ==0
    }

    fun isShare():Boolean{
        // Null or any value other than 1 gives false.
        return share==1
    }
}
