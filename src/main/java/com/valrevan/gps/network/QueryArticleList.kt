/*
 * Builds a parameter map for a paged, language-specific article query and sends the whole map to
 * the service in one call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryArticleList(
    pageIndex: Int,
    pageSize: Int,
    carId: String?,
    lang: String,
    categoryId: String?,
    title: String?,
): BaseResponse<List<ArticleDetailItem>> {
    val params = HashMap<String, Any>()
    params["pageIndex"] = pageIndex
    params["pageSize"] = pageSize
    // A null or blank optional filter is left out of the map entirely, so a title of "  " sends no
    // title key at all.
    carId?.ifBlank { null }?.let { params["carId"] = it }
    params["lang"] = lang
    categoryId?.ifBlank { null }?.let { params["categoryId"] = it }
    title?.ifBlank { null }?.let { params["title"] = it }
    return service.queryArticleList(params)
}
