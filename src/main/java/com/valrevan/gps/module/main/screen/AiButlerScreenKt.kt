/*
 * Builds the pet home screen as one scrolling LazyColumn: a hero banner, a health-data card, a
 * vitality trend chart and, on domestic builds only, a row of AI feature cards. The view model's
 * stateFlow supplies activityStatistic and activeScores, and a fetch intent is sent each time the
 * caller's isLoading flag is false on launch or turns false. While isLoading is true,
 * FakeDeviceDataCard placeholders with an add-device button stand in for the two data cards. The
 * trend chart is drawn by hand on a Canvas, and a tap there moves the highlighted point. Both
 * clickable cards ignore taps that come within 800 ms of the last accepted one.
 */
package com.valrevan.gps.module.main.screen

import android.graphics.Paint
import android.graphics.PointF
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.ViabilityScore
import com.valrevan.gps.bean.data.ActivityStatistic
import com.valrevan.gps.module.main.component.SectionTitle
import com.valrevan.gps.module.main.viewModel.AIButlerViewModel
import com.valrevan.gps.module.main.viewModel.ServiceTabEvent
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.dimenDp
import com.valrevan.gps.util.dimenSp

import kotlin.math.abs

@Composable
fun AIButlerScreen(
    viewModel: AIButlerViewModel,
    isLoading: Boolean = false,
    onQuizAddDevicesClick: () -> Unit = {},
) {
    // Delegated state: every new value emitted by stateFlow recomposes the screen, so the cards
    // below always read the latest activityStatistic and activeScores.
    val uiState by viewModel.stateFlow.collectAsState()

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves, so eventFlow is collected for that whole span.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { }
    }

    // Re-runs whenever isLoading changes, but fetches only when the new value is false. A change
    // from true to false sends one FetchHomeData, a change from false to true sends nothing, and a
    // first composition with false fetches at once.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            viewModel.sendIntent(ServiceTabEvent.FetchHomeData)
        }
    }

    // The items appear in a fixed order: hero, health card, trend card, optional feature row, then
    // the bottom spacer.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        item { HeroSection() }

        // 健康数据卡片 - 骨架屏 vs 数据屏
        item {
            // The same flag picks between placeholder and data for both cards, so they always
            // switch together.
            if (isLoading) {
                // The placeholder reuses the real card's title and subtitle strings, and its
                // button hands control back to the caller through onQuizAddDevicesClick.
                FakeDeviceDataCard(
                    title = StringUtils.getString(R.string.health_data_title),
                    subtitle = StringUtils.getString(R.string.health_data_subtitle),
                    iconRes = R.drawable.bg_fake_health_card,
                    onClick = onQuizAddDevicesClick,
                )
            } else {
                // activityStatistic may be null here; PetHealthCard turns each missing field into
                // "0".
                PetHealthCard(statistic = uiState.activityStatistic)
            }
        }

        // 活跃度趋势图 - 骨架屏 vs 数据屏
        item {
            if (isLoading) {
                FakeDeviceDataCard(
                    title = StringUtils.getString(R.string.vitality_trend_title),
                    subtitle = StringUtils.getString(R.string.vitality_trend_subtitle),
                    iconRes = R.drawable.bg_fake_trend_card,
                    onClick = onQuizAddDevicesClick,
                )
            } else {
                // An empty list is allowed; VitalityTrendCard then shows "--" instead of drawing
                // the chart.
                VitalityTrendCard(scores = uiState.activeScores)
            }
        }

        // AI 功能入口卡片
        if (AppUtils.isDomestic()) {
            // This item is added only when AppUtils.isDomestic() is true. Both callbacks send
            // intents to the view model rather than navigating directly.
            item {
                FeatureCardsRow(
                    onReportClick = { viewModel.sendIntent(ServiceTabEvent.ClickIReport) },
                    onBehaviorClick = { viewModel.sendIntent(ServiceTabEvent.ClickBehavior) },
                )
            }
        }

        // Trailing space so the last card does not sit flush against the bottom of the list.
        item { Spacer(modifier = Modifier.height(20.dp)) }
    }
}

@Composable
private fun HeroSection() {
    // hero_height sets the height of this banner and also the square size of the decoration image
    // drawn at its top end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimenDp(R.dimen.hero_height))
            .padding(horizontal = dimenDp(R.dimen.card_padding))
    ) {
        // The image and the title share this bottom-start box, so the text is laid out over the
        // image's top-left area.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    end = dimenDp(R.dimen.hero_content_end_padding),
                    bottom = dimenDp(R.dimen.hero_content_bottom_padding),
                )
        ) {
            // FillBounds stretches the artwork to exactly hero_image_width by hero_image_height
            // and ignores its aspect ratio.
            Image(
                painter = painterResource(R.drawable.ic_hero),
                contentDescription = null,
                modifier = Modifier
                    .width(dimenDp(R.dimen.hero_image_width))
                    .height(dimenDp(R.dimen.hero_image_height)),
                contentScale = ContentScale.FillBounds,
            )
            // Box stacks children in order, so this title draws on top of the image. Its end
            // padding reuses the button_height dimension.
            Text(
                text = StringUtils.getString(R.string.hero_title),
                modifier = Modifier.padding(
                    start = dimenDp(R.dimen.card_padding),
                    top = dimenDp(R.dimen.hero_title_top_padding),
                    end = dimenDp(R.dimen.button_height),
                ),
                color = Color(0xFF1C1C36),
                fontSize = dimenSp(R.dimen.text_size_hero),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dimenSp(R.dimen.line_height_hero),
            )
        }

        // Drawn last, so it overlaps the title block. It is pushed by value_offset and icon_offset
        // away from the top-end corner.
        Image(
            painter = painterResource(R.drawable.ic_hero_decoration),
            contentDescription = null,
            modifier = Modifier
                .size(dimenDp(R.dimen.hero_height))
                .align(Alignment.TopEnd)
                .offset(x = dimenDp(R.dimen.value_offset), y = dimenDp(R.dimen.icon_offset)),
            contentScale = ContentScale.FillHeight,
        )
    }
}

@Composable
private fun PetHealthCard(statistic: ActivityStatistic?) {
    // A 2×2 grid of HealthDataItem tiles: active time and calories in the first row, calm time and
    // sleep in the second. Weight 1f gives each tile half of its row.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimenDp(R.dimen.card_padding),
                vertical = dimenDp(R.dimen.card_vertical_padding),
            ),
        shape = RoundedCornerShape(dimenDp(R.dimen.card_padding)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // The same card_padding value serves as the card's corner radius, its inner padding and
        // the gap under the header.
        Column(
            modifier = Modifier.padding(dimenDp(R.dimen.card_padding)),
        ) {
            SectionHeader(
                title = StringUtils.getString(R.string.health_data_title),
                subtitle = StringUtils.getString(R.string.health_data_subtitle)
            )
            Spacer(modifier = Modifier.height(dimenDp(R.dimen.card_padding)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.item_spacing)),
            ) {
                // A null statistic and a null activeTime both end in "0". Otherwise the raw number
                // is shown unformatted.
                val activeTime = statistic?.activeTime?.toString() ?: "0"
                HealthDataItem(
                    modifier = Modifier.weight(1f),
                    title = StringUtils.getString(R.string.active_time_title),
                    titleColor = Color(0xFFFF9900),
                    value = activeTime,
                    unit = StringUtils.getString(R.string.time_unit),
                    iconRes = R.drawable.ic_active_time,
                    iconTintRes = R.drawable.bg_active_time,
                    background = Color(0x33FFA600),
                )

                // Same null handling as activeTime; the calorie number is shown as it comes.
                val calorie = statistic?.calorie?.toString() ?: "0"
                HealthDataItem(
                    modifier = Modifier.weight(1f),
                    title = StringUtils.getString(R.string.calorie_title),
                    titleColor = Color(0xFFFF5252),
                    value = calorie,
                    unit = StringUtils.getString(R.string.calorie_unit),
                    iconRes = R.drawable.ic_calorie,
                    iconTintRes = R.drawable.bg_calorie,
                    background = Color(0x33FF6868),
                )
            }

            Spacer(modifier = Modifier.height(dimenDp(R.dimen.item_spacing)))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.item_spacing)),
            ) {
                // The calmness value is multiplied by 60 and then split by DateUtils into an hour
                // string and a minute string. A null statistic or field becomes 0.
                val calmMinutes = (statistic?.calmness ?: 0) * 60
                val calmHoursStr = DateUtils.formatHours(calmMinutes)
                val calmMinutesStr = DateUtils.formatMinutes(calmMinutes)
                // calmHasTime is false only when both strings equal "0". The tile then shows a
                // plain "0" with the unit and no hour or minute parts.
                val calmHasTime = !(calmHoursStr == "0" && calmMinutesStr == "0")
                val calmUnit = StringUtils.getString(R.string.time_unit)

                // With time present, the tile reads hours, then the hour label, then minutes, then
                // the unit. With no time, hourText and minutesText are null, so HealthDataItem
                // drops the middle pair.
                HealthDataItem(
                    modifier = Modifier.weight(1f),
                    title = StringUtils.getString(R.string.calm_time_title),
                    titleColor = Color(0xFF3BBA8A),
                    value = if (calmHasTime) calmHoursStr else "0",
                    unit = calmUnit,
                    hourText = if (calmHasTime) StringUtils.getString(R.string.hour_unit) else null,
                    minutesText = if (calmHasTime) calmMinutesStr else null,
                    iconRes = R.drawable.ic_calm,
                    iconTintRes = R.drawable.bg_calm,
                    background = Color(0x333BBA8A),
                )

                // Sleep follows exactly the same steps as calm time: multiply by 60, split into
                // hours and minutes, and fall back to a bare "0" when both parts are "0".
                val sleepMinutes = (statistic?.sleep ?: 0) * 60
                val sleepHoursStr = DateUtils.formatHours(sleepMinutes)
                val sleepMinutesStr = DateUtils.formatMinutes(sleepMinutes)
                val sleepHasTime = !(sleepHoursStr == "0" && sleepMinutesStr == "0")
                val sleepUnit = StringUtils.getString(R.string.time_unit)

                HealthDataItem(
                    modifier = Modifier.weight(1f),
                    title = StringUtils.getString(R.string.sleep_time_title),
                    titleColor = Color(0xFF7B72FF),
                    value = if (sleepHasTime) sleepHoursStr else "0",
                    unit = sleepUnit,
                    hourText = if (sleepHasTime) StringUtils.getString(R.string.hour_unit) else null,
                    minutesText = if (sleepHasTime) sleepMinutesStr else null,
                    iconRes = R.drawable.ic_sleep,
                    iconTintRes = R.drawable.bg_sleep,
                    background = Color(0x338485F8),
                )
            }
        }
    }
}

@Composable
private fun SectionHeader(title: String, subtitle: String) {
    // SpaceBetween pushes the title to the left edge and the subtitle to the right. The real cards
    // and the placeholder cards share this header, so they line up the same way.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionTitle(title)

        Text(
            text = subtitle,
            color = colorResource(R.color.text_secondary),
            fontSize = dimenSp(R.dimen.text_size_small),
        )
    }
}

// ================================================================
// 真实数据面板
// ================================================================

@Composable
private fun VitalityTrendCard(scores: List<ViabilityScore>) {
    // Same outer padding, shape and white container as the health card, so the two data cards look
    // alike.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimenDp(R.dimen.card_padding),
                vertical = dimenDp(R.dimen.card_vertical_padding),
            ),
        shape = RoundedCornerShape(dimenDp(R.dimen.card_padding)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier.padding(dimenDp(R.dimen.card_padding)),
        ) {
            SectionHeader(
                title = StringUtils.getString(R.string.vitality_trend_title),
                subtitle = StringUtils.getString(R.string.vitality_trend_subtitle),
            )

            Spacer(modifier = Modifier.height(dimenDp(R.dimen.trend_spacer_height)))

            // 生命活力值折线图
            if (scores.isNotEmpty()) {
                // The chart is reached only with a non-empty list, because its drawing code reads
                // points[0] and scores[selectedIndex].
                VitalityChart(
                    scores = scores,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimenDp(R.dimen.chart_height)),
                )
            } else {
                // This box has the same chart_height as the chart, so the card keeps its size when
                // there is no data.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimenDp(R.dimen.chart_height)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "--",
                        color = Color(0xFFAAAAAA),
                    )
                }
            }
        }
    }
}

// ---------------------------------------------------------------
// 折线图（Canvas 实现）
// ---------------------------------------------------------------
@Composable
private fun VitalityChart(
    scores: List<ViabilityScore>,
    modifier: Modifier = Modifier,
) {
    // Compose Color values used by the drawing calls below.
    val lineColor = Color(0xFF3BBA8A)
    val fillTopColor = Color(0xFFDFFEF3)
    val fillBottomColor = Color(0x003BBA8A)
    val gridColor = Color(0xFFEEEEEE)
    // The native Paint objects below take an ARGB Int, not a Compose Color, so the grey used for
    // axis labels is parsed once here.
    val lineColorInt = android.graphics.Color.parseColor("#FFAAAAB1")

    // Keyed on scores, so a new list resets the highlight to its last point. coerceAtLeast(0)
    // turns the lastIndex of -1 for an empty list into 0.
    var selectedIndex by remember(scores) { mutableIntStateOf(scores.lastIndex.coerceAtLeast(0)) }

    // count drives both the x spacing and the tap hit test, so both use the same divisor.
    val count = scores.size

    // X 轴标签刻度的索引
    val xTickIndices = if (count >= 5) {
        // With at least five points, five labels are spread over the range by truncating multiples
        // of lastIndex/4. For example, count 10 gives step 2.25 and ticks 0, 2, 4, 6, 9; count 6
        // gives 0, 1, 2, 3, 5.
        val lastIndex = count - 1
        val step = lastIndex / 4f
        listOf(0, step.toInt(), (2 * step).toInt(), (step * 3).toInt(), lastIndex)
    } else {
        // With fewer than five points, every point gets a label.
        scores.indices.toList()
    }

    // Keyed on scores, the gesture block restarts when the list changes, so its count and its
    // indices always match the drawn points.
    Canvas(
        modifier = modifier
            .pointerInput(scores) {
                // Only the x position of a tap matters. The point whose x (40 +
                // i·chartWidth/steps, the same formula used for drawing) is nearest wins. Example:
                // width 1080 gives chartWidth 1000, and count 5 gives points at 40, 290, 540, 790
                // and 1040. A tap at 400 is 110 from point 1 and 140 from point 2, so index 1 is
                // selected.
                detectTapGestures(
                    onTap = { offset ->
                        if (count == 0) return@detectTapGestures
                        val chartWidth = size.width - 40f - 40f
                        val steps = (count - 1).coerceAtLeast(1)
                        // 根据触摸位置计算最接近的点索引
                        val nearestIndex = scores.indices.minByOrNull { i ->
                            abs(i * chartWidth / steps + 40f - offset.x)
                        }
                        selectedIndex = nearestIndex ?: selectedIndex
                    }
                )
            }
    ) {
        // All margins below are raw pixels, not dp: 40 on the left for y labels, 40 on the right,
        // 30 at the top and 40 at the bottom.
        val canvasWidth = size.width
        val canvasHeight = size.height

        // The tap handler repeats these two width formulas, so changing a margin here means
        // changing it there too.
        val chartRight = canvasWidth - 40f
        val chartWidth = chartRight - 40f
        // chartHeight is the vertical span that the 0 to 100 scale is mapped onto.
        val chartHeight = canvasHeight - 30f - 40f

        // Maps a 0 to 100 score to a y pixel, with 100 at the top. Example: chartHeight 200 gives
        // 100 → 30, 50 → 130 and 0 → 230.
        fun yToPixel(value: Float): Float {
            return 30f + (1f - value / 100f) * chartHeight
        }

        // 绘制 Y 轴刻度线和标签
        val yTicks = listOf(100, 50, 0)
        // One Paint object serves all three y labels. sp2px makes the text follow the user's font
        // scale.
        val yLabelPaint = Paint().apply {
            color = lineColorInt
            textSize = SizeUtils.sp2px(10f).toFloat()
            isAntiAlias = true
        }

        // For each of 100, 50 and 0, draws a 1 px grid line across the plot and a label at x 0,
        // with its baseline 10 px below the line.
        yTicks.forEach { value ->
            val y = yToPixel(value.toFloat())
            // 刻度线
            drawLine(
                color = gridColor,
                start = Offset(40f, y),
                end = Offset(chartRight, y),
                strokeWidth = 1f,
            )
            // 标签文字 (左侧)
            drawContext.canvas.nativeCanvas.drawText(
                value.toString(),
                0f,
                y + 10f,
                yLabelPaint,
            )
        }

        // The grid is drawn before this exit, so an empty list still shows the axes. Everything
        // after this point relies on points[0].
        if (scores.isEmpty()) return@Canvas

        // 数据 → 像素点
        val points = scores.mapIndexed { index, score ->
            val x = 40f + index * chartWidth / (count - 1).coerceAtLeast(1)
            // A null or non-numeric score is plotted as 0.
            val value = score.vitalityScore?.toFloatOrNull() ?: 0f
            // Clamping keeps every point inside the 30 to chartBottom band, whatever the score.
            val y = yToPixel(value.coerceIn(0f, 100f))
            PointF(x, y)
        }

        // chartBottom is the pixel row of score 0. The fill closes down to it and the x labels are
        // placed from it.
        val chartBottom = 30f + chartHeight

        // 绘制面积图
        val lineP = Path().apply {
            // The line path starts at the first data point.
            moveTo(points[0].x, points[0].y)
        }
        // The fill path starts at the baseline under the first point and rises to it, so the
        // filled area has a vertical left edge.
        val fillP = Path().apply {
            moveTo(points[0].x, chartBottom)
            lineTo(points[0].x, points[0].y)
        }

        // Each segment is a cubic curve whose two control points sit at the mid x, one at the
        // previous y and one at the current y. This makes the curve flat at every data point.
        // Because a Bézier curve stays within its control points, it never goes above or below its
        // two endpoints, so it stays inside 0 to 100.
        for (i in 1 until points.size) {
            val prev = points[i - 1]
            val curr = points[i]
            val midX = (prev.x + curr.x) / 2f
            lineP.cubicTo(
                midX, prev.y,
                midX, curr.y,
                curr.x, curr.y,
            )
            // The fill repeats the same curves, so its top edge matches the stroked line exactly.
            fillP.cubicTo(
                midX, prev.y,
                midX, curr.y,
                curr.x, curr.y,
            )
        }

        // 完成面积路径（闭合到底部）
        fillP.lineTo(points.last().x, chartBottom)
        // close() draws the bottom edge from the last x back to the first x at the baseline, which
        // completes the area.
        fillP.close()

        // 面积填充（渐变）
        drawPath(
            path = fillP,
            brush = Brush.verticalGradient(
                colors = listOf(fillTopColor, fillBottomColor),
                startY = 30f,
                endY = chartBottom,
            ),
        )

        // 绘制线条
        drawPath(
            path = lineP,
            color = lineColor,
            style = Stroke(width = 4f),
        )

        // 绘制选中的数据点
        val lastPt = points[selectedIndex]
        // The printed number is parsed with toIntOrNull, so a null or unparsable score prints 0.
        val currentScore = scores[selectedIndex].vitalityScore?.toIntOrNull() ?: 0
        // A filled white disc is drawn first to cover the line under the selected point. The green
        // ring drawn next on top makes the marker look hollow.
        drawCircle(
            color = Color.White,
            radius = SizeUtils.dp2px(4f).toFloat(),
            center = Offset(lastPt.x, lastPt.y),
        )
        drawCircle(
            color = lineColor,
            radius = SizeUtils.dp2px(4f).toFloat(),
            center = Offset(lastPt.x, lastPt.y),
            style = Stroke(width = 4f),
        )

        // 绘制选中点的分数
        val valuePaint = Paint().apply {
            // Text is centred on x, so the number sits right above the marker. It is drawn 22 px
            // above the point's centre.
            color = android.graphics.Color.parseColor("#3BBA8A")
            textSize = SizeUtils.sp2px(14f).toFloat()
            isFakeBoldText = true
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        // The text is drawn through the native canvas, because Compose DrawScope has no plain
        // drawText for a Paint.
        drawContext.canvas.nativeCanvas.drawText(
            "$currentScore",
            lastPt.x,
            lastPt.y - 22f,
            valuePaint,
        )

        // 底部轴刻度
        val xAxisY = SizeUtils.dp2px(16f) + chartBottom
        // The x labels sit 16 dp below chartBottom, inside the 40 px bottom margin, and each is
        // centred under its point.
        val xLabelPaint = Paint().apply {
            color = lineColorInt
            textSize = SizeUtils.sp2px(10f).toFloat()
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        // The bounds check guards against a tick list that does not match scores, since points has
        // the same size as scores.
        xTickIndices.forEach { idx ->
            if (idx >= 0 && idx < scores.size) {
                val time = scores[idx].time
                // A null time, or a null result from DateUtils.formatTime, gives an empty label.
                // The tick slot is still used, so no label moves.
                val label = if (time != null) {
                    DateUtils.formatTime(time, "HH:mm") ?: ""
                } else {
                    ""
                }
                drawContext.canvas.nativeCanvas.drawText(
                    label,
                    points[idx].x,
                    xAxisY,
                    xLabelPaint,
                )
            }
        }
    }
}

@Composable
private fun FakeDeviceDataCard(
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // The transparent container lets the iconRes image act as the whole card's background at
    // fake_card_height. A header is laid over the top, and the hint and button are centred.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimenDp(R.dimen.card_padding),
                vertical = dimenDp(R.dimen.card_vertical_padding),
            ),
        shape = RoundedCornerShape(dimenDp(R.dimen.card_padding)),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimenDp(R.dimen.fake_card_height))
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(
                        start = dimenDp(R.dimen.card_padding),
                        top = dimenDp(R.dimen.card_padding),
                        end = dimenDp(R.dimen.card_padding),
                    )
            ) {
                // The same SectionHeader as the real cards, placed with card_padding on the top
                // and sides, so the placeholder's header sits exactly where the real one does.
                SectionHeader(
                    title = title,
                    subtitle = subtitle
                )
            }

            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = StringUtils.getString(R.string.fake_card_hint),
                    color = Color(0xFF1C1C36),
                    fontSize = dimenSp(R.dimen.text_size_title),
                    fontWeight = FontWeight.Normal,
                )

                Spacer(modifier = Modifier.height(dimenDp(R.dimen.card_padding)))

                // The button has clip before background, so the green fill takes the rounded
                // shape.
                Box(
                    modifier = Modifier
                        .width(dimenDp(R.dimen.button_width))
                        .height(dimenDp(R.dimen.button_height))
                        .clip(RoundedCornerShape(dimenDp(R.dimen.card_padding)))
                        .background(color = Color(0xFF3BBA8A))
                        .composed {
                            // 防止重复点击
                            var lastClickTime by remember { mutableStateOf(0L) }
                            // composed gives each button its own lastClickTime. A tap is accepted
                            // only if 800 ms have passed since the last accepted one. Since
                            // lastClickTime starts at 0, the first tap always passes. Example:
                            // taps at t and t+500 call onClick once; a tap at t+900 calls it
                            // again.
                            clickable(enabled = true) {
                                val now = System.currentTimeMillis()
                                if (now - lastClickTime >= 800L) {
                                    lastClickTime = now
                                    onClick()
                                }
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = StringUtils.getString(R.string.add_device),
                        color = Color.White,
                        fontSize = dimenSp(R.dimen.text_size_button),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}

// ================================================================
// 功能卡片组
// ================================================================

@Composable
private fun HealthDataItem(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color,
    value: String,
    unit: String,
    hourText: String? = null,
    minutesText: String? = null,
    iconRes: Int,
    iconTintRes: Int,
    background: Color
) {
    // background serves here only as the border colour. The tile's fill comes from the iconTintRes
    // image stretched behind the content.
    Box(
        modifier = modifier
            .height(dimenDp(R.dimen.health_item_height))
            .clip(RoundedCornerShape(dimenDp(R.dimen.card_padding)))
            .border(
                width = dimenDp(R.dimen.border_width),
                color = background,
                shape = RoundedCornerShape(dimenDp(R.dimen.card_padding))
            ),
    ) {
        Image(
            painter = painterResource(iconTintRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The weighted Spacer pushes the value row to the bottom of the fixed-height tile, leaving
        // the title at the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimenDp(R.dimen.item_spacing)),
        ) {
            Text(
                text = title,
                color = titleColor,
                fontSize = dimenSp(R.dimen.text_size_title),
            )

            Spacer(modifier = Modifier.weight(1f))

            Row(verticalAlignment = Alignment.Bottom) {
                // The value_affix string goes before the value for Simplified Chinese and after
                // the unit for every other locale. In both cases it appears exactly once.
                val isSimplifiedChinese = LocaleUtils.isCurrentSimplifiedChinese()
                if (isSimplifiedChinese) {
                    Text(
                        text = "${StringUtils.getString(R.string.value_affix)} ",
                        color = colorResource(R.color.text_secondary),
                        fontSize = dimenSp(R.dimen.text_size_small),
                    )
                }

                // value_offset moves the large number down, so its baseline lines up better with
                // the smaller unit text beside it.
                Text(
                    text = value,
                    color = colorResource(R.color.text_primary),
                    fontSize = dimenSp(R.dimen.text_size_value),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.align(Alignment.Bottom).offset(y = dimenDp(R.dimen.value_offset))
                )

                // Both strings must be non-null for the hour/minute pair to show. PetHealthCard
                // always sets them together, giving for example "2 h 30 min" or just "0 min".
                if (hourText != null && minutesText != null) {
                    Text(
                        text = " $hourText ",
                        color = colorResource(R.color.text_secondary),
                        fontSize = dimenSp(R.dimen.text_size_small),
                    )
                    Text(
                        text = minutesText,
                        color = colorResource(R.color.text_primary),
                        fontSize = dimenSp(R.dimen.text_size_value),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.align(Alignment.Bottom).offset(y = dimenDp(R.dimen.value_offset))
                    )
                }

                // The unit is always shown, with a leading space to separate it from the number.
                Text(
                    text = " $unit",
                    color = colorResource(R.color.text_secondary),
                    fontSize = dimenSp(R.dimen.text_size_small),
                )

                if (!isSimplifiedChinese) {
                    Text(
                        text = " ${StringUtils.getString(R.string.value_affix)}",
                        color = colorResource(R.color.text_secondary),
                        fontSize = dimenSp(R.dimen.text_size_small),
                    )
                }
            }
        }

        // Drawn after the Column, so the small icon sits on top in the top-end corner, inside
        // item_spacing.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(dimenDp(R.dimen.item_spacing))
                .size(dimenDp(R.dimen.health_item_icon_size))
                .align(Alignment.TopEnd),
        )
    }
}


@Composable
private fun FeatureCardsRow(
    onReportClick: () -> Unit,
    onBehaviorClick: () -> Unit,
) {
    // Only one feature card is shown. The empty weighted Box beside it keeps the card at half the
    // row's width, matching the health tiles above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimenDp(R.dimen.card_padding),
                vertical = dimenDp(R.dimen.card_vertical_padding),
            ),
        horizontalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.item_spacing)),
    ) {
        FeatureCard(
            modifier = Modifier.weight(1f),
            iconRes = R.drawable.ic_ai_report,
            title = StringUtils.getString(R.string.ai_report),
            onClick = onReportClick,
        )
        Box(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun FeatureCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit,
) {
    // Same 800 ms per-card debounce as the add-device button. indication = null removes the press
    // ripple, and the remembered interaction source keeps it stable across recompositions.
    Card(
        modifier = modifier.composed {
            // 防止重复点击
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
            ) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= 800L) {
                    lastClickTime = now
                    onClick()
                }
            }
        },
        shape = RoundedCornerShape(dimenDp(R.dimen.card_padding)),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The image is placed at the start and vertically centred. It is stretched to
            // feature_image_width by feature_image_height.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .height(dimenDp(R.dimen.feature_image_height))
                    .width(dimenDp(R.dimen.feature_image_width))
                    .align(Alignment.CenterStart)
                    .padding(start = dimenDp(R.dimen.card_vertical_padding), top = dimenDp(R.dimen.item_spacing)),
                contentScale = ContentScale.FillBounds,
            )

            // 箭头图标
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimenDp(R.dimen.card_vertical_padding))
                    .size(dimenDp(R.dimen.card_padding))
                    .offset(x = -dimenDp(R.dimen.icon_offset), y = dimenDp(R.dimen.hero_title_top_padding))
                    .background(
                        color = Color(ColorUtils.getColor(R.color.feature_arrow_bg)),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A white arrow glyph in a small circle at the top end, moved by icon_offset and
                // hero_title_top_padding.
                Text(
                    text = "↗",
                    color = Color.White,
                    fontSize = dimenSp(R.dimen.text_size_title),
                )
            }

            // The title is pinned to the bottom-end corner, across from the image. Its colour is
            // read through ColorUtils rather than colorResource.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(dimenDp(R.dimen.item_spacing)),
                text = title,
                color = Color(ColorUtils.getColor(R.color.text_primary)),
                fontSize = dimenSp(R.dimen.text_size_title),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
