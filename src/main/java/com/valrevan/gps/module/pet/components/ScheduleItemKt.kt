/*
 * Renders one reminder as a tappable white card: a header with an icon and the title, a time row,
 * and a remark row. The card reads fields from the ReminderBean and calls two helpers during
 * composition. formatTime turns the parsed notification time into display text, and repeatTypeText
 * picks the label for the repeat chip. The card holds no state of its own apart from one
 * remembered label string, and a tap anywhere on it is passed to the caller's onClick.
 */
package com.valrevan.gps.module.pet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The caller owns any layout constraints through modifier; the card always fills the available
 * width, and the whole surface is clickable.
 */
@Composable
fun ScheduleItem(
    modifier: Modifier = Modifier,
    bean: ReminderBean,
    onClick: () -> Unit
) {
    // These two colours are shared by every text in the card: textColor for values and labelColor
    // for the captions that precede them.
    val textColor = Color(0xFF1C1C36)
    val labelColor = Color(0xFF696E88)

    Surface(
        modifier = modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(dpDimension(R.dimen.q)),
        color = Color.White
    ) {
        Column(modifier = Modifier.padding(dpDimension(R.dimen.q))) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified as the tint keeps the drawable's own colours instead of
                // recolouring it with the content colour.
                Icon(
                    painter = painterResource(R.drawable.D6),
                    contentDescription = null,
                    modifier = Modifier.size(dpDimension(R.dimen.q)),
                    tint = Color.Unspecified
                )
                // A null title renders as empty text, so the header row still lays out beside the
                // icon.
                Text(
                    text = bean.title ?: "",
                    modifier = Modifier.padding(start = dpDimension(R.dimen.p0)),
                    color = textColor,
                    fontSize = spDimension(R.dimen.E0),
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.j)))
            // The start padding indents the detail rows relative to the header.
            Column(modifier = Modifier.padding(start = dpDimension(R.dimen.D))) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The label is resolved once and kept across recompositions, while the date
                    // below is parsed again on every recomposition.
                    val label = remember { StringUtils.getString(R.string.Ee) }
                    val date = DateUtils.parseDate(bean.notificationTime)

                    // When parseDate returns null, the whole row is skipped: caption, time and
                    // repeat chip together. Only the remark row is then shown under the header.
                    if (date != null) {
                        val time = formatTime(date)
                        Text(
                            text = label,
                            color = labelColor,
                            fontSize = spDimension(R.dimen.C0)
                        )
                        Text(
                            text = time,
                            color = textColor,
                            fontSize = spDimension(R.dimen.C0)
                        )

                        // A null repeatedType becomes 0, which repeatTypeText maps to an empty
                        // string. For example, null gives 0, then "", then no chip.
                        val typeLabel = repeatTypeText(bean.repeatedType ?: 0)

                        // The spacer sits inside this check, so no stray gap is left after the
                        // time when there is no chip.
                        if (typeLabel.isNotEmpty()) {
                            Spacer(modifier = Modifier.width(dpDimension(R.dimen.V)))
                            Box(
                                modifier = Modifier
                                    .background(
                                        Color(0x1AFFB249),
                                        RoundedCornerShape(dpDimension(R.dimen.p0))
                                    )
                                    .padding(
                                        horizontal = dpDimension(R.dimen.p0),
                                        vertical = dpDimension(R.dimen.j0)
                                    )
                            ) {
                                Text(
                                    text = typeLabel,
                                    color = Color(0xFFFFAD36),
                                    fontSize = spDimension(R.dimen.A0)
                                )
                            }
                        }
                    }
                }
                // The remark row is drawn whatever the parse result above.
                Row(
                    modifier = Modifier.padding(vertical = dpDimension(R.dimen.V)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = StringUtils.getString(R.string.Ce),
                        color = labelColor,
                        fontSize = spDimension(R.dimen.C0)
                    )
                    Spacer(modifier = Modifier.width(dpDimension(R.dimen.V)))
                    // Both null and empty remarks show "--" as a placeholder, so the row never
                    // looks blank.
                    Text(
                        text = if (bean.remark.isNullOrEmpty()) "--" else bean.remark,
                        color = textColor,
                        fontSize = spDimension(R.dimen.C0)
                    )
                }
            }
        }
    }
}

/**
 * Builds a new formatter on each call, so no formatter instance is shared between callers.
 */
fun formatTime(date: Date): String {
    // The pattern follows the device's clock setting. A time of 14:30 prints as 14:30 in 24-hour
    // mode and as 02:30 PM otherwise.
    val pattern = if (AppUtils.is24HourFormat()) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd hh:mm a"
    // Locale.US fixes the AM/PM markers and the digit characters whatever the device locale is.
    return SimpleDateFormat(pattern, Locale.US).format(date)
}

// Label for the reminder's repeat type; empty when the type is unknown.
fun repeatTypeText(repeatType: Int): String {
    // Only the values 1 to 4 have labels; 0, negative and larger values all fall through to the
    // empty string.
    return when (repeatType) {
        1 -> StringUtils.getString(R.string.Ue)
        2 -> StringUtils.getString(R.string.We)
        3 -> StringUtils.getString(R.string.Ve)
        4 -> StringUtils.getString(R.string.Xe)
        else -> ""
    }
}
