/*
 * Drives the life tab: on pet selection it shows a preview built from the list item, then fetches
 * the avatar URL, full pet details and a daily tip. Navigation to features is allowed only when a
 * pet is known. A PetSelected event first calls setSelectedPet synchronously, then loadPetInfo
 * launches a coroutine that writes into the shared state through updateState. currentPetId holds
 * the id of the latest load, and each result is applied only while its id still matches, so a
 * slower earlier load cannot overwrite a newer selection.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import kotlinx.coroutines.launch

class LifeTabViewModel :
    BaseViewModel<LifeTabState, LifeTabEvent, HomeViewEvent>(LifeTabState()) {
    
    /**
     * Id of the most recent loadPetInfo call; a later selection overwrites it, which makes the
     * results of any earlier coroutine stale.
     */
    private var currentPetId: String? = null
    
    override suspend fun onIntent(intent: LifeTabEvent) {
        when (intent) {
            is LifeTabEvent.PetSelected -> {
                // The preview is set before the network load starts, so the tab shows list data at
                // once and the failure path can tell whether a pet is already displayed.
                setSelectedPet(intent.pet)
                loadPetInfo(intent.pet)
            }
            LifeTabEvent.ClickSidebar -> {
                sendEffect(HomeViewEvent.OpenSidebar)
            }
            LifeTabEvent.ClickVaccine -> {
                handleEffect(HomeViewEvent.NavigateToVaccine)
            }
            LifeTabEvent.ClickDeworming -> {
                handleEffect(HomeViewEvent.NavigateToDeworming)
            }
            LifeTabEvent.ClickSchedule -> {
                handleEffect(HomeViewEvent.NavigateToSchedule)
            }
            LifeTabEvent.ClickAlbum -> {
                handleEffect(HomeViewEvent.NavigateToAlbum)
            }
        }
    }

    private suspend fun handleEffect(effect: HomeViewEvent) {
        // A pet counts as present if the state holds a non-blank petId, or if AppSession.distance
        // is non-blank even when state has no pet yet.
        val hasPet = !state.petInfo?.petId.isNullOrBlank() || AppSession.distance.isNotBlank()
        if (!hasPet) {
            sendEffect(HomeViewEvent.ShowToast(StringUtils.getString(R.string.i3)))
        } else {
            sendEffect(effect)
        }
    }

    private fun setSelectedPet(pet: PetListItem?) {
        // A pet with a null or blank petId is treated the same as no pet.
        val stablePet = pet?.takeIf { !it.petId.isNullOrBlank() }
        if (stablePet == null) {
            updateState {
                it.copy(
                    isEmptyState = true,
                    petInfo = null,
                    petBackgroundUrl = null,
                    error = null,
                )
            }
            return
        }
        updateState {
            it.copy(
                isEmptyState = false,
                petInfo = stablePet.toPetInfo(),
                error = null,
            )
        }
    }
    
    private fun loadPetInfo(previewPet: PetListItem?) {
        viewModelScope.launch {
            updateState { it.copy(isLoading = true) }

            // A blank or missing id in the list item falls back to AppSession.distance; if both
            // are blank, the empty state below is used and no request is made.
            val selectedId = previewPet?.petId?.takeIf { !it.isNullOrBlank() }
                ?: AppSession.distance

            currentPetId = selectedId
            if (selectedId.isBlank()) {
                updateState {
                    it.copy(
                        isLoading = false,
                        isEmptyState = true,
                        petInfo = null,
                        petBackgroundUrl = null,
                        dailyTip = "",
                    )
                }
                return@launch
            }

            val avatarPetId = previewPet ?: AppSession.selectedPet
            val petAvatarUrl = fetchPetAvatar(avatarPetId)
            // The avatar fetch suspends, so another selection may have replaced currentPetId by
            // now.
            if (selectedId== currentPetId) {
                updateState { it.copy(petBackgroundUrl = petAvatarUrl) }
            }
            
            // Get pet detail
            NetworkApi.getPetInfoV2(selectedId)
                .onSuccess { petInfo ->
                    if (selectedId == currentPetId) {
                        updateState { it.copy(petInfo = petInfo, petBackgroundUrl = petAvatarUrl, isEmptyState = false, error = null) }
                    }
                }
                .onFailure { error ->
                    if (selectedId == currentPetId) {
                        val errorMsg = error.message ?: StringUtils.getString(R.string.v5)
                        // This snapshot is taken before the update. If the preview from
                        // setSelectedPet set petInfo, the background and non-empty state are kept;
                        // otherwise the tab falls back to empty.
                        val fallbackState = state
                        updateState {
                            it.copy(
                                petBackgroundUrl = it.petBackgroundUrl.takeIf { fallbackState.petInfo != null },
                                error = errorMsg,
                                isEmptyState = fallbackState.petInfo == null,
                                dailyTip = "-"
                            )
                        }
                        sendEffect(HomeViewEvent.ShowToast(errorMsg))
                    }
                }
            
            // Get daily tip
            NetworkApi.getDailyTip()
                .onSuccess { tip ->
                    if (selectedId == currentPetId) {
                        // A successful response with no tip gives an empty string, while a failed
                        // request gives "-".
                        updateState { it.copy(dailyTip = tip?.content ?: "") }
                    }
                }
                .onFailure {
                    if (selectedId == currentPetId) {
                        updateState { it.copy(dailyTip = "-") }
                    }
                }

            // Only the load that is still current clears isLoading; a stale load leaves the flag
            // to the newer coroutine.
            if (selectedId == currentPetId) {
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private suspend fun fetchPetAvatar(previewPet: PetListItem?): String? {
        // The list item's firstImageUrl is passed to getUrl as a file id; if it is blank, no
        // request is made.
        val fileId = previewPet?.firstImageUrl?.takeIf { it.isNotBlank() } ?: return null
        return NetworkApi.getUrl(listOf(fileId), 3600, false)
            .getOrNull()
            ?.firstOrNull { it.fileId.toString() == fileId }
            ?.url
            ?.takeIf { it.isNotBlank() }
    }

    private fun PetListItem.toPetInfo(): PetInfo = PetInfo().apply {
        petId = this@toPetInfo.petId
        name = displayName()
        breed = this@toPetInfo.breed
        birth = this@toPetInfo.birth
        imageUrl = this@toPetInfo.imageUrl
        type = this@toPetInfo.type
        activeTarget = this@toPetInfo.activeTarget
        // Weight is turned into a string here, so a null weight stays null.
        weight = this@toPetInfo.weight?.toString()
        weightUnit = this@toPetInfo.weightUnit
        gender = this@toPetInfo.gender
        selfIntroduction = this@toPetInfo.selfIntroduction
        carId = this@toPetInfo.carId
    }
}
