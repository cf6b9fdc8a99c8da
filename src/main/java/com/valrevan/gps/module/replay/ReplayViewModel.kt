/*
 * Holds the state for choosing a date and time range to replay and for browsing paged journey
 * records in three sub-tabs. Actions arrive through onIntent, which either changes ReplayUiState
 * through updateState or emits a ReplayEffect for the screen to handle. Journey pages come from
 * loadJourneyPage, which turns each day's events into trip and rest records through buildItems and
 * then passes them to prefetchAddresses. Address lookups share a cache, a map of waiting targets
 * and a FIFO queue. processAddressQueue drains that queue with a single request in flight, and
 * each result is written back into every tab through applyTabTransform.
 */
package com.valrevan.gps.module.replay

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.PetJourneyDay
import com.valrevan.gps.bean.PetJourneyEvent
import com.valrevan.gps.bean.PetJourneyQuery
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.map.base.CoordinateConverter
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The initial state opens on sub-tab 0 and creates blank SubTabState entries for keys 0, 1 and 2,
 * so lookups for those indexes find a state before any page has loaded.
 */
class ReplayViewModel : BaseViewModel<ReplayUiState, ReplayAction, ReplayEffect>(
    initialState = ReplayUiState(
        selectedSubTab = 0,
        tabStates = mapOf(
            0 to SubTabState(),
            1 to SubTabState(),
            2 to SubTabState()
        )
    )
) {

    /**
     * Only the date part of this format's output is used by the date shortcuts. The output is
     * split on the space, so for example "03/07/2024 10:15:00" gives "03/07/2024" at index 0.
     */
    private val dateTimeFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

    /**
     * Maps a "lat,lng" key with six decimals to a resolved address, so a point that appears in
     * several records is geocoded only once.
     */
    private val addressCache = mutableMapOf<String, String>()
    /**
     * Holds, per coordinate key, every record or stay point waiting for that address. The set is
     * removed when the lookup finishes, whether it succeeds or fails.
     */
    private val pendingAddressRequests = mutableMapOf<String, MutableSet<AddressTarget>>()
    /**
     * Keys wait here until processAddressQueue starts them, one at a time, in arrival order.
     */
    private val addressQueue = ArrayDeque<AddressRequest>()
    /**
     * This is the key of the lookup now in flight, or null when none is running. It serves as the
     * lock that keeps lookups one at a time and lets late or timed-out callbacks be ignored.
     */
    private var currentAddressKey: String? = null

    /**
     * Created before init because init registers it. Kotlin runs property initializers and init
     * blocks in the order they appear.
     */
    private val dateSelection = Observer { data: List<String> ->
        onDateEvent(data)
    }

    /**
     * applyToday runs first so the range defaults to today before any network result arrives. The
     * forever-observer is not tied to a lifecycle, so onCleared has to remove it.
     */
    init {
        applyToday()
        loadPackageInfo()
        EventBus.observeForever("date_event", dateSelection)
    }

    /**
     * Coordinates of each built record, keyed by the record key. The build methods fill it, and
     * prefetchAddresses removes each entry once it is used. It is declared after init, which is
     * allowed only because init never touches it.
     */
    private val itemLocations = mutableMapOf<String, LatLng>()

    /**
     * Expects at least two entries, each a date and a time separated by a single space. For
     * example, "03/07/2024 08:00" splits into date "03/07/2024" and time "08:00". Lists with fewer
     * than two entries are ignored.
     */
    private fun onDateEvent(data: List<String>){
        if (data.size >= 2) {
            val timeStart = data[0]
            val timeEnd = data[1]
            val dStart = timeStart.split(" ")[0]
            val sTime = timeStart.split(" ")[1]
            val dEnd = timeEnd.split(" ")[0]
            val eTime = timeEnd.split(" ")[1]
            // The raw times are stored for later range checks and building requests. The formatted
            // copies are only for display.
            updateState { s ->
                s.copy(
                    starDateText = dStart,
                    startTimeText = DateUtils.formatTime(sTime),
                    endDateText = dEnd,
                    endTimeText = DateUtils.formatTime(eTime),
                    selectStarTime = sTime,
                    selectEndTime = eTime
                )
            }
        }
    }
    /**
     * Removes the forever-observer so the event bus no longer holds a reference to this cleared
     * ViewModel.
     */
    override fun onCleared() {
        EventBus.removeObserver("date_event", dateSelection)
        super.onCleared()
    }

    override suspend fun onIntent(intent: ReplayAction) {
        when (intent) {
            is ReplayAction.FetchInitialData -> {
                loadPackageInfo()
            }

            is ReplayAction.SelectOuterTab -> {
                updateState { s -> s.copy(selectedTab = intent.tabIndex) }
                // Outer tab 1 is the one that shows sub-tab 0 first, so its first page is fetched
                // lazily the first time that tab is opened.
                if (intent.tabIndex == 1) {
                    // 切换到 tab 1 时，如果 sub-tab 0 未加载过则加载
                    val s1 = state.tabStates[0]
                    if (s1 == null || !s1.isInitialized) {
                        loadJourneyPage(0, 1)
                    }
                }
            }

            is ReplayAction.SelectSubTab -> {
                updateState { s -> s.copy(selectedSubTab = intent.tabIndex) }
                // Load first page if not initialized
                val s1 = state.tabStates[intent.tabIndex]
                // isInitialized becomes true after any finished load, even a failed one. So a
                // sub-tab that failed once is not reloaded just by being reselected.
                if (s1 == null || !s1.isInitialized) {
                    loadJourneyPage(intent.tabIndex, 1)
                }
            }

            is ReplayAction.LoadMoreDiary -> {
                val tabIndex = intent.tabIndex
                val s1 = state.tabStates[tabIndex] ?: return
                // Ignores the request while a page is already loading or once the server has
                // reported that there are no more pages.
                if (!s1.isLoading && s1.hasMore) {
                    loadJourneyPage(tabIndex, s1.page + 1)
                }
            }

            is ReplayAction.ToggleMapType -> {
                updateState { s -> s.copy(isSatelliteMap = intent.isSatellite) }
            }

            is ReplayAction.ClickZoomIn -> {
                sendEffect(ReplayEffect.ZoomInMap)
            }

            is ReplayAction.ClickZoomOut -> {
                sendEffect(ReplayEffect.ZoomOutMap)
            }

            is ReplayAction.SelectQuickDate -> {
                applyDateShortcut(intent.index)
            }

            is ReplayAction.RequestStartDatePicker -> {
                sendEffect(
                    ReplayEffect.OpenDatePicker(
                        isStart = intent.isStart
                    )
                )
            }

            is ReplayAction.RequestStartTimePicker -> {
                sendEffect(
                    ReplayEffect.OpenTimePicker(
                        isStart = intent.isStart
                    )
                )
            }

            is ReplayAction.SelectStartDate -> {
                // The new date is combined with the current start time and checked against the
                // current end. On rejection, nothing in the state changes.
                val dateStart = intent.dateStr + " " + state.selectStarTime
                val dateEnd = state.endDateText + " " + state.selectEndTime
                if (DateUtils.isEndBeforeStart(dateStart, dateEnd)) {
                    sendEffect(ReplayEffect.ShowToastRes(R.string.mf))
                } else {
                    // Any manual edit of the date or time sets quickDateIndex to 3, so the UI no
                    // longer highlights a preset shortcut.
                    updateState { state -> state.copy(quickDateIndex = 3, starDateText = intent.dateStr) }
                }
            }
            is ReplayAction.SelectEndDate -> {
                // This mirrors SelectStartDate but swaps in the new end date. A different toast
                // resource is used when the end would come before the start.
                val dateStart = state.starDateText + " " + state.selectStarTime
                val dateEnd = intent.dateStr + " " + state.selectEndTime
                if (DateUtils.isEndBeforeStart(dateStart, dateEnd)) {
                    sendEffect(ReplayEffect.ShowToastRes(R.string.N4))
                } else {
                    updateState { state -> state.copy(quickDateIndex = 3, endDateText = intent.dateStr) }
                }
            }
            is ReplayAction.SelectStartTime -> {
                // The new time is checked with the current dates. When accepted, both the raw time
                // and its formatted display text are stored.
                val dateStart = state.starDateText + " " + intent.timeStr
                val dateEnd = state.endDateText + " " + state.selectEndTime
                if (DateUtils.isEndBeforeStart(dateStart, dateEnd)) {
                    sendEffect(ReplayEffect.ShowToastRes(R.string.mf))
                } else {
                    updateState { state ->
                        state.copy(
                            quickDateIndex = 3,
                            startTimeText = DateUtils.formatTime(intent.timeStr),
                            selectStarTime = intent.timeStr
                        )
                    }
                }
            }
            is ReplayAction.SelectEndTime -> {
                // The new end time is checked against the start before the state is changed, in
                // the same way as SelectStartTime.
                val dateStart = state.starDateText + " " + state.selectStarTime
                val dateEnd = state.endDateText + " " + intent.timeStr
                if (DateUtils.isEndBeforeStart(dateStart, dateEnd)) {
                    sendEffect(ReplayEffect.ShowToastRes(R.string.N4))
                } else {
                    updateState { state ->
                        state.copy(
                            quickDateIndex = 3,
                            endTimeText = DateUtils.formatTime(intent.timeStr),
                            selectEndTime = intent.timeStr
                        )
                    }
                }
            }

            is ReplayAction.ClickStartReplay -> {
                onPlayClick()
            }

            is ReplayAction.ToggleTripExpand -> {
                // Only the currently selected sub-tab is searched. A trip with the same key in
                // another tab keeps its expanded state.
                val pageIndex = state.selectedSubTab
                val tabs = state.tabStates.toMutableMap()
                val s1 = tabs[pageIndex] ?: return
                val updatedItems = s1.items.map { item ->
                    if (item is RecordItem.TripRecord && item.key == intent.tripId) {
                        item.copy(isExpanded = !item.isExpanded)
                    } else {
                        item
                    }
                }
                tabs[pageIndex] = s1.copy(items = updatedItems)
                updateState { s -> s.copy(tabStates = tabs) }
            }

            is ReplayAction.ClickTripReplay -> {
                // The trip's UTC start and end strings are converted to device-local "MM/dd/yyyy
                // HH:mm" before navigation, and line mode is requested.
                sendEffect(
                    ReplayEffect.NavigateToDetail(
                        startTime = formatDateTime(intent.startTime),
                        endTime = formatDateTime(intent.endTime),
                        defaultLineMode = true
                    )
                )
            }
        }
    }

    /**
     * Index 0 means today, 1 yesterday, 2 the current week and 3 only marks the range as custom.
     * Any other index leaves the state unchanged.
     */
    private fun applyDateShortcut(index: Int) {
        val now = Date()
        when (index) {
            0 -> {
                val today = dateTimeFormat.format(now).split(" ")
                updateState { s ->
                    s.copy(
                        quickDateIndex = 0,
                        starDateText = today[0],
                        startTimeText = DateUtils.formatTime("00:00"),
                        endDateText = today[0],
                        endTimeText = DateUtils.formatTime("23:59"),
                        selectStarTime = "00:00",
                        selectEndTime = "23:59"
                    )
                }
            }
            1 -> {
                // Subtracts 86,400,000 ms (24 hours) from the current time and keeps only the date
                // part of the formatted result.
                val yesterday = dateTimeFormat.format(System.currentTimeMillis() - 86400000).split(" ")
                updateState { s ->
                    s.copy(
                        quickDateIndex = 1,
                        starDateText = yesterday[0],
                        startTimeText = DateUtils.formatTime("00:00"),
                        endDateText = yesterday[0],
                        endTimeText = DateUtils.formatTime("23:59"),
                        selectStarTime = "00:00",
                        selectEndTime = "23:59"
                    )
                }
            }
            2 -> {
                // The week bounds come from DateUtils. Only their date parts are kept, and the
                // times are forced to 00:00 and 23:59 below.
                val startWeek = dateTimeFormat.format(DateUtils.startOfWeek).split(" ")[0]
                val endWeek = dateTimeFormat.format(DateUtils.endOfWeek).split(" ")[0]
                updateState { s ->
                    s.copy(
                        quickDateIndex = 2,
                        starDateText = startWeek,
                        startTimeText = DateUtils.formatTime("00:00"),
                        endDateText = endWeek,
                        endTimeText = DateUtils.formatTime("23:59"),
                        selectStarTime = "00:00",
                        selectEndTime = "23:59"
                    )
                }
            }
            3 -> {
                updateState { s -> s.copy(quickDateIndex = 3) }
            }
        }
    }

    /**
     * Sets the same full-day range as shortcut 0 but leaves quickDateIndex unchanged.
     */
    private fun applyToday() {
        val today = dateTimeFormat.format(Date()).split(" ")
        updateState { s ->
            s.copy(
                starDateText = today[0],
                startTimeText = DateUtils.formatTime("00:00"),
                endDateText = today[0],
                endTimeText = DateUtils.formatTime("23:59"),
                selectStarTime = "00:00",
                selectEndTime = "23:59"
            )
        }
    }

    private fun parseTimeZone(timeZoneId: String): TimeZone {
        // Offsets in the "UTC+xx" / "UTC-xx" form are passed to TimeZone as "GMT+xx" / "GMT-xx".
        val normalized = if (timeZoneId.startsWith("UTC+") || timeZoneId.startsWith("UTC-")) {
            "GMT" + timeZoneId.removePrefix("UTC")
        } else {
            timeZoneId
        }
        // If an id is not recognized, java.util.TimeZone returns GMT, so a bad zone shifts times
        // instead of throwing. For example, "UTC+08" becomes "GMT+08" before this lookup.
        return TimeZone.getTimeZone(normalized)
    }

    private fun loadJourneyPage(tabIndex: Int, page: Int) {
        val s1 = state.tabStates[tabIndex] ?: SubTabState()
        // Only one request can run per tab at a time. Setting isLoading before the launch makes a
        // second call that arrives right away return here.
        if (s1.isLoading) return
        applyTabTransform(tabIndex) { it.copy(isLoading = true) }
        viewModelScope.launch {
            val petId = AppSession.selectedPetId.toLongOrNull()
            // If no pet id can be parsed, the tab is marked finished with no more pages and no
            // request is sent.
            if (petId == null) {
                applyTabTransform(tabIndex) { it.copy(isLoading = false, hasMore = false, isInitialized = true) }
                return@launch
            }
            // filterType is the sub-tab index, so each of the three tabs asks the server for its
            // own filter. Pages hold five days' worth of requests, at pageSize 5.
            val query = PetJourneyQuery(
                petId = petId,
                filterType = tabIndex,
                mapType = AppSession.appVersion,
                pageIndex = page,
                pageSize = 5
            )
            val result = NetworkApi.queryPetJourney(query)
            result.onSuccess { data ->
                if (data == null) {
                    applyTabTransform(tabIndex) { it.copy(isLoading = false, hasMore = false, isInitialized = true) }
                } else {
                    // Each day returned can add zero or more records. Events of any type other
                    // than 1 or 2 are dropped in buildItems.
                    val appended = buildList {
                        data.data.forEach { day -> addAll(buildItems(day)) }
                    }
                    applyTabTransform(tabIndex) {
                        // Page 1 replaces the list and later pages append to it. hasMore compares
                        // the records covered so far with the total. For example, pageIndex 2 ×
                        // pageSize 5 = 10 < total 12 gives true, while page 3 gives 15, which is
                        // not less than 12, so false.
                        it.copy(
                            items = if (page != 1) it.items + appended else appended,
                            page = data.pageIndex,
                            isLoading = false,
                            hasMore = data.pageIndex * data.pageSize < data.total,
                            isInitialized = true
                        )
                    }
                    // Addresses are looked up only for the records just added, and only after they
                    // are already in the state, so updateItemsForAddress can find them by key.
                    prefetchAddresses(appended)
                }
            }.onFailure {
                // A failure also stops paging for the tab and shows a toast. The user cannot load
                // more until the tab is loaded again.
                applyTabTransform(tabIndex) { it.copy(isLoading = false, hasMore = false, isInitialized = true) }
                sendEffect(ReplayEffect.ShowToastRes(R.string.ch))
            }
        }
    }

    private fun loadPackageInfo() {
        // The saved map-type preference is applied at once. The two requests below run in parallel
        // coroutines and update separate fields.
        val satellite = PreferenceStore.getBoolean("account_satellite")
        updateState { s: ReplayUiState -> s.copy(isSatelliteMap = satellite) }

        viewModelScope.launch {
            val result = NetworkApi.queryPosDurationPackageInfo()
            if (result.isSuccess) {
                result.getOrNull()?.let { data ->
                    val usedDay = if (data.trackUsedDay.isEmpty()) 0 else data.trackUsedDay.toInt()
                    val packageName = StringUtils.getString(
                        when (data.trackUsedDay) {
                            "180" -> R.string.af
                            "90" -> R.string.Ze
                            "30" -> R.string.Ye
                            else -> R.string.bf
                        }
                    )
                    updateState { s: ReplayUiState -> s.copy(packageName = packageName, trackUsedDay = usedDay) }
                }
            }
        }

        viewModelScope.launch {
            val result = NetworkApi.getMaxValue(AppSession.preferenceDeviceId, 14)
            if (result.isSuccess) {
                result.getOrNull()?.let { value ->
                    if (value > 0) {
                        updateState { s: ReplayUiState -> s.copy(maxReplayDays = value) }
                    }
                }
            }
        }
    }

    private fun buildItems(data: PetJourneyDay): List<RecordItem> {
        val list = mutableListOf<RecordItem>()
        data.journeyList.forEachIndexed { index, event ->
            val key = "${data.date}_${event.eventType}_${event.startTime}_$index"
            val item = when (event.eventType) {
                1 -> buildTripItem(key, data, event)
                2 -> buildStayItem(key, data, event)
                else -> null
            }
            if (item != null) list += item
        }
        return list
    }

    private fun buildStayItem(key: String, data: PetJourneyDay, event: PetJourneyEvent): RecordItem.RestRecord {
        // The location is stored only when both coordinates are present. Without it,
        // prefetchAddresses passes null and no address is requested.
        event.latitude?.let { lat ->
            event.longitude?.let { lng ->
                itemLocations[key] = LatLng(lat, lng)
            }
        }
        val duration = event.durationMinute
        // Durations of an hour or more are split into hours and minutes, so 135 becomes 2 and 15.
        // Shorter durations pass their minutes directly, for example 45.
        val durationText = if (duration >= 60) {
            StringUtils.getString(R.string.Q6, duration / 60, duration % 60)
        } else {
            StringUtils.getString(R.string.R6, duration)
        }
        return RecordItem.RestRecord(
            recordId = key,
            date = data.date,
            title = "",
            timeRange = formatTimeRange(event.startTime, event.endTime, data.timeZoneId),
            duration = durationText,
            ongoing = event.ongoing,
            startTimeUtc = event.startTime,
            timeZoneId = data.timeZoneId
        )
    }

    private fun buildTripItem(key: String, data: PetJourneyDay, event: PetJourneyEvent): RecordItem.TripRecord {
        event.latitude?.let { lat ->
            event.longitude?.let { lng ->
                itemLocations[key] = LatLng(lat, lng)
            }
        }
        // The same format resource gets its two arguments in opposite order for the simplified
        // Chinese locale, so the time period comes first there and the activity level comes first
        // elsewhere.
        val tripTitle = if (LocaleUtils.isCurrentSimplifiedChinese()) {
            StringUtils.getString(
                R.string.b7,
                getTimePeriodName(event.timePeriod),
                getActivityLevelName(event.activityLevel)
            )
        } else {
            StringUtils.getString(
                R.string.b7,
                getActivityLevelName(event.activityLevel),
                getTimePeriodName(event.timePeriod)
            )
        }
        // location and each stay point's address start empty and are filled in later by
        // updateItemsForAddress. A missing distance is shown as 0.
        return RecordItem.TripRecord(
            recordId = key,
            date = data.date,
            title = tripTitle,
            location = "",
            timeRange = formatTimeRange(event.startTime, event.endTime, data.timeZoneId),
            duration = StringUtils.getString(R.string.H6, event.durationMinute),
            distance = formatDistance(event.distanceKm ?: 0.0),
            deviceId = event.deviceId,
            startTime = event.startTime,
            endTime = event.endTime,
            trackPoints = event.trackList.map { LatLng(it.latitude, it.longitude) },
            stayPoints = event.stopList.map { stop ->
                StayPointData(
                    timeRange = formatTimeRange(stop.startTime, stop.endTime, data.timeZoneId),
                    address = "",
                    duration = StringUtils.getString(R.string.R6, stop.durationMinute),
                    latitude = stop.latitude,
                    longitude = stop.longitude
                )
            }
        )
    }

    /**
     * Levels 1 to 5 have their own labels. Null or any other value falls back to a default label.
     */
    private fun getActivityLevelName(level: Int?): String = when (level) {
        1 -> StringUtils.getString(R.string.D6)
        2 -> StringUtils.getString(R.string.F6)
        3 -> StringUtils.getString(R.string.E6)
        4 -> StringUtils.getString(R.string.B6)
        5 -> StringUtils.getString(R.string.A6)
        else -> StringUtils.getString(R.string.C6)
    }

    /**
     * Periods 1 to 7 have their own labels. Null or any other value falls back to a default label.
     */
    private fun getTimePeriodName(period: Int?): String = when (period) {
        1 -> StringUtils.getString(R.string.T6)
        2 -> StringUtils.getString(R.string.W6)
        3 -> StringUtils.getString(R.string.Y6)
        4 -> StringUtils.getString(R.string.S6)
        5 -> StringUtils.getString(R.string.U6)
        6 -> StringUtils.getString(R.string.X6)
        7 -> StringUtils.getString(R.string.V6)
        else -> StringUtils.getString(R.string.Z6)
    }

    private fun formatTimeRange(start: String, end: String, timeZoneId: String): String {
        val startText = formatTimeOfDay(start, timeZoneId)
        val endText = formatTimeOfDay(end, timeZoneId)
        return StringUtils.getString(R.string.a7, startText, endText)
    }

    /**
     * Parses a UTC "yyyy-MM-dd HH:mm:ss" string and shows it in the record's zone, using 24-hour
     * or AM/PM style to match the device. If anything fails, it falls back to the text after the
     * first space. For example, "… 08:30:00" becomes "08:30:00".
     */
    private fun formatTimeOfDay(value: String, timeZoneId: String): String {
        return runCatching {
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val timeFormat = SimpleDateFormat(
                if (AppUtils.is24HourFormat()) "HH:mm" else "hh:mm a",
                Locale.US
            ).apply {
                timeZone = parseTimeZone(timeZoneId)
            }
            timeFormat.format(requireNotNull(utcFormat.parse(value)))
        }.getOrElse { value.substringAfter(' ') }
    }

    /**
     * Converts a UTC timestamp to the device's default zone. If parsing fails, the part after the
     * last colon is dropped, so "… 14:05:30" becomes "… 14:05".
     */
    private fun formatDateTime(value: String): String {
        return runCatching {
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val localFormat = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).apply {
                timeZone = TimeZone.getDefault()
            }
            localFormat.format(requireNotNull(utcFormat.parse(value)))
        }.getOrElse { value.substringBeforeLast(':') }
    }

    private fun formatDistance(kilometers: Double): String {
        // Kilometres are passed through as a number with a localized unit label. Otherwise the
        // value is converted with kmToMileString and labelled "mi".
        return if (AppUtils.isKmUnit()) {
            StringUtils.getString(R.string.G6, kilometers, StringUtils.getString(R.string.d7))
        } else {
            StringUtils.getString(R.string.G6, AppUtils.kmToMileString(kilometers), "mi")
        }
    }

    private fun onPlayClick() {
        AnalyticsTracker.trackClick("Track_playback_starts_playing")
        // The domestic limit comes from the server through maxReplayDays, while the other branch
        // uses a fixed 31 days.
        val maxDays = if (AppUtils.isDomestic()) state.maxReplayDays else 31
        val startTime = state.starDateText + " " + state.selectStarTime
        val endTime = state.endDateText + " " + state.selectEndTime
        if (DateUtils.exceedsDays(startTime, endTime, maxDays)) {
            // When the range is too long, a domestic device with a membership gets a toast. Other
            // domestic devices get the membership dialog, and the other branch gets a different
            // toast.
            if (AppUtils.isDomestic()) {
                val currentDevice = AppSession.currentDevice
                if (currentDevice?.isMembership == true) {
                    sendEffect(ReplayEffect.ShowToastRes(R.string.dj))
                    return
                }
                val message = StringUtils.getString(R.string.p8, StringUtils.getString(R.string.cj))
                sendEffect(ReplayEffect.ShowMembershipDialog(message))
            } else {
                sendEffect(ReplayEffect.ShowToastRes(R.string.ej))
            }
        } else {
            // The range is passed to the detail screen as raw date and time strings in the same
            // form used for validation, not as UTC.
            val start = state.starDateText + " " + state.selectStarTime
            val end = state.endDateText + " " + state.selectEndTime
            sendEffect(ReplayEffect.NavigateToDetail(startTime = start, endTime = end))
        }
    }

    private fun requestAddress(itemKey: String, point: LatLng?, stopIndex: Int?) {
        // Points that are null, or that have a zero latitude or longitude, are skipped without a
        // lookup.
        val target = point ?: return
        if (target.latitude == 0.0 || target.longitude == 0.0) return
        // Rounding to six decimals makes close points share a key. For example, (31.2304,
        // 121.4737) gives "31.230400,121.473700".
        val key = String.format(Locale.US, "%.6f,%.6f", target.latitude, target.longitude)
        // A cached address is applied at once, and nothing is queued.
        addressCache[key]?.let {
            updateItemsForAddress(itemKey, stopIndex, it)
            return
        }
        val targets = pendingAddressRequests.getOrPut(key) { mutableSetOf() }
        targets.add(AddressTarget(itemKey, stopIndex))
        // A second target for the same key, or a key already in flight, only joins the waiting
        // set. The lookup already running or queued will serve it.
        if (targets.size > 1 || currentAddressKey == key) {
            return
        }
        // This guards against queueing a key twice when its waiting set was just recreated while
        // the key was still in the queue.
        if (addressQueue.any { it.key == key }) {
            return
        }
        addressQueue.addLast(AddressRequest(key, target))
        processAddressQueue()
    }

    private fun processAddressQueue() {
        // Only one lookup runs at a time. The next one is started from onAddressResolved.
        if (currentAddressKey != null) return
        val request = addressQueue.pollFirst() ?: return
        currentAddressKey = request.key
        PosClient.geo(
            request.point.latitude,
            request.point.longitude,
            request.point.latitude,
            request.point.longitude,
            AppSession.preferenceDeviceId,
            109,
            false,
            object : PosClient.OnGEOListener {
                override fun onSuccess(originAddress: String?) {
                    // An empty normalized address is treated as a failure, so it is never cached.
                    val address = formatAddress(originAddress ?: "", request.point)
                    onAddressResolved(request.key, address.takeIf { it.isNotEmpty() })
                }

                override fun onFail() {
                    onAddressResolved(request.key, null)
                }
            }
        )
        // This 15-second timeout releases the queue if the geocoder never calls back. A callback
        // that arrives after the timeout hits the key check in onAddressResolved.
        viewModelScope.launch {
            delay(15000L.milliseconds)
            if (currentAddressKey == request.key) {
                onAddressResolved(request.key, null)
            }
        }
    }

    private fun onAddressResolved(key: String, address: String?) {
        // Drops results for keys no longer in flight, such as a late callback after the timeout,
        // so one lookup cannot finish twice.
        if (currentAddressKey != key) return
        if (!address.isNullOrEmpty()) {
            addressCache[key] = address
            pendingAddressRequests.remove(key)?.forEach { target ->
                updateItemsForAddress(target.itemId, target.stopIndex, address)
            }
        } else {
            // On failure the waiting targets are discarded and nothing is cached, so a later
            // request for the same point tries again.
            pendingAddressRequests.remove(key)
        }
        // Clearing the in-flight key before draining lets processAddressQueue start the next
        // queued request.
        currentAddressKey = null
        processAddressQueue()
    }

    private fun prefetchAddresses(items: List<RecordItem>) {
        items.forEach { item ->
            when (item) {
                is RecordItem.TripRecord -> {
                    // The record's own location is taken out of itemLocations, so each stored
                    // point is looked up only once. Stay points then use their own coordinates
                    // with their list index.
                    requestAddress(item.key, itemLocations.remove(item.key), null)
                    item.stayPoints.forEachIndexed { index, stop ->
                        val lat = stop.latitude
                        val lng = stop.longitude
                        if (lat != null && lng != null) {
                            requestAddress(item.key, LatLng(lat, lng), index)
                        }
                    }
                }
                is RecordItem.RestRecord -> {
                    requestAddress(item.key, itemLocations.remove(item.key), null)
                }
            }
        }
    }

    /**
     * The same record can be listed on more than one sub-tab, so the update searches every tab by
     * key.
     */
    private fun updateItemsForAddress(itemKey: String, stopIndex: Int?, address: String) {
        // Apply address to all tabs — items may be on any tab
        for (tabIndex in state.tabStates.keys) {
            applyTabTransform(tabIndex) { tab ->
                tab.copy(items = tab.items.map { item ->
                    if (item.key != itemKey) {
                        item
                    } else {
                        when (item) {
                            is RecordItem.TripRecord -> if (stopIndex == null) {
                                item.copy(location = StringUtils.getString(R.string.O6, address))
                            } else {
                                item.copy(stayPoints = item.stayPoints.mapIndexed { index, stop ->
                                    if (index == stopIndex) {
                                        stop.copy(address = StringUtils.getString(R.string.O6, address))
                                    } else {
                                        stop
                                    }
                                })
                            }
                            is RecordItem.RestRecord -> item.copy(title = StringUtils.getString(R.string.P6, address))
                        }
                    }
                })
            }
        }
    }

    /**
     * A non-empty return value is what counts as a successful lookup in processAddressQueue.
     */
    fun formatAddress(address: String, point: LatLng): String {
        // The gcj02 flag is true when the point falls inside China according to
        // CoordinateConverter.
        val gcj02 = !CoordinateConverter.isOutOfChina(point.latitude, point.longitude)
        return AddressNormalizer.normalize(address, gcj02)
    }

    /** Apply a transformation to a specific tab and write to global state. */
    private fun applyTabTransform(tabIndex: Int, transform: (SubTabState) -> SubTabState) {
        // Each call starts from the latest state and falls back to a blank SubTabState for a
        // missing index, so calls made one after another build on each other's results.
        val tabs = state.tabStates.toMutableMap()
        val current = tabs[tabIndex] ?: SubTabState()
        tabs[tabIndex] = transform(current)
        updateState { it.copy(tabStates = tabs) }
    }

    companion object
}
