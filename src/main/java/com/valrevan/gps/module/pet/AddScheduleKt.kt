package com.valrevan.gps.module.pet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.spDimension
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Edit form for one reminder; a null bean means a new reminder, otherwise its fields seed the form
 * and its reminderId is carried into the submitted bean. All edits stay in local saveable state.
 * Nothing leaves the page until the bottom button passes a new ReminderDetailBean to
 * submitReminder.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun AddSchedulePage(
    bean: ReminderDetailBean?,
    submitReminder: (ReminderDetailBean) -> Unit
) {
    // The context is captured once at composition and reused later by the submit click for the
    // notification check, the settings intent and the toasts.
    val ctx = LocalContext.current

    // 初始化时间，如果已经有日期，尝试格式化为显示格式
    val initialTime = remember(bean?.notificationTime) {
        // A missing or unparseable notificationTime falls back to midnight at the start of
        // tomorrow, so a new reminder always opens showing a valid future date and time.
        DateUtils.parseUtcDate(bean?.notificationTime) ?: getNextDayStartTime()
    }

    // The display strings are in the device's local zone and layout; the date uses slashes so it
    // can later be joined with the time and read back by parseDateTime.
    val dateDisplay = remember(initialTime) {
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(initialTime)
    }
    val timeDisplay = remember(initialTime) {
        // The 24-hour HH:mm form is what reminderTime holds, and what parseDateTime expects after
        // the space.
        SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        ).format(initialTime)
    }

    // 状态初始化
    val reminderTitle = rememberSaveable(bean?.reminderId, bean?.title) { mutableStateOf(bean?.title ?: "") }
    // Each saveable state is keyed on reminderId plus its own field, so loading a different bean,
    // or a changed value for that field, discards the user's edits and reseeds from the bean.
    val reminderDate = rememberSaveable(bean?.reminderId, bean?.notificationTime) { mutableStateOf(dateDisplay) }
    val reminderTime = rememberSaveable(bean?.reminderId, bean?.notificationTime) { mutableStateOf(timeDisplay) }
    // Defaults to 0, which repeatTypeLabel shows as the "never" label.
    val repeatedType = rememberSaveable(bean?.reminderId, bean?.repeatedType) {
        mutableIntStateOf(bean?.repeatedType ?: 0)
    }
    // True only when isMsg converts to the integer 1; any other value or a null bean leaves
    // message notification off.
    val enableMsg = rememberSaveable(bean?.reminderId, bean?.isMsg) {
        mutableStateOf(bean?.isMsg?.toInt() == 1)
    }
    val remark = rememberSaveable(bean?.reminderId, bean?.remark) {
        mutableStateOf(bean?.remark ?: "")
    }
    // Controls whether the notification permission dialog is drawn at the bottom of this Box.
    val showCloseDialog = rememberSaveable { mutableStateOf(false) }
    // These flags record whether the date or time is meaningful. An existing bean starts with both
    // true, and a new reminder flips one only after a picker result is accepted. The submit step
    // reads them to choose between the picked values and the next-day default.
    val dateSelected = rememberSaveable(bean?.reminderId) { mutableStateOf(bean != null) }
    val timeSelected = rememberSaveable(bean?.reminderId) { mutableStateOf(bean != null) }

    val buttonColor = colorResource(id = R.color.color_main)
    val textColor = colorResource(id = R.color.text_primary)
    val hintColor = colorResource(id = R.color.text_hint)
    colorResource(id = R.color.text_secondary)

    // The outer Box lets the submit button be aligned to the bottom over the form, and hosts the
    // dialog.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF7F8FA))) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = dpDimension(R.dimen.padding_normal))
                    .fillMaxWidth()
            ) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dpDimension(R.dimen.input_height)),
                    shape = RoundedCornerShape(dpDimension(R.dimen.size_small)),
                    color = Color.White
                ) {
                    // The hint Text and the text field share this Box, so the hint sits under the
                    // empty field and vanishes once the first character is typed.
                    Box(
                        modifier = Modifier.padding(horizontal = dpDimension(R.dimen.padding_normal)),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        if (reminderTitle.value.isEmpty()) {
                            Text(
                                text = StringUtils.getString(R.string.schedule_title_hint),
                                color = hintColor,
                                fontSize = spDimension(R.dimen.text_size_large)
                            )
                        }
                        // An edit that would exceed 50 characters is dropped whole. For example,
                        // pasting into a 48-character title to reach 53 keeps the old 48
                        // characters.
                        BasicTextField(
                            value = reminderTitle.value,
                            onValueChange = { if (it.length <= 50) reminderTitle.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(
                                color = textColor,
                                fontSize = spDimension(id = R.dimen.text_size_large),
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                }

                Spacer(modifier = Modifier.height(dpDimension(R.dimen.padding_normal)))

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(dpDimension(R.dimen.size_small)),
                    color = Color.White
                ) {
                    Column(modifier = Modifier.padding(dpDimension(R.dimen.padding_normal))) {
                        // The label sits at the start and the date and time tags at the end of the
                        // same row, through ScheduleFormRow's SpaceBetween arrangement.
                        ScheduleFormRow(StringUtils.getString(R.string.schedule_time)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The lambda receives the context captured by DateTimeTag and
                                // hands it to the date picker. The picker's result is only applied
                                // when it is non-empty and not in the past.
                                DateTimeTag(reminderDate.value) { ctx ->
                                    AppUtils.showDatePicker(ctx) {
                                        if (it.isEmpty()) return@showDatePicker
                                        // The picker's text is read as MM/dd/yyyy and rewritten as
                                        // yyyy/MM/dd, the layout reminderDate holds. For example,
                                        // 03/07/2031 becomes 2031/03/07.
                                        val dateFormat =
                                            DateUtils.reformatDate(it, "MM/dd/yyyy", "yyyy/MM/dd")
                                        // The new date is checked together with the currently held
                                        // time, so picking today keeps the old time and is refused
                                        // if that minute has already gone.
                                        if (isDateBefore("${dateFormat} ${reminderTime.value}")) {
                                            Toast.makeText(ctx, R.string.schedule_time_passed, Toast.LENGTH_SHORT)
                                                .show()
                                            return@showDatePicker
                                        }
                                        // State changes only after the check passes, so a refused
                                        // pick leaves the earlier date and its selected flag
                                        // untouched.
                                        reminderDate.value = dateFormat
                                        dateSelected.value = true
                                    }
                                }
                                Spacer(modifier = Modifier.width(dpDimension(R.dimen.spacing_small)))
                                // The tag shows the held HH:mm value through
                                // DateUtils.formatTimeDisplay, while the raw value stays in state
                                // for parsing.
                                DateTimeTag(
                                    DateUtils.formatTimeDisplay(reminderTime.value)
                                ) { c ->
                                    AppUtils.showTimePicker(c) {
                                        if (it.isEmpty()) return@showTimePicker
                                        // The picked time is joined with the held date before the
                                        // past check, the mirror of the date picker's check above.
                                        if (isDateBefore("${reminderDate.value} $it")) {
                                            Toast.makeText(c, R.string.schedule_time_passed, Toast.LENGTH_SHORT)
                                                .show()
                                            return@showTimePicker
                                        }
                                        reminderTime.value = it
                                        timeSelected.value = true
                                    }
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(dpDimension(R.dimen.padding_normal)))

                        // A context that is not a FragmentActivity yields null, and then tapping
                        // the repeat row shows no dialog.
                        val activity = LocalContext.current as? FragmentActivity
                        ScheduleFormRow(StringUtils.getString(R.string.repeat)) {
                            Row(
                                modifier = Modifier.clickable {
                                    // The order of these labels matches the indices 0 to 4 in
                                    // repeatTypeLabel. The index the dialog returns is stored as
                                    // repeatedType and maps back to the same label.
                                    val items = arrayOf(
                                        StringUtils.getString(R.string.repeat_never),
                                        StringUtils.getString(R.string.repeat_daily),
                                        StringUtils.getString(R.string.repeat_weekly),
                                        StringUtils.getString(R.string.repeat_monthly),
                                        StringUtils.getString(R.string.repeat_yearly)
                                    )
                                    // The dialog is opened on the current value so it can mark it,
                                    // and its callback writes the chosen index straight into the
                                    // saveable state.
                                    activity?.let {
                                        PetCategoryDialog.newInstance(
                                            repeatedType.intValue,
                                            items,
                                            StringUtils.getString(R.string.repeat)
                                        ) { option ->
                                            repeatedType.intValue = option
                                        }.show(it.supportFragmentManager, "RepeatTypeDialog")
                                    }
                                },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Values outside 0 to 4 display as the "never" label, but the raw
                                // number is still what gets submitted.
                                Text(
                                    text = repeatTypeLabel(repeatedType.intValue),
                                    color = textColor,
                                    fontSize = spDimension(R.dimen.text_size_normal)
                                )
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_right),
                                    contentDescription = null,
                                    modifier = Modifier.size(dpDimension(R.dimen.size_small)),
                                    tint = Color.Unspecified
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(dpDimension(R.dimen.padding_normal)))
                        Text(
                            text = StringUtils.getString(R.string.schedule_remark),
                            color = hintColor,
                            fontSize = spDimension(R.dimen.text_size_normal)
                        )
                        Spacer(modifier = Modifier.height(dpDimension(R.dimen.spacing_small)))
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dpDimension(R.dimen.remark_height)),
                            shape = RoundedCornerShape(dpDimension(R.dimen.spacing_small)),
                            border = BorderStroke(
                                dpDimension(R.dimen.border_width),
                                colorResource(id = R.color.border_gray)
                            )
                        ) {
                            Box(modifier = Modifier.padding(dpDimension(R.dimen.size_small))) {
                                if (remark.value.isEmpty()) {
                                    Text(
                                        text = StringUtils.getString(R.string.schedule_remark_hint),
                                        color = hintColor,
                                        fontSize = spDimension(R.dimen.text_size_normal)
                                    )
                                }
                                // Same whole-edit rejection as the title, here at 100 characters;
                                // the hint Text beneath behaves the same way.
                                BasicTextField(
                                    value = remark.value,
                                    onValueChange = { if (it.length <= 100) remark.value = it },
                                    modifier = Modifier.fillMaxWidth(),
                                    textStyle = TextStyle(
                                        color = textColor,
                                        fontSize = spDimension(id = R.dimen.text_size_normal)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Read during composition so the clickable below is rebuilt as enabled or disabled
        // whenever the title changes between empty and non-empty.
        val titleNotEmpty = reminderTitle.value.isNotEmpty()
        // The button is dimmed to 30 percent alpha and disabled while the title is empty; only a
        // non-empty title allows submission.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(dpDimension(R.dimen.padding_normal))
                .fillMaxWidth()
                .height(dpDimension(R.dimen.button_height))
                .background(
                    if (reminderTitle.value.isEmpty()) buttonColor.copy(alpha = 0.3f) else buttonColor,
                    RoundedCornerShape(dpDimension(R.dimen.padding_normal))
                )
                .composed {
                    // Kept inside composed so the last click time is remembered per use of this
                    // modifier and survives recomposition.
                    val lastClickTime = remember { mutableStateOf(0L) }
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = titleNotEmpty
                    ) {
                        // Ignore repeated taps within 800 ms
                        val now = System.currentTimeMillis()
                        // For example, taps at 1000 ms and 1500 ms apart from the first: the
                        // second is 500 ms later and ignored, and lastClickTime keeps the first
                        // tap's time.
                        if (now - lastClickTime.value >= 800L) {
                            lastClickTime.value = now
                            // When message notification is on but the app's notifications are
                            // disabled, nothing is submitted; the dialog is shown instead so the
                            // user can open settings and then tap again.
                            if (enableMsg.value && !isNotificationEnabled(ctx)) {
                                showCloseDialog.value = true
                            } else {
                                // If either picker was used, the held date and time are parsed
                                // together. A parse failure, or no pick at all on a new reminder,
                                // falls back to midnight starting tomorrow.
                                val time = if (dateSelected.value || timeSelected.value) {
                                    parseDateTime("${reminderDate.value} ${reminderTime.value}")
                                        ?: getNextDayStartTime()
                                } else {
                                    getNextDayStartTime()
                                }
                                // The time is sent as a UTC ISO string and the flag as 1 or 0, the
                                // same forms the page reads back from notificationTime and isMsg.
                                submitReminder(
                                    ReminderDetailBean(
                                        reminderId = bean?.reminderId,
                                        title = reminderTitle.value,
                                        notificationTime = time.toIsoDateString(),
                                        repeatedType = repeatedType.intValue,
                                        isMsg = if (enableMsg.value) 1 else 0,
                                        remark = remark.value
                                    )
                                )
                            }
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The label distinguishes editing an existing reminder from adding a new one.
            Text(
                text = StringUtils.getString(if (bean != null) R.string.schedule_save else R.string.schedule_add),
                color = Color.White,
                fontSize = spDimension(R.dimen.text_size_large),
                fontWeight = FontWeight.Bold
            )
        }

        // Both dialog choices clear the flag first, so the dialog closes whether the user cancels
        // or goes to settings.
        if (showCloseDialog.value) {
            NotificationPermissionDialog(
                onNoClick = { showCloseDialog.value = false },
                onYesClick = {
                    showCloseDialog.value = false
                    openNotificationSettings(ctx)
                }
            )
        }
    }
}


/**
 * A modal prompt that asks the user to enable notifications. Dismissing it by outside tap or back,
 * or via the close icon, calls onNoClick; the "go to settings" text calls onYesClick.
 */
@Composable
fun NotificationPermissionDialog(
    onNoClick: () -> Unit,
    onYesClick: () -> Unit
) {
    // Platform default width is off so the dialog can span the screen, minus the dialog_margin
    // padding.
    Dialog(onDismissRequest = onNoClick, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dpDimension(R.dimen.dialog_margin))
        ) {
            // The Surface stacks its children, so the Column is drawn over the half-transparent
            // background image, which is stretched to the card's width.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dpDimension(R.dimen.padding_large)),
                color = Color.White
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bg_notification_dialog),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds,
                    alpha = 0.5f
                )

                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            dpDimension(R.dimen.dialog_padding), dpDimension(id = R.dimen.padding_normal),
                            dpDimension(R.dimen.dialog_padding), dpDimension(id = R.dimen.dialog_padding)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = StringUtils.getString(R.string.notification_permission_title),
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(id = R.color.text_primary),
                            fontSize = spDimension(R.dimen.text_size_large),
                            fontWeight = FontWeight.SemiBold
                        )

                        // The close icon is aligned to the end of the same Box that centres the
                        // title, so the title stays centred regardless of the icon.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                .size(dpDimension(R.dimen.padding_normal))
                                .align(Alignment.CenterEnd)
                                .clickable { onNoClick.invoke() },
                            tint = Color.Black
                        )
                    }

                    Spacer(modifier = Modifier.height(dpDimension(id = R.dimen.padding_normal)))
                    Text(
                        text = StringUtils.getString(R.string.notification_permission_message),
                        color = colorResource(id = R.color.text_primary),
                        fontSize = spDimension(R.dimen.text_size_normal)
                    )

                    Spacer(modifier = Modifier.height(dpDimension(id = R.dimen.padding_large)))
                    Text(
                        text = StringUtils.getString(R.string.go_to_settings),
                        modifier = Modifier.clickable { onYesClick.invoke() },
                        color = colorResource(id = R.color.color_main),
                        fontSize = spDimension(R.dimen.text_size_large),
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

/**
 * Lays out one labelled form line: the label text at the start and the caller's content pushed to
 * the far end.
 */
@Composable
fun ScheduleFormRow(
    res: String,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = res,
            color = Color(0xFF696E88),
            fontSize = spDimension(R.dimen.text_size_normal)
        )
        // Content is invoked inside the Row, so whatever it emits becomes the row's trailing
        // child.
        content.invoke()
    }
}

/**
 * A tappable chip showing a date or time string. On click it passes its own composition context to
 * the callback, which the page uses to open pickers and show toasts.
 */
@Composable
fun DateTimeTag(
    content: String,
    callback: (Context) -> Unit
) {
    // Read here at composition, since LocalContext cannot be read inside the non-composable click
    // lambda.
    val c = LocalContext.current
    Surface(
        modifier = Modifier.clickable { callback.invoke(c) },
        shape = RoundedCornerShape(dpDimension(R.dimen.spacing_small)),
        color = Color(0xFFE8F6F1)
    ) {
        Text(
            text = content,
            modifier = Modifier.padding(
                horizontal = dpDimension(id = R.dimen.spacing_small), vertical = dpDimension(
                    id = R.dimen.tag_vertical_padding
                )
            ),
            color = Color(0xFF3BBA8A),
            fontSize = spDimension(R.dimen.text_size_small),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Maps a repeat index to its label; 0 is never, then daily, weekly, monthly and yearly up to 4,
 * and any other value falls back to never.
 */
fun repeatTypeLabel(type: Int): String = when (type) {
    0 -> StringUtils.getString(R.string.repeat_never)
    1 -> StringUtils.getString(R.string.repeat_daily)
    2 -> StringUtils.getString(R.string.repeat_weekly)
    3 -> StringUtils.getString(R.string.repeat_monthly)
    4 -> StringUtils.getString(R.string.repeat_yearly)
    else -> StringUtils.getString(R.string.repeat_never)
}


/**
 * Returns true when the yyyy/MM/dd HH:mm string is earlier than the current minute. Unparseable
 * input or any exception also returns true, so callers treat bad input as already past and refuse
 * it.
 */
fun isDateBefore(dateTimeStr: String): Boolean {
    return try {
        // Seconds and milliseconds are zeroed, so the current minute still counts as not past. For
        // example, at 14:30:45, the time 14:30 equals 14:30:00 and is accepted, while 14:29 is
        // refused.
        val current = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        // A null parse result short-circuits to true without comparing.
        val date = parseDateTime(dateTimeStr) ?: return true
        date.before(current)
    } catch (e: Exception) {
        true
    }
}

// 辅助方法：解析日期时间字符串
fun parseDateTime(dateTimeStr: String): Date? {
    return try {
        // Parsing uses the default zone of the SimpleDateFormat, so the Date is the local
        // wall-clock time given. Locale.US fixes the digit and field handling regardless of device
        // language.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
        sdf.parse(dateTimeStr)
    } catch (e: Exception) {
        // Any parse failure becomes null, which callers turn into "in the past" or the next-day
        // default.
        null
    }
}

/**
 * Opens the system screen where the user can turn this app's notifications back on.
 */
fun openNotificationSettings(context: Context) {
    // From Android O onward there is a per-app notification settings screen, which takes the
    // package name as an extra rather than a URI.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
    } else {
        // Older versions get the general app details screen, addressed by a package: URI.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:${context.packageName}")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    // If the first intent cannot be started, the code retries with the app details screen for this
    // package.
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        // Fall back to the app details screen
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The NEW_TASK flag lets this start from a context that is not an activity.
                data = Uri.parse("package:${context.packageName}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }
}

/**
 * Reports whether the user has notifications enabled for this app as a whole; it does not check
 * individual channels.
 */
fun isNotificationEnabled(context: Context): Boolean {
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}

/**
 * Returns 00:00:00.000 local time of the following day. For example, called at 23:10, it gives the
 * midnight fifty minutes later.
 */
fun getNextDayStartTime(): Date {
    return Calendar.getInstance().apply {
        // The day is advanced before the time fields are zeroed, so the result is always after the
        // current moment.
        add(Calendar.DATE, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

/**
 * Formats the instant in UTC with milliseconds and a literal Z. For example, local midnight in a
 * UTC+8 zone becomes 16:00:00.000Z on the previous calendar day.
 */
fun Date.toIsoDateString(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return sdf.format(this)
}
