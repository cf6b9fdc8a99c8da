/*
 * Immutable parcelable value holding a phone-binding flag, phone, token and unionid, each null
 * unless given.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WxInfoBean(

	val boundPhoneNumberFlag: Int? = null,

	val phone: String? = null,

	val token: String? = null,

	val unionid: String? = null
) : Parcelable
