/*
 * Turns one-off effects from the pet welcome view model into actions on the hosting activity:
 * going to the main screen, error toasts, and weight or birthday picker dialogs. Picker results
 * flow back into the view model as update events, so data goes from the view model to a dialog and
 * back. Each dialog is keyed by a fragment tag so that a repeated effect does not stack a second
 * copy.
 */
package com.valrevan.gps.module.main

import com.valrevan.gps.R
import com.valrevan.gps.module.command.dialog.PickerDateDialog
import com.valrevan.gps.module.main.dialog.WeightPickerDialog
import com.valrevan.gps.module.main.viewModel.PetEditEffect
import com.valrevan.gps.module.main.viewModel.PetWelcomeEvent
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val activity: PetWelcomeActivity,
) : FlowCollector<PetEditEffect> {

    override suspend fun emit(value: PetEditEffect) {
        handleEvent(value)
    }

    private fun handleEvent(effect: PetEditEffect) {
        when (effect) {
            is PetEditEffect.NavigateToMain -> {
                // The selection is saved before the main screen starts. A null or empty id skips
                // saving but still navigates and finishes this activity.
                activity.savePetSelection(effect.petId)
                MainActivity.start(activity, "")
                activity.finish()
            }
            is PetEditEffect.ShowError -> {
                AppUtils.showToast(activity, effect.message, R.drawable.toast_error)
            }

            is PetEditEffect.OpenWeightPicker -> {
                // When the effect is emitted again while a picker is attached, the tag check skips
                // it. showNow commits at once, so the tag can be found on the very next effect.
                if (activity.supportFragmentManager.findFragmentByTag("WeightPickerDialog") == null) {
                    WeightPickerDialog.newInstance(
                        effect.currentWeight,
                        effect.currentUnit,
                    ) { weight, unit ->
                        submitWeight(activity, weight, unit)
                    }.showNow(activity.supportFragmentManager, "WeightPickerDialog")
                }
            }

            is PetEditEffect.OpenBirthdayPicker -> {
                if (activity.supportFragmentManager.findFragmentByTag("PickerDateDialog") == null) {
                    PickerDateDialog.newInstance(
                        activity.getString(R.string.select_birthday),
                    ) { date ->
                        submitDate(activity, date)
                    }.showNow(activity.supportFragmentManager, "PickerDateDialog")
                }
            }
        }
    }

    companion object {
        private fun submitWeight(activity: PetWelcomeActivity, weight: String, unit: Int) {
            activity.viewModel.sendIntent(PetWelcomeEvent.UpdateWeight(weight, unit))
        }
        /**
         * The picker string goes through DateUtils.convertMdyToIsoDate. requireNonNull throws if
         * that call returns null, and then no birthday update is sent.
         */
        fun submitDate(activity: PetWelcomeActivity, date: String) {activity.viewModel.sendIntent(
            PetWelcomeEvent.UpdateBirthday(Objects.requireNonNull(DateUtils.convertMdyToIsoDate(date))))}
    }
}
