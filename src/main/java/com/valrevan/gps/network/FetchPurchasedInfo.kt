/*
 * Fetches the purchased package info for a car id, returned unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchPurchasedInfo(carId: String): BaseResponse<PackageBean> =
    NetworkApi.service.getPurchasedInfo(carId)
