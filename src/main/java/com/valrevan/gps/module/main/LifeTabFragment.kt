/*
 * Shows the life tab as a Compose screen driven by LifeTabViewModel and keeps the view model's pet
 * in step with AppSession and AppEvents.petFlow. selectPet sends a PetSelected intent when the
 * view is created, on each resume if the pet id has changed, and on every petFlow emission.
 * One-shot events from effectFlow become drawer opening, toasts, or navigation to the vaccine,
 * deworming, schedule and album screens. Both collectors run in viewLifecycleOwner's scope, so
 * they stop when the view is destroyed.
 */
package com.valrevan.gps.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.module.main.screen.LifeTabScreen
import com.valrevan.gps.module.main.viewModel.HomeViewEvent
import com.valrevan.gps.module.main.viewModel.LifeTabEvent
import com.valrevan.gps.module.main.viewModel.LifeTabViewModel
import com.valrevan.gps.module.pet.DewormingFragment
import com.valrevan.gps.module.pet.PetAlbumActivity
import com.valrevan.gps.module.pet.ScheduleReminderActivity
import com.valrevan.gps.module.pet.VaccineFragment
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import kotlinx.coroutines.launch

class LifeTabFragment : BaseFragment<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    private val viewModel: LifeTabViewModel by viewModels()

    /**
     * Holds the last pet id sent to the view model, so onResume can skip sending it again when the
     * selection has not changed.
     */
    private var selectedPetId: String? = null

    override fun initSystemBar(isDark: Boolean) {
        with(ImmersionBar.with(this)) {
            transparentStatusBar()
            statusBarDarkFont(isDark)
            statusBarColor(R.color.colorId56)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // This call is not forced, so resuming with the same pet id as the last send does nothing.
        selectPet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {
            LifeTabScreen(
                model = viewModel,
                onPetCardClick = { returnToMainActivity() }
            )
        }
        // This call is forced because the field outlives the view; a recreated view must still
        // receive the current pet even when selectedPetId already matches.
        selectPet(force = true)

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted pet is forwarded with force, even when its id equals the current one.
            AppEvents.petFlow.collect { pet ->
                selectPet(pet, force = true)
            }
        }

        // 监听一次性导航事件
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effectFlow.collect { event ->
                when (event) {
                    is HomeViewEvent.OpenSidebar -> returnToMainActivity()
                    is HomeViewEvent.ShowToast -> {
                        AppUtils.showToast(requireContext(), event.message, R.drawable.toast_warn)
                    }

                    is HomeViewEvent.NavigateToVaccine -> {
                        // The ids are read from AppSession when the event arrives, not from
                        // selectedPetId; carId is null when no pet is selected.
                        ContainerActivity.start(
                            requireHostActivity(),
                            VaccineFragment::class.java.canonicalName.orEmpty(),
                            Bundle().apply {
                                putString("petId", AppSession.selectedPetId)
                                putString("carId", AppSession.selectedPet?.carId)
                            }
                        )
                    }

                    is HomeViewEvent.NavigateToDeworming -> {
                        ContainerActivity.start(
                            requireHostActivity(),
                            DewormingFragment::class.java.canonicalName.orEmpty(),
                            Bundle().apply {
                                putString("petId", AppSession.selectedPetId)
                                putString("carId", AppSession.selectedPet?.carId)
                            }
                        )
                    }

                    is HomeViewEvent.NavigateToSchedule -> {
                        // The schedule and album screens get only the pet id, as Intent extras
                        // rather than a ContainerActivity bundle.
                        startActivity(
                            Intent(
                                requireContext(),
                                ScheduleReminderActivity::class.java
                            ).apply {
                                putExtra("petId", AppSession.selectedPetId)
                            }
                        )
                    }

                    is HomeViewEvent.NavigateToAlbum -> {
                        startActivity(
                            Intent(requireContext(), PetAlbumActivity::class.java).apply {
                                putExtra("petId", AppSession.selectedPetId)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The drawer opens only when the host is MainActivity; in any other host the click does
     * nothing.
     */
    private fun returnToMainActivity() {
        (requireHostActivity() as? MainActivity)?.openDrawer()
    }

    private fun selectPet(pet: PetListItem? = AppSession.selectedPet, force: Boolean = false) {
        // A null pet, or one whose petId is null or "", falls back to AppSession.selectedPetId for
        // the dedupe key. The intent below still carries the original pet, which may be null.
        val newPetId = pet?.petId.orEmpty().ifEmpty { AppSession.selectedPetId }
        if (!force && newPetId == selectedPetId) return
        selectedPetId = newPetId
        // selectedPetId is updated before sending, so a repeated unforced call with the same id
        // returns early.
        viewModel.sendIntent(LifeTabEvent.PetSelected(pet))
    }
}
