/*
 * Requests the max value for a pet and count, and stores the result in the model's maxValueResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class MaxValueLoader(private val petId: String, private val count: Int, private val model: BaseApiViewModel) {

    suspend operator fun invoke() {
        model.maxValueResult.value = NetworkApi.getMaxValue(petId, count)
    }
}
