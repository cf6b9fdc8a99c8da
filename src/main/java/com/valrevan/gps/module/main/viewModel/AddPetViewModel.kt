/*
 * Turns user intents from the add-pet form into state updates or one-off effects. Back and picker
 * clicks only emit effects that the screen acts on, and field updates copy the new value into the
 * state. A new avatar file id clears the shown image and then looks up its URL in the background.
 * Confirm checks the required fields in order and then sends a create request, with isLoading set
 * around the call.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.CreatePetInfoBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.ImageUrlCache
import kotlinx.coroutines.launch

class AddPetViewModel : BaseViewModel<AddPetState, PetEditIntent, PetCreateEffect>(AddPetState()) {

    override suspend fun onIntent(intent: PetEditIntent) {
        when (intent) {
            PetEditIntent.ClickBack -> sendEffect(PetCreateEffect.FinishPage)
            PetEditIntent.ClickWeight -> sendEffect(PetCreateEffect.OpenWeightPicker)
            PetEditIntent.ClickPortrait -> sendEffect(PetCreateEffect.OpenPortraitPicker)
            PetEditIntent.ClickBirthday -> sendEffect(PetCreateEffect.OpenBirthdayPicker)
            is PetEditIntent.UpdateType -> updateState { it.copy(petType = intent.type) }
            is PetEditIntent.UpdateName -> updateState { it.copy(petName = intent.name) }
            is PetEditIntent.UpdatePortrait -> {
                // displayUrl is cleared first so the previous image is not shown while the new
                // file id's URL is being looked up.
                updateState { it.copy(avatarFileId = intent.fileId, displayUrl = null) }
                viewModelScope.launch {
                    val url = ImageUrlCache.getAvatarUrl(intent.fileId)
                    // Ignore the resolved URL if another image was picked in the meantime
                    if (state.avatarFileId == intent.fileId) {
                        updateState { it.copy(displayUrl = url) }
                    }
                }
            }
            is PetEditIntent.UpdateBirthday -> updateState { it.copy(petBirthday = intent.birthday) }
            is PetEditIntent.UpdateBreed -> updateState { it.copy(breed = intent.breed) }
            is PetEditIntent.UpdateWeight -> updateState { it.copy(petWeight = intent.weight, weightUnit = intent.unit) }
            PetEditIntent.ClickConfirm -> submitPet()
        }
    }

    /**
     * Checks the same three fields that submitPet requires. Breed and avatar are optional and do
     * not affect the result.
     */
    fun isFormValid(): Boolean =
        state.petName.isNotBlank() &&
            state.petWeight.isNotBlank() &&
            state.petBirthday.isNotBlank()

    private fun submitPet() {
        // Checks run in the order name, weight, birthday. Only the first missing field's toast is
        // sent, and no request is made.
        if (state.petName.isBlank()) {
            sendEffect(PetCreateEffect.ShowToast("请输入宠物昵称"))
            return
        }
        if (state.petWeight.isBlank()) {
            sendEffect(PetCreateEffect.ShowToast("请选择体重"))
            return
        }
        if (state.petBirthday.isBlank()) {
            sendEffect(PetCreateEffect.ShowToast("请选择生日"))
            return
        }
        viewModelScope.launch {
            updateState { it.copy(isLoading = true) }
            // Name and breed are trimmed, and a breed that is blank after trimming is sent as null
            // (" Corgi " becomes "Corgi", "  " becomes null). A weight string that does not parse
            // as a number is sent as null instead of failing.
            NetworkApi.createPet(
                CreatePetInfoBean(
                    name = state.petName.trim(),
                    type = state.petType,
                    breed = state.breed.trim().ifBlank { null },
                    birth = state.petBirthday,
                    weight = state.petWeight.toDoubleOrNull(),
                    weightUnit = state.weightUnit,
                    fileId = state.avatarFileId,
                )
            ).onSuccess { response ->
                updateState { it.copy(isLoading = false) }
                // petId is null when the response body is null.
                sendEffect(PetCreateEffect.CreateSuccess(petId = response?.petId))
            }.onFailure { error ->
                updateState { it.copy(isLoading = false) }
                // Uses the fixed message when the error has no message of its own.
                sendEffect(PetCreateEffect.ShowToast(error.message ?: "创建宠物失败"))
            }
        }
    }
}
