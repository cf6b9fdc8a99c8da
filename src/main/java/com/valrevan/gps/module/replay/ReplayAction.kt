/*
 * Lists the intents the replay screen can dispatch as a sealed hierarchy, so a `when` over them
 * can be exhaustive; most carry only the raw picked value, such as a tab index or a date or time
 * string.
 */
package com.valrevan.gps.module.replay

/**
 * 回放页用户意图。
 */
sealed class ReplayAction {
    /**
     * Takes no parameters, so one object instance serves every dispatch.
     */
    data object FetchInitialData : ReplayAction()

    // ───────── 行程数据 ─────────
    data class ToggleTripExpand(val tripId: String) : ReplayAction()
    data class LoadMoreDiary(val tabIndex: Int) : ReplayAction()

    // ───────── 日期/时间范围 ─────────
    data class SelectStartDate(val dateStr: String) : ReplayAction()
    data class SelectEndDate(val dateStr: String) : ReplayAction()
    data class SelectStartTime(val timeStr: String) : ReplayAction()
    data class SelectEndTime(val timeStr: String) : ReplayAction()
    /**
     * Holds a position index rather than a date string, unlike the other date actions.
     */
    data class SelectQuickDate(val index: Int) : ReplayAction()
    data class RequestStartDatePicker(val isStart: Boolean) : ReplayAction()
    data class RequestStartTimePicker(val isStart: Boolean) : ReplayAction()

    // ───────── Tab ─────────
    data class SelectOuterTab(val tabIndex: Int) : ReplayAction()
    data class SelectSubTab(val tabIndex: Int) : ReplayAction()

    // ───────── 地图 ─────────
    data class ToggleMapType(val isSatellite: Boolean) : ReplayAction()
    data object ClickZoomIn : ReplayAction()
    data object ClickZoomOut : ReplayAction()

    /** 开始回放 */
    data object ClickStartReplay : ReplayAction()

    /** 行程列表内的回放：传入该行程的起止时间 */
    data class ClickTripReplay(val startTime: String, val endTime: String) : ReplayAction()
}
