/*
 * Collects the fields of a new-pet form, opens the weight and birthday pickers, and creates the
 * pet on the server. Update events copy their values into state. ShowWeightPicker passes the
 * current weight and unit so the picker opens on them. CreatePet checks the name, sends the
 * request, and then navigates to main or shows an error.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.CreatePetInfoBean
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

class PetWelcomeViewModel : BaseViewModel<PetWelcomeState, PetWelcomeEvent, PetEditEffect>(
    PetWelcomeState()
) {

    override suspend fun onIntent(intent: PetWelcomeEvent) {
        when (intent) {
            is PetWelcomeEvent.UpdateName -> updateState { it.copy(petName = intent.name) }
            is PetWelcomeEvent.UpdateType -> updateState { it.copy(petType = intent.type) }
            is PetWelcomeEvent.UpdateWeight -> 
                updateState { it.copy(petWeight = intent.weight, weightUnit = intent.unit) }
            is PetWelcomeEvent.UpdateBirthday -> updateState { it.copy(petBirthday = intent.birthday) }
            is PetWelcomeEvent.ShowWeightPicker -> 
                sendEffect(PetEditEffect.OpenWeightPicker(state.petWeight, state.weightUnit))
            PetWelcomeEvent.ShowBirthdayPicker -> 
                sendEffect(PetEditEffect.OpenBirthdayPicker)
            PetWelcomeEvent.CreatePet -> createPet()
        }
    }

    private fun createPet() {
        // The only check is that the name is not empty. It happens before isLoading is set, so a
        // rejected attempt never shows loading.
        if (state.petName.isEmpty()) {
            sendEffect(PetEditEffect.ShowError(StringUtils.getString(R.string.ad)))
            return
        }
        
        viewModelScope.launch {
            updateState { it.copy(isLoading = true) }
            
            val petInfo = CreatePetInfoBean(
                name = state.petName,
                type = state.petType,
                birth = state.petBirthday,
                weight = state.petWeight.toDoubleOrNull(),
                weightUnit = state.weightUnit,
            )
            
            NetworkApi.createPet(petInfo)
                .onSuccess { pet ->
                    updateState { it.copy(isLoading = false) }
                    // The response may carry no pet, so the id passed to navigation can be null.
                    sendEffect(PetEditEffect.NavigateToMain(pet?.petId))
                }
                .onFailure { error ->
                    updateState { it.copy(isLoading = false, error = error.message) }
                    // The message is stored in state and also sent as an effect; if there is no
                    // message, a fixed text is used instead.
                    sendEffect(PetEditEffect.ShowError(error.message ?: "Unknown error"))
                }
        }
    }
}
