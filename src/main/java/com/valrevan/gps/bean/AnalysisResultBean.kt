/*
 * Holds the outcome of one analysis as a Parcelable value: eight nullable strings plus a nullable
 * agreement flag.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class AnalysisResultBean(
    val carId: String? = null,
    val taskId: String? = null,
    val behaviorLabel: String? = null,
    val intimacyScore: String? = null,
    val emotionLabel: String? = null,
    val videoSummary: String? = null,
    val behaviorInterpretation: String? = null,
    val careAdvice: String? = null,
    val agreeResult: Boolean? = null
) : Parcelable
