package com.valrevan.gps.module.main.screen

/**
 * How an analysis card is drawn: still running, finished with a report, or failed.
 */
enum class AnalysisKind {
    Processing,
    Success,
    Error
}
