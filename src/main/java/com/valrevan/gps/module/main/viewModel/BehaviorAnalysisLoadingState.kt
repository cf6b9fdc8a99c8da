/*
 * Loading screen state: progress starts at 0 and the dialog starts null.
 */
package com.valrevan.gps.module.main.viewModel

data class BehaviorAnalysisLoadingState(
    val progress: Int = 0,
    val dialog: BehaviorAnalysisDialogState? = null,
)
