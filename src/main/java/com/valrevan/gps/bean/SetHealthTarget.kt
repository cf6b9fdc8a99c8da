/*
 * Suspends while passing the request map to NetworkApi.service.setHealthTarget, returning its
 * result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun setHealthTarget(request: HashMap<String, Any>) = NetworkApi.service.setHealthTarget(request)
