/*
 * Loads the link from the network into the given state, using a constant URL when the call fails
 * or returns none.
 */
package com.valrevan.gps.module.main

import androidx.compose.runtime.MutableState
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.NetworkApi

internal suspend fun taobaoLinkCoroutine(taobaoLinkBinding: MutableState<String>) {
    val url = NetworkApi.getTaobaoLink()
        .getOrNull()
        ?.url
        ?: ConstantUrl.TaobaoLink()
    taobaoLinkBinding.value = url
}
