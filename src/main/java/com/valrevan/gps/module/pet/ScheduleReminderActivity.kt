/*
 * Shows one pet's reminders on a calendar grouped by day, and opens a bottom sheet to edit or
 * delete the reminder that was tapped. Every onResume fetches the reminders again, so the list is
 * current after returning from the add or edit screen. That fetch is for the pet if a pet id is
 * known and for the device otherwise. The remindersResult LiveData feeds two places: the Compose
 * tree, through observeAsState and groupByDate, and onRemindersLoaded, which copies the list into
 * a field. A successful updateResult starts a new fetch, so the calendar redraws from fresh data.
 */
package com.valrevan.gps.module.pet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.pet.components.ScheduleCalendar
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.dimensionDp
import com.valrevan.gps.widget.ComposeNavigationPage
import java.time.LocalDate
import kotlinx.coroutines.launch

class ScheduleReminderActivity :
    BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    /**
     * One view model holds both LiveData streams observed below and the fetch and delete calls.
     */
    private val viewModel by viewModels<BaseApiViewModel>()
    private var reminders = ArrayList<ReminderBean>()
    private var petId: String = ""

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty "petId" extra falls back to AppSession.getDistance(). If that is also
        // empty, fetchReminders queries by device id instead.
        petId = this.intent.getStringExtra("petId").orEmpty().ifEmpty { AppSession.getDistance() }
        // Observers are registered before the Compose content is set, and both run before the
        // first onResume fetch, so the first result is not missed.
        observeViewModel()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here, not only in onCreate, refreshes the data each time the screen returns to
        // the foreground.
        fetchReminders()
    }

    private fun observeViewModel() {
        // Both handlers call hideProgress, so any progress dialog is closed whichever result
        // arrives.
        viewModel.updateResult.observe(this) { onReminderResultChanged(it) }
        viewModel.remindersResult.observe(this) { onRemindersLoaded(it) }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initView() {
        viewBinding.composeView.setContent {
            val result by viewModel.remindersResult.observeAsState()
            // The grouping is recomputed only when a new Result instance is emitted, not on every
            // recomposition.
            val content = remember(result) { groupByDate(result) }
            MaterialTheme {
                renderScreen(content)
            }
        }
    }

    private fun onReminderResultChanged(result: Result<Any>) {
        when {
            // On success the reminders are loaded again, which redraws the calendar through
            // remindersResult.
            result.isSuccess -> hideProgress().also { fetchReminders() }
            result.isFailure -> hideProgress().also { onErrorResponse(result) }
        }
    }

    private fun onRemindersLoaded(result: Result<List<ReminderBean>>) {
        hideProgress()
        // A failed load keeps the previous contents of reminders unchanged.
        result.getOrNull()?.let {
            reminders.clear()
            reminders.addAll(it)
        }
    }

    private fun fetchReminders() {
        // A non-empty petId is also stored as the session's selected pet before the fetch.
        if (petId.isNotEmpty()) {
            AppSession.setSelectedPetId(petId)
            viewModel.fetchRemindersForPet(petId, 2)
        } else {
            viewModel.fetchReminders(AppSession.getPreferenceDeviceId(), 2)
        }
    }

    // Reminders without a parseable notification date are left out.
    @Suppress("UNCHECKED_CAST")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun groupByDate(result: Result<List<ReminderBean>>?): Map<LocalDate, List<ReminderBean>> {
        // A null or failed result gives an empty map. The unchecked cast is sound because null
        // keys are filtered out just before it. For example, three reminders, two on one parseable
        // day and one unparseable, give one key mapped to a list of two.
        return (result?.getOrNull()
            ?.groupBy { parseLocalDateSafe(it.notificationTime) }
            ?.filterKeys { it != null } as Map<LocalDate, List<ReminderBean>>?)
            ?: emptyMap()
    }

    @Composable
    private fun renderScreen(content: Map<LocalDate, List<ReminderBean>>) {
        // The back action finishes with the activity transition, and the right-hand title opens
        // the to-do list.
        ComposeNavigationPage(
            title = stringResource(R.string.xf),
            onBackClick = this::finishAfterTransition,
            rightIcon = R.drawable.O,
            contentPadding = PaddingValues(top = dimensionDp(R.dimen.j)),
            rightTitle = stringResource(R.string.a9),
            onRightClick = { openTodoList() },
        ) {
            renderBody(content)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderBody(content: Map<LocalDate, List<ReminderBean>>) {
        // The selection and sheet visibility are remembered across recompositions. They are passed
        // as state holders so the edit and delete handlers can read and reset them.
        val selectedReminder = remember { mutableStateOf<ReminderBean?>(null) }
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState()
        val sheetVisible = remember { mutableStateOf(false) }
        Box(modifier = Modifier.fillMaxSize()) {
            ScheduleCalendar(
                content,
                { reminder: ReminderBean ->
                    selectedReminder.value = reminder
                    // The selection is set before visibility, so the sheet never opens without a
                    // reminder to act on.
                    sheetVisible.value = true
                },
                { openAddSchedule() },
            )
        }
        // The sheet is composed only while this flag is true, and dismissing it by gesture clears
        // the flag.
        if (sheetVisible.value) {
            ModalBottomSheet(
                onDismissRequest = { sheetVisible.value = false },
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = dimensionDp(R.dimen.q),
                    topEnd = dimensionDp(R.dimen.q),
                ),
                containerColor = Color.White,
            ) {
                BottomSheetActionView(
                    {
                        // Hide with animation, then drop the sheet once it is no longer visible
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // If the sheet is still visible after hide() completes, the flag stays
                            // set and the sheet remains composed.
                            if (!sheetState.isVisible) {
                                sheetVisible.value = false
                            }
                        }
                    },
                    { openEditSchedule(selectedReminder, sheetVisible) },
                    { confirmDelete(selectedReminder, sheetVisible) },
                )
            }
        }
    }

    /**
     * This starts the add screen with only the pet id, so the form opens for a new reminder.
     */
    private fun openAddSchedule() {
        AnalyticsTracker.trackClick("petProfile_smartSchedule_addSchedule_click")
        startActivity(Intent(this, AddScheduleActivity::class.java).apply {
            putExtra("petId", petId)
        })
    }

    private fun openTodoList() {
        AnalyticsTracker.trackClick("petProfile_smartSchedule_moreTodos_click")
        // Unlike the add and edit screens, the to-do list is opened without a pet id extra.
        ActivityUtils.startActivity(ScheduleTodoListActivity::class.java)
    }

    private fun openEditSchedule(
        selectedReminder: MutableState<ReminderBean?>,
        sheetVisible: MutableState<Boolean>,
    ) {
        // The sheet is removed at once, without the hide animation used by the close action.
        sheetVisible.value = false
        AnalyticsTracker.trackClick("petProfile_smartSchedule_edit_click")
        startActivity(Intent(this, AddScheduleActivity::class.java).apply {
            // The key here is "remindId", while the reminder field is reminderId. The extra is
            // null if nothing is selected.
            putExtra("remindId", selectedReminder.value?.reminderId)
            putExtra("petId", petId)
        })
    }

    private fun confirmDelete(
        selectedReminder: MutableState<ReminderBean?>,
        sheetVisible: MutableState<Boolean>,
    ) {
        // The selection is left in place so onDeleteConfirmed can still read it once the dialog is
        // confirmed.
        sheetVisible.value = false
        AnalyticsTracker.trackClick("petProfile_smartSchedule_delete_click")
        DialogTips()
            .setTitle(StringUtils.getString(R.string.O3))
            .setConfirmText(StringUtils.getString(R.string.T2))
            .setConfirmListener { _, _ -> onDeleteConfirmed(selectedReminder) }
            .show(supportFragmentManager, "ScheduleReminderDelete")
    }

    private fun onDeleteConfirmed(selectedReminder: MutableState<ReminderBean?>) {
        // The progress shown here is cleared by whichever observer receives the next result.
        showProgress()
        viewModel.deleteReminders(listOf(selectedReminder.value?.reminderId ?: ""))
    }
}
