/*
 * Closed set of edit inputs: value updates for portrait file id, name, type, breed, birthday and
 * weight, plus argument-free clicks on portrait, birthday, weight, confirm and back.
 */
package com.valrevan.gps.module.main.viewModel

sealed class PetEditIntent {
    data class UpdatePortrait(val fileId: String) : PetEditIntent()
    data class UpdateName(val name: String) : PetEditIntent()
    data class UpdateType(val type: Int) : PetEditIntent()
    data class UpdateBreed(val breed: String) : PetEditIntent()
    data class UpdateBirthday(val birthday: String) : PetEditIntent()
    /**
     * Weight stays a string, paired with a separate integer unit.
     */
    data class UpdateWeight(val weight: String, val unit: Int) : PetEditIntent()
    data object ClickPortrait : PetEditIntent()
    data object ClickBirthday : PetEditIntent()
    data object ClickWeight : PetEditIntent()
    data object ClickConfirm : PetEditIntent()
    data object ClickBack : PetEditIntent()
}
