/*
 * Declares the one-off effects the fence screen can emit: toasts, a custom tip by layout id, tip
 * dismissal, errors, and loading toggles.
 */
package com.valrevan.gps.module.fence

sealed class FenceEffect {
    data class ShowToast(val message: String) : FenceEffect()
    data class ShowCustomTip(val layoutId: Int) : FenceEffect()
    object DismissTip : FenceEffect()
    data class ShowError(val message: String) : FenceEffect()
    object ShowLoading : FenceEffect()
    object HideLoading : FenceEffect()
}
