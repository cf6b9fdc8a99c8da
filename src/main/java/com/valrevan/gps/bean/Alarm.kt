package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Describe: 触发警告的状态报警类
 */
@Parcelize
data class Alarm(
    var alarmId: String,           // 报警id，单独一个报警的唯一标识  String
    var alarmTime: String,         // 报警开始时间
    var alarmType: Int,             // 报警类型，查看报警的类型  Int
    var lat: Double,             // 报警位置纬度  Double
    var lon: Double,             // 报警位置经度  Double
    var latC: Double,            // 纠偏位置纬度  Double
    var lonC: Double,            // 纠偏位置经度  Double
    var machineName: String,       // 设备别名  String
    var pointTime: String,         // 定位记录时间  String
    var speed: Int,                 // 定位速度  Int
    var isNew: Boolean,
    var address: String,           // 发生位置
    var isChoose: Boolean,      // 是否选中
    var remark: String,            //报警备注
    var userType: Int  //用户类型  Int
) : Parcelable
