/*
 * Carries a pet's daily health figures; every field defaults to null, so missing values differ
 * from zero.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PetHealthyData(
    val activeTarget:Int? = null,//日活动目标
    val activeTime:Int? = null,//日活动时间
    val healthScore:Int? = null,//健康分数
    val longestRecord:Int? = null,//最长睡眠
    val healthData:MutableList<Health>? = null,//health:健康数据
    val old:Int? = null,//月龄
    val peopleSleepTime:Double? = null,//人类睡眠记录
    val recommendSleepTime:String? = null,//推荐睡眠记录
    val sleepTime:Int? = null,//日睡眠记录
):Parcelable
