/*
 * Fetches the DictionaryTree for a code and language string, passing both to the service
 * unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DictionaryTree
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getDictionaryByCode(code: String, lang: String): BaseResponse<DictionaryTree> {
    return service.getDictionaryByCode(code, lang)
}
