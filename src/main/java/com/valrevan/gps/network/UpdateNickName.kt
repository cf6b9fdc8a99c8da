/*
 * Suspends while passing the new name and then the target user id to updateNickName.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun updateNickName(newName: String, targetUserId: String): BaseResponse<String> = NetworkApi.service.updateNickName(newName, targetUserId)
