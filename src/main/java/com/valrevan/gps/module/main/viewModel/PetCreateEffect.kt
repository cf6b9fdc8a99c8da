/*
 * Closed set of effect values: a toast message, finishing, success with an optional pet id, or
 * opening the portrait, birthday or weight pickers.
 */
package com.valrevan.gps.module.main.viewModel

sealed class PetCreateEffect {
    data class ShowToast(val message: String) : PetCreateEffect()
    data object FinishPage : PetCreateEffect()
    data class CreateSuccess(val petId: String?) : PetCreateEffect()
    data object OpenPortraitPicker : PetCreateEffect()
    data object OpenBirthdayPicker : PetCreateEffect()
    data object OpenWeightPicker : PetCreateEffect()
}
