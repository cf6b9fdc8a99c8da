package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 蓝牙设备信息
 */
@Parcelize
data class BluetoothDevice(
    val name: String,           // 设备名称
    val address: String,        // MAC地址
    val rssi: Int,             // 信号强度
    val bondState: Int          // 绑定状态
) : Parcelable {
    // 名称中的 "PET_" 替换为 "863" 即为 IMEI
    val imei: String
        get() = name.replace("PET_", "863")
}
