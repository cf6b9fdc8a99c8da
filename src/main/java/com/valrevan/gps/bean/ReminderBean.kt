/*
 * Holds one reminder record; each field is nullable and defaults to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so instances can pass between Android
 * components.
 */
@Parcelize
data class ReminderBean(
    val createTime: String? = null,
    val notificationTime: String? = null,
    val remark: String? = null,  //备注
    val reminderId: String? = null,  // 提醒记录ID
    val repeatedType: Int? = null,
    val repeatedTypeDesc: String? = null,
    val title: String? = null
): Parcelable
