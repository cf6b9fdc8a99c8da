/*
 * Renders the content of a bottom sheet for choosing a year and month. Two WheelPicker columns
 * write the picked values into separate remembered states. The header row offers a dismiss text, a
 * title and a confirm text. Only confirming combines the two states into a YearMonth and reports
 * it, while dismissing reports nothing. The API level annotation is needed because
 * java.time.YearMonth exists only from Android 8.0 (API 26).
 */
package com.valrevan.gps.module.pet.components

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension
import java.time.YearMonth

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun MonthYearBottomSheet(
    currentMonth: YearMonth,
    onDismiss: () -> Unit,
    onConfirm: (YearMonth) -> Unit
) {
    // remember has no key, so these states are seeded from currentMonth on first composition only,
    // and a later currentMonth does not overwrite what the user has scrolled to.
    val selectedYear = remember { mutableStateOf(currentMonth.year) }
    val selectedMonth = remember { mutableStateOf(currentMonth.monthValue) }

    // 生成年份和月份列表
    val years = remember { (1970..2099).toList() }
    // Wheel indexes map back through these lists, so years index 54 is 2024 and months index 2 is
    // March (3). A year outside 1970..2099 gives indexOf -1, which coerceAtLeast(0) turns into a
    // wheel start at 1970, while selectedYear keeps the original year until the wheel reports a
    // selection.
    val months = remember { (1..12).toList() }

    // Only the top corners are rounded, matching a sheet attached to the bottom edge.
    Surface(
        modifier = Modifier
            .fillMaxWidth(),

        shape = RoundedCornerShape(
            topStart = dpDimension(R.dimen.x),
            topEnd = dpDimension(R.dimen.x)
        ),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dpDimension(R.dimen.x))
        ) {
            // 标题和按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dpDimension(R.dimen.q),
                        vertical = dpDimension(R.dimen.j)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Calls onDismiss without touching or reporting the selection states.
                Text(
                    text = StringUtils.getString(R.string.S1),
                    modifier = Modifier
                        .clickable(onClick = onDismiss),
                    color = textGeneralDefaultColor
                )

                Text(
                    text = StringUtils.getString(R.string.Pc),
                    fontSize = spDimension(R.dimen.E0),
                    fontWeight = FontWeight.Bold,
                    color = weekdayColor
                )

                Text(
                    text = StringUtils.getString(R.string.T2),
                    modifier = Modifier
                        .clickable {
                            // Reads both states at click time, so year 2024 and month 3 give
                            // 2024-03. The month only ever comes from the 1..12 list or from
                            // currentMonth.monthValue, so YearMonth.of always receives a valid
                            // month.
                            onConfirm(
                                YearMonth.of(
                                    selectedYear.value,
                                    selectedMonth.value
                                )
                            )
                        },
                    fontWeight = FontWeight.Bold,
                    color = titleColor
                )
            }

            // 年月选择器
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dpDimension(R.dimen.x), vertical = dpDimension(R.dimen.x))
            ) {
                // 年份选择器
                WheelPicker(
                    modifier = Modifier.weight(1f),
                    items = years.map { year ->
                        (("$year") + StringUtils.getString(R.string.Kk))
                    },
                    initialIndex = years.indexOf(selectedYear.value).coerceAtLeast(0),
                    onItemSelected = { selectedYear.value = years[it] }
                )

                // 月份选择器
                WheelPicker(
                    modifier = Modifier.weight(1f),
                    items = months.map { monthItem ->
                        (("$monthItem") + " " + StringUtils.getString(R.string.X8))
                    },
                    initialIndex = months.indexOf(selectedMonth.value).coerceAtLeast(0),
                    onItemSelected = { selectedMonth.value = months[it] }
                )
            }
        }
    }
}
