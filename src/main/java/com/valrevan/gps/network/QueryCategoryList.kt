/*
 * Fetches the article category list for the given language from the service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CategoryBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryCategoryList(
    lang: String,
): BaseResponse<List<CategoryBean>> {
    return service.queryCategoryList(lang)
}
