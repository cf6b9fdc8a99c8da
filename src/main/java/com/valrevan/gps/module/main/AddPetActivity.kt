/*
 * Shows the add-pet form in a Compose view and handles the one-time effects emitted by
 * AddPetViewModel. The form raises effects such as opening a picker. This activity opens the
 * matching dialog, prefilled from the current stateFlow value, and each dialog callback sends a
 * PetEditIntent back to the view model to update state. A successful create returns the new pet id
 * to the caller with RESULT_OK and closes the page. Error messages appear as warning toasts.
 */
package com.valrevan.gps.module.main

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.command.dialog.PickerDateDialog
import com.valrevan.gps.module.main.dialog.WeightPickerDialog
import com.valrevan.gps.module.main.screen.AddPetScreen
import com.valrevan.gps.module.main.viewModel.AddPetViewModel
import com.valrevan.gps.module.main.viewModel.PetCreateEffect
import com.valrevan.gps.module.main.viewModel.PetEditIntent
import com.valrevan.gps.module.pet.PetPortraitDialog
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import kotlinx.coroutines.launch

class AddPetActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {
    private val viewModel: AddPetViewModel by viewModels()

    companion object {
        @Composable
        fun AddPetScreenContent(activity: AddPetActivity) {
            val viewModel = activity.viewModel
            AddPetScreen(
                viewModel = viewModel,
            )
        }
    }

    override fun getPageName(): String {
        return "添加宠物Activity"
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.composeView.setContent {
            AddPetScreenContent(this)
        }
        // Collection lasts until the activity is destroyed and handles effects one at a time in
        // emission order.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { event ->
                when (event) {
                    is PetCreateEffect.ShowToast -> {
                        AppUtils.showToast(this@AddPetActivity, event.message, R.drawable.bg_toast_warning)
                    }
                    is PetCreateEffect.CreateSuccess -> {
                        AppUtils.showCustomToast(getString(R.string.add_success))
                        // The caller receives the created pet's id under the "petId" extra.
                        setResult(Activity.RESULT_OK, Intent().putExtra("petId", event.petId))
                        finish()
                    }
                    PetCreateEffect.OpenBirthdayPicker -> {
                        // The tag lookup stops a second picker from stacking up when the effect
                        // arrives twice. showNow adds the fragment synchronously, so a following
                        // check already finds it.
                        if (supportFragmentManager.findFragmentByTag("PickerDateDialog") == null) {
                            PickerDateDialog.newInstance(getString(R.string.select_birthday)) {
                                val isoDate = DateUtils.convertMdyToIsoDate(it)!!
                                viewModel.sendIntent(PetEditIntent.UpdateBirthday(isoDate))
                            }.showNow(supportFragmentManager, "PickerDateDialog")
                        }
                    }
                    PetCreateEffect.OpenWeightPicker -> {
                        if (supportFragmentManager.findFragmentByTag("WeightPickerDialog") == null) {
                            // Uses the current weight text and unit so the dialog opens on the
                            // values already entered.
                            val stateMd = viewModel.stateFlow.value
                            WeightPickerDialog.newInstance(
                                weightText = stateMd.petWeight,
                                weightUnit = stateMd.weightUnit,
                            ) { weight, unit ->
                                viewModel.sendIntent(PetEditIntent.UpdateWeight(weight, unit))
                            }.showNow(supportFragmentManager, "WeightPickerDialog")
                        }
                    }
                    PetCreateEffect.OpenPortraitPicker -> {
                        val stateMd = viewModel.stateFlow.value
                        // Any type other than 31 is sent as 32. For example, 31 stays 31 and 5
                        // becomes 32.
                        val petType = if (stateMd.petType == 31) 31 else 32
                        // A null avatar id from the callback is ignored. Only a non-null id
                        // updates the portrait.
                        PetPortraitDialog.newInstance(
                            null,
                            petType,
                            stateMd.avatarFileId,
                            "-1",
                        ) { avatarFileId ->
                            avatarFileId?.let {
                                viewModel.sendIntent(PetEditIntent.UpdatePortrait(it))
                            }
                        }.showNow(supportFragmentManager, "PetPortraitDialog")
                    }
                    // Closes without calling setResult, so the caller gets the default
                    // RESULT_CANCELED.
                    PetCreateEffect.FinishPage -> finish()
                }
            }
        }
    }
}
