/*
 * Lists the actions the fence screen can request; the selecting and toggling intents carry the
 * targeted FenceManager.
 */
package com.valrevan.gps.module.fence

import com.valrevan.gps.bean.FenceManager

sealed class FenceIntent {
    object LoadFences : FenceIntent()
    data class SelectFence(val fence: FenceManager) : FenceIntent()
    data class ToggleActive(val fence: FenceManager) : FenceIntent()
    object RetryLoad : FenceIntent()
    object ClearFilter : FenceIntent()
}
