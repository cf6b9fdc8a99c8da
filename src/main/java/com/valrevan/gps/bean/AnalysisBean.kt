/*
 * Holds one analysis record for a car, with nullable text results, a status code and timestamps,
 * and can be passed between Android components as a Parcelable.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the constructor properties, so the computed isSuccessResult is
 * not stored in the parcel.
 */
@Parcelize
data class AnalysisBean(
    val carId:String?=null,
    val taskId:String?=null,
    val reportId:String?=null,
    val failureCode:String?=null,
    val status:Int?=null,
    val failureMsg:String?=null,
    val languageId:String?=null,
    val behaviorLabel:String?=null,
    val intimacyScore:String?=null,
    val emotionLabel:String?=null,
    val videoSummary:String?=null,
    val behaviorInterpretation:String?=null,
    val careAdvice:String?=null,
    val agreeResult:Boolean?=null,
    val createTime:String?=null,
    val updateTime:String?=null
) : Parcelable {

    /**
     * True only when status is 4; a null status or any other value gives false.
     */
    val isSuccessResult: Boolean
        get() = status != null && status == 4

}
