/*
 * Suspending wrapper passing petId then taskId to NetworkApi.service.getAnalysisResult.
 */
package com.valrevan.gps.network

suspend fun getAnalysisResult(petId: String, taskId: String) = NetworkApi.service.getAnalysisResult(petId, taskId)
