/*
 * Renders the electronic fence management screen from a FenceUIState and passes every user action
 * back through caller-supplied callbacks, keeping no list data of its own. FenceManagerScreen
 * shows one of three states: a full-screen spinner while first loading, an empty placeholder, or a
 * keyed list that mixes group titles and fence cards. All three sit inside a pull-to-refresh area
 * above a fixed add button. FenceCardItem builds each card from a FenceManager, choosing the icon,
 * the diameter label and the address fallback, and it hosts CustomFenceSwitch. Card, locate and
 * switch taps go through throttledClick, while the bottom add button uses the plain Button click.
 */
package com.valrevan.gps.module.fence.screen

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valrevan.gps.R
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.module.fence.FenceListItem
import com.valrevan.gps.module.fence.FenceUIState
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

/**
 * 电子围栏管理页面（Compose 版本）
 *
 * - 使用 LazyColumn 展示分组标题与围栏卡片
 * - 使用 Material Pull Refresh 下拉刷新
 */

// ═══════════════════════════════════════════════════════════════════════════════
// ★ UI 常量
// ═══════════════════════════════════════════════════════════════════════════════

private val SwitchOnColor = Color(0xFF3BBA8A)
/**
 * Shared palette: SwitchOnColor also tints the spinner, the refresh indicator and the add button,
 * so changing it recolours all of them together.
 */
private val TitleColor = Color(0xFF1C1C36)
/**
 * Used for group titles, the diameter label, addresses, the locate label and the empty-state text.
 */
private val SecondaryTextColor = Color(0xFF696E88)
/**
 * Fills the whole screen behind the white cards and shows in the gaps left by the list spacing.
 */
private val BackgroundColor = Color(0xFFF7F7F7)

// ═══════════════════════════════════════════════════════════════════════════════
// ★ 主屏幕 Composable
// ═══════════════════════════════════════════════════════════════════════════════
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FenceManagerScreen(
    uiState: FenceUIState,
    onRefresh: () -> Unit,
    onAdd: () -> Unit,
    onCardClick: (FenceManager) -> Unit,
    onSwitchChanged: (FenceManager) -> Unit,
    onCardClickSecondary: (FenceManager) -> Unit
) {
    // The indicator follows uiState.isRefreshing only. onRefresh just asks the caller to reload,
    // so the spinner keeps turning until the caller publishes a state with isRefreshing set to
    // false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.isRefreshing,
        onRefresh = onRefresh
    )

    Box(
        modifier = Modifier.fillMaxSize().background(BackgroundColor)
    ) {
        // The refresh area takes weight 1f, so it gets all the height left after the bottom button
        // is measured, and the button stays pinned at the bottom whatever the list length.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // ★ 下拉刷新区域
            Box(
                modifier = Modifier
                    .weight(1f)
                    .pullRefresh(pullRefreshState)
            ) {
                // ★ 首次加载且列表为空时显示全屏加载指示器
                if (uiState.isLoading && uiState.items.isEmpty()) {
                    // The full-screen spinner appears only when loading with no items. A reload
                    // with items present keeps the current list on screen and relies on the pull
                    // indicator instead.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = SwitchOnColor)
                    }
                } else {
                    if (uiState.items.isEmpty()) {
                        // The placeholder is wrapped in a scrollable LazyColumn rather than a
                        // plain Box because pullRefresh reacts to nested scroll from a scrolling
                        // child. The single item uses fillParentMaxSize so the placeholder can
                        // still be centred over the whole area.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            item {
                                Box(modifier = Modifier.fillParentMaxSize()) {
                                    EmptyListPlaceholder()
                                }
                            }
                        }
                    } else {
                        // Bottom content padding keeps the last card clear of the add button edge,
                        // and spacedBy puts the same gap between every title and card.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(bottom = dpDimension(R.dimen.D)),
                            verticalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
                        ) {
                            // Keys must be unique across the list, and Compose rejects duplicate
                            // keys. Titles are keyed by their text and cards by carFenceId, with
                            // distinct prefixes so a title and a card can never collide. Two
                            // groups with the same title, or two cards with the same id, would
                            // break this rule.
                            items(
                                count = uiState.items.size,
                                key = { index ->
                                    val item = uiState.items[index]
                                    when (item) {
                                        is FenceListItem.GroupTitle -> "title_${item.title}"
                                        is FenceListItem.FenceCard -> "fence_${item.fence.carFenceId}"
                                    }
                                }
                            ) { index ->
                                when (val item = uiState.items[index]) {
                                    is FenceListItem.GroupTitle -> {
                                        GroupTitleItem(item.title)
                                    }

                                    is FenceListItem.FenceCard -> {
                                        // Only this card's FenceManager is passed down. Each
                                        // callback receives the manager rather than an index, so
                                        // the caller does not depend on list positions that shift
                                        // between refreshes.
                                        FenceCardItem(
                                            manager = item.fence,
                                            displayText = item.displayAddress,
                                            onCardClick = onCardClick,
                                            onSwitchChanged = onSwitchChanged,
                                            onCardClickSecondary = onCardClickSecondary
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // ★ 下拉刷新指示器
                PullRefreshIndicator(
                    refreshing = uiState.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = Color.White,
                    contentColor = SwitchOnColor
                )
            }

            // 底部添加按钮
            BottomAddButton(onAdd = onAdd)
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// ★ 底部添加按钮
// ═══════════════════════════════════════════════════════════════════════════════
@Composable
private fun BottomAddButton(onAdd: () -> Unit) {
    // A white strip with horizontal and vertical padding around a full-width button of fixed
    // height. The button click is not throttled, so repeated taps each call onAdd.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                horizontal = dpDimension(R.dimen.q),
                vertical = dpDimension(R.dimen.j)
            )
    ) {
        Button(
            onClick = onAdd,
            modifier = Modifier
                .fillMaxWidth()
                .height(dpDimension(R.dimen.Y)),
            shape = RoundedCornerShape(dpDimension(R.dimen.q)),
            colors = ButtonDefaults.buttonColors(
                containerColor = SwitchOnColor
            )
        ) {
            Text(
                text = stringResource(R.string.ld),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// ★ 分组标题项
// ═══════════════════════════════════════════════════════════════════════════════
@Composable
private fun GroupTitleItem(title: String) {
    // Group headers span the full width with their own horizontal padding, matching the card
    // inset, so headers line up with the cards below them.
    Text(
        text = title,
        fontSize = spDimension(R.dimen.B0),
        fontWeight = FontWeight.Medium,
        color = SecondaryTextColor,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dpDimension(R.dimen.q),
                vertical = dpDimension(R.dimen.p0)
            )
    )
}

// ═══════════════════════════════════════════════════════════════════════════════
// ★ 围栏卡片项
// ═══════════════════════════════════════════════════════════════════════════════

/**
 * 围栏卡片项 Composable
 *
 * - 上部：类型图标 + 名称/尺寸/地址 + 开关，点击进入详情
 * - 下部：定位按钮
 */
@Composable
private fun FenceCardItem(
    manager: FenceManager,
    displayText: String? = null,
    onCardClick: (FenceManager) -> Unit,
    onSwitchChanged: (FenceManager) -> Unit,
    onCardClickSecondary: (FenceManager) -> Unit
) {
    // 圆形围栏显示直径（按当前单位制格式化）
    val typeName = if (manager.type == 0) {
        // Only fences with type 0 get a bracketed size label, built from twice the radius. For
        // example, radius 500 is passed as 1000 to the meter formatter, or radiusFt times 2 to the
        // feet formatter when the unit system is not metric. Any other type gets an empty string,
        // which hides both the spacer and the label below.
        if (AppUtils.isMetricUnit()) "[${AppUtils.formatMeterDistance(manager.radius * 2)}]"
        else "[${AppUtils.formatFeetDistance(manager.radiusFt * 2)}]"
    } else ""

    // A label value of 2 switches both icon choices to their alternate drawable.
    val isStayAlarm = manager.label == 2

    // 根据围栏类型选择图标
    val iconRes = if (manager.type == 0) {
        // The icon comes from a two-by-two choice: type 0 or not, and label 2 or not. For example,
        // type 1 with label 2 selects c6.
        if (isStayAlarm) R.drawable.W2 else R.drawable.V2
    } else {
        if (isStayAlarm) R.drawable.c6 else R.drawable.b6
    }

    // ★ 使用 Material Card 作为容器
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dpDimension(R.dimen.q)),
        shape = RoundedCornerShape(dpDimension(R.dimen.q)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The upper row and the locate strip are separate click targets inside one card, so
        // tapping one never fires the other's callback.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // ═══ 主体区域：可点击 ═══
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .throttledClick { onCardClick(manager) }
                    .padding(dpDimension(R.dimen.q)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ═══ 左侧图标 ═══
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(dpDimension(R.dimen.D))
                )

                Spacer(modifier = Modifier.width(dpDimension(R.dimen.j)))

                // ═══ 中间内容区：权重占满剩余空间 ═══
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The name is limited to one line with an ellipsis. The optional size label
                    // follows it in the same row, and its spacer only appears when the label does.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 围栏名称
                        Text(
                            text = manager.name ?: "",
                            fontSize = spDimension(R.dimen.C0),
                            fontWeight = FontWeight.Bold,
                            color = TitleColor,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )

                        // 围栏尺寸信息（仅圆形围栏）
                        if (typeName.isNotEmpty()) {
                            Spacer(modifier = Modifier.width(dpDimension(R.dimen.V)))
                            Text(
                                text = typeName,
                                fontSize = spDimension(R.dimen.B0),
                                color = SecondaryTextColor
                            )
                        }
                    }

                    // 地址：优先显示地址，其次区域名称，否则显示默认文案
                    Spacer(modifier = Modifier.height(dpDimension(R.dimen.V)))
                    // An empty string is treated like null at each step. With displayText empty
                    // and areaName null, addressText is null and the fallback string below is
                    // shown.
                    val addressText = displayText?.takeIf { it.isNotEmpty() }
                        ?: manager.areaName?.takeIf { it.isNotEmpty() }

                    // Both branches use the same style and single-line limit, so the row height
                    // does not change between an address and the fallback text.
                    if (addressText != null) {
                        Text(
                            text = addressText,
                            fontSize = spDimension(R.dimen.A0),
                            color = SecondaryTextColor,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    } else {
                        // Shown when neither displayText nor areaName has text. This reuses the
                        // string resource that also labels the add button.
                        Text(
                            text = stringResource(R.string.ld),
                            fontSize = spDimension(R.dimen.A0),
                            color = SecondaryTextColor,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                // The switch reflects manager.boundCar as passed in. Its callback drops the
                // requested boolean and hands the manager to onSwitchChanged, so the caller must
                // work out the new state and publish a new uiState before the thumb moves.
                Spacer(modifier = Modifier.width(dpDimension(R.dimen.j)))

                // ═══ 右侧操作区：开关 ═══
                // 开关状态取自 boundCar，切换时通过回调通知外部处理
                CustomFenceSwitch(
                    enabled = manager.boundCar,
                    onSwitchChanged = { enabled ->
                        onSwitchChanged(manager)
                    }
                )
            }

            // ═══ 定位按钮 ═══
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dpDimension(R.dimen.q), top = 0.dp, end = dpDimension(R.dimen.q), bottom = dpDimension(R.dimen.j))
                    .clip(RoundedCornerShape(dpDimension(R.dimen.p0)))
                    .background(Color(0x1AFD736E))
                    .throttledClick { onCardClickSecondary(manager) }
                    .padding(vertical = dpDimension(R.dimen.p0)),
                contentAlignment = Alignment.Center
            ) {
                // In the enclosing Box, the outer padding comes before clip, background and click,
                // so that margin is neither tinted nor tappable. The inner vertical padding comes
                // after the click, so it is part of the tap area.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.O),
                        fontSize = spDimension(R.dimen.A0),
                        color = SecondaryTextColor
                    )
                    Spacer(modifier = Modifier.width(dpDimension(R.dimen.V)))
                    Image(
                        painter = painterResource(id = R.drawable.n2),
                        contentDescription = null,
                        modifier = Modifier.size(dpDimension(R.dimen.j))
                    )
                }
            }
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// ★ 自定义围栏开关
// ═══════════════════════════════════════════════════════════════════════════════
@Composable
private fun CustomFenceSwitch(
    enabled: Boolean,
    onSwitchChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // All three visuals come from the enabled value alone. The switch keeps no state, and a tap
    // shows no change until the parent recomposes with a new value.
    val bgColor = if (enabled) SwitchOnColor else Color(0xFFCCCCCC)
    val iconRes = if (enabled) R.drawable.x3 else R.drawable.w3
    // Geometry: the 20dp thumb inside a 40×24 box with 2dp side padding has 36dp of usable width,
    // so it moves 16dp between CenterStart and CenterEnd. It sits 2dp from the top and bottom
    // edges because of the 24 − 20 slack.
    val alignment = if (enabled) Alignment.CenterEnd else Alignment.CenterStart

    // A corner radius of 12dp is half the 24dp height, which gives the track fully rounded ends.
    // The switch passes the inverted value because it reports the requested state, not the current
    // one.
    Box(
        modifier = modifier
            .size(width = 40.dp, height = 24.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(bgColor)
            .throttledClick { onSwitchChanged(!enabled) }
            .padding(horizontal = 2.dp),
        contentAlignment = alignment
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// ★ 防抖点击修饰符
//
// 两次点击间隔不足 debounceInterval 时忽略后一次点击，不显示按压效果。
// ═══════════════════════════════════════════════════════════════════════════════

/**
 * 带防抖的点击修饰符（无按压视觉反馈）
 *
 * @param enabled 是否启用点击（默认 true）
 * @param debounceInterval 防抖间隔（ms，默认 800）
 * @param onClick 点击回调
 */
private fun Modifier.throttledClick(
    enabled: Boolean = true,
    debounceInterval: Long = 800L,
    onClick: () -> Unit
): Modifier = composed {
    // 记录上次点击时间
    val lastClickTimeState = remember { mutableStateOf(0L) }

    // The timestamp state and interaction source are created inside composed, so each modified
    // element throttles independently. A quick tap on the card row does not block the switch or
    // the locate strip.
    clickable(
        enabled = enabled,
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTimeState.value >= debounceInterval) {
                // The timer resets only on accepted clicks. With taps at 10,000 ms, 10,500 ms and
                // 10,900 ms, the second is dropped (500 < 800) and the third fires (900 ≥ 800
                // measured from 10,000). The initial 0 means the first tap passes once
                // elapsedRealtime has reached the interval.
                lastClickTimeState.value = now
                onClick()
            }
        }
    )
}

// ═══════════════════════════════════════════════════════════════════════════════
// ★ 空列表占位
// ═══════════════════════════════════════════════════════════════════════════════
@Composable
private fun EmptyListPlaceholder() {
    // Centred vertically and horizontally within the parent-sized item that the empty LazyColumn
    // provides.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.t5),
            contentDescription = null,
            modifier = Modifier.size(dpDimension(R.dimen.v0))
        )

        Spacer(modifier = Modifier.height(dpDimension(R.dimen.j)))

        Text(
            text = stringResource(R.string.B9),
            fontSize = spDimension(R.dimen.C0),
            color = SecondaryTextColor
        )
    }
}
