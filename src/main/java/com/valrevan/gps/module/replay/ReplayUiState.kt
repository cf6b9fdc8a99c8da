/*
 * Holds the replay screen's immutable state: tab choices, the date and time range as display text
 * and as raw times, limits, map mode, and a SubTabState for each Int key.
 */
package com.valrevan.gps.module.replay

import com.valrevan.gps.util.DateUtils

/**
 * The display times are formatted only from the default raw times, so a copy that sets only
 * selectStarTime leaves startTimeText unchanged.
 */
data class ReplayUiState(
    val selectedTab: Int = 0,
    val comboContentText: String = "",
    val quickDateIndex: Int = 0,
    val starDateText: String = "",
    val startTimeText: String = DateUtils.formatTimeDisplay("00:00"),
    val endDateText: String = "",
    val endTimeText: String = DateUtils.formatTimeDisplay("23:59"),
    val selectStarTime: String = "00:00",
    val selectEndTime: String = "23:59",
    val maxReplayDays: Int = 30,
    val trackUsedDay: Int = 2,
    val packageName: String = "",
    val isSatelliteMap: Boolean = false,
    val selectedSubTab: Int = 0,
    val tabStates: Map<Int, SubTabState> = emptyMap()
)
