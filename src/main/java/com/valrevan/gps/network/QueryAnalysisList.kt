/*
 * Requests one page of a pet's analysis records, passing the pet id, page number and page size
 * unchanged to the service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.AnalysisBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryAnalysisList(
    petId: String,
    pageNum: Int,
    pageSize: Int
): BaseResponse<List<AnalysisBean>> {
    return service.queryAnalysisList(
        petId,pageNum, pageSize
    )
}
