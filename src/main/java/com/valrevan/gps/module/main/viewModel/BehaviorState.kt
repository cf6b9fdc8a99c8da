package com.valrevan.gps.module.main.viewModel

/**
 * State for behavior tracking.
 */
data class BehaviorState(
    val isLoading: Boolean = false,
    val remaining: Int = 0,
    val error: String? = null
)
