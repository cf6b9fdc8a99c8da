/*
 * Renders a month calendar for picking a day and lists the reminders stored for that day.
 * ScheduleCalendar holds the shown month, the selected date and the picker flag as remembered
 * state. It builds a 42-day grid whose first column is Sunday and draws each cell through DayCell,
 * which only reports taps back through onClick. Reminders arrive as a map keyed by LocalDate: the
 * grid checks only whether a key is present, while the bottom list reads the selected date's list.
 * Confirming a month in the dialog replaces yearMonth, which rebuilds the date list.
 */
package com.valrevan.gps.module.pet.components

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.haibin.calendarview.R as CalendarR
import com.valrevan.gps.R
import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Palette shared by both composables. PrimaryLightColor has the same RGB as PrimaryColor with a
 * low alpha byte, and is used behind unselected days that have reminders.
 */
private val PrimaryColor = Color(0xFF3BBA8A)
private val PrimaryLightColor = Color(0x263BBA8A)
private val TitleColor = Color(0xFF1C1C36)
/**
 * WeekdayColor also colours day numbers outside the shown month, not only the weekday header.
 */
private val WeekdayColor = Color(0xFFAAAAB1)

/**
 * 日程安排日历主体：头部月份导航 + 7 列网格 + 底部日程列表。
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ScheduleCalendar(
    reminderMap: Map<LocalDate, List<ReminderBean>>,
    onReminderClick: (ReminderBean) -> Unit,
    onAddClick: () -> Unit
) {
    // Both start at the current month and day and survive recomposition. Changing yearMonth does
    // not reset selectedDate, so the list below can show a day that is not in the visible grid.
    var yearMonth by remember { mutableStateOf(YearMonth.now()) }
    var selectedDate by remember { mutableStateOf(LocalDate.now()) }
    // This is read on every recomposition rather than remembered, so the today highlight follows
    // the clock each time the screen recomposes.
    val today = LocalDate.now()

    // 控制年月选择器显示
    var showYearMonthPicker by remember { mutableStateOf(false) }

    // 构建当前月需要展示的日期列表（包含上月/下月补位，固定 42 天 = 6 行）
    val dates = remember(yearMonth) {
        val result = mutableListOf<LocalDate>()
        val firstDayOfMonth = yearMonth.atDay(1)
        val daysInMonth = yearMonth.lengthOfMonth()
        // Maps the first day to its column in a Sunday-first week. DayOfWeek.value runs from 1 for
        // Monday to 7 for Sunday, so Sunday becomes 0 and the other days keep their value. The
        // same number is the count of leading days borrowed from the previous month.
        val firstDayOfWeek =
            if (firstDayOfMonth.dayOfWeek == DayOfWeek.SUNDAY) 0 else firstDayOfMonth.dayOfWeek.value // 1~6，周日=0

        // 上月补位
        val lastMonth = yearMonth.minusMonths(1)
        val lastMonthDays = lastMonth.lengthOfMonth()
        // Adds the last firstDayOfWeek days of the previous month in ascending order; when the
        // count is 0 the range is empty. Example: a 29-day previous month and a Friday start (5)
        // give i = 4..0, which adds days 25 through 29.
        for (i in firstDayOfWeek - 1 downTo 0) {
            result.add(lastMonth.atDay(lastMonthDays - i))
        }

        // 本月日期
        for (day in 1..daysInMonth) {
            result.add(yearMonth.atDay(day))
        }

        // 下月补位，补满 42 天（6 行 * 7 列）
        val remaining = 42 - result.size
        val nextMonth = yearMonth.plusMonths(1)
        // Continuing the example, a 31-day month brings the list to 36 entries, so 6 days of the
        // next month follow. Leading plus current days range from 28 to 37, so remaining is always
        // between 5 and 14 and atDay stays within a valid day.
        for (day in 1..remaining) {
            result.add(nextMonth.atDay(day))
        }
        result
    }

    // The add button comes after the Column in this Box, so it is drawn over the bottom of the
    // content instead of taking space in the Column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dpDimension(R.dimen.q))
                .padding(bottom = dpDimension(R.dimen.q0))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(dpDimension(R.dimen.q)))
                    .padding(dpDimension(R.dimen.q))
            ) {
                // ── 头部月份导航 ──────────────────────────────────────────────────
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Header taps show no ripple. The analytics event is sent before the
                            // dialog flag is set.
                            AnalyticsTracker.onEvent("petProfile_smartSchedule_selectYearMonth_click")
                            showYearMonthPicker = true
                        }
                        .padding(bottom = dpDimension(R.dimen.q)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Joins the year, a string resource, the 1-based month number (not
                    // zero-padded) and a second string resource.
                    Text(
                        text = "${yearMonth.year}${StringUtils.getString(R.string.Kk)}${yearMonth.monthValue}${StringUtils.getString(R.string.X8)}",
                        color = TitleColor,
                        fontSize = spDimension(R.dimen.G0),
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(dpDimension(R.dimen.V)))
                    Icon(
                        painter = painterResource(id = R.drawable.k2),
                        contentDescription = null,
                    )
                }

                // ── 星期标题行 ──────────────────────────────────────────────────────
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Seven labels, each with weight 1f, so they line up with the 7 fixed grid
                    // columns. Their resource order must match the Sunday-first layout built
                    // above.
                    listOf(
                        StringUtils.getString(CalendarR.string.d),
                        StringUtils.getString(CalendarR.string.b),
                        StringUtils.getString(CalendarR.string.f),
                        StringUtils.getString(CalendarR.string.g),
                        StringUtils.getString(CalendarR.string.e),
                        StringUtils.getString(CalendarR.string.a),
                        StringUtils.getString(CalendarR.string.c)
                    ).forEach { day ->
                        Text(
                            text = day,
                            modifier = Modifier.weight(1f),
                            color = WeekdayColor,
                            fontSize = spDimension(R.dimen.A0),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                Spacer(modifier = Modifier.height(dpDimension(R.dimen.p0)))

                // ── 日历网格（6行 * 7列） ─────────────────────────────────────────────
                LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    modifier = Modifier
                        .height(dpDimension(R.dimen.H))
                ) {
                    // isCurrentMonth compares only the month, which is enough because padding days
                    // always fall in the adjacent months. hasReminder checks only that the key
                    // exists, so a date mapped to an empty list still gets the dot and tint.
                    items(dates.size) { index ->
                        val date = dates[index]
                        val isCurrentMonth = date.month == yearMonth.month
                        val isToday = date == today
                        val isSelected = date == selectedDate
                        val hasReminder = reminderMap.containsKey(date)

                        // Tapping a padding day selects that date but leaves yearMonth unchanged,
                        // so the grid does not switch months.
                        DayCell(
                            date = date,
                            isCurrentMonth = isCurrentMonth,
                            isToday = isToday,
                            isSelected = isSelected,
                            hasReminder = hasReminder,
                            onClick = { selectedDate = it }
                        )
                    }
                }
            }

            // A missing key falls back to an empty list, which leads to the empty-state branch
            // below.
            val selectedReminders = reminderMap[selectedDate] ?: emptyList()

            // ── 底部日程列表 ────────────────────────────────────────────────────
            Spacer(modifier = Modifier.height(dpDimension(R.dimen.q)))

            // Both branches take weight(1f), so either the placeholder or the list fills the
            // height left under the fixed-height grid.
            if (selectedReminders.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.t5),
                        contentDescription = null,
                        modifier = Modifier.size(dpDimension(R.dimen.o)),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.height(dpDimension(R.dimen.p0)))
                    Text(
                        text = StringUtils.getString(R.string.R9),
                        color = Color(ColorUtils.getColor(R.color.I)),
                        fontSize = spDimension(R.dimen.E0)
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(dpDimension(R.dimen.j))
                ){
                    // Each item passes its own bean to onReminderClick; ScheduleItem itself only
                    // receives a no-argument callback.
                    items(selectedReminders.size) { index ->
                        val reminder = selectedReminders[index]
                        ScheduleItem(bean = reminder, onClick = { onReminderClick(reminder) })
                    }
                }
            }
        }

        // ── 添加日程按钮 ──────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(dpDimension(R.dimen.q))
                .fillMaxWidth()
                .height(dpDimension(R.dimen.Y))
                .background(PrimaryColor, RoundedCornerShape(dpDimension(R.dimen.q)))
                .clickable { onAddClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = StringUtils.getString(R.string.x),
                color = Color.White,
                fontSize = spDimension(R.dimen.E0),
                fontWeight = FontWeight.Bold
            )
        }
    }

    // 年月选择器 BottomSheet
    if (showYearMonthPicker) {
        // The dialog is composed only while the flag is true, and both dismiss and confirm clear
        // it. Turning off the platform width and using a full-size Box with bottom alignment
        // places the sheet at the bottom edge of the window.
        Dialog(
            onDismissRequest = { showYearMonthPicker = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Confirming writes the new month, which makes remember(yearMonth) rebuild the
                // 42-day list.
                MonthYearBottomSheet(
                    currentMonth = yearMonth,
                    onDismiss = { showYearMonthPicker = false },
                    onConfirm = { newYearMonth ->
                        yearMonth = newYearMonth
                        showYearMonthPicker = false
                    }
                )
            }
        }
    }
}

/**
 * 日历中的单个日期格子：日期数字 + 下方日程标记圆点。
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun DayCell(
    date: LocalDate,
    isCurrentMonth: Boolean,
    isToday: Boolean,
    isSelected: Boolean,
    hasReminder: Boolean,
    onClick: (LocalDate) -> Unit
) {
    // 选中优先，其次有日程时使用浅色背景
    val backgroundColor = if (isSelected) PrimaryColor else if (hasReminder) PrimaryLightColor else Color.Transparent
    // The number's colour is chosen in order: white when selected, then grey for days outside the
    // month, then the title colour for plain in-month days. In-month days that are today or have
    // reminders use PrimaryColor, and a selected day outside the month still shows white.
    val textColor = if (isSelected) {
        Color.White
    } else if (!isCurrentMonth) {
        WeekdayColor
    } else if (!isToday && !hasReminder) {
        TitleColor
    } else {
        PrimaryColor
    }
    // 今天且未选中时显示描边
    val showTodayBorder = isToday && !isSelected

    // The whole column, dot included, is the tap target, again without a ripple. It reports the
    // date and leaves selection state to the caller.
    Column(
        modifier = Modifier
            .padding(vertical = dpDimension(R.dimen.V))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick(date) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cells other than an unselected today still get a border, just transparent and using the
        // other width resource, so only width and colour differ between the two cases.
        Box(
            modifier = Modifier
                .size(dpDimension(R.dimen.S))
                .clip(RoundedCornerShape(dpDimension(R.dimen.d)))
                .background(backgroundColor)
                .border(
                    dpDimension(if (showTodayBorder) R.dimen.b else R.dimen.a),
                    if (showTodayBorder) PrimaryColor else Color.Transparent,
                    RoundedCornerShape(dpDimension(R.dimen.d))
                ),
            contentAlignment = Alignment.Center
        ) {
            // Bold marks today or the selected day; every other day uses normal weight.
            Text(
                text = date.dayOfMonth.toString(),
                color = textColor,
                fontSize = spDimension(R.dimen.D0),
                fontWeight = if (!isToday && !isSelected) FontWeight.Normal else FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(dpDimension(R.dimen.V)))
        // The dot is always laid out and only made transparent when there is no reminder, so every
        // cell keeps the same height.
        Box(
            modifier = Modifier
                .size(dpDimension(R.dimen.V))
                .clip(CircleShape)
                .background(if (hasReminder) PrimaryColor else Color.Transparent)
        )
    }
}
