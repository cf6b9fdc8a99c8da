/*
 * Fetches the list of DewormNVaccineDictionary entries for a numeric dictionary code through the
 * service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormNVaccineDictionary
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getDictionary(dictCode: Int): BaseResponse<List<DewormNVaccineDictionary>> {
    return service.getDictionary(dictCode)
}
