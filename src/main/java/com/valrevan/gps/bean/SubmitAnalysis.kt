/*
 * Suspends while sending the AnalysisSubmitBean to NetworkApi.service.submitAnalysis, returning
 * its result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.bean.AnalysisSubmitBean

suspend fun submitAnalysis(analysis: AnalysisSubmitBean) = NetworkApi.service.submitAnalysis(analysis)
