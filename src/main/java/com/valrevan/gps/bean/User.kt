/*
 * Holds a user account record that can travel through Android parcels, plus rules for which name
 * and contact to show.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class User constructor(
    val userId: String,
    val carId: String?,
    val email: String?,
    val linkPhone: String?,
    val name: String?,
    val token: String,
    val userName: String,
    var password: String,
    val userType: Int,
    var imageURL: String?,
    var imei: String?,
    var isVerified: Int,
    val weChatNickname: String?,
    val setPasswordFlag: String?,
    var isThirdLogin: Boolean,
    val isBoundPhone: Boolean,
    var fileId: String? = null
) : Parcelable {

    /**
     * Uses name unless it is null or empty, otherwise userName; for example, a name of "" yields
     * userName.
     */
    fun getDisplayName(): String {
        return if (!TextUtils.isEmpty(name)) name ?: "" else userName
    }

    /**
     * Prefers a non-empty linkPhone, then falls back to email, and returns "" when email is null
     * too.
     */
    fun getDisplayPhone(): String {
        return if (!TextUtils.isEmpty(linkPhone)) linkPhone ?: "" else email ?: ""
    }
}
