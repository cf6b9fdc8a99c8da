/*
 * Shows a Compose form for creating or editing a schedule reminder for a pet or device, and
 * submits it through BaseApiViewModel. When a remindId extra is given, the screen first requests
 * that reminder's detail and builds the form only once the reminderDetailResult observer fires, so
 * the title and prefilled data match the loaded reminder. Otherwise it builds an empty form
 * straight away. Whether reminder is non-null decides both the edit-or-add call made on submit and
 * the success toast shown when commonResult succeeds, after which the activity finishes.
 */
package com.valrevan.gps.module.pet

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.dpDimension
import com.valrevan.gps.util.showCustomToast
import com.valrevan.gps.widget.ComposeNavigationPage

class AddScheduleActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    private val viewModel: BaseApiViewModel by viewModels()

    var reminder: ReminderDetailBean? = null

    private var remindId: String? = null

    var petId: String = ""

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty petId extra falls back to AppSession.distance. If that is also empty,
        // submissions go to the device reminder calls instead of the pet ones.
        petId = intent.getStringExtra("petId") ?: ""
        if (petId.isEmpty()) {
            petId = AppSession.distance
        }
        initView()
        initObserve()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initView() {
        // With a remindId, setContent is deferred until the detail response arrives. Without one,
        // the form is built at once in add mode.
        remindId = intent.getStringExtra("remindId")
        if (remindId != null) {
            viewModel.queryReminderDetail(remindId!!)
        } else {
            initComposeView()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initObserve() {
        viewModel.reminderDetailResult().observe(this) { result ->
            when {
                // On failure, reminder stays null, yet the form is still built below. The screen
                // then shows add mode, and a submit creates a new reminder.
                result.isSuccess -> {
                    result.getOrNull()?.let {
                        reminder = it
                    }
                }
                else -> onErrorResponse(result)
            }
            initComposeView()
        }

        // Both branches finish the activity. Only the toast text differs, chosen by whether a
        // reminder was loaded for editing.
        viewModel.commonResult().observe(this) { result ->
            when {
                result.isSuccess -> {
                    if (reminder != null) {
                        okAndFinish()
                        showCustomToast(StringUtils.getString(R.string.editSuccess))
                    } else {
                        okAndFinish()
                        showCustomToast(StringUtils.getString(R.string.addSuccess))
                    }
                }
                else -> onErrorResponse(result)
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initComposeView() {
        viewBinding.composeView.setContent {
            MaterialTheme {
                ComposeNavigationPage(
                    title = stringResource(if (reminder == null) R.string.addSchedule else R.string.editSchedule),
                    onBackClick = {
                        finishAfterTransition()
                    },
                    contentPadding = PaddingValues(top = dpDimension(R.dimen.dimenId57)),
                ) {

                    // The lambda parameter shadows the field, so this.reminder is the loaded
                    // reminder while reminder is the edited copy coming from the form.
                    AddSchedulePage(
                        bean = reminder,
                        submitReminder = { reminder ->
                            // Existing reminders are updated, new ones created; a known pet id is attached to the saved copy
                            if (this.reminder != null) {
                                if (petId.isNotEmpty()) {
                                    viewModel.editPetReminder(reminder.copy(petId = petId))
                                } else {
                                    viewModel.editDeviceReminder(reminder)
                                }
                            } else {
                                if (petId.isNotEmpty()) {
                                    viewModel.addPetReminder(reminder.copy(petId = petId))
                                } else {
                                    viewModel.addDeviceReminder(reminder)
                                }
                            }
                        }
                    )


                }
            }
        }
    }

}
