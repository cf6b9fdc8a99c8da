/*
 * Defines the outcomes sent back to the replay screen as a sealed hierarchy; messages come as
 * plain text or as a resource ID checked by @StringRes, and NavigateToDetail's line mode is off
 * unless set.
 */
package com.valrevan.gps.module.replay

import androidx.annotation.StringRes

sealed class ReplayEffect {
    data class NavigateToDetail(
        val startTime: String,
        val endTime: String,
        val defaultLineMode: Boolean = false
    ) : ReplayEffect()

    data class ShowToast(val message: String) : ReplayEffect()
    data class ShowToastRes(@StringRes val resId: Int) : ReplayEffect()
    data class ShowMembershipDialog(val message: String) : ReplayEffect()
    data class OpenDatePicker(val isStart: Boolean) : ReplayEffect()
    data class OpenTimePicker(val isStart: Boolean) : ReplayEffect()

    /** 地图缩放请求 */
    data object ZoomInMap : ReplayEffect()
    data object ZoomOutMap : ReplayEffect()
}
