/*
 * Carries one AI health assessment (score, status, reasons, conclusion and two nested sections) as
 * a Parcelable value.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a report can be built from any subset of parts.
 */
@Parcelize
data class AiHealthReport(
    val healthScore: Int? = null,//健康分
    val healthStatus: Int? = null,//健康状态
    val healthReason: String? = null,//健康评分的原因
    val conclusion: String? = null,//评估结论
    val bioClockSection: BioClockSection? = null,//生理时钟版块
    val adviceSection: AdviceSection? = null, //健康建议版块
): Parcelable
