/*
 * Immutable form state: video URI, loading flag, scene, pet status and video object option lists,
 * plus the selected value for each list.
 */
package com.valrevan.gps.module.main.viewModel

data class BehaviorNextState(
    val videoUri: String = "",
    val isLoading: Boolean = false,
    val sceneOptions: List<String> = emptyList(),
    val petStatusOptions: List<String> = emptyList(),
    val videoObjectOptions: List<String> = emptyList(),
    val selectedScene: String = "",
    val selectedPetStatus: String = "",
    val selectedVideoObject: String = ""
)
