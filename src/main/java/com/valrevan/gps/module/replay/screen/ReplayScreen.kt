/*
 * Compose UI of the replay page. It holds no logic of its own beyond one click timestamp: it reads
 * the view model's state flow and turns each tap into a ReplayAction, so what the page shows
 * changes only when the view model emits new state. replayScreen switches between the track tab
 * and JourneyDiary. JourneyDiary renders TripItemCard and RestItemCard rows from a per-sub-tab
 * state map, and asks for more rows as the last one appears.
 */
package com.valrevan.gps.module.replay.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.valrevan.gps.R
import com.valrevan.gps.module.replay.RecordItem
import com.valrevan.gps.module.replay.ReplayAction
import com.valrevan.gps.module.replay.ReplayViewModel
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension
import com.valrevan.gps.widget.MapDelegateView
import com.valrevan.gps.widget.MapZoomView

/** Minimum time between two accepted quick-date clicks. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * The replay page: outer tab 0 picks a date range over the map and starts the replay, outer tab 1
 * lists the pet's journey diary in three sub-tabs. Every user input goes to the view model as a
 * ReplayAction; the map view itself is created and released by the activity.
 */
@Composable
fun replayScreen(
    viewModel: ReplayViewModel,
    onBack: () -> Unit,
    createMapView: (Context) -> MapDelegateView,
    releaseMapView: (MapDelegateView) -> Unit
) {
    // Recomposes the page whenever the view model publishes a new state.
    val state by viewModel.stateFlowView.collectAsState()
    // Every child gets this one forwarding lambda, so all input ends in viewModel.sendIntent.
    val onAction: (ReplayAction) -> Unit = { viewModel.sendIntent(it) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("<") }
            Text(stringResource(R.string.replay_label), fontSize = spDimension(R.dimen.replay_label_text_size))
        }
        // The selected tab comes from state, so a tapped tab only switches once the view model has
        // updated selectedTab.
        TabRow(selectedTabIndex = state.selectedTab) {
            listOf(R.string.replay_tab_track, R.string.replay_tab_journey).forEachIndexed { index, label ->
                Tab(
                    selected = state.selectedTab == index,
                    onClick = { onAction(ReplayAction.SelectOuterTab(index)) },
                    text = { Text(stringResource(label)) }
                )
            }
        }
        // Index 0 shows the track tab; any other index shows the diary.
        if (state.selectedTab == 0) {
            // weight(1f) gives the map whatever height the panel, package line and button leave.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Switching to the diary removes this view, which calls releaseMapView; returning
                // builds a fresh one through createMapView. update runs again when isSatelliteMap
                // changes and sets type 2 for satellite and 1 otherwise.
                AndroidView(
                    factory = createMapView,
                    modifier = Modifier.fillMaxSize(),
                    update = { it.setMapType(if (state.isSatelliteMap) 2 else 1) },
                    onRelease = releaseMapView
                )
                // The factory runs once, so the zoom callback keeps the onAction of the first
                // composition; every onAction only forwards to the same view model.
                AndroidView(
                    factory = { context ->
                        MapZoomView(context).apply { setMapCallBack(ZoomActionCallback(onAction)) }
                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
                Row(
                    modifier = Modifier.align(Alignment.TopEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(R.string.replay_satellite))
                    // The box shows state.isSatelliteMap. A tap only sends the new value, and the
                    // box changes once the state does.
                    Checkbox(
                        checked = state.isSatelliteMap,
                        onCheckedChange = { onAction(ReplayAction.ToggleMapType(it)) }
                    )
                }
            }
            ReplayRangePanel(state.quickDateIndex, state.starDateText, state.startTimeText,
                state.endDateText, state.endTimeText, onAction)
            // The package line is hidden while packageName is empty.
            if (state.packageName.isNotEmpty()) {
                Text(
                    stringResource(R.string.replay_package_info, state.packageName, state.trackUsedDay),
                    modifier = Modifier.padding(horizontal = dpDimension(R.dimen.replay_item_horizontal_padding))
                )
            }
            Button(
                onClick = { onAction(ReplayAction.ClickStartReplay) },
                modifier = Modifier.fillMaxWidth().padding(dpDimension(R.dimen.replay_item_horizontal_padding))
            ) { Text(stringResource(R.string.replay_start)) }
        } else {
            JourneyDiary(state.selectedSubTab, state.tabStates, onAction)
        }
    }
}

@Composable
private fun ReplayRangePanel(
    quickDateIndex: Int,
    startDate: String,
    startTime: String,
    endDate: String,
    endTime: String,
    onAction: (ReplayAction) -> Unit
) {
    // One timestamp, kept across recompositions and handed to every chip's
    // ThrottledClickActionOne, so all four chips share it rather than each keeping its own.
    val lastClick = remember { mutableStateOf(0L) }
    val padding = dpDimension(R.dimen.replay_item_horizontal_padding)
    Column(modifier = Modifier.padding(horizontal = padding)) {
        Row(horizontalArrangement = Arrangement.spacedBy(padding)) {
            // The list order fixes the index each chip sends and compares with quickDateIndex: 0
            // today, 1 yesterday, 2 week, 3 custom.
            listOf(
                R.string.replay_quick_today,
                R.string.replay_quick_yesterday,
                R.string.replay_quick_week,
                R.string.replay_quick_custom
            ).forEachIndexed { index, label ->
                FilterChip(
                    selected = quickDateIndex == index,
                    onClick = ThrottledClickActionOne(CLICK_INTERVAL_MS, lastClick, onAction, index),
                    label = { Text(stringResource(label)) }
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.replay_start_time))
            TextButton(onClick = { onAction(ReplayAction.RequestStartDatePicker(true)) }) { Text(startDate) }
            TextButton(onClick = { onAction(ReplayAction.RequestStartTimePicker(true)) }) { Text(startTime) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.replay_end_time))
            // The end row reuses the start actions with false; true in the row above means the
            // start bound.
            TextButton(onClick = { onAction(ReplayAction.RequestStartDatePicker(false)) }) { Text(endDate) }
            TextButton(onClick = { onAction(ReplayAction.RequestStartTimePicker(false)) }) { Text(endTime) }
        }
    }
}

@Composable
private fun JourneyDiary(
    selectedSubTab: Int,
    tabStates: Map<Int, com.valrevan.gps.module.replay.SubTabState>,
    onAction: (ReplayAction) -> Unit
) {
    // The first sub-tab is loaded when the diary is first shown.
    LaunchedEffect(Unit) { onAction(ReplayAction.SelectSubTab(selectedSubTab)) }
    Column {
        // Sub-tab indexes are 0 all, 1 trip and 2 rest, the keys looked up in tabStates below.
        TabRow(selectedTabIndex = selectedSubTab) {
            listOf(R.string.replay_sub_all, R.string.replay_sub_trip, R.string.replay_sub_rest)
                .forEachIndexed { index, label ->
                    Tab(
                        selected = selectedSubTab == index,
                        onClick = { onAction(ReplayAction.SelectSubTab(index)) },
                        text = { Text(stringResource(label)) }
                    )
                }
        }
        // A sub-tab with no entry yet gives null: no empty message and an empty list.
        val tab = tabStates[selectedSubTab]
        val items = tab?.items.orEmpty()
        // The empty message waits for isInitialized, so it does not show before the first load has
        // answered.
        if (tab != null && tab.isInitialized && items.isEmpty()) {
            Text(stringResource(R.string.replay_no_history), modifier = Modifier.padding(dpDimension(R.dimen.replay_item_horizontal_padding)))
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            itemsIndexed(items) { index, record ->
                // Reaching the last row asks for the next page; the view model ignores it while a
                // page is loading or when there are no more.
                if (index == items.lastIndex) {
                    // Keyed on items.size, so the effect fires once per list length. For example,
                    // with 20 rows, row 19 asks once; after a page brings the list to 40, row 39
                    // asks again under the new key.
                    LaunchedEffect(items.size) { onAction(ReplayAction.LoadMoreDiary(selectedSubTab)) }
                }
                Box(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = dpDimension(R.dimen.replay_item_horizontal_padding),
                        end = dpDimension(R.dimen.replay_item_horizontal_padding),
                        bottom = dpDimension(R.dimen.replay_item_bottom_padding)
                    )
                ) {
                    // Trip rows get two callbacks built from the row's record: tapping the card
                    // sends ToggleTripExpand, and the replay button sends ClickTripReplay with a
                    // start and end time. Rest rows get none.
                    when (record) {
                        is RecordItem.TripRecord -> TripItemCard(
                            record,
                            ItemTextSelectAction({ onAction(ReplayAction.ToggleTripExpand(it)) }, record),
                            ItemSelectAction({ onAction(ReplayAction.ClickTripReplay(it.startTime, it.endTime)) }, record)
                        )
                        is RecordItem.RestRecord -> RestItemCard(record)
                    }
                }
            }
        }
    }
}

@Composable
private fun TripItemCard(item: RecordItem.TripRecord, onToggle: () -> Unit, onReplay: () -> Unit) {
    // The whole card toggles expansion; the replay button inside handles its own click.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle)) {
        Column(modifier = Modifier.padding(dpDimension(R.dimen.replay_item_horizontal_padding))) {
            Text(item.date)
            Text(item.title)
            if (item.location.isNotEmpty()) Text(item.location)
            Text(item.timeRange)
            Row(horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.replay_item_bottom_padding))) {
                Text(item.duration)
                Text(item.distance)
            }
            // Stay points are drawn only while the view model marks the trip expanded.
            if (item.isExpanded) {
                item.stayPoints.forEach { stop ->
                    Column(modifier = Modifier.padding(top = dpDimension(R.dimen.replay_item_bottom_padding))) {
                        Text(stop.timeRange)
                        if (stop.address.isNotEmpty()) Text(stop.address)
                        Text(stop.duration)
                    }
                }
            }
            // Reuses the page label as the replay button's text.
            TextButton(onClick = onReplay) { Text(stringResource(R.string.replay_label)) }
        }
    }
}

/**
 * Rest rows are not clickable and have no expansion or replay.
 */
@Composable
private fun RestItemCard(item: RecordItem.RestRecord) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(dpDimension(R.dimen.replay_item_horizontal_padding))) {
            Text(item.date)
            // Title and location are optional; a rest row shows no location at all.
            if (item.title.isNotEmpty()) Text(item.title)
            Text(item.timeRange)
            Text(item.duration)
        }
    }
}
