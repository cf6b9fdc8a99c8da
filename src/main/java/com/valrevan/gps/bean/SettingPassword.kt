/*
 * Suspends while passing the request map to NetworkApi.service.settingPassword, returning its
 * result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun settingPassword(request: HashMap<String, Any>) = NetworkApi.service.settingPassword(request)
