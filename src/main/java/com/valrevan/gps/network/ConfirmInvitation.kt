package com.valrevan.gps.network

import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.network.base.BaseResponse

/*
 * 确认好友请求
 * */
suspend fun confirmInvitation(id: String, inviteUserId: String): BaseResponse<FriendNotice> =
    NetworkApi.service.confirmInvitation(id, inviteUserId)
