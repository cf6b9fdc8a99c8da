/*
 * Fetches the dictionary for the label type and publishes the result to dictionaryResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DictionaryCache

class LoadDictionaryTask(
    private val label: Int,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        val result = NetworkApi.getDictionary(label)
        model.dictionaryResult.value = result
        // The save runs after publishing, and only when getOrNull returns a value.
        result.getOrNull()?.let {
            DictionaryCache.saveDictionary(label, it)
        }
    }
}
