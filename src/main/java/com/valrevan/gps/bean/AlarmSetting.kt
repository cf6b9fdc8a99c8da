package com.valrevan.gps.bean

import android.os.Parcelable
import com.valrevan.gps.persistence.AppSession
import kotlinx.android.parcel.Parcelize

/**
 * 報警設置
 * @param name 報警明稱
 * @param type 報警代碼
 * @param isOpen 使否打開
 * @param isCommand 使用該報警需要使用指令去設置
 * @param value 指令對應的值
 * */
@Parcelize
data class AlarmSetting(
    var type: Int,
    var isOpen: Boolean = false,
    var value: String? = null,
    var name: String,
    var tips: String? = null,
    var isCommand: Boolean = false,
    var carId: String = AppSession.currentCarId(),
    /** Shown with a switch (AlarmViewModel's type 14). */
    var isSwitch: Boolean = false
):Parcelable
