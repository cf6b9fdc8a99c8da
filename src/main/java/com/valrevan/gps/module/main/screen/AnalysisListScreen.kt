/*
 * Shows a pull-to-refresh, paged list of analysis records held in AnalysisListViewModel's state
 * flow, drawing each record as a dated card. Each record's status is mapped by toItemState to a
 * processing, error or success card, and only success cards are clickable. User actions go back to
 * the view model as ListAction intents (Refresh, LoadMore, ClickItem). One-off ViewEvents from its
 * effect flow become toasts or calls to onNavigate. More pages are requested once the last visible
 * row comes within LOAD_MORE_PREFETCH_COUNT rows of the end.
 */
package com.valrevan.gps.module.main.screen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.AnalysisBean
import com.valrevan.gps.module.main.viewModel.AnalysisListState
import com.valrevan.gps.module.main.viewModel.AnalysisListViewModel
import com.valrevan.gps.module.main.viewModel.ListAction
import com.valrevan.gps.module.main.viewModel.ViewEvent
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

// 主色（#FF3BBA8A）
private val primaryColor = Color(0xFF3BBA8A)
// 处理中背景色（#FFE8F5F0）
private val processingBackgroundColor = Color(0xFFE8F5F0)
// 处理中文字色（#FF1F8A54）
private val processingTextColor = Color(0xFF1F8A54)
// 失败背景色（#1AFC4954）
private val errorBackgroundColor = Color(0x1AFC4954)
// 失败文字色（#FFFD736E）
private val errorTextColor = Color(0xFFFD736E)

/**
 * Draws one record as a timestamp line above a white card; the card body comes from the
 * precomputed state, while the click rule reads the bean's own isSuccessResult.
 */
@Composable
private fun AnalysisListItem(
    bean: AnalysisBean,
    state: AnalysisCardDisplay,
    onClick: () -> Unit,
) {
    val is24HourFormat = AppUtils.is24HourFormat()
    // The pattern follows the device's 24-hour setting and AppUtils.isDomestic: year-first for
    // domestic, month-first otherwise, with "hh:mm a" adding the AM/PM marker in 12-hour mode.
    val format = if (is24HourFormat) {
        if (AppUtils.isDomestic()) {
            "yyyy/MM/dd HH:mm"
        } else {
            "MM/dd/yyyy HH:mm"
        }
    } else {
        if (AppUtils.isDomestic()) {
            "yyyy/MM/dd hh:mm a"
        } else {
            "MM/dd/yyyy hh:mm a"
        }
    }
    val isSuccess = bean.isSuccessResult
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Falls back to updateTime when createTime is null.
        Text(
            modifier = Modifier.padding(bottom = dpDimension(R.dimen.p0)),
            text = DateUtils.formatUtcWithPattern(bean.createTime ?: bean.updateTime, format),
            fontSize = spDimension(R.dimen.A0),
            color = colorResource(id = R.color.I)
        )
        // 仅成功的结果可点击
        var cardModifier = Modifier.fillMaxWidth()
        // Without this branch the card gets no click handler at all, so non-success records never
        // send ClickItem.
        if (isSuccess) {
            cardModifier = cardModifier.clickable { onClick() }
        }
        Card(
            modifier = cardModifier,
            shape = RoundedCornerShape(dpDimension(R.dimen.l)), // 圆角半径
            colors = CardDefaults.cardColors(containerColor = Color.White), // 卡片背景色
        ) {
            AnalysisListItemContent(state, Modifier.fillMaxWidth().padding(dpDimension(R.dimen.q)))
        }
    }
}

/**
 * Lays out the card's fixed title, then one of three bodies chosen by state.kind.
 */
@Composable
private fun ColumnScope.AnalysisListItemContent(
    state: AnalysisCardDisplay,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        // 卡片标题
        Text(
            text = StringUtils.getString(R.string.p1),
            fontSize = spDimension(R.dimen.E0),
            color = colorResource(id = R.color.h),
            fontWeight = FontWeight.Bold,
        )

        Spacer(Modifier.height(dpDimension(R.dimen.d)))

        when (state.kind) {
            AnalysisKind.Success -> {
                // A blank label or interpretation shows an ellipsis placeholder instead of an
                // empty row.
                val recognition = state.recognition.ifBlank { "…" }
                val interpretation = state.interpretation.ifBlank { "…" }

                // 行为标签
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = StringUtils.getString(R.string.Y0),
                        fontSize = spDimension(R.dimen.C0),
                        color = colorResource(id = R.color.A),
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The recognition text may wrap to two lines before being cut off; the
                    // interpretation below is limited to one.
                    Text(
                        text = recognition,
                        fontSize = spDimension(R.dimen.C0),
                        color = colorResource(id = R.color.h),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

                Spacer(Modifier.height(dpDimension(R.dimen.j0)))

                // 行为解读
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = StringUtils.getString(R.string.S0),
                        fontSize = spDimension(R.dimen.C0),
                        color = colorResource(id = R.color.A),
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = interpretation,
                        fontSize = spDimension(R.dimen.C0),
                        color = colorResource(id = R.color.h),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // Shown for statuses 0 and 1 and for any status toItemState does not recognise.
            AnalysisKind.Processing -> {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dpDimension(R.dimen.p0)))
                        .background(processingBackgroundColor)
                        .padding(
                            horizontal = dpDimension(R.dimen.u),
                            vertical = dpDimension(R.dimen.j0)
                        ),
                ) {
                    Text(
                        text = StringUtils.getString(R.string.P0),
                        fontSize = spDimension(R.dimen.C0),
                        color = processingTextColor,
                    )
                }
            }

            // The error text comes from toItemState, which picks a different string for status 2
            // and status 3.
            AnalysisKind.Error -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clip(RoundedCornerShape(dpDimension(R.dimen.p0)))
                        .background(errorBackgroundColor)
                        .padding(
                            horizontal = dpDimension(R.dimen.j),
                            vertical = dpDimension(R.dimen.j0)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.V)),
                ) {
                    Image(
                        modifier = Modifier.size(dpDimension(R.dimen.u)),
                        painter = painterResource(id = R.drawable.c8),
                        contentDescription = null,
                    )
                    // weight with fill = false lets long error text wrap within the row's
                    // remaining width after the icon, without stretching short text.
                    Text(
                        text = state.errorText,
                        fontSize = spDimension(R.dimen.C0),
                        color = errorTextColor,
                        modifier = Modifier.weight(1f, fill = false),
                    )
                }
            }
        }
    }
}

/**
 * Small spinner row appended as the last list item only while a further page is loading.
 */
@Composable
private fun AnalysisListLoadMoreFooter() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dpDimension(R.dimen.j))
    ) {
        CircularProgressIndicator(
            color = primaryColor,
            strokeWidth = dpDimension(R.dimen.w),
            modifier = Modifier.size(dpDimension(R.dimen.x))
        )
    }
}

/**
 * Full-screen spinner used only for the first load, when there are no items yet.
 */
@Composable
private fun AnalysisListLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = primaryColor)
    }
}

/**
 * Shown when not loading and the item list is empty.
 */
@Composable
private fun AnalysisListEmpty() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            modifier = Modifier.size(dpDimension(R.dimen.v0)),
            painter = painterResource(id = R.drawable.t5),
            contentDescription = null
        )
        Spacer(Modifier.height(dpDimension(R.dimen.j)))
        Text(
            text = StringUtils.getString(R.string.B9),
            fontSize = spDimension(R.dimen.C0),
            color = colorResource(id = R.color.I)
        )
    }
}

/**
 * Root screen; onNavigate receives the taskId and reportId from a NavigateReport event.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AnalysisListScreen(viewModel: AnalysisListViewModel, onNavigate: (String, String) -> Unit) {
    val uiState by viewModel.stateFlow.collectAsState()
    val listState = rememberLazyListState()
    val pullRefreshStateValue = uiState.isRefreshing
    // The indicator's refreshing flag mirrors uiState.isRefreshing, so the spinner stays until the
    // view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = pullRefreshStateValue,
        onRefresh = { viewModel.sendIntent(ListAction.Refresh) }
    )

    // Keyed on Unit, so the effect flow is collected once for as long as this screen stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.effectFlow.collect { event ->
            when (event) {
                is ViewEvent.ShowToast -> ToastUtils.showShort(event.message)
                is ViewEvent.NavigateReport -> onNavigate(event.taskId, event.reportId)
            }
        }
    }

    // The state flags and item count are keys so the effect restarts with a fresh uiState whenever
    // they change; the collect block below reads uiState, and without the restart it would keep
    // testing the values captured at launch.
    LaunchedEffect(
        listState,
        uiState.hasMore,
        uiState.isLoadingMore,
        uiState.isRefreshing,
        uiState.isLoading,
        uiState.items.size
    ) {
        // snapshotFlow emits only when the (last visible index, total count) pair changes; a
        // restart re-emits the current pair, so a page that is still too short can trigger another
        // load without scrolling.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            // -1 when nothing is laid out yet.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            lastVisibleIndex to layoutInfo.totalItemsCount
        }.collect { (lastVisibleIndex, totalItems) ->
            if (totalItems > 0) {
                // With 10 rows, last visible index 8 gives 8 >= 10 - 2, so the next page is
                // requested two rows before the end.
                val shouldPrefetch = lastVisibleIndex >= totalItems - LOAD_MORE_PREFETCH_COUNT
                if (shouldPrefetch) {
                    // Blocks duplicate requests while any load or refresh is already running, and
                    // stops once hasMore is false.
                    if (uiState.hasMore && !uiState.isLoadingMore && !uiState.isRefreshing && !uiState.isLoading) {
                        viewModel.sendIntent(ListAction.LoadMore)
                    }
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dpDimension(R.dimen.q),
                vertical = dpDimension(R.dimen.j)
            )
            .pullRefresh(pullRefreshState)
    ) {
        // Existing items stay visible during a refresh or reload; the full-screen spinner appears
        // only when there is nothing to show.
        if (uiState.isLoading && uiState.items.isEmpty()) {
            AnalysisListLoading()
        } else if (uiState.items.isNotEmpty()) {
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    bottom = dpDimension(R.dimen.D)
                ),
                verticalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
            ) {
                buildAnalysisList(uiState, viewModel, this)
            }
        } else {
            AnalysisListEmpty()
        }

        // Placed last in the Box so it draws over the list, empty view or loading view.
        PullRefreshIndicator(
            refreshing = pullRefreshStateValue,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = Color.White,
            contentColor = primaryColor,
            scale = false
        )
    }
}

// 距离列表末尾还剩几项时触发加载更多
private const val LOAD_MORE_PREFETCH_COUNT = 2

/**
 * Builds the LazyColumn key from the non-null ids and times joined by "|", e.g. reportId "r1",
 * taskId null, createTime "c", updateTime "u" gives "r1|c|u".
 */
private fun analysisItemKey(report: AnalysisBean): String {
    val base = listOfNotNull(
        report.reportId,
        report.taskId,
        report.createTime,
        report.updateTime,
    )
        .joinToString(separator = "|")
    // Appends the bean's hashCode, e.g. "r1|c|u_12345"; keys must be unique within the list, since
    // LazyColumn rejects duplicate keys.
    return base + "_" + report.hashCode()
}

/**
 * Maps the numeric status to card content: 0 and 1 processing, 2 and 3 error with separate
 * messages, 4 success, anything else processing.
 */
private fun AnalysisBean.toItemState(context: Context): AnalysisCardDisplay {
    return when (status) {
        0, 1 -> AnalysisCardDisplay(AnalysisKind.Processing)
        2 -> AnalysisCardDisplay(
            AnalysisKind.Error,
            errorText = context.getString(R.string.l0)
        )
        3 -> AnalysisCardDisplay(
            AnalysisKind.Error,
            errorText = context.getString(R.string.m0)
        )
        // Label and interpretation are trimmed and null becomes "", so whitespace-only values
        // reach the card as blank and are shown as the placeholder.
        4 -> {
            val recognition = behaviorLabel?.trim().orEmpty()
            val interpretation = behaviorInterpretation?.trim().orEmpty()
            AnalysisCardDisplay(AnalysisKind.Success, recognition = recognition, interpretation = interpretation)
        }
        else -> AnalysisCardDisplay(AnalysisKind.Processing)
    }
}

/**
 * Emits one card per record, keyed by analysisItemKey, through the passed-in scope; the screen
 * passes its own LazyColumn scope here.
 */
private fun LazyListScope.buildAnalysisList(
    state: AnalysisListState,
    viewModel: AnalysisListViewModel,
    scope: LazyListScope
) {
    val items = state.items
    scope.items(
        items = items,
        key = { report -> analysisItemKey(report) }
    ) { report ->
        val itemState = report.toItemState(LocalContext.current)
        AnalysisListItem(
            bean = report,
            state = itemState,
            onClick = { viewModel.sendIntent(ListAction.ClickItem(report)) }
        )
    }

    // The footer counts toward layoutInfo.totalItemsCount, but the isLoadingMore check in the
    // prefetch effect keeps it from triggering a second load.
    if (state.isLoadingMore) {
        scope.item {
            AnalysisListLoadMoreFooter()
        }
    }
}
