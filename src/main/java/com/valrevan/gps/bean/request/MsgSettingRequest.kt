/*
 * Parcelable request holding message-notification settings. Every field is nullable and defaults
 * to null, so a caller can build it with any subset of settings.
 */
package com.valrevan.gps.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MsgSettingRequest(
    val clientId: String? = null,
    /**
     * 是否开启推送通知
     */
    val isOpen: Boolean? = null,
    /**
     * 是否开启报警通知
     */
    val alarmNotify: Boolean? = null,
    /**
     * 报警通知免打扰
     */
    val disturb: Boolean? = null,
    /**
     * 报警通知铃声
     */
    val ring: Int? = null,
    /**
     * 推送设置
     */
    val pushType: Int? = null
) : Parcelable
