package com.valrevan.gps.bean

/**
 * The map is forwarded without changes, like the other request wrappers.
 */
suspend fun shareDevice(request: HashMap<String, Any>) = NetworkApi.service.shareDevice(request)
