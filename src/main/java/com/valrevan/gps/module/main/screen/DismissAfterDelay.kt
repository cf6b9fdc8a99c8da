/*
 * Hides the sheet, then clears the visibility flag.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun dismissAfterDelay(
    sheetState: SheetState,
    isVisible: MutableState<Boolean>,
) {
    sheetState.hide()
    // This runs only after hide() returns, so cancellation during hide leaves the flag true.
    isVisible.value = false
}
