package com.valrevan.gps.bean

/**
 * Callers build the request map, and nothing here checks its contents.
 */
suspend fun setHealthTarget(request: HashMap<String, Any>) = NetworkApi.service.setHealthTarget(request)
