/*
 * Renders an analysis report from an AnalysisReportState. While the state is loading, only a
 * centered spinner is shown. Otherwise a vertically scrolling column stacks a title card, two
 * metric cards, a video summary card, two text sections, a pair of feedback pills and a
 * disclaimer. Every text field is read from the nullable result through orEmpty, so a missing
 * result still lays out the full page with blank text. The metric cards share MetricCardFrame, the
 * text cards share SectionTitleRow, and parseIntimacyScore turns the intimacy text into a 0–5 star
 * count. Feedback selection is never stored here: the pills only reflect state.agreeResult and
 * forward clicks to the two callbacks.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.valrevan.gps.R
import com.valrevan.gps.module.main.viewModel.AnalysisReportState
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension

import kotlin.math.roundToInt

/**
 * 分析报告界面：加载中显示进度条，否则展示报告内容与反馈按钮。
 */

@Composable
fun AnalysisReportScreen(
    state: AnalysisReportState,
    onFirstFeedback: () -> Unit,
    onSecondFeedback: () -> Unit,
) {
    // The early return skips everything below, so no report content and no feedback pills are
    // composed while loading, and the spinner sits centered in a box that fills the screen.
    if (state.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = colorResource(R.color.report_accent),
            )
        }
        return
    }
    // result is nullable, and each use below goes through ?. and orEmpty, so a null result gives
    // empty strings instead of failing.
    val result = state.result
    val scrollState = rememberScrollState()
    val horizontalPadding = dpDimension(R.dimen.report_card_padding)
    // The horizontal padding is applied before verticalScroll, so the side margins stay fixed and
    // only the content inside them scrolls.
    val scrollModifier = Modifier
        .fillMaxSize()
        .padding(horizontal = horizontalPadding)

    Column(
        modifier = scrollModifier
            .verticalScroll(scrollState), // 这里用垂直滚动，适配内容可能超过屏幕高度的场景
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 头部预留空间
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_item_spacing)))

        // 渐变背景的标题卡片，图片叠放在顶部
        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The title card and the header image share one Box: the card is aligned to the bottom
            // and the image to the top. The Box's height is that of its taller child, so the
            // card's own height decides how far the image overlaps it. The image is declared
            // later, so it draws over the card where they meet. Background comes before border and
            // padding, so the gradient and the white outline cover the whole rounded card and the
            // padding only insets the text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0x333BBA8A),
                                colorResource(R.color.report_gradient_end),
                            )
                        ),
                        shape = RoundedCornerShape(dpDimension(R.dimen.report_card_padding)),
                    )
                    .border(
                        width = dpDimension(R.dimen.report_border_width),
                        color = Color.White,
                        shape = RoundedCornerShape(dpDimension(R.dimen.report_card_padding)),
                    )
                    .padding(dpDimension(R.dimen.report_icon_size))
                    .align(Alignment.BottomCenter),
            ) {
                Row {
                    Text(
                        text = stringResource(R.string.report_title),
                        color = colorResource(R.color.report_text_primary),
                        fontSize = spDimension(R.dimen.report_title_text_size),
                        fontWeight = FontWeight.W600,
                    )
                    // The negative offset moves the icon up and left by the same amount without
                    // changing the Row's measured size, so it hangs off the corner of the title
                    // text.
                    Image(
                        painter = painterResource(R.drawable.ic_report_title),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dpDimension(R.dimen.report_card_padding))
                            .offset(
                                x = -dpDimension(R.dimen.report_title_icon_offset),
                                y = -dpDimension(R.dimen.report_title_icon_offset)
                            ),
                    )

                }
                Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_card_padding)))
                // behaviorLabel is the headline under the title; when it is empty, only the spacer
                // above it remains visible.
                Text(
                    text = result?.behaviorLabel.orEmpty(),
                    color = colorResource(R.color.report_accent),
                    fontSize = spDimension(R.dimen.report_label_text_size),
                    fontWeight = FontWeight.Bold,
                    lineHeight = spDimension(R.dimen.report_label_line_height),
                )
            }
            Image(
                painter = painterResource(R.drawable.img_report_header),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        dpDimension(R.dimen.report_header_image_width),
                        dpDimension(R.dimen.report_header_image_height)
                    )
                    .align(Alignment.TopCenter),
            )
        }

        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_pill_height)))

        // 指标卡区域：亲密值和情感状态
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.report_item_spacing)),
        ) {
            // weight(1f) on both cards splits the row width equally after the spacedBy gap, and
            // the fixed height keeps both cards the same size whatever their content.
            IntimacyMetricCard(
                modifier = Modifier
                    .weight(1f)
                    .height(dpDimension(R.dimen.report_metric_card_height)),
                label = stringResource(R.string.report_intimacy),
                value = result?.intimacyScore.orEmpty(),
                iconRes = R.drawable.ic_report_intimacy,
            )
            EmotionMetricCard(
                modifier = Modifier
                    .weight(1f)
                    .height(dpDimension(R.dimen.report_metric_card_height)),
                label = stringResource(R.string.report_emotion),
                value = result?.emotionLabel.orEmpty(),
                iconRes = R.drawable.ic_report_emotion,
            )
        }

        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_card_padding)))
        // 视频片段区域
        VideoSectionCard(
            title = stringResource(R.string.report_video_title),
            summary = result?.videoSummary.orEmpty(),
            action = stringResource(R.string.report_video_action),
        )

        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_item_spacing)))
        // 行为解读卡
        SectionCard(
            title = stringResource(R.string.report_behavior_interpretation),
            body = result?.behaviorInterpretation.orEmpty(),
        )
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_item_spacing)))
        // 关怀建议卡
        SectionCard(
            title = stringResource(R.string.report_care_advice),
            body = result?.careAdvice.orEmpty(),
        )
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_icon_size)))

        // 反馈胶囊区域：agreeResult 为 1 时选中第一个，为 0 时选中第二个。
        Row(
            horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.report_item_spacing)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selection comes only from agreeResult: 1 highlights the positive pill, 0 the
            // negative one, and any other value leaves both unselected. A click calls its callback
            // but changes no highlight until the caller passes a new state.
            FeedbackPill(
                selected = state.agreeResult == 1,
                positive = true,
                text = stringResource(R.string.report_feedback_positive),
                onClick = onFirstFeedback,
            )
            FeedbackPill(
                selected = state.agreeResult == 0,
                positive = false,
                text = stringResource(R.string.report_feedback_negative),
                onClick = onSecondFeedback,
            )
        }

        // The disclaimer text fills the width, so TextAlign.Center centers each line between the
        // screen margins rather than within the text's own width.
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_icon_size)))
        // 免责声明放在最底部
        Text(
            text = stringResource(R.string.report_disclaimer),
            color = colorResource(R.color.report_text_secondary),
            fontSize = spDimension(R.dimen.report_small_text_size),
            lineHeight = spDimension(R.dimen.report_section_title_text_size),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_bottom_space)))
    }
}
/**
 * The raw intimacy string is never displayed; the card shows only the star count that
 * parseIntimacyScore derives from it.
 */
@Composable
private fun IntimacyMetricCard(
    modifier: Modifier,
    label: String,
    value: String,
    iconRes: Int,
) {
    // 亲密值用星级表现。
    val score = parseIntimacyScore(value)
    MetricCardFrame(modifier = modifier, iconRes = iconRes) {
        SectionTitleRow(title = label)
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_accent_width)))
        IntimacyStarRow(score)
    }
}

@Composable
private fun EmotionMetricCard(
    modifier: Modifier,
    label: String,
    value: String,
    iconRes: Int,
) {
    // Unlike the intimacy card, the emotion value is shown as text. It is limited to three lines,
    // so a longer label is cut off instead of growing past the card's fixed height.
    MetricCardFrame(modifier = modifier, iconRes = iconRes) {
        SectionTitleRow(title = label)
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_title_gap)))
        Text(
            text = value,
            modifier = Modifier.padding(start = dpDimension(R.dimen.report_card_padding)),
            color = colorResource(R.color.report_accent),
            fontSize = spDimension(R.dimen.report_emotion_text_size),
            fontWeight = FontWeight.SemiBold,
            lineHeight = spDimension(R.dimen.report_body_line_height),
            maxLines = 3,
        )
    }
}

/**
 * Draws a white rounded card, an icon straddling its top edge, and the caller's content in a
 * vertically padded column. The background Box uses matchParentSize, so it takes the card's size
 * without taking part in measuring it. The outer size comes from the caller's modifier and the
 * content column.
 */
@Composable
private fun MetricCardFrame(
    modifier: Modifier,
    iconRes: Int,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(dpDimension(R.dimen.report_card_padding))
    val iconSize = dpDimension(R.dimen.report_metric_icon_size)
    Box(
        modifier = modifier
    ) {
        // 统一卡片背景与图标位置。
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(shape)
                .background(Color.White, shape)
        )
        // The icon is centered at the top and shifted up by report_icon_size, so it sits partly
        // above the card's edge. The offset moves only where it is drawn, so the content column is
        // not pushed down by it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(iconSize)
                .offset(y = -dpDimension(R.dimen.report_icon_size)),
        )
        // The content is declared last, so it draws above both the background and the icon
        // wherever they overlap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dpDimension(R.dimen.report_card_padding)),
        ) {
            content()
        }
    }
}

@Composable
private fun SectionTitleRow(title: String) {
    // This is the shared heading for the metric, section and video cards, so each card opens with
    // the same accent bar, gap and title style.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        TitleAccentBar()
        Spacer(modifier = Modifier.width(dpDimension(R.dimen.report_title_gap)))
        Text(
            text = title,
            color = colorResource(R.color.report_text_primary),
            fontSize = spDimension(R.dimen.report_section_title_text_size),
            fontWeight = FontWeight.W600,
        )
    }
}

@Composable
private fun SectionCard(
    title: String,
    body: String,
) {
    // 通用内容卡，适合承载较长文本描述。
    val shape = RoundedCornerShape(dpDimension(R.dimen.report_card_padding))
    // The clip and background share one shape, and only vertical padding is applied. The title row
    // starts at the card's left edge with its accent bar, while the body text gets its own start
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White, shape)
            .padding(vertical = dpDimension(R.dimen.report_section_padding)),
    ) {
        SectionTitleRow(title = title)
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_section_padding)))
        Text(
            text = body,
            modifier = Modifier.padding(start = dpDimension(R.dimen.report_card_padding)),
            color = colorResource(R.color.report_text_primary),
            fontSize = spDimension(R.dimen.report_body_text_size),
            fontWeight = FontWeight.Medium,
            lineHeight = spDimension(R.dimen.report_body_line_height),
        )
    }
}

@Composable
private fun VideoSectionCard(
    title: String,
    summary: String,
    action: String,
) {
    val shape = RoundedCornerShape(dpDimension(R.dimen.report_card_padding))
    // This card has the same layout as SectionCard plus a hint-colored action line under the
    // summary; the action line is plain text with no click handler.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White, shape)
            .padding(vertical = dpDimension(R.dimen.report_section_padding)),
    ) {
        SectionTitleRow(title = title)
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_section_padding)))
        Text(
            text = summary,
            modifier = Modifier.padding(start = dpDimension(R.dimen.report_card_padding)),
            color = colorResource(R.color.report_text_primary),
            fontSize = spDimension(R.dimen.report_body_text_size),
            fontWeight = FontWeight.Medium,
            lineHeight = spDimension(R.dimen.report_body_line_height),
        )
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.report_item_spacing)))
        Text(
            text = action,
            modifier = Modifier.padding(start = dpDimension(R.dimen.report_card_padding)),
            color = colorResource(R.color.report_text_hint),
            fontSize = spDimension(R.dimen.report_small_text_size),
            lineHeight = spDimension(R.dimen.report_small_line_height),
        )
    }
}

@Composable
private fun FeedbackPill(
    modifier: Modifier = Modifier,
    positive: Boolean,
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // For the border, a selected positive pill uses HighlightColor, a selected negative pill a
    // fixed gray, and an unselected pill white. The background follows the same three cases with
    // translucent tints.
    val borderColor = when {
        positive && selected -> HighlightColor
        !positive && selected -> Color(0xFF9A9A9A)
        else -> Color.White
    }
    val backgroundColor = when {
        positive && selected -> Color(0x1A3BBA8A)
        !positive && selected -> Color(0x1A000000)
        else -> Color(0x66FFFFFF)
    }
    // Only the selected positive pill changes its text color. A selected negative pill keeps the
    // primary text color and shows its state through border, background and icon.
    val textColor = if (positive && selected) {
        HighlightColor
    } else {
        colorResource(R.color.report_text_primary)
    }
    // The branches are checked in order, so the bare positive branch means positive and
    // unselected, and the bare selected branch means negative and selected. For example,
    // positive=false with selected=true skips the first two branches and picks
    // ic_feedback_negative_selected.
    val iconRes = when {
        positive && selected -> R.drawable.ic_feedback_positive_selected
        positive -> R.drawable.ic_feedback_positive
        selected -> R.drawable.ic_feedback_negative_selected
        else -> R.drawable.ic_feedback_negative
    }
    val shape = RoundedCornerShape(dpDimension(R.dimen.report_item_spacing))
    // The background and border use the clipped shape. clickable comes before padding, so the
    // whole pill, padding included, responds to taps, and the ripple stays inside the rounded
    // shape.
    Row(
        modifier = modifier
            .height(dpDimension(R.dimen.report_pill_height))
            .clip(shape)
            .background(
                color = backgroundColor,
                shape = shape,
            )
            .border(
                width = dpDimension(R.dimen.report_border_width),
                color = borderColor,
                shape = shape,
            )
            .clickable { onClick() }
            .padding(horizontal = dpDimension(R.dimen.report_item_spacing)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(dpDimension(R.dimen.report_icon_size)),
        )
        Spacer(modifier = Modifier.width(dpDimension(R.dimen.report_accent_width)))
        Text(
            text = text,
            color = textColor,
            fontSize = spDimension(R.dimen.report_small_text_size),
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
private fun TitleAccentBar() {
    // Draws a narrow rounded bar whose width is report_accent_width, whose height is
    // report_item_spacing and whose corner radius is report_star_spacing, filled with the accent
    // color.
    Box(
        modifier = Modifier
            .width(dpDimension(R.dimen.report_accent_width))
            .height(dpDimension(R.dimen.report_item_spacing))
            .clip(RoundedCornerShape(dpDimension(R.dimen.report_star_spacing)))
            .background(colorResource(R.color.report_accent)),
    )
}

@Composable
private fun IntimacyStarRow(starCount: Int) {
    Row(
        modifier = Modifier
            .padding(start = dpDimension(R.dimen.report_card_padding)),
        horizontalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.report_star_spacing)),
    ) {
        // There are always five stars, and index < starCount fills the leading ones. For starCount
        // 3, indices 0, 1 and 2 are filled and 3 and 4 are empty. A count above 5 would fill all
        // five and 0 or less none, though parseIntimacyScore already keeps the value in 0..5.
        repeat(5) { index ->
            Image(
                painter = painterResource(
                    if (index < starCount) R.drawable.ic_star_filled else R.drawable.ic_star_empty
                ),
                contentDescription = null,
                modifier = Modifier.size(dpDimension(R.dimen.report_icon_size)),
            )
        }
    }
}

/**
 * The regex takes the first run of digits, with an optional dot and fraction. For "3.6/5" it
 * matches "3.6", which rounds to 4. "12" becomes 12 and is coerced to 5. "2.5" gives 3, because
 * roundToInt rounds ties upward. A minus sign is not captured, so "-2" yields 2. A digit run too
 * large for Int makes roundToInt clamp to Int.MAX_VALUE, and coerceIn then brings it to 5.
 */
private fun parseIntimacyScore(intimacyText: String): Int {
    // 提取文本中的第一个数字，四舍五入后限制在 0 到 5 之间作为星级。
    val numeric = Regex("""(\d+\.?\d*)""").find(intimacyText)?.value?.toDoubleOrNull()
    if (numeric != null) {
        return numeric.roundToInt().coerceIn(0, 5)
    }
    // Text with no digit, including an empty string, gives 0, so every star is drawn empty.
    return 0
}

/**
 * FeedbackPill uses this color for both the border and the text of the selected positive pill.
 */
private val HighlightColor = Color(0xFF3BBA8A)
