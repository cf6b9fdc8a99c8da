/*
 * Immutable add-pet form value; text fields start empty, avatar fields null and loading false.
 */
package com.valrevan.gps.module.main.viewModel

data class AddPetState(
    val avatarFileId: String? = null,
    val displayUrl: String? = null,
    val petName: String = "",
    val petType: Int = 31,
    val breed: String = "",
    val petWeight: String = "",
    val weightUnit: Int = 1,
    val petBirthday: String = "",
    val isLoading: Boolean = false
)
