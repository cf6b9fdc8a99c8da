package com.valrevan.gps.module.main.screen

import androidx.compose.material3.r0
import androidx.compose.runtime.MutableState

private suspend fun dismissAfterDelay(
    sheetState: r0,
    isVisible: MutableState<Boolean>,
) {
    sheetState.j()
    // This is set only after the call above returns; if that call throws, the value stays true.
    isVisible.value = false
}
