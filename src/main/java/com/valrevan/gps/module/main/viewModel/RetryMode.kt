package com.valrevan.gps.module.main.viewModel

/**
 * What the retry button of the analysis error dialog does: run the analysis again on the same
 * video, or go back to record a new one.
 */
enum class RetryMode {
    RestartAnalysis,
    ReRecord
}
