/*
 * Holds one reminder's detail, including vehicle and pet IDs and a push-message flag, with every
 * field nullable and defaulting to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class ReminderDetailBean(
    val createTime: String? = null,
    val carId: String? = null,  // 车辆 Id
    val petId: String? = null,  // 宠物 Id
    val isMsg: Int? = null,  // 是否推送消息
    val notificationTime: String? = null,  //提醒时间
    val remark: String? = null,  //备注
    val reminderId: String? = null,  //提醒记录
    val repeatedType: Int? = null,
    val title: String? = null
): Parcelable
