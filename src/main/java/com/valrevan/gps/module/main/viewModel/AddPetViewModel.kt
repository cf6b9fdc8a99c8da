package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.CreatePetInfoBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.ImageUrlCache
import kotlinx.coroutines.launch

class AddPetViewModel : BaseViewModel<PetFormState, PetFormIntent, PetFormEffect>(PetFormState()) {

    override suspend fun onIntent(intent: PetFormIntent) {
        when (intent) {
            PetFormIntent.BackClick -> sendEffect(PetFormEffect.NavigateBack)
            PetFormIntent.CloseClick -> sendEffect(PetFormEffect.NavigateUp)
            PetFormIntent.PickImageClick -> sendEffect(PetFormEffect.ShowImagePicker)
            PetFormIntent.DatePickerClick -> sendEffect(PetFormEffect.ShowDatePicker)
            is PetFormIntent.GenderChanged -> updateState { it.copy(petType = intent.value) }
            is PetFormIntent.NicknameChanged -> updateState { it.copy(petName = intent.value) }
            is PetFormIntent.PetNameChanged -> {
                // Clearing the old URL keeps the previous avatar from showing while the new file
                // id is still resolving.
                updateState { it.copy(avatarFileId = intent.value, displayUrl = null) }
                // The URL resolves asynchronously, so the result may arrive after a later pick;
                // the id check below drops it in that case.
                viewModelScope.launch {
                    val url = ImageUrlCache.getAvatarUrl(intent.value)
                    // Ignore the resolved URL if another image was picked in the meantime
                    if (state.avatarFileId == intent.value) {
                        updateState { it.copy(displayUrl = url) }
                    }
                }
            }
            is PetFormIntent.BirthdayChanged -> updateState { it.copy(petBirthday = intent.value) }
            is PetFormIntent.RemarkChanged -> updateState { it.copy(breed = intent.value) }
            is PetFormIntent.WeightChanged -> updateState { it.copy(petWeight = intent.weight, weightUnit = intent.unit) }
            PetFormIntent.SubmitClick -> submitPet()
        }
    }

    fun isFormValid(): Boolean =
        state.petName.isNotBlank() &&
            state.petWeight.isNotBlank() &&
            state.petBirthday.isNotBlank()

    /**
     * Fields are checked in the same order as isFormValid. The first blank one shows its message
     * and nothing is sent.
     */
    private fun submitPet() {
        if (state.petName.isBlank()) {
            sendEffect(PetFormEffect.ShowMessage("请输入宠物昵称"))
            return
        }
        if (state.petWeight.isBlank()) {
            sendEffect(PetFormEffect.ShowMessage("请选择体重"))
            return
        }
        if (state.petBirthday.isBlank()) {
            sendEffect(PetFormEffect.ShowMessage("请选择生日"))
            return
        }
        viewModelScope.launch {
            // Both outcomes below reset isLoading.
            updateState { it.copy(isLoading = true) }
            // A blank remark is sent as null, and a weight that isn't numeric becomes a null
            // petWeight rather than failing.
            NetworkApi.createPet(
                CreatePetInfoBean(
                    petName = state.petName.trim(),
                    petType = state.petType,
                    breed = state.breed.trim().ifBlank { null },
                    petBirthday = state.petBirthday,
                    petWeight = state.petWeight.toDoubleOrNull(),
                    weightUnit = state.weightUnit,
                    avatarFileId = state.avatarFileId,
                )
            ).onSuccess { response ->
                updateState { it.copy(isLoading = false) }
                // petId is null when the response body is null.
                sendEffect(PetFormEffect.PetCreated(petId = response?.petId))
            }.onFailure { error ->
                updateState { it.copy(isLoading = false) }
                sendEffect(PetFormEffect.ShowMessage(error.message ?: "创建宠物失败"))
            }
        }
    }
}
