/*
 * Holds one analysis card's kind and texts, each text defaulting to empty.
 */
package com.valrevan.gps.module.main.screen

data class AnalysisCardDisplay(
    val kind: AnalysisKind,
    val errorText: String = "",
    val recognition: String = "",
    val interpretation: String = ""
)
