/*
 * Calls the exit endpoint, then clears stored preferences and resets AppSession.retryCount to
 * zero.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore

class ExitClearInfoCoroutine {
    suspend fun run() {
        NetworkApi.exitClearInfo()

        // 清理登录状态信息
        PreferenceStore.clear()
        AppSession.retryCount = 0
    }
}
