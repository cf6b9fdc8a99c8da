package com.valrevan.gps.module.pet

import android.content.Intent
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.dpResource
import com.valrevan.gps.util.spResource
import com.valrevan.gps.widget.ComposeNavigationPage
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Screen entry point. The opt-in is needed because ModalBottomSheet and
 * rememberModalBottomSheetState are experimental Material 3 APIs. Every tap handler below only
 * writes to the remembered state holders, and recomposition then redraws the list, the bar and the
 * sheet from them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TodoListScreen(
    model: BaseApiViewModel,
    onManage: () -> Unit,
) {
    // observeAsState yields null until the LiveData delivers its first value, so the screen first
    // composes with no data.
    val todoList by model.reminderList.observeAsState()
    // Both a missing observed value and a null from getOrNull collapse to an empty list, so the
    // rest of the screen never deals with null.
    val data = todoList?.getOrNull() ?: emptyList()

    // Plain remember keeps these values across recompositions only; they reset to their defaults
    // when the composition is rebuilt, for example on activity recreation.
    val isManage = remember { mutableStateOf(false) }
    // The selection is an immutable set that is replaced on every change. Assigning a new set is
    // what triggers recomposition, so in-place mutation would not redraw the checkboxes.
    val selectedIds = remember { mutableStateOf(setOf<String>()) }
    // Holds the reminder whose card was tapped in browse mode; the sheet's edit and delete actions
    // read their id from here.
    val selectedReminder = remember { mutableStateOf<ReminderBean?>(null) }
    val isSheetVisible = remember { mutableStateOf(false) }

    // Scope tied to this composition, used to run the suspending sheetState.hide() from a click
    // callback.
    val coroutine = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // Resolves to null when the context is not a ScheduleTodoListActivity. In that case the delete
    // dialogs are never shown and the edit action starts nothing, because both are guarded by the
    // safe call.
    val activity = LocalContext.current as? ScheduleTodoListActivity

    ComposeNavigationPage(
        title = stringResource(R.string.fi),
        onBackClick = onManage,
        rightIcon = R.drawable.O,
        rightTitle = stringResource(if (isManage.value) R.string.e5 else R.string.j8),
        onRightClick = {
            AnalyticsTracker.trackClick("smartSchedule_moreTodos_manage_click")
            isManage.value = !isManage.value
            if (!isManage.value) {
                // Leaving manage mode through the right-hand action discards any selection, so the
                // next entry into manage mode starts with nothing checked.
                selectedIds.value = emptySet()
            }
        },
    ) {
        // The Box lets ManageBottomBar be drawn on top of the list, aligned to the bottom, instead
        // of taking its own space in a column.
        Box(modifier = Modifier.fillMaxSize()) {
            // The bottom content padding switches with the mode because the bar overlays the lower
            // part of the list only while manage mode is on.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    bottom = if (isManage.value) {
                        dpResource(R.dimen.e)
                    } else {
                        dpResource(R.dimen.D)
                    },
                ),
                verticalArrangement = Arrangement.spacedBy(
                    dpResource(R.dimen.q),
                ),
            ) {
                // With no reminders, a single item slot is emitted in place of the cards.
                if (data.isEmpty()) {
                    item {
                    }
                } else {
                    // Each card reads selection state from the current set. In manage mode a tap
                    // toggles membership; in browse mode it records the reminder and opens the
                    // sheet.
                    items(data) { bean ->
                        TodoItemCard(
                            bean = bean,
                            isManage = isManage.value,
                            isSelected = selectedIds.value.contains(bean.reminderId),
                            onClick = {
                                if (isManage.value) {
                                    // A null reminderId is stored as an empty string, so such
                                    // entries toggle a shared "" key in the set.
                                    val id = bean.reminderId ?: ""
                                    // Toggle by set arithmetic. With the set {a, b}, tapping b
                                    // gives {a}, and tapping c gives {a, b, c}.
                                    selectedIds.value = if (selectedIds.value.contains(id)) {
                                        selectedIds.value - id
                                    } else {
                                        selectedIds.value + id
                                    }
                                } else {
                                    selectedReminder.value = bean
                                    isSheetVisible.value = true
                                }
                            },
                        )
                    }
                }
            }
            // Select-all / delete bar shown over the list while in manage mode
            if (isManage.value) {
                // The checkbox shows as checked only when the list is non-empty and the selection
                // count equals the row count. With 3 rows, 3 selected shows checked and 2 selected
                // does not.
                ManageBottomBar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    isSelected = selectedIds.value.size == data.size && data.isNotEmpty(),
                    onSelectAll = {
                        selectedIds.value = if (selectedIds.value.size == data.size) {
                            emptySet()
                        } else {
                            // mapNotNull drops rows without an id, so those rows cannot be
                            // selected through select-all.
                            data.mapNotNull { it.reminderId }.toSet()
                        }
                    },
                    onDelete = {
                        AnalyticsTracker.trackClick("smartSchedule_moreTodos_manage_delete_click")
                        activity?.let { act ->
                            DialogTips().setTitle(StringUtils.getString(R.string.O3))
                                .setMessage(StringUtils.getString(R.string.T2))
                                .setConfirmListener { _, _ ->
                                    act.showProgress()
                                    // The current selection is copied into a list when the user
                                    // confirms, and manage mode is switched off right after the
                                    // request.
                                    model.deleteReminders(selectedIds.value.toList())
                                    isManage.value = false
                                }
                                .show(act.supportFragmentManager, "DelBatch")
                        }
                    },
                    isDeleteEnabled = !selectedIds.value.isEmpty(),
                )
            }
        }

        // The sheet is composed only while this flag is set; clearing it removes ModalBottomSheet
        // from the tree.
        if (isSheetVisible.value) {
            // sheetState is shared with onClose so that closing can animate the sheet out before
            // the composable is dropped.
            ModalBottomSheet(
                onDismissRequest = { isSheetVisible.value = false },
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = dpResource(R.dimen.q),
                    topEnd = dpResource(R.dimen.q),
                ),
                containerColor = Color.White
            ) {
                BottomSheetActionView(
                    onClose = {
                        coroutine.launch {
                            // hide() suspends until the dismiss animation ends or the coroutine is
                            // cancelled.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // The flag is cleared only once the sheet is really hidden. If hide()
                            // is cancelled and the sheet stays visible, the sheet remains
                            // composed.
                            if (!sheetState.isVisible) {
                                isSheetVisible.value = false
                            }
                        }
                    },
                    onEdit = {
                        isSheetVisible.value = false
                        AnalyticsTracker.trackClick("smartSchedule_moreTodos_edit_click")
                        val intent = Intent(activity, AddScheduleActivity::class.java)
                        intent.putExtra("remindId", selectedReminder.value?.reminderId)
                        activity?.startActivity(intent)
                    },
                    onDelete = {
                        isSheetVisible.value = false
                        AnalyticsTracker.trackClick("smartSchedule_moreTodos_delete_click")
                        activity?.let { act ->
                            DialogTips().setTitle(StringUtils.getString(R.string.O3))
                                .setMessage(StringUtils.getString(R.string.T2))
                                .setConfirmListener { _, _ ->
                                    act.showProgress()
                                    // The single-delete path wraps the tapped reminder's id in a
                                    // one-element list. A null id is sent as an empty string.
                                    model.deleteReminders(
                                        listOf(
                                            selectedReminder.value?.reminderId ?: ""
                                        )
                                    )
                                }
                                .show(act.supportFragmentManager, "DelSingle")
                        }
                    },
                )
            }
        }
    }
}

/**
 * Three full-width rows (edit, delete, close) separated by inset dividers. Each row calls only its
 * own callback, so dismissal and navigation are left entirely to the caller.
 */
@Composable
fun BottomSheetActionView(
    onClose: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    // The white background sits behind the bottom padding, so the padding area matches the sheet's
    // container colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(bottom = dpResource(R.dimen.x)),
    ) {
        // Edit
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dpResource(R.dimen.i0))
                .clickable {
                    // Only the callback runs here; hiding the sheet is the caller's job.
                    onEdit()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = StringUtils.getString(R.string.A8),
                fontSize = spResource(R.dimen.E0),
                color = colorResource(R.color.h),
                fontWeight = FontWeight.Medium,
            )
        }

        // Divider
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = dpResource(R.dimen.q)),
            thickness = dpResource(R.dimen.c),
            color = colorResource(R.color.S),
        )

        // Delete
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dpResource(R.dimen.i0))
                .clickable {
                    // The caller closes the sheet itself before opening the confirmation dialog.
                    onDelete()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = StringUtils.getString(R.string.M3),
                fontSize = spResource(R.dimen.E0),
                color = colorResource(R.color.h),
                fontWeight = FontWeight.Medium,
            )
        }

        // Divider
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = dpResource(R.dimen.q)),
            thickness = dpResource(R.dimen.c),
            color = colorResource(R.color.S),
        )

        // Close the sheet
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dpResource(R.dimen.i0))
                .clickable {
                    // The close row is drawn without the Medium weight that the edit and delete
                    // rows use.
                    onClose()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = StringUtils.getString(R.string.S1),
                fontSize = spResource(R.dimen.E0),
                color = colorResource(R.color.A),
            )
        }
    }
}

/**
 * One reminder card with a creation timestamp above a white card. The card shows title,
 * notification time with an optional repeat chip, and remark. In manage mode a checkbox appears at
 * the start and the left paddings change so the card shifts right.
 */
@Composable
fun TodoItemCard(
    bean: ReminderBean,
    isManage: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The whole card, timestamp included, is one click target with no ripple, because indication
    // is null. The interaction source is remembered per card so it survives recomposition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(
                top = dpResource(R.dimen.j),
            ),
    ) {
        // The creation time always uses a 24-hour pattern in Locale.US, whatever the device
        // setting; an unparseable value shows as an empty string.
        Text(
            text = DateUtils.parseDate(bean.createTime)?.let { date ->
                val pattern = "yyyy/MM/dd HH:mm:ss"
                return@let SimpleDateFormat(pattern, Locale.US).format(date)
            } ?: "",
            fontSize = spResource(R.dimen.C0),
            color = Color(0xFFAAAAB1),
            modifier = Modifier.padding(
                start = if (isManage) {
                    // The start inset of the timestamp changes with manage mode so it lines up
                    // with the card, which is pushed right by the checkbox.
                    dpResource(R.dimen.f0)
                } else {
                    dpResource(R.dimen.q)
                },
                bottom = dpResource(R.dimen.p0),
            ),
        )

        // In manage mode the row holds the checkbox and the weighted card; otherwise the card
        // alone fills the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isManage) {
                TodoCircleCheckbox(
                    checked = isSelected,
                    modifier = Modifier.padding(
                        start = dpResource(R.dimen.q),
                        end = dpResource(R.dimen.j),
                    ),
                )
            }
            // weight(1f) gives the card all width left after the optional checkbox.
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = if (isManage) {
                            dpResource(R.dimen.a)
                        } else {
                            dpResource(R.dimen.q)
                        },
                        end = dpResource(R.dimen.q),
                    ),
                shape = RoundedCornerShape(dpResource(R.dimen.j)),
                color = Color.White,
            ) {
                Column(
                    modifier = Modifier.padding(dpResource(R.dimen.q)),
                ) {
                    Text(
                        text = bean.title ?: "",
                        fontSize = spResource(R.dimen.G0),
                        color = colorResource(R.color.h),
                        fontWeight = FontWeight.Bold,
                    )

                    Spacer(
                        modifier = Modifier.height(
                            dpResource(R.dimen.j),
                        ),
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = StringUtils.getString(R.string.Ee),
                            fontSize = spResource(R.dimen.C0),
                            color = Color(0xFF696E88),
                        )

                        // The notification time goes through formatDateTime, which follows the
                        // device's 24-hour setting, unlike the creation time above.
                        Text(
                            text = DateUtils.parseDate(bean.notificationTime)
                                ?.let { formatDateTime(it) } ?: "",
                            fontSize = spResource(R.dimen.C0),
                            color = colorResource(R.color.h),
                        )

                        // The chip needs a non-empty description and a repeatedType other than 0.
                        // A null repeatedType also passes, because null != 0 is true, and is then
                        // labelled as type 0.
                        if (!bean.repeatedTypeDesc.isNullOrEmpty() && bean.repeatedType != 0) {
                            Spacer(
                                modifier = Modifier.width(dpResource(R.dimen.p0)),
                            )
                            // The chip fill is a translucent shade of the chip's text colour, set
                            // by the alpha byte of its ARGB literal.
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = Color(
                                            0x1AFFB249,
                                        ),
                                        shape = RoundedCornerShape(
                                            dpResource(R.dimen.V),
                                        ),
                                    )
                                    .padding(
                                        horizontal = dpResource(R.dimen.j0),
                                        vertical = dpResource(R.dimen.w),
                                    ),
                            ) {
                                Text(
                                    text = getRepeatTypeLabel(bean.repeatedType ?: 0),
                                    fontSize = spResource(R.dimen.y0),
                                    color = Color(0xFFFFAD36),
                                )
                            }
                        }
                    }

                    Spacer(
                        modifier = Modifier.height(
                            dpResource(R.dimen.j0),
                        ),
                    )

                    Row {
                        Text(
                            text = StringUtils.getString(R.string.Ce),
                            fontSize = spResource(R.dimen.C0),
                            color = Color(0xFF696E88),
                        )
                        // A null or empty remark is shown as "--" instead of leaving the value
                        // blank.
                        Text(
                            text = if (bean.remark.isNullOrEmpty()) "--" else bean.remark
                                ?: "",
                            fontSize = spResource(R.dimen.C0),
                            color = colorResource(R.color.h),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one of two drawables for the checked and unchecked states. The icon is purely visual and
 * does not handle clicks; the surrounding row or card does.
 */
@Composable
fun TodoCircleCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // Color.Unspecified applies no tint, so the drawables keep their own colours. The null
    // contentDescription keeps the icon out of accessibility announcements.
    Icon(
        painter = painterResource(
            id = if (checked) R.drawable.Y8 else R.drawable.Z8,
        ),
        contentDescription = null,
        modifier = modifier.size(dpResource(R.dimen.q)),
        tint = Color.Unspecified,
    )
}

@Composable
fun ManageBottomBar(
    modifier: Modifier,
    isSelected: Boolean,
    onSelectAll: () -> Unit,
    onDelete: () -> Unit,
    isDeleteEnabled: Boolean,
) {
    // The shadow elevation separates the bar visually from list content scrolling beneath it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.White,
        shadowElevation = dpResource(R.dimen.q),
    ) {
        // The select-all group takes the remaining width through weight(1f), and the delete button
        // keeps a fixed size at the end.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dpResource(R.dimen.q),
                    vertical = dpResource(R.dimen.j),
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Select all
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onSelectAll()
                        },
                    )
                    .padding(
                        vertical = dpResource(R.dimen.p0),
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Checked only when the caller reports every row as selected, per the check made
                // where isSelected is computed.
                TodoCircleCheckbox(
                    checked = isSelected,
                )

                Spacer(
                    modifier = Modifier.width(dpResource(R.dimen.p0)),
                )

                Text(
                    text = StringUtils.getString(R.string.Df),
                    fontSize = spResource(R.dimen.E0),
                    color = colorResource(R.color.h),
                )
            }

            // Delete selected
            Button(
                onClick = onDelete,
                modifier = Modifier
                    .width(dpResource(R.dimen.m))
                    .height(dpResource(R.dimen.Y)),
                enabled = isDeleteEnabled,
                shape = RoundedCornerShape(
                    dpResource(R.dimen.q),
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.s),
                    disabledContainerColor = colorResource(R.color.u),
                ),
            ) {
            }
        }
    }
}

/**
 * Picks the pattern from the device's 24-hour setting. Locale.US fixes the AM/PM markers and
 * digits; for example, 14:05 formats as "14:05" with the 24-hour setting and as "02:05 PM" without
 * it.
 */
private fun formatDateTime(date: Date): String {
    val pattern = if (AppUtils.is24HourFormat()) {
        "yyyy/MM/dd HH:mm"
    } else {
        "yyyy/MM/dd hh:mm a"
    }
    // A new formatter is built on each call. SimpleDateFormat is not thread-safe, so a fresh
    // instance avoids sharing one across callers.
    val sdf = java.text.SimpleDateFormat(pattern, java.util.Locale.US)
    return sdf.format(date)
}

/**
 * Maps a repeat type code to a display string. Type 0 and any code outside 1 to 4 share the same
 * label, so a value of 7 reads the same as 0.
 */
private fun getRepeatTypeLabel(type: Int): String {
    return when (type) {
        0 -> StringUtils.getString(R.string.S9)
        1 -> StringUtils.getString(R.string.Ue)
        2 -> StringUtils.getString(R.string.We)
        3 -> StringUtils.getString(R.string.Ve)
        4 -> StringUtils.getString(R.string.Xe)
        else -> StringUtils.getString(R.string.S9)
    }
}
