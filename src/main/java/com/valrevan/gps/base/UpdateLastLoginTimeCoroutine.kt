/*
 * Asks the server to record the last login time, ignoring the response.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class UpdateLastLoginTimeCoroutine {
    suspend fun run() {
        NetworkApi.updateLastLoginTime()
    }
}
