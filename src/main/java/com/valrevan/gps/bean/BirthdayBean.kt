/*
 * Holds a pet's birthday record as a Parcelable value; every field is nullable and defaults to
 * null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties.
 */
@Parcelize
data class BirthdayBean(
    val birthday: String? = null,      //生日时间
    val carId: String? = null,
    val petId: String? = null,
    val petName: String? = null,       //宠物名字
    val petType: Int? = null,          //宠物类型
    val url: String? = null            //图片url
) : Parcelable
